/*
 * Holds the category and template strings that Gson reads from "Category" and "TemplateID" for a
 * notification. It writes them to a Parcel as two consecutive strings, and the creator reads them
 * back in the same order. Notification embeds this layout inline in its own parcel, right after
 * its priority.
 */
package com.dalnevan.uae.domain.models.home.notification

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NotificationPresentation(
    @SerializedName("Category")
    val category: String,
    @SerializedName("TemplateID")
    val template: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationPresentation) return false

        if (category != other.category) return false
        if (template != other.template) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // With category "a" (hash 97) and template "b" (hash 98), the result is 31 * 97 + 98 =
        // 3105.
        result = 31 * result + template.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationPresentation(category=$category, template=$template)"
    }

    override fun writeToParcel(dest: Parcel, pFlags: Int) {
        dest.writeString(category)
        dest.writeString(template)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPresentation> =
            NotificationPresentationCreator()
    }

    class NotificationPresentationCreator :
        Parcelable.Creator<NotificationPresentation> {

        override fun createFromParcel(parcel: Parcel): NotificationPresentation {
            // Arguments are evaluated left to right, so the first string read becomes category and
            // the second becomes template.
            return NotificationPresentation(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(pSize: Int): Array<NotificationPresentation?> {
            return arrayOfNulls(pSize)
        }
    }
}
