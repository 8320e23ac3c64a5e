/*
 * Hosts a camera preview inside a FrameLayout and sizes both itself and the controller's preview
 * view to a fixed aspect ratio. The init block creates a Camera2Controller and an orientation
 * listener that passes rotation changes to whichever controller is current. If the Camera2
 * controller reports it is unavailable, setupCamera replaces it with a LegacyCameraController.
 * CameraListener forwards controller events to an optional CameraViewCallback, and it requests a
 * layout once the preview is ready if a measure happened before that. Attaching to a window turns
 * rotation tracking on; detaching turns it off, releases the listener and destroys the controller.
 */
package com.usabilla.sdk.ubform.screenshot.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import controller.CameraController
import legacy.LegacyCameraController
import camera2.Camera2Controller
import display.CameraDisplayHelper
import display.OrientationListener

class UbCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, attrsDefStyleAttr: Int = 0) :
    FrameLayout(context, attrs, attrsDefStyleAttr) {
    /**
     * This is a var because setupCamera may replace the Camera2 controller with the legacy one.
     */
    private var cameraController: CameraController

    private val orientationListener: OrientationListener
    private val listener: CameraListener
    /**
     * This ratio is read once at construction and shared by onMeasure and applyAspectRatioMeasure.
     */
    private val aspectRatio = CameraController.defaultAspectRatio()

    init {
        val displayHelper = CameraDisplayHelper(context, this)
        listener = CameraListener(this)
        cameraController = Camera2Controller(listener, displayHelper)
        orientationListener = object : OrientationListener(context) {
            // This reads the cameraController property each time it is called, so after
            // setupCamera swaps controllers, rotations go to the new one.
            override fun onOrientationChanged(orientation: Int) = cameraController
                .setDisplayRotation(orientation)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            val display = ViewCompat.getDisplay(this)
            // With no display, the orientation listener is never enabled and getRotation reflects
            // no tracked rotation.
            if (display != null) {
                orientationListener.enable(display)
            }
        }
    }

    /**
     * Stops listening display rotation
     *
     * @see OrientationListener
     */
    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            orientationListener.disable()
        }
        // Releasing first clears the callback and the view reference, so any controller event
        // raised during or after destroy is ignored.
        listener.release()
        cameraController.destroy()
        super.onDetachedFromWindow()
    }

    fun setCameraCallback(callback: CameraViewCallback) {
        this.listener.setCallback(callback)
    }

    /**
     * Measure the actual camera preview using a custom aspect ratio
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Until the preview is ready, measure normally and re-layout once it is
        if (!cameraController.isPreviewReady) {
            // The flag makes CameraListener.onPreviewReady call requestLayout, which brings
            // measurement back here once isPreviewReady is true.
            listener.setLayoutRequested()
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        // With only the width fixed, the height is derived from it; for example, a width of 900
        // and a ratio of 1.5 give 1350, which is capped to the AT_MOST limit if there is one.
        if (modeWidth == MeasureSpec.EXACTLY && modeHeight != MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            var height = (width * aspectRatio.ratio).toInt()
            if (modeHeight == MeasureSpec.AT_MOST) {
                height = height.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else if (modeWidth != MeasureSpec.EXACTLY && modeHeight == MeasureSpec.EXACTLY) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            var width = (height * aspectRatio.ratio).toInt()
            if (modeWidth == MeasureSpec.AT_MOST) {
                width = width.coerceAtMost(MeasureSpec.getSize(widthMeasureSpec))
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        // This runs after every branch, so the preview child is always sized from the final
        // measured size.
        applyAspectRatioMeasure()
    }

    /**
     * Measures the preview view so that it keeps the ratio and covers the whole measured area,
     * overflowing one side rather than leaving a gap. For example, a 1000x1000 view with a 3:4
     * ratio gives a 1000x1333 preview.
     */
    private fun applyAspectRatioMeasure() {
        val exactWidth = measuredWidth
        val exactHeight = measuredHeight
        var ratio = aspectRatio
        val cameraRotation = orientationListener.getRotation()
        // At a rotation of 0 or 180 (any multiple of 180) the inverted ratio is used.
        if (cameraRotation % 180 == 0) {
            ratio = ratio.inverse()
        }

        // Integer arithmetic is used here, so the derived side is truncated.
        if (exactHeight < exactWidth * ratio.height / ratio.width) {
            cameraController.getPreviewView().measure(
                MeasureSpec.makeMeasureSpec(exactWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(exactWidth * ratio.height / ratio.width, MeasureSpec.EXACTLY)
            )
        } else {
            cameraController.getPreviewView().measure(
                MeasureSpec.makeMeasureSpec(ratio.width * exactHeight / ratio.height, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(exactHeight, MeasureSpec.EXACTLY)
            )
        }
    }

    /**
     * This has to run before startCamera for the legacy fallback to take effect. The same
     * CameraListener is reused, so a callback that is already set stays in place.
     */
    fun setupCamera() {
        if (!cameraController.isAvailable(context)) {
            // The view's instance state is saved before the controller swap and restored after it.
            val savedState = onSaveInstanceState()
            val cameraListener = listener
            val displayHelper = CameraDisplayHelper(context, this)
            cameraController = LegacyCameraController(cameraListener, displayHelper)
            onRestoreInstanceState(savedState)
            cameraController.isAvailable(context)
        }
    }

    fun startCamera() {
        cameraController.start()
    }

    fun stopCamera() {
        cameraController.stop()
    }

    fun takePicture() {
        cameraController.takePicture()
    }

    /**
     * The view reference is nullable so that release can break the link; after that, every event
     * becomes a no-op.
     */
    private class CameraListener(private var view: UbCameraView?) : CameraController.Callback {
        private var callback: CameraViewCallback? = null
        private var layoutRequested: Boolean = false

        override fun onCameraClosed() {
            view?.let { nView -> callback?.onCameraClosed(nView) }
        }

        override fun onPreviewReady() {
            // This is a one-shot flag: the layout is requested once for each onMeasure call that
            // happened before the preview was ready.
            if (layoutRequested) {
                layoutRequested = false
                view?.requestLayout()
            }
            view?.let { nView -> callback?.onPreviewReady(nView) }
        }

        override fun onPictureTaken(data: ByteArray) {
            view?.let { nView -> callback?.onPictureTaken(nView, data) }
        }

        fun setLayoutRequested() {
            layoutRequested = true
        }

        fun setCallback(callback: CameraViewCallback) {
            this.callback = callback
        }

        fun release() {
            callback = null
            view = null
        }
    }

    /**
     * Each event gets the UbCameraView that raised it; onPictureTaken passes the controller's raw
     * picture bytes.
     */
    interface CameraViewCallback {
        fun onPreviewReady(view: UbCameraView)
        fun onPictureTaken(view: UbCameraView, data: ByteArray)
        fun onCameraClosed(view: UbCameraView)
    }
}
