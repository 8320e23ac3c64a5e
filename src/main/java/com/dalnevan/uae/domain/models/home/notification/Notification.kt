/*
 * Describes one home notification as Gson reads it from JSON: its id, text, level, buttons,
 * priority and presentation. It also defines how the notification is flattened into a Parcel.
 * writeToParcel writes the scalar fields, then the button count and each HomeNotificationButton,
 * then the priority and the nested NotificationPresentation. NotificationCreator reads them back
 * in exactly that order, handing off to the nested creators, so any added field must be written
 * and read at the same position.
 */
package com.dalnevan.uae.domain.models.home.notification

import alerts2.NotificationLevel
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Notification(
    @SerializedName("NotificationID")
    val id: Long,
    @SerializedName("Text")
    val text: String,
    @SerializedName("Type")
    val notificationType: NotificationLevel,
    @SerializedName("Buttons")
    val buttons: List<HomeNotificationButton>,
    @SerializedName("Priority")
    val priority: Int,
    @SerializedName("Presentation")
    val presentation: NotificationPresentation,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification) return false

        if (id != other.id) return false
        if (text != other.text) return false
        if (notificationType != other.notificationType) return false
        if (buttons != other.buttons) return false
        if (priority != other.priority) return false
        if (presentation != other.presentation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + buttons.hashCode()
        // priority is already an Int, so it is added without calling hashCode().
        result = 31 * result + priority
        result = 31 * result + presentation.hashCode()
        return result
    }

    override fun toString(): String {
        return "Notification(id=$id, text=$text, notificationType=$notificationType, buttons=$buttons, priority=$priority, presentation=$presentation)"
    }

    override fun writeToParcel(dest: Parcel, pFlags: Int) {
        dest.writeLong(id)
        dest.writeString(text)
        dest.writeString(notificationType.name)
        // A list of two buttons writes 2 here. Six strings follow (text, action name and screen
        // name for each button), then the priority int.
        dest.writeInt(buttons.size)
        for (i in buttons.indices) {
            buttons[i].writeToParcel(dest, pFlags)
        }
        dest.writeInt(priority)
        presentation.writeToParcel(dest, pFlags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = NotificationCreator()
    }

    class NotificationCreator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            val id = parcel.readLong()
            val text = parcel.readString()!!
            // The level travels as its name string and is turned back into a constant with
            // valueOf.
            val notificationType = NotificationLevel.valueOf(parcel.readString()!!)
            // Array(n) calls the lambda n times in index order. Each call consumes one button's
            // strings from the parcel before priority is read.
            val buttons = Array(parcel.readInt()) {
                HomeNotificationButton.CREATOR.createFromParcel(parcel)
            }.toList()
            val priority = parcel.readInt()
            val presentation = NotificationPresentation.CREATOR.createFromParcel(parcel)
            return Notification(id, text, notificationType, buttons, priority, presentation)
        }

        override fun newArray(pSize: Int): Array<Notification?> {
            return arrayOfNulls(pSize)
        }
    }
}
