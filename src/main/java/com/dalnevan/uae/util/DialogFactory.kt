/*
 * Builds and shows the app's dialogs: error popups chosen from an error's flags, confirmation
 * prompts, a bottom-sheet contact picker, and MaterialDialog-based layout, loading and
 * self-closing dialogs. Every helper that returns an AppDialog ends in createAppDialog, most of
 * them through showDialogWithOptionalCancel, with unused buttons, icon, animation and orientation
 * filled with defaults. The LoadingDialog helpers go through showLoadingDialog or showTimedDialog
 * instead. createAppDialog, showLoadingDialog and showTimedDialog return null for a null context
 * or for an Activity that is finishing or destroyed. Error builders pass their title and body to
 * ActionButton.record first, then wire buttons to small private functions that start an activity
 * or run a caller's ConfirmAction or RetryAction.
 */
package com.dalnevan.uae.util

import invitation.ConfirmAction
import invitation.RetryAction
import alerts.ErrorReporter as ActionButton
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.ContactUsDialerDialogBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog
import extensions.isNotNullOrEmpty
import com.afollestad.materialdialogs.message.DialogMessageSettings as MessageSettings

object DialogFactory {

    /**
     * Maps an error to its dialog by testing its flags in the order written; the first true flag
     * wins. For example, an error with both isError360 and isPaymentError set gets the spend-limit
     * dialog. Anything that matches no flag falls through to genericErrorDialog. Returns null for
     * a null error or a null context, and also whenever the chosen builder returns null.
     */
    @JvmStatic
    fun errorDialogFor(context: Context?, error: VirginError?): AppDialog? {
        // Checked before the context so that a null error never reaches the let block.
        if (error == null) return null
        return context?.let { ctx ->
            when {
                error.isError360 -> spendLimitDialog(ctx, error)
                error.isError2009 -> insufficientFundsDialog(ctx, error)
                error.isError7076 -> declinedPaymentDialog(ctx, error)
                error.isError361 -> chatErrorDialog(ctx, error)
                error.isError575 -> generalErrorDialog(ctx)
                // Codes 614 to 623 and 639 to 646 all use showLayoutErrorDialog and differ only in
                // their title and body string resources.
                error.isError614 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_614_Label_Title, R.string.Generic_ErrorPopup_614_Label_Body)
                error.isError615 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_615_Label_Title, R.string.Generic_ErrorPopup_615_Label_Body)
                error.isError616 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_616_Label_Title, R.string.Generic_ErrorPopup_616_Label_Body)
                error.isError617 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_617_Label_Title, R.string.Generic_ErrorPopup_617_Label_Body)
                error.isError618 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_618_Label_Title, R.string.Generic_ErrorPopup_618_Label_Body)
                error.isError619 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_619_Label_Title, R.string.Generic_ErrorPopup_619_Label_Body)
                error.isError620 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_620_Label_Title, R.string.Generic_ErrorPopup_620_Label_Body)
                error.isError621 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_621_Label_Title, R.string.Generic_ErrorPopup_621_Label_Body)
                error.isError622 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_622_Label_Title, R.string.Generic_ErrorPopup_622_Label_Body)
                error.isError623 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_623_Label_Title, R.string.Generic_ErrorPopup_623_Label_Body)
                // isPaymentError sits between the 623 and 639 checks, so it wins over 639 to 646
                // and 116Alt but loses to every flag above it.
                error.isPaymentError -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_MDRFailure_Label_Title, R.string.Generic_ErrorPopup_MDRFailure_Label_Body)
                error.isError639 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_639_Label_Title, R.string.Generic_ErrorPopup_639_Label_Body)
                error.isError640 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_640_Label_Title, R.string.Generic_ErrorPopup_640_Label_Body)
                error.isError641 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_641_Label_Title, R.string.Generic_ErrorPopup_641_Label_Body)
                error.isError642 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_642_Label_Title, R.string.Generic_ErrorPopup_642_Label_Body)
                error.isError643 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_643_Label_Title, R.string.Generic_ErrorPopup_643_Label_Body)
                error.isError644 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_644_Label_Title, R.string.Generic_ErrorPopup_644_Label_Body)
                error.isError645 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_645_Label_Title, R.string.Generic_ErrorPopup_645_Label_Body)
                error.isError646 -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_646_Label_Title, R.string.Generic_ErrorPopup_646_Label_Body)
                error.isError116Alt -> showLayoutErrorDialog(ctx, R.string.Generic_ErrorPopup_116_Label_Title, R.string.Generic_ErrorPopup_116_Label_Body)
                else -> genericErrorDialog(ctx, error)
            }
        }
    }

    /**
     * Shows a bottom sheet with three buttons and returns nothing, so the caller cannot dismiss it
     * from outside. There is no finishing-Activity check here, unlike the AppDialog path.
     */
    fun showContactUsDialer(
        context: Context,
        onCallClicked: View.OnClickListener?,
        onWhatsAppClicked: View.OnClickListener?,
        onCancelClicked: View.OnClickListener?
    ) {
        val dialog = BottomSheetDialog(context)
        // Inflated without a parent; the binding's root becomes the sheet's content at
        // setContentView below.
        val view = ContactUsDialerDialogBinding.inflate(LayoutInflater.from(context))
        // The container is looked up when the sheet is shown, after setContentView has placed the
        // content inside design_bottom_sheet. Clearing its background lets the inflated layout's
        // own background show.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
        }
        // The negative button runs the second listener parameter, the positive button runs the
        // first, and the neutral button runs the third. Each listener may be null and receives the
        // clicked view before the sheet is dismissed.
        view.negativeButton.setOnClickListener {
            onWhatsAppClicked?.onClick(it)
            dialog.dismiss()
        }
        view.positiveButton.setOnClickListener {
            onCallClicked?.onClick(it)
            dialog.dismiss()
        }
        view.neutralButton.setOnClickListener {
            onCancelClicked?.onClick(it)
            dialog.dismiss()
        }
        // Content must be set before show() so that the show listener finds the bottom-sheet
        // container filled.
        dialog.setContentView(view.root)
        dialog.show()
    }

    /**
     * Records the 361 strings, then shows a non-cancelable two-button dialog. The chat button
     * opens ChatRedirectActivity and the close button has no listener.
     */
    private fun chatErrorDialog(context: Context, error: VirginError): AppDialog? {
        // record runs before the dialog is built, so it still runs when createAppDialog later
        // returns null for a finishing Activity.
        ActionButton.record(title = context.getString(R.string.Generic_ErrorPopup_361_Label_Title), body = context.getString(R.string.Generic_ErrorPopup_361_Label_Body), error = error)
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.Generic_ErrorPopup_361_Label_Title),
            context.getString(R.string.Generic_ErrorPopup_361_Label_Body),
            context.getString(R.string.Generic_ErrorPopup_361_Button_Chat),
            { onChatErrorClicked(context, it) },
            context.getString(R.string.Generic_ErrorPopup_361_Button_Close),
            null,
            false
        )
    }

    /**
     * Unlike the other error builders, this one makes no record call; it shows the 575 text with a
     * single close button and passes isCancelable false.
     */
    private fun generalErrorDialog(context: Context): AppDialog? {
        return showDialogWithCallback(
            context,
            context.getString(R.string.Generic_ErrorPopup_575_Label_Title),
            context.getString(R.string.Generic_ErrorPopup_575_Label_Body),
            context.getString(R.string.btn_close),
            null,
            false
        )
    }

    /**
     * The fallback for errors that match no flag. The title is fixed, and the body is looked up by
     * a key built from the error code.
     */
    private fun genericErrorDialog(context: Context, error: VirginError): AppDialog? {
        // The title given to record is label_ooops, while the dialog shows
        // Generic_ErrorPopup_Label_Title. The body given to record is always the display message,
        // even when a localized body is found below.
        ActionButton.record(context.getString(R.string.label_ooops), body = error.getDisplayMessage(context.resources), error = error)
        val title = context.getString(R.string.Generic_ErrorPopup_Label_Title)
        // For errorCode 500 the key is "Generic_ErrorPopup_500_Label_Body". If getLocalizedString
        // yields a null or empty value, the error's display message is used instead.
        val body = context.getLocalizedString("Generic_ErrorPopup_" + error.errorCode + "_Label_Body")
            .let { if (isNotNullOrEmpty(it)) it else error.getDisplayMessage(context.resources) }
        // Network and authentication errors get a close-only dialog; every other error gets a
        // chat-with-us button plus close.
        return when {
            error.isNetworkError -> showSimpleDialog(
                context, title, body, positive = context.getString(R.string.btn_close)
            )
            error.isAuthError -> showSimpleDialog(
                context, title, body, positive = context.getString(R.string.btn_close)
            )
            else -> showDialogWithCancel(
                context, title, body,
                positive = context.getString(R.string.btn_chat_with_us),
                positiveListener = { onChatClicked(context, it) },
                negative = context.getString(R.string.btn_close),
                listener = null
            )
        }
    }

    /**
     * Opens ChatRedirectActivity through openChatRedirect, the same target used by the other chat
     * buttons in this object.
     */
    private fun onChatClicked(context: Context, dialog: AppDialog) {
        openChatRedirect(context, dialog)
    }

    /**
     * A one-button dialog. With the default null positive, createAppDialog labels the button
     * btn_close. The listener, if given, runs on that button.
     */
    @JvmStatic
    fun showSimpleDialog(
        context: Context?,
        title: String?,
        body: String?,
        positive: String? = null,
        listener: AppDialog.ClickListener? = null
    ): AppDialog? {
        // Positional order: positive label, positive listener, then null negative label and null
        // negative listener, and true for isCancelable.
        return showDialogWithOptionalCancel(context, title, body, positive, listener, null, null, true)
    }

    /**
     * Because isCancelable follows the defaulted listener, Kotlin callers that leave out listener
     * must pass isCancelable by name. Java callers see only the full six-argument form.
     */
    @JvmStatic
    fun showDialogWithCallback(
        context: Context?,
        title: String?,
        body: String?,
        positive: String?,
        listener: AppDialog.ClickListener? = null,
        isCancelable: Boolean
    ): AppDialog? {
        return showDialogWithOptionalCancel(context, title, body, positive, listener, null, null, isCancelable)
    }

    /**
     * A two-button dialog in vertical orientation with no icon and an empty animation name.
     */
    @JvmStatic
    fun showDialogWithCancel(
        context: Context?,
        title: String?,
        body: String?,
        positive: String?,
        positiveListener: AppDialog.ClickListener? = null,
        negative: String?,
        listener: AppDialog.ClickListener? = null
    ): AppDialog? {
        // Positional arguments to createAppDialog: null custom view, false padding flag, the two
        // buttons, null neutral label and listener, cancelable flag, icon 0, animation "", then
        // orientation.
        return createAppDialog(context, title, body, null, false, positive, positiveListener,
            negative, listener, null, null, true, 0, "", AppDialog.Orientation2.VERTICAL)
    }

    /**
     * The hub most helpers here call. A null negative gives a single-button dialog, and no neutral
     * button is ever added through this path.
     */
    @JvmStatic
    fun showDialogWithOptionalCancel(
        context: Context?,
        title: String?,
        body: String?,
        positive: String?,
        positiveListener: AppDialog.ClickListener?,
        negative: String?,
        listener: AppDialog.ClickListener? = null,
        isCancelable: Boolean
    ): AppDialog? {
        return createAppDialog(context, title, body, null, false, positive, positiveListener,
            negative, listener, null, null, isCancelable, 0, "", AppDialog.Orientation2.VERTICAL)
    }

    /**
     * Same as showDialogWithCancel except that the caller picks the orientation; resumePlanDialog
     * uses it for a horizontal layout.
     */
    @JvmStatic
    fun showOrientedDialogWithCancel(
        context: Context?,
        title: String?,
        body: String?,
        positive: String?,
        positiveListener: AppDialog.ClickListener?,
        negative: String?,
        listener: AppDialog.ClickListener? = null,
        orientation: AppDialog.Orientation2
    ): AppDialog? {
        return createAppDialog(context, title, body, null, false, positive, positiveListener,
            negative, listener, null, null, true, 0, "", orientation)
    }

    /**
     * A one-button dialog showing the icon resource passed in.
     */
    @JvmStatic
    fun showCustomDialog(
        context: Context?,
        title: String?,
        body: String?,
        icon: Int,
        positive: String?,
        callback: AppDialog.ClickListener?
    ): AppDialog? {
        // The neutral label is "" rather than null, and createAppDialog only checks for null, so
        // setNeutralButton("") runs. How AppDialog handles an empty label is decided inside
        // AppDialog.
        return createAppDialog(context, title, body, null, false, positive, callback,
            null, null, "", null, false, icon, "", AppDialog.Orientation2.VERTICAL)
    }

    /**
     * Like showCustomDialog but with an animation file name in place of an icon; the icon is 0.
     */
    @JvmStatic
    fun showLottieDialog(
        context: Context?,
        title: String?,
        body: String?,
        animationFileName: String,
        positive: String?,
        callback: AppDialog.ClickListener?
    ): AppDialog? {
        return createAppDialog(context, title, body, null, false, positive, callback,
            null, null, "", null, false, 0, animationFileName, AppDialog.Orientation2.VERTICAL)
    }

    /**
     * An icon plus positive and negative buttons, each with its own listener. Like
     * showCustomDialog, it passes "" as the neutral label.
     */
    @JvmStatic
    fun showDialogWithButtons(
        context: Context?,
        title: String?,
        body: String?,
        icon: Int,
        positive: String?,
        callback: AppDialog.ClickListener?,
        negative: String?,
        negativeCallback: AppDialog.ClickListener?
    ): AppDialog? {
        return createAppDialog(context, title, body, null, false, positive, callback,
            negative, negativeCallback, "", null, false, icon, "", AppDialog.Orientation2.VERTICAL)
    }

    /**
     * showDialogWithButtons with a caller-chosen orientation.
     */
    @JvmStatic
    fun showOrientedDialog(
        context: Context?,
        title: String?,
        body: String?,
        icon: Int,
        positive: String?,
        callback: AppDialog.ClickListener?,
        negative: String?,
        negativeCallback: AppDialog.ClickListener?,
        orientation: AppDialog.Orientation2
    ): AppDialog? {
        return createAppDialog(context, title, body, null, false, positive, callback,
            negative, negativeCallback, "", null, false, icon, "", orientation)
    }

    /**
     * Resolves the three strings only when context is non-null. With a null context the nulls flow
     * down and createAppDialog returns null before using them. The single button reads btn_ok.
     */
    @JvmStatic
    fun showDialogWithResources(context: Context?, title: Int, message: Int): AppDialog? {
        return showDialogWithCallback(
            context,
            if (context != null) context.getString(title) else null,
            if (context != null) context.getString(message) else null,
            if (context != null) context.getString(R.string.btn_ok) else null,
            null,
            false
        )
    }

    /**
     * Delegates to showSimpleDialog with its defaults, so the only button is labelled btn_close
     * and has no listener.
     */
    @JvmStatic
    fun showMessage(context: Context?, title: String?, body: String?): AppDialog? {
        return showSimpleDialog(context, title, body)
    }

    /**
     * The plan string is formatted into message_resume_plan_format. Confirm runs confirmAction and
     * cancel has no listener. Named arguments let orientation come before negative.
     */
    @JvmStatic
    fun resumePlanDialog(context: Context, plan: String?, confirmAction: ConfirmAction?): AppDialog? {
        return showOrientedDialogWithCancel(
            context,
            context.getString(R.string.btn_resume_plan),
            context.getString(R.string.message_resume_plan_format, plan),
            context.getString(R.string.btn_confirm),
            { onResumePlanConfirmed(confirmAction, it) },
            orientation = AppDialog.Orientation2.HORIZONTAL,
            negative = context.getString(R.string.btn_cancel)
        )
    }

    /**
     * The try-again button (positive) has no listener. The reset-password button (negative) runs
     * onResetPassword.
     */
    @JvmStatic
    fun wrongPasswordDialog(context: Context, error: VirginError, onResetPassword: ConfirmAction?): AppDialog? {
        // The same title and body are sent to record before the dialog is shown.
        ActionButton.record(title = context.getString(R.string.Generic_ErrorPopup_Label_Title), body = context.getString(R.string.Generic_ErrorPopup_107_Label_Body), error = error)
        return showDialogWithCancel(
            context,
            context.getString(R.string.Generic_ErrorPopup_Label_Title),
            context.getString(R.string.Generic_ErrorPopup_107_Label_Body),
            context.getString(R.string.s1_2_Login_WrongPassword_Button_TryAgain),
            null,
            context.getString(R.string.s1_2_Login_WrongPassword_Button_RestPassword),
            { onResetPasswordClicked(onResetPassword, it) }
        )
    }

    /**
     * Uses the _blank resource as title. Yes runs confirmAction, no does nothing, and the dialog
     * is passed as non-cancelable.
     */
    @JvmStatic
    fun schedulePauseDialog(context: Context, confirmAction: ConfirmAction?): AppDialog? {
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string._blank),
            context.getString(R.string.message_schedule_pause_will_lost),
            context.getString(R.string.btn_yes),
            { onScheduleConfirmed(confirmAction, it) },
            negative = context.getString(R.string.btn_no),
            listener = null,
            isCancelable = false
        )
    }

    /**
     * Positive is close-signup and runs onCloseSignup; negative is abort-signup and runs
     * onAbortSignup. Passed as non-cancelable.
     */
    @JvmStatic
    fun childSimAbortDialog(context: Context, onCloseSignup: ConfirmAction?, onAbortSignup: ConfirmAction?): AppDialog? {
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Label_Title),
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Label_Text),
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Button_CloseSignup),
            { onCloseSignupClicked(onCloseSignup, it) },
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Button_AbortSignup),
            { onAbortSignupClicked(onAbortSignup, it) },
            false
        )
    }

    /**
     * Returns null only for a null context. A null error skips the record call but the dialog is
     * still shown. The update button opens the link from ConfigStrings via openStoreLink.
     */
    @JvmStatic
    fun updateRequiredDialog(context: Context?, error: VirginError?): AppDialog? {
        return context?.let { ctx ->
            error?.let { err ->
                ActionButton.record(title = ctx.getString(R.string.title_update_required), body = ctx.getString(R.string.s4_20_2_PromoRedeemPopup_UnknownPromo_Label_Title), error = err)
            }
            showDialogWithOptionalCancel(
                ctx,
                ctx.getString(R.string.title_update_required),
                ctx.getString(R.string.s4_20_2_PromoRedeemPopup_UnknownPromo_Label_Title),
                ctx.getString(R.string.s4_20_2_PromoRedeemPopup_UnknownPromo_Button_Update),
                { openStoreLink(ctx, it) },
                ctx.getString(R.string.s4_20_2_PromoRedeemPopup_UnknownPromo_Button_Close),
                null,
                false
            )
        }
    }

    /**
     * The error is non-null here, so record always runs once the context is present. The chat
     * button opens ChatRedirectActivity.
     */
    @JvmStatic
    fun promoCodeNotEligibleDialog(context: Context?, error: VirginError): AppDialog? {
        return context?.let { ctx ->
            ActionButton.record(title = ctx.getString(R.string.s4_12_Payment_SignupPromoCodeNotEligiblePopup_Label_Title), body = ctx.getString(R.string.s4_12_Payment_SignupPromoCodeNotEligiblePopup_Label_Body), error = error)
            showDialogWithOptionalCancel(
                ctx,
                ctx.getString(R.string.s4_12_Payment_SignupPromoCodeNotEligiblePopup_Label_Title),
                ctx.getString(R.string.s4_12_Payment_SignupPromoCodeNotEligiblePopup_Label_Body),
                ctx.getString(R.string.s4_12_Payment_SignupPromoCodeNotEligiblePopup_Button_Chat),
                { onPromoChatClicked(ctx, it) },
                ctx.getString(R.string.s4_12_Payment_SignupPromoCodeNotEligiblePopup_Button_Close),
                null,
                false
            )
        }
    }

    /**
     * With isExisting true, it shows the email-not-found title, body and OK button, and the
     * negative is null, so there is one button. With false, it formats email into the confirm
     * message and adds a no button. Either positive runs confirmAction.
     */
    @JvmStatic
    fun confirmEmailDialog(context: Context, email: String?, isExisting: Boolean, confirmAction: ConfirmAction?): AppDialog? {
        // The screen view is tracked before the dialog is built, so it is tracked even if
        // createAppDialog returns null.
        AnalyticsTracker.trackScreenView("Login - confirm email")
        return showDialogWithOptionalCancel(
            context,
            context.getString(if (isExisting) R.string.s1_1_Login_AlertEmailNotFound_Lable_Title else R.string.title_confirm_email),
            if (isExisting) context.getString(R.string.s1_1_Login_AlertEmailNotFound_Label_Body) else context.getString(R.string.message_confirm_email_formatted, email),
            context.getString(if (isExisting) R.string.s1_1_Login_AlertEmailNotFound_Button_Ok else R.string.btn_correct),
            { onConfirmEmailClicked(confirmAction, it) },
            if (!isExisting) context.getString(R.string.btn_no) else null,
            null,
            false
        )
    }

    /**
     * Resend runs onResendEmail, cancel has no listener, and the dialog is passed as
     * non-cancelable.
     */
    @JvmStatic
    fun passwordNotSetDialog(context: Context, onResendEmail: ConfirmAction?): AppDialog? {
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.label_error),
            context.getString(R.string.message_vvip_password_not_set),
            context.getString(R.string.btn_resend_email),
            { onResendEmailClicked(onResendEmail, it) },
            context.getString(R.string.btn_cancel),
            null,
            false
        )
    }

    /**
     * Wraps a plain Kotlin lambda as the retry button's listener. The resulting dialog is dropped,
     * so callers get no handle to dismiss it.
     */
    fun showRetryDialog(context: Context, listener: () -> Unit) {
        showOneButtonDialog(
            context,
            R.string.Generic_ErrorPopup_606_Label_Title,
            R.string.Generic_ErrorPopup_606_Label_Body,
            R.string.Generic_ErrorPopup_606_Button_Retry,
            { invokeCallback(listener, it) },
            false
        )
    }

    /**
     * All four arguments are string resource ids resolved with getString, so each must be a real
     * id; getString(0) throws Resources.NotFoundException.
     */
    @JvmStatic
    fun showTwoButtonDialog(
        context: Context,
        title: Int,
        body: Int,
        positive: Int,
        positiveCallback: AppDialog.ClickListener?,
        negative: Int,
        negativeCallback: AppDialog.ClickListener?,
        isCancelable: Boolean
    ): AppDialog? {
        return showDialogWithOptionalCancel(
            context,
            context.getString(title),
            context.getString(body),
            context.getString(positive),
            positiveCallback,
            context.getString(negative),
            negativeCallback,
            isCancelable
        )
    }

    /**
     * Single-button counterpart of showTwoButtonDialog, with the same rule that ids must be real.
     */
    @JvmStatic
    fun showOneButtonDialog(
        context: Context,
        title: Int,
        body: Int,
        positive: Int,
        callback: AppDialog.ClickListener?,
        isCancelable: Boolean
    ): AppDialog? {
        return showDialogWithOptionalCancel(context, context.getString(title), context.getString(body),
            context.getString(positive), callback, null, null, isCancelable)
    }

    /**
     * Inflates a layout into a LoadingDialog. A positive or negative id of 0 or less becomes a
     * null label.
     */
    @JvmStatic
    fun showLayoutDialog(
        context: Context,
        title: String?,
        @LayoutRes layoutRes: Int,
        noPadding: Boolean,
        positive: Int,
        onPositive: ((LoadingDialog) -> Unit)?,
        negative: Int,
        onNegative: ((LoadingDialog) -> Unit)?
    ): LoadingDialog? {
        // Inflated with a null root, so the view is attached only when showLoadingDialog hands it
        // to customView.
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        // With positive <= 0, the null label makes showLoadingDialog's positive button fall back
        // to btn_ok, and onPositive still runs on it. With negative <= 0, no negative button is
        // added at all.
        return showLoadingDialog(
            context, title, null, view, noPadding,
            if (positive > 0) context.getString(positive) else null, onPositive,
            if (negative > 0) context.getString(negative) else null, onNegative,
            null, null, false
        )
    }

    /**
     * A message takes priority over a custom view; when both are given, the view is ignored. A
     * positive button is always added. Negative and neutral buttons are added only when their
     * labels are non-blank.
     */
    fun showLoadingDialog(
        context: Context?, title: String?, message: String?, view: View?,
        noPadding: Boolean, positive: String?, onPositive: ((LoadingDialog) -> Unit)?,
        negative: String?, onNegative: ((LoadingDialog) -> Unit)?,
        neutral: String?, onNeutral: ((LoadingDialog) -> Unit)?,
        isCancelable: Boolean
    ): LoadingDialog? {
        if (context == null) return null
        // Avoids building a window on an Activity that is going away.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
        // apply returns the dialog itself, so the returned value is the same instance configured
        // and shown below.
        return LoadingDialog(context).apply {
            if (title != null) {
                title(text = title)
            }
            if (message != null) {
                // The message's TextView is adjusted through configureMessageText once the library
                // has created it.
                message(text = message) { configureMessageText(this) }
            } else if (view != null) {
                // noPadding removes vertical padding around the view; horizontal padding is always
                // kept.
                customView(view = view, noVerticalPadding = noPadding, horizontalPadding = true)
            }
            // The btn_ok resource is used as the label only when positive is null.
            positiveButton(R.string.btn_ok, positive, onPositive)
            if (!negative.isNullOrBlank()) negativeButton(null, negative, onNegative)
            if (!neutral.isNullOrBlank()) neutralButton(null, neutral, onNeutral)
            // One flag drives both back-press cancel and outside-touch cancel.
            cancelable(isCancelable)
            cancelOnTouchOutside(isCancelable)
            // Returning true for KEYCODE_BACK consumes both its down and up events, so back does
            // nothing. Every other key returns false and is handled normally.
            if (!isCancelable) setOnKeyListener { _, keyCode, _ -> keyCode == android.view.KeyEvent.KEYCODE_BACK }
            // Any exception from show() is logged and the built dialog is still returned, so a
            // caller may hold a dialog that never appeared.
            try {
                show()
            } catch (e: Exception) {
                AppLogger.logExceptionWithTag("Creating dialog exception", e)
            }
        }
    }

    /**
     * Switches the message TextView to simple line breaking, which fills each line greedily
     * instead of balancing line lengths.
     */
    private fun configureMessageText(builder: MessageSettings) {
        val textView = builder.messageTextView
        textView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
    }

    /**
     * Same strings, order and non-cancelable flag as childSimAbortDialog; close-signup runs
     * onCloseSignup and abort-signup runs onAbortSignup.
     */
    @JvmStatic
    fun childSimAbortDialogWithHandlers(context: Context, onCloseSignup: ConfirmAction?, onAbortSignup: ConfirmAction?): AppDialog? {
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Label_Title),
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Label_Text),
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Button_CloseSignup),
            { onCloseSignupConfirmed(onCloseSignup, it) },
            context.getString(R.string.Generic_ChildSIMAbortPopup_PrePayment_Button_AbortSignup),
            { onAbortSignupConfirmed(onAbortSignup, it) },
            false
        )
    }

    /**
     * Returns null if either the context or the error is null. The body and the record call both
     * use the error's display message. Retry runs onRetry and close has no listener.
     */
    @JvmStatic
    fun paymentErrorDialog(context: Context?, error: VirginError?, onRetry: RetryAction?): AppDialog? {
        return context?.let { ctx ->
            error?.let { err ->
                ActionButton.record(title = ctx.getString(R.string.error_payment), body = err.getDisplayMessage(ctx.resources), error = err)
                showDialogWithOptionalCancel(
                    ctx,
                    ctx.getString(R.string.error_payment),
                    err.getDisplayMessage(ctx.resources),
                    ctx.getString(R.string.btn_retry),
                    { onPaymentRetryClicked(onRetry, it) },
                    ctx.getString(R.string.btn_close),
                    null,
                    false
                )
            }
        }
    }

    /**
     * A single dismiss button with no listener, passed as cancelable through showSimpleDialog.
     */
    @JvmStatic
    fun mnpTerminationDialog(context: Context): AppDialog? {
        return showSimpleDialog(
            context,
            context.getString(R.string.title_error),
            context.getString(R.string.message_account_termination_unavailable_during_mnp),
            context.getString(R.string.btn_dismiss)
        )
    }

    /**
     * Adapts a () -> Unit to AppDialog.ClickListener; the clicked dialog is not passed on.
     */
    private fun invokeCallback(listener: () -> Unit, dialog: AppDialog) {
        listener()
    }

    /**
     * Like the other on...Clicked and on...Confirmed helpers below, it runs the caller's action
     * only when one was supplied; a null action makes the button run nothing from this object.
     */
    private fun onConfirmEmailClicked(onConfirm: ConfirmAction?, dialog: AppDialog) {
        onConfirm?.invoke()
    }

    private fun onResendEmailClicked(onResend: ConfirmAction?, dialog: AppDialog) {
        onResend?.invoke()
    }

    /**
     * The change-card button opens PaymentDetailsActivity only when
     * SessionManager.shouldCountLunch() is true.
     */
    private fun insufficientFundsDialog(context: Context, error: VirginError): AppDialog? {
        ActionButton.record(title = context.getString(R.string.error_payment), body = context.getString(R.string.message_payment_insufficient_funds), error = error)
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.error_payment),
            context.getString(R.string.message_payment_insufficient_funds),
            context.getString(R.string.btn_change_card),
            { openPaymentDetailsIfAllowed(context, it) },
            context.getString(R.string.btn_close),
            null,
            false
        )
    }

    /**
     * Declined payments offer chat instead of a card change; chat opens ChatRedirectActivity.
     */
    private fun declinedPaymentDialog(context: Context, error: VirginError): AppDialog? {
        ActionButton.record(title = context.getString(R.string.error_payment), body = context.getString(R.string.message_payment_transaction_declined), error = error)
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.error_payment),
            context.getString(R.string.message_payment_transaction_declined),
            context.getString(R.string.btn_chat_with_us),
            { onChatRedirectClicked(context, it) },
            context.getString(R.string.btn_close),
            null,
            false
        )
    }

    private fun onResumePlanConfirmed(confirmAction: ConfirmAction?, dialog: AppDialog) {
        confirmAction?.invoke()
    }

    /**
     * The change-limit button hands the "spending_limit" deep link to HelpNavigator.
     */
    private fun spendLimitDialog(context: Context, error: VirginError): AppDialog? {
        ActionButton.record(title = context.getString(R.string.title_spend_limit_reached), body = context.getString(R.string.message_spend_limit_reached), error = error)
        return showDialogWithOptionalCancel(
            context,
            context.getString(R.string.title_spend_limit_reached),
            context.getString(R.string.message_spend_limit_reached),
            context.getString(R.string.btn_change_spending_limit),
            { openSpendingLimitSettings(context, it) },
            context.getString(R.string.btn_close),
            null,
            false
        )
    }

    private fun onScheduleConfirmed(confirmAction: ConfirmAction?, dialog: AppDialog) {
        confirmAction?.invoke()
    }

    private fun onResetPasswordClicked(onResetPassword: ConfirmAction?, dialog: AppDialog) {
        onResetPassword?.invoke()
    }

    private fun onChatErrorClicked(context: Context, dialog: AppDialog) {
        openChatRedirect(context, dialog)
    }

    private fun onPromoChatClicked(context: Context, dialog: AppDialog) {
        openChatRedirect(context, dialog)
    }

    /**
     * Parses ConfigStrings.contactUsMobileVersion into an ACTION_VIEW intent, so whichever app
     * handles that URI is opened.
     */
    private fun openStoreLink(context: Context, dialog: AppDialog) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ConfigStrings.contactUsMobileVersion))
        context.startActivity(intent)
    }

    /**
     * Builds an ordinary AppDialog, not a layout dialog: the given title and body ids, a chat
     * button that opens ChatRedirectActivity, and a close button with no listener.
     */
    private fun showLayoutErrorDialog(context: Context, title: Int, body: Int): AppDialog? {
        return showDialogWithCancel(
            context,
            context.getString(title),
            context.getString(body),
            context.getString(R.string.btn_chat_with_us),
            { openChatRedirect(context, it) },
            context.getString(R.string.btn_close)
        )
    }

    /**
     * Without the session check passing, the button runs nothing from this object.
     */
    private fun openPaymentDetailsIfAllowed(context: Context, dialog: AppDialog) {
        if (SessionManager.shouldCountLunch()) {
            context.startActivity(Intent(context, PaymentDetailsActivity::class.java))
        }
    }

    private fun onChatRedirectClicked(context: Context, dialog: AppDialog) {
        openChatRedirect(context, dialog)
    }

    /**
     * The deep-link key is a fixed string, so renaming it on the HelpNavigator side requires
     * changing it here too.
     */
    private fun openSpendingLimitSettings(context: Context, dialog: AppDialog) {
        HelpNavigator.handleDeepLink(context, "spending_limit")
    }

    /**
     * The single builder behind every AppDialog helper. It turns null title and body into "",
     * gives a null positive the btn_close label, and adds negative and neutral buttons only for
     * non-null labels. replacedMessage feeds setHideSensitiveBody. The dialog is shown only for an
     * Activity context; for any other context it is built and returned without being shown.
     */
    fun createAppDialog(
        context: Context?,
        title: String?,
        body: String?,
        customView: View?,
        noVerticalPadding: Boolean,
        positive: String?,
        positiveListener: AppDialog.ClickListener?,
        negative: String?,
        negativeListener: AppDialog.ClickListener?,
        neutral: String?,
        neutralListener: AppDialog.ClickListener?,
        isCancelable: Boolean,
        icon: Int,
        animationFileName: String,
        orientation: AppDialog.Orientation2,
        replacedMessage: Boolean = false
    ): AppDialog? {
        // A null context returns before any resource lookup.
        if (context == null) return null
        // Any Activity that reaches this point must be an AppCompatActivity, since the cast before
        // bring() is unchecked.
        val isActivity = context is Activity
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null
        val dialog = AppDialog.Builder().apply {
            // Null title or body become empty strings, because the builder takes non-null text.
            setTitle(title ?: "")
            setBody(body ?: "")
            // Every dialog from here has a positive button, so at least one button is always
            // shown.
            if (positive != null) {
                setPositiveButton(positive)
            } else {
                setPositiveButton(context.getString(R.string.btn_close))
            }
            if (negative != null) setNegativeButton(negative)
            if (neutral != null) setNeutralButton(neutral)
            // Listeners are installed even for absent buttons and null listeners; invokeListener
            // turns a null listener into a no-op.
            setPositiveClickListener { invokeListener(positiveListener, it) }
            setNegativeClickListener { invokeListener(negativeListener, it) }
            setNeutralClickListener { invokeListener(neutralListener, it) }
            // Most helpers pass icon 0 and animation "", leaving AppDialog with neither image nor
            // animation to show.
            setImageRes(icon)
            setAnimationFileName(animationFileName)
            setDismissible(false)
            setOrientation(orientation)
            setHideSensitiveBody(replacedMessage)
        }.build()
        // isCancelable on the DialogFragment is forced to false for every dialog built here, so
        // back presses and outside touches do not cancel it.
        dialog.isCancelable = false
        if (isActivity) {
            // The dialog is handed to the activity's supportFragmentManager through bring(); for
            // non-Activity contexts it is only returned.
            dialog.bring((context as AppCompatActivity).supportFragmentManager)
        }
        return dialog
    }

    /**
     * The null check lets callers pass null for any button listener.
     */
    private fun invokeListener(listener: AppDialog.ClickListener?, dialog: AppDialog) {
        listener?.onClick(dialog)
    }

    /**
     * Used by childSimAbortDialog; childSimAbortDialogWithHandlers uses onCloseSignupConfirmed,
     * which behaves the same.
     */
    private fun onCloseSignupClicked(onClose: ConfirmAction?, dialog: AppDialog) {
        onClose?.invoke()
    }

    private fun onAbortSignupClicked(onAbort: ConfirmAction?, dialog: AppDialog) {
        onAbort?.invoke()
    }

    private fun onCloseSignupConfirmed(onClose: ConfirmAction?, dialog: AppDialog) {
        onClose?.invoke()
    }

    private fun onAbortSignupConfirmed(onAbort: ConfirmAction?, dialog: AppDialog) {
        onAbort?.invoke()
    }

    /**
     * RetryAction is invoked with no arguments, the same way as ConfirmAction.
     */
    private fun onPaymentRetryClicked(onRetry: RetryAction?, dialog: AppDialog) {
        onRetry?.invoke()
    }

    /**
     * Uses an explicit intent, so no other app can take it. It is shared by every chat button in
     * this object.
     */
    private fun openChatRedirect(context: Context, dialog: AppDialog) {
        context.startActivity(Intent(context, ChatRedirectActivity::class.java))
    }

    /**
     * Removes the pending auto-dismiss, so a dialog closed early leaves no delayed call that would
     * later reach dismissTimedDialog.
     */
    private fun onTimedDialogDismissed(handler: Handler, dismissRunnable: Runnable, dialog: DialogInterface) {
        handler.removeCallbacks(dismissRunnable)
    }

    private fun dismissTimedDialog(dialog: LoadingDialog) {
        // The isShowing check makes the delayed call a no-op if the dialog is already gone or
        // never appeared; dismiss errors are logged, not thrown.
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                AppLogger.logExceptionWithTag("Exception raised while dismissing dialog due ", e)
            }
        }
    }

    // Shows a layout-based dialog that closes itself after delayMs.
    @JvmStatic
    fun showTimedDialog(
        context: Context?,
        @LayoutRes layoutRes: Int,
        noPadding: Boolean,
        isCancelable: Boolean,
        delayMs: Long
    ): LoadingDialog? {
        // Layout id 0 returns null, since there would be nothing to show.
        if (context == null || layoutRes == 0) return null
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return null

        val dialog = LoadingDialog(context)
        val view = LayoutInflater.from(context).inflate(layoutRes, null)
        // The view is attached only when inflation returned one.
        if (view != null) {
            dialog.customView(
                view = view,
                noVerticalPadding = noPadding,
                horizontalPadding = true
            )
        }
        // Back never cancels a timed dialog; only outside touches follow isCancelable.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(isCancelable)

        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        val handler = Handler()
        val dismissRunnable = Runnable { dismissTimedDialog(dialog) }
        // The timer starts before show(). With delayMs 3000, dismissal comes about 3 s after this
        // call, unless the dialog is dismissed earlier.
        handler.postDelayed(dismissRunnable, delayMs)
        // Pairs with the delayed post so that early dismissal cancels the timer.
        dialog.setOnDismissListener {
            onTimedDialogDismissed(handler, dismissRunnable, it)
        }

        try {
            // If show() throws, the exception is logged, the runnable stays posted, and its
            // isShowing check makes it do nothing.
            dialog.show()
        } catch (e: Exception) {
            AppLogger.logExceptionWithTag("Exception raised while creating dialog due ", e)
        }
        return dialog
    }

    @JvmStatic
    fun showFullDialog(
        context: Context?,
        title: String?,
        body: String?,
        positive: String?,
        positiveListener: AppDialog.ClickListener?,
        negative: String?,
        negativeListener: AppDialog.ClickListener?,
        orientation: AppDialog.Orientation2,
        isCancelable: Boolean
    ): AppDialog? {
        return createAppDialog(context, title, body, null, false, positive, positiveListener,
            negative, negativeListener, null, null, true, 0, "", orientation, isCancelable)
    }

    /**
     * The only helper here that passes a neutral label and listener through; the neutral button
     * appears only when its label is non-null.
     */
    @JvmStatic
    fun showDialogWithThreeButtons(
        context: Context?,
        title: String?,
        body: String?,
        positive: String?,
        positiveListener: AppDialog.ClickListener?,
        negative: String?,
        negativeListener: AppDialog.ClickListener?,
        neutral: String?,
        neutralListener: AppDialog.ClickListener?,
        isCancelable: Boolean
    ): AppDialog? {
        // Vertical orientation, no icon, no animation, and no custom view.
        return createAppDialog(context, title, body, null, false, positive, positiveListener,
            negative, negativeListener, neutral, neutralListener, isCancelable, 0, "", AppDialog.Orientation2.VERTICAL)
    }

    // The names screens call the builders above by.

    @JvmStatic
    fun showAlertDialog(
        context: Context?, title: String?, body: String?, positive: String?, listener: AppDialog.ClickListener?,
        isCancelable: Boolean, negative: String? = null
    ): AppDialog? = showDialogWithOptionalCancel(
        context, title, body, positive, listener, negative?.ifEmpty { null }, null, isCancelable
    )
}
