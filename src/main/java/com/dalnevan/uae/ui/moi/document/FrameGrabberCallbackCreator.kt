/*
 * Parcelable creator that rebuilds FrameGrabberCallback instances from a Parcel, binding each one
 * to the given activity.
 */
package com.dalnevan.uae.ui.moi.document

import android.os.Parcel
import android.os.Parcelable

class FrameGrabberCallbackCreator constructor(private val activity: MoiDocumentScannerActivity) :
    Parcelable.Creator<MoiDocumentScannerActivity.FrameGrabberCallback> {
    /**
     * FrameGrabberCallback is an inner class, so building one needs the activity instance.
     */
    override fun createFromParcel(source: Parcel) = activity.FrameGrabberCallback(source)
    override fun newArray(size: Int): Array<(MoiDocumentScannerActivity.FrameGrabberCallback?)> {
        return arrayOfNulls(size)
    }
}
