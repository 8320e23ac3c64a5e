/*
 * Holds, for each of three ID kinds (eid, gcc, passport), the list of channels through which it
 * can be updated, read from JSON by Gson and passed between Android components as a Parcel.
 * writeToParcel stores each list as a count followed by that many constant names, in the fixed
 * order eid, gcc, passport. IdUpdateMethodsCreator reads them back in the same order, so the two
 * must change together.
 */
package com.dalnevan.uae.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class IdUpdateMethods(
    @SerializedName("eid") val eid: List<UpdateChannel>,
    @SerializedName("gcc") val gcc: List<UpdateChannel>,
    @SerializedName("passport") val passport: List<UpdateChannel>,
) : Parcelable {
    /**
     * Gson maps the JSON values "store" and "delivery" to these constants through the annotations;
     * the type string plays no part in parcelling.
     */
    enum class UpdateChannel(val type: String) {
        @SerializedName("store")
        STORE("store"),

        @SerializedName("delivery")
        DELIVERY("delivery");
    }

    val EIDMethods: List<UpdateChannel> get() = eid
    val GCCIDMethods: List<UpdateChannel> get() = gcc
    val passportMethods: List<UpdateChannel> get() = passport

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eid.size)
        // The constant name (for example "STORE") is written rather than type, because the creator
        // rebuilds each constant with valueOf.
        eid.forEach { dest.writeString(it.name) }
        dest.writeInt(gcc.size)
        gcc.forEach { dest.writeString(it.name) }
        dest.writeInt(passport.size)
        passport.forEach { dest.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdUpdateMethods> = IdUpdateMethodsCreator()
    }

    class IdUpdateMethodsCreator : Parcelable.Creator<IdUpdateMethods> {
        override fun createFromParcel(parcel: Parcel): IdUpdateMethods {
            val eidCount = parcel.readInt()
            val eid = (0 until eidCount).map {
                // valueOf throws IllegalArgumentException for a string that is not a constant
                // name, and !! throws if the parcel holds null here.
                UpdateChannel.valueOf(parcel.readString()!!)
            }
            val gccCount = parcel.readInt()
            val gcc = (0 until gccCount).map {
                UpdateChannel.valueOf(parcel.readString()!!)
            }
            val passportCount = parcel.readInt()
            val passport = (0 until passportCount).map {
                UpdateChannel.valueOf(parcel.readString()!!)
            }
            return IdUpdateMethods(eid, gcc, passport)
        }

        override fun newArray(size: Int): Array<IdUpdateMethods?> {
            return arrayOfNulls(size)
        }
    }
}
