/*
 * Provides haptic and vibration feedback, choosing different platform calls by API level so that
 * each device gets an effect it supports.
 */
package app.payment2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

class HapticFeedbackHelper {
    fun hapticError(view: View) {
        // API 30 and above use a different feedback constant than older levels.
        if (Build.VERSION.SDK_INT >= 30) {
            view.performHapticFeedback(17, 1)
        } else {
            view.performHapticFeedback(3, 1)
        }
    }

    fun hapticClick(view: View) {
        if (Build.VERSION.SDK_INT >= 30) {
            view.performHapticFeedback(4, 1)
        } else {
            view.performHapticFeedback(3, 1)
        }
    }

    fun vibrate(context: Context, duration: Long) {
        val vibrator = context.getSystemService("vibrator") as Vibrator?
        if (vibrator != null) {
            // VibrationEffect exists only from API 26, so older devices use the deprecated
            // duration overload. A missing vibrator service does nothing.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(duration)
            }
        }
    }

    /**
     * Fixed vibration of 200 milliseconds.
     */
    fun vibrateShort(context: Context) = vibrate(context, 200)
}
