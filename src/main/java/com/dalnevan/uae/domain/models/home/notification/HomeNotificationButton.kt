/*
 * Models one action button on a home notification. Gson fills text, action and screen from JSON
 * keys, matching the enum constants by their @SerializedName values. A button can also be written
 * to a Parcel and rebuilt from one. Buttons sort only by their action's numeric value.
 */
package com.dalnevan.uae.domain.models.home.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dalnevan.uae.util.CompareUtils

class HomeNotificationButton(
    @SerializedName("Text")
    val text: String,
    @SerializedName("Action")
    val action: Action,
    @SerializedName("Screen")
    val screen: Screen
) : Parcelable, Comparable<HomeNotificationButton> {

    /**
     * Only action.value is compared. Two buttons with the same action but different text or screen
     * therefore compare as 0, even though equals returns false for them. UNKNOWN holds
     * Int.MAX_VALUE, so it has the largest value of the actions.
     */
    override fun compareTo(other: HomeNotificationButton): Int {
        return CompareUtils.compareInts(action.value, other.action.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeNotificationButton) return false

        if (text != other.text) return false
        if (action != other.action) return false
        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + screen.hashCode()
        return result
    }

    override fun toString(): String {
        return "HomeNotificationButton(text=$text, action=$action, screen=$screen)"
    }

    override fun writeToParcel(dest: Parcel, pFlags: Int) {
        dest.writeString(text)
        // Enums are stored by constant name, not by their value, and the creator turns them back
        // with valueOf. The three strings must be read in this same order.
        dest.writeString(action.name)
        dest.writeString(screen.name)
    }

    enum class Action(val value: Int) {
        @SerializedName("dismiss")
        DISMISS(1),

        @SerializedName("show")
        SHOW(2),

        UNKNOWN(Int.MAX_VALUE)
    }

    enum class Screen(val value: Int) {
        @SerializedName("update_id")
        UPDATE_ID(1),

        @SerializedName("update_id.mnp_rejected")
        UPDATE_ID_FOR_MNP_REJECTION(2),

        @SerializedName("verify_id_request")
        VERIFY_ID(3),

        @SerializedName("update_plan")
        UPDATE_PLAN(4),

        UPDATE_APP(5),

        @SerializedName("mnp_timeline")
        MNP_TIMELINE(6),

        @SerializedName("biometry_id_update")
        BIOMETRY_ID_UPDATE(7),

        UNKNOWN(Int.MAX_VALUE)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeNotificationButton> = HomeNotificationButtonCreator()
    }

    class HomeNotificationButtonCreator : Parcelable.Creator<HomeNotificationButton> {
        override fun createFromParcel(parcel: Parcel): HomeNotificationButton {
            return HomeNotificationButton(
                parcel.readString()!!,
                Action.valueOf(parcel.readString()!!),
                Screen.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(pSize: Int): Array<HomeNotificationButton?> {
            return arrayOfNulls(pSize)
        }
    }
}
