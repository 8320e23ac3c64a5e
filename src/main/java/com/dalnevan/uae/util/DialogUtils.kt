package com.dalnevan.uae.util

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ao.NavigationEvent
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.AppDialog.ClickListener

/**
 * The app's dialogs under the names the screens call: error dialogs for an API error, and
 * one- or two-button dialogs from texts or string resources, optionally with an icon or an
 * animation. All are made by [DialogFactory]; nothing is shown without a context.
 */
object DialogUtils {

    private fun dialog(
        context: Context?, title: String?, body: String?, positive: String?, listener: ClickListener?,
        negative: String? = null, negativeListener: ClickListener? = null, cancelable: Boolean = true,
        @DrawableRes icon: Int = 0, animation: String = "",
        orientation: AppDialog.Orientation2 = AppDialog.Orientation2.VERTICAL,
    ): AppDialog? {
        val dialog = DialogFactory.createAppDialog(
            context, title, body, null, false, positive, listener ?: ClickListener { it.dismiss() },
            negative, negativeListener ?: ClickListener { it.dismiss() }, null, null, cancelable, icon, animation, orientation
        )
        dialog?.isCancelable = cancelable
        return dialog
    }

    private fun Context?.text(@StringRes id: Int): String? = if (id == 0) null else this?.getString(id)

    // Errors

    /** The dialog the app shows for [error]; nothing without an error. */
    @JvmStatic fun showErrorDialog(context: Context?, error: VirginError?): AppDialog? = DialogFactory.errorDialogFor(context, error)

    /** A generic error dialog with [message]. */
    @JvmStatic
    fun showErrorDialog(context: Context?, message: String?): AppDialog? =
        dialog(context, context.text(R.string.label_error), message, context.text(R.string.btn_ok), null)

    @JvmStatic @JvmOverloads
    fun showErrorDialog(context: Context?, title: String?, body: String?, positive: String? = null, listener: ClickListener? = null): AppDialog? =
        dialog(context, title, body, positive, listener)

    /** An error dialog for a failed call: the exception's message, or the unknown-error text. */
    @JvmStatic
    fun showApiError(context: Context?, exception: Throwable?): AppDialog? =
        showErrorDialog(context, exception?.message ?: context.text(R.string.error_unknown))

    @JvmStatic
    fun showErrorMessage(context: Context?, @StringRes title: Int, @StringRes body: Int): AppDialog? =
        dialog(context, context.text(title), context.text(body), context.text(R.string.btn_ok), null)

    @JvmStatic
    fun showInvalidPromoCodeError(context: Context?, error: VirginError?): AppDialog? =
        if (error != null) DialogFactory.promoCodeNotEligibleDialog(context, error) else showErrorDialog(context, context.text(R.string.error_unknown))

    /** The "try again" error (606); its button runs [onRetry]. */
    @JvmStatic
    fun showRetryDialog(context: Context?, onRetry: () -> Unit = {}) {
        if (context != null) DialogFactory.showRetryDialog(context, onRetry)
    }

    /** A generic error whose button leaves the screen through [onExit]. */
    @JvmStatic
    fun showErrorAndExit(context: Context?, onExit: () -> Unit = { (context as? Activity)?.finish() }): AppDialog? =
        dialog(context, context.text(R.string.label_ooops), context.text(R.string.mb_something_went_wrong),
            context.text(R.string.btn_close), { it.dismiss(); onExit() }, cancelable = false)

    // One button

    @JvmStatic @JvmOverloads
    fun showConfirmationDialog(context: Context?, title: String?, body: String?, positive: String? = null, listener: ClickListener? = null, cancelable: Boolean = true) =
        dialog(context, title, body, positive, listener, cancelable = cancelable)

    // One button from string resources

    @JvmStatic @JvmOverloads
    fun showMessageDialog(context: Context?, @StringRes title: Int, @StringRes body: Int, @StringRes positive: Int, listener: ClickListener?, cancelable: Boolean = true) =
        dialog(context, context.text(title), context.text(body), context.text(positive), listener, cancelable = cancelable)

    // Two buttons

    @JvmStatic @JvmOverloads
    fun showConfirmationDialog(context: Context?, title: String?, body: String?, positive: String?, listener: ClickListener?, negative: String?, negativeListener: ClickListener? = null, cancelable: Boolean = true) =
        dialog(context, title, body, positive, listener, negative, negativeListener, cancelable)

    @JvmStatic @JvmOverloads
    fun showTwoButtonDialog(
        context: Context?, @StringRes title: Int, @StringRes body: Int, @StringRes positive: Int, listener: ClickListener?,
        @StringRes negative: Int = 0, negativeListener: ClickListener? = null, cancelable: Boolean = true,
    ) = dialog(context, context.text(title), context.text(body), context.text(positive), listener, context.text(negative), negativeListener, cancelable)

    /** Two buttons laid out as [orientation] says. */
    @JvmStatic @JvmOverloads
    fun showOrientedDialog(
        context: Context?, title: String?, body: String?, positive: String?, listener: ClickListener?, negative: String?,
        negativeListener: ClickListener? = null, orientation: AppDialog.Orientation2 = AppDialog.Orientation2.HORIZONTAL,
    ) = dialog(context, title, body, positive, listener, negative, negativeListener, orientation = orientation)

    // With an icon

    @JvmStatic @JvmOverloads
    fun showConfirmationDialog(
        context: Context?, title: String?, body: String?, @DrawableRes icon: Int, positive: String?, listener: ClickListener?,
        negative: String? = null, negativeListener: ClickListener? = null,
        orientation: AppDialog.Orientation2 = AppDialog.Orientation2.VERTICAL,
    ) = dialog(context, title, body, positive, listener, negative, negativeListener, icon = icon, orientation = orientation)

    // With an animation ([tag] names the animation file)

    @JvmStatic
    fun showAnimationDialog(context: Context?, title: String?, message: String?, tag: String, buttonText: String?, listener: ClickListener?) =
        dialog(context, title, message, buttonText, listener, animation = tag)

    // Others

    /** Shows [layout] as a dialog that closes itself after [delayMs]. */
    @JvmStatic
    fun showAutoDismissDialog(context: Context?, @LayoutRes layout: Int, noPadding: Boolean, cancelable: Boolean, delayMs: Long) =
        DialogFactory.showTimedDialog(context, layout, noPadding, cancelable, delayMs)

    /** The abort-signup question: [onClose] closes the signup, [onAbort] aborts it. */
    @JvmStatic
    fun showCloseDialog(context: Context?, onClose: ClickListener, onAbort: ClickListener) =
        dialog(context, context.text(R.string.Generic_ChildSIMAbortPopup_PrePayment_Label_Title),
            context.text(R.string.Generic_ChildSIMAbortPopup_PrePayment_Label_Text),
            context.text(R.string.Generic_ChildSIMAbortPopup_PrePayment_Button_CloseSignup), onClose,
            context.text(R.string.Generic_ChildSIMAbortPopup_PrePayment_Button_AbortSignup), onAbort, cancelable = false)

    @JvmStatic
    fun showCloseDialog(context: Context?, onClose: NavigationEvent, onOther: NavigationEvent) =
        showCloseDialog(context, { it.dismiss(); onClose.onAction() }, { it.dismiss(); onOther.onAction() })

    @JvmStatic
    fun showCloseFlowDialog(context: Context?, onClose: () -> Unit, onCancelFlow: () -> Unit) =
        showCloseDialog(context, { it.dismiss(); onClose() }, { it.dismiss(); onCancelFlow() })

    /** The phone numbers of customer care; each choice runs its action. */
    @JvmStatic
    fun showPhoneOptions(context: Context?, onTollFreeClicked: () -> Unit, onBusinessNumberClicked: () -> Unit, onMainLineClicked: () -> Unit) {
        if (context != null) {
            DialogFactory.showContactUsDialer(context, { onTollFreeClicked() }, { onBusinessNumberClicked() }, { onMainLineClicked() })
        }
    }

    /** Tells the user their account will be closed. */
    @JvmStatic
    fun showAccountClosureDialog(context: Context?) =
        dialog(context, context.text(R.string.title_close_account), null, context.text(R.string.btn_ok), null)
}
