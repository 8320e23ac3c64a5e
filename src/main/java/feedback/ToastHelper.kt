/*
 * Shows one toast at a time: each call builds a toast from the application context, moves it to
 * the top when asked, and cancels the previous one.
 */
package feedback

import android.content.Context
import android.view.Gravity
import android.widget.Toast

import com.usabilla.sdk.ubform.e_2
import com.usabilla.sdk.ubform.sdk.banner.b_2

internal object ToastHelper {
    /**
     * The last shown toast, shared across calls so that the next call can cancel it.
     */
    private var lastToast: Toast? = null
    fun show(
        context: Context,
        text: CharSequence,
        duration: Int,
        position: b_2?
    ) {
        val t = Toast.makeText(context.applicationContext, text, duration)
        // Only the TOP position changes gravity; null or any other value keeps the default.
        if (b_2.TOP == position) {
            val yOffset = context.resources.getDimensionPixelSize(e_2.P)
            t.setGravity(Gravity.TOP, 0, yOffset)
        }
        // Cancelling the previous toast before showing the new one stops toasts from queuing.
        lastToast?.cancel()
        lastToast = t
        t?.show()
    }
}
