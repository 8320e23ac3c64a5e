/*
 * Hosts a ScannerFragment inside this FrameLayout through the activity's fragment manager and
 * forwards capture, advance and overlay requests to it. startDocumentScan must run first; until
 * then capture and go do nothing and overlayView is null. Detaching from the window removes the
 * fragment. The context must resolve to an AppCompatActivity, otherwise the casts throw
 * ClassCastException.
 */
package com.fenvabex.mdr.scanner

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import util.DebugLog

@Keep
class MDRScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var captureFragment: ScannerFragment? = null

    /**
     * Returns the context as it is when it is an Activity or not a wrapper; otherwise it unwraps
     * one level through baseContext.
     */
    private val resolvedContext: Context
        get() {
            if (context is Activity
                || context !is ContextWrapper
            ) {
                return context
            }
            return (context as ContextWrapper).baseContext
        }

    internal fun capture() {
        DebugLog.log("invoked")
        captureFragment?.captureDocument()
    }

    internal val overlayView get() = captureFragment?.getOverlayView()

    internal fun go() {
        DebugLog.log("invoked")
        captureFragment?.advanceScan()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DebugLog.log("invoked")
        removeView()
    }

    /** Removes the scanner fragment from the hosting activity. */
    internal fun removeView() {
        DebugLog.log("invoked")
        captureFragment?.let {
            // commitAllowingStateLoss lets the removal go through on detach even after the
            // activity has saved its state, where commit would throw.
            val contextAsActivity = resolvedContext as AppCompatActivity
            contextAsActivity.supportFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    // Schedule a manual measure and layout pass after each layout request
    override fun requestLayout() {
        super.requestLayout()

        // Posting runs the pass after the current layout request, so content added by the fragment
        // gets sized.
        post(measureAndLayout)
    }

    /**
     * Measures children at exactly the view's current width and height and lays them out at its
     * current bounds.
     */
    private val measureAndLayout = Runnable {
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        layout(left, top, right, bottom)
    }

    internal fun startDocumentScan() {
        DebugLog.log("invoked")
        try {
            val contextAsActivity = resolvedContext as AppCompatActivity
            val supportFragmentManager = contextAsActivity.supportFragmentManager
            val ft = supportFragmentManager.beginTransaction()

            captureFragment = ScannerFragment()
            // The view's id is the container; an id of 0 makes replace throw
            // IllegalArgumentException, which is caught below.
            ft.replace(id, captureFragment!!, "fragment_mdr_doc")
            ft.commit()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
