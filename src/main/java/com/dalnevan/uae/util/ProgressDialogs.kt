/*
 * Creates non-cancelable loading dialogs from custom layouts and lets callers change their message
 * later. Each show method builds the dialog, shows it and returns it even when show throws; that
 * failure is only logged, so the caller owns dismissal. show3DsProgress also starts a
 * self-rescheduling dot animation. Its counter and text live in the shared dotsCount and dotsText
 * fields, so that state carries over between successive 3DS dialogs.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.os.Handler
import android.widget.TextView
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView

object ProgressDialogs {
    private val TAG = ProgressDialogs::class.java.name
    @JvmStatic
    fun showProgress(context: Context, message: String?): LoadingDialog {
        val dialog = LoadingDialog(
            context
        )
        dialog.customView(R.layout.view_progress_dialog_slim)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        val messageView =
            dialog.getCustomView().findViewById<TextView>(R.id.label_message)
        // The !! makes a layout without label_message fail here with a NullPointerException before
        // anything is shown.
        messageView!!.text = message
        try {
            // A failed show is logged, and the unshown dialog is still returned.
            dialog.show()
        } catch (e: Exception) {
            Logger2.logError(
                TAG, "Exception while showing default progress => $e"
            )
        }
        return dialog
    }

    @JvmStatic
    fun showProgressWithTitle(context: Context, title: String?, message: String?): LoadingDialog {
        val dialog = LoadingDialog(
            context
        )
        // A non-null title selects the mtrl layout, otherwise the slim one is used. Both layouts
        // must contain label_message for the lookup below.
        if (title != null) {
            dialog.title(text = title)
            dialog.customView(R.layout.view_progress_dialog_mtrl)
        } else dialog.customView(R.layout.view_progress_dialog_slim)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        val viewMessage =
            dialog.getCustomView().findViewById<TextView>(R.id.label_message)
        viewMessage!!.text = message
        try {
            dialog.show()
        } catch (e: Exception) {
            Logger2.logError(
                TAG, "Exception while showing default progress => $e"
            )
        }
        return dialog
    }

    @JvmStatic
    var dotsCount = 0
    @JvmStatic
    var dotsText: String? = null
    @JvmStatic
    fun show3DsProgress(context: Context): LoadingDialog {
        val dialog = LoadingDialog(
            context
        )
        dialog.customView(R.layout.view_progress_3ds)
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        val messageView =
            dialog.getCustomView().findViewById<TextView>(R.id.label_message_progress)
        try {
            dialog.show()
        } catch (e: Exception) {
            Logger2.logError(
                TAG, "Exception while showing 3Ds progress => $e"
            )
        }
        object : Runnable {
            override fun run() {
                // The loop ends without rescheduling once the dialog stops showing, the label is
                // missing, or a BaseActivity reports it is not safe to update.
                if (dialog.isShowing && messageView != null) {
                    if (context is BaseActivity) {
                        if (!context.isSafeToUpdate) return
                    }
                } else return
                if (dotsText == null) dotsText = ""
                // Traced from 0, the label shows '.', '..', '...', '....', then the count 4
                // exceeds 3 and the label is blanked. Each step takes 250 ms.
                if (dotsCount > 3) {
                    dotsCount = 0
                    dotsText = ""
                    messageView.text = dotsText
                } else {
                    dotsCount++
                    dotsText += "."
                    messageView.text = dotsText
                }
                // Handler() binds to the calling thread's Looper, so show3DsProgress must be
                // called on a thread that has one, normally the main thread.
                Handler().postDelayed(this, 250)
            }
        }.run()
        return dialog
    }

    @JvmStatic
    fun updateProgressMessage(progressDialog: LoadingDialog, message: String?) {
        val view = progressDialog.getCustomView()
        // Safe calls make the text update a no-op when there is no custom view or label. show is
        // then called again to keep the dialog displayed.
        val messageView = view?.findViewById<TextView>(R.id.label_message)
        messageView?.text = message
        try {
            progressDialog.show()
        } catch (e: Exception) {
            Logger2.logError(
                TAG, "Exception while showing default progress => $e"
            )
        }
    }
}
