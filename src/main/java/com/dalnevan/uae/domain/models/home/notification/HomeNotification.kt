/*
 * Wraps the list of notifications that Gson reads from the "home_notifications" key, and lets that
 * list pass through a Parcel. writeToParcel stores the list size, then each Notification's own
 * fields inline. HomeNotificationCreator reads the same count and rebuilds that many notifications
 * in order, so both sides must stay in step with Notification's parcel layout.
 */
package com.dalnevan.uae.domain.models.home.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HomeNotification(
    @SerializedName("home_notifications")
    val notificationsList: List<Notification>,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeNotification) return false

        if (notificationsList != other.notificationsList) return false

        return true
    }

    override fun hashCode(): Int {
        return notificationsList.hashCode()
    }

    override fun toString(): String {
        return "HomeNotification(notificationsList=$notificationsList)"
    }

    override fun writeToParcel(dest: Parcel, pFlags: Int) {
        // The count goes first so the creator knows how many Notification records follow. An empty
        // list writes only 0.
        dest.writeInt(notificationsList.size)
        for (i in notificationsList.indices) {
            notificationsList[i].writeToParcel(dest, pFlags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeNotification> = HomeNotificationCreator()
    }

    class HomeNotificationCreator : Parcelable.Creator<HomeNotification> {
        override fun createFromParcel(parcel: Parcel): HomeNotification {
            val notificationsList =
                Array(parcel.readInt()) {
                    Notification.CREATOR.createFromParcel(parcel)
                }.toList()
            return HomeNotification(notificationsList)
        }

        override fun newArray(pSize: Int): Array<HomeNotification?> {
            return arrayOfNulls(pSize)
        }
    }
}
