// Stand-in for the face-liveness SDK's MFLView (absent from the tree): the view the app places in its layout; it
// starts the camera screen of the liveness core. That core is left out of the build (see the
// README), so starting reports the capture as failed.
package com.fenvabex.mfl.face

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MFLView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun startLivenessActivity() {
        SDK.getInstance().faceCaptureActionListener.onFaceCaptureFailed()
    }
}
