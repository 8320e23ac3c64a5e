/*
 * Shows the app's popups and error dialogs in two ways. The non-composable show functions resolve
 * an Activity from a Context, build a ComposeView that hosts the requested dialog content, and add
 * it as a full-size layer over the activity's content. The @Composable functions render through
 * DialogDefaults and are driven by a DialogState that the caller owns. showErrorPopup checks a
 * VirginError against a fixed chain of error checks and picks a specific popup, with
 * showErrorDialog as the fallback; only some of those paths call ErrorReporter. ShowDialogIfOpen
 * and ShowDismissibleErrorDialog keep a DialogState in step with a boolean or a nullable error
 * through LaunchedEffect, and the object itself holds no state.
 */
package alerts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import extensions.ObjectChecks
import app.extensions.findActivity
import app.loading.DialogDefaults
import app.loading.FullScreenLoading
import app.nav.AppNavigator
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState as PermissionsState
import app.ui.styles.ListLayout
import app.ui.styles.ListMarker
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.country_rates.CountryListType
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.getLocalizedString
import com.dalnevan.uae.util.UserSession

/**
 * Shows the app's popups and error dialogs.
 */

object ErrorPopups {

    /**
     * Popups attached to the activity's content view
     */

    fun showListDialog(
        context: Context,
        titleRes: Int? = null,
        bodyRes: Int? = null,
        primaryRes: Int?,
        onPrimaryClick: () -> Unit = {},
        secondaryRes: Int? = null,
        onSecondaryClick: () -> Unit = {},
        tertiaryRes: Int? = null,
        onTertiaryClick: () -> Unit = {},
        listLayout: ListLayout = ListLayout.Vertical,
        itemsHeaderTitle: Int = -1,
        itemsHeader: Int = -1,
        itemsList: List<String> = emptyList(),
        itemsPrefixType: ListMarker = ListMarker.BulletPoints,
        itemsFooter: Int = -1,
        duration: Long? = null,
    ) {
        // When the context does not resolve to an Activity, the call does nothing: no view is
        // added and none of the click callbacks can ever run.
        val activity = context.findActivity() ?: return

        // The ComposeView is created on the activity, so it can be attached to that activity's
        // window below.
        val view = ComposeView(activity)
        // Arguments are passed by position in AlertDialogContent's order, which puts duration
        // first and differs from this function's own parameter order. Several of these parameters
        // are Int or Int?, so swapping two of them would still compile but would show the wrong
        // strings.
        val content: @Composable () -> Unit = {
            AlertDialogContent(
                duration, titleRes, bodyRes, primaryRes, onPrimaryClick, secondaryRes, onSecondaryClick,
                tertiaryRes, onTertiaryClick, listLayout, itemsHeaderTitle, itemsHeader, itemsList,
                itemsPrefixType, itemsFooter
            ).Content()
        }
        // The content is only stored here. It is composed once addContentView attaches the view to
        // the window.
        view.setContent(content)

        // Each call adds a new MATCH_PARENT layer on top of whatever the activity already shows,
        // so repeated calls stack layers. This function keeps no reference to the view and so
        // cannot remove it later.
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Fixed title, body and button strings. Only the primary button is set, and its click uses the
     * default no-op.
     */
    fun showStillLoadingPopup(context: Context) {
        ErrorPopups.showListDialog(
            context = context,
            titleRes = R.string.still_loading_title,
            bodyRes =  R.string.still_loading_body,
            primaryRes = R.string.still_loading_ok
        )
    }

    /**
     * Forwards to showListDialog. The secondary button gets the default no-op click handler, and
     * the tertiary button, list options and duration all take their defaults.
     */
    fun showDialogWithPrimary(
        context: Context,
        titleRes: Int?,
        bodyRes: Int?,
        primaryRes: Int?,
        onPrimaryClick: () -> Unit,
        secondaryRes: Int?
    ) {
        showListDialog(
            context = context,
            titleRes = titleRes,
            bodyRes = bodyRes,
            primaryRes = primaryRes,
            onPrimaryClick = onPrimaryClick,
            secondaryRes = secondaryRes
        )
    }

    /**
     * Hosts a dialog the same way as showListDialog, but takes strings that are already resolved
     * instead of resource ids. It also accepts padding and onDismissed, which are passed on to
     * AlertWithEffect.
     */
    fun showButtonsDialog(
        context: Context,
        title: String?,
        body: String?,
        primaryButtonText: String,
        onPrimaryClick: () -> Unit = {},
        secondaryButtonText: String? = null,
        onSecondaryClick: () -> Unit = {},
        tertiaryButtonText: String? = null,
        onTertiaryClick: () -> Unit = {},
        listLayout: ListLayout = ListLayout.Vertical,
        itemsHeaderTitle: Int = -1,
        itemsHeader: Int = -1,
        itemsList: List<String> = emptyList(),
        itemsPrefixType: ListMarker = ListMarker.BulletPoints,
        itemsFooter: Int = -1,
        padding: PaddingValues = PaddingValues(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 16.dp
        ),
        onDismissed: (() -> Unit)? = null,
    ) {
        // With no resolvable Activity, nothing is shown and onDismissed is never called.
        val activity = context.findActivity() ?: return

        val view = ComposeView(activity)
        // The positional order here must match AlertWithEffect's constructor. padding and
        // onDismissed come last.
        val content: @Composable () -> Unit = {
            AlertWithEffect(
                title, body, primaryButtonText, onPrimaryClick, secondaryButtonText, onSecondaryClick,
                tertiaryButtonText, onTertiaryClick, listLayout, itemsHeaderTitle, itemsHeader, itemsList,
                itemsPrefixType, itemsFooter, padding, onDismissed
            ).Content()
        }
        // The content is set before the view is attached, the same order as in showListDialog.
        view.setContent(content)

        // Adds a full-screen layer on each call, just as showListDialog does.
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    // Show rationale or request permission
    @OptIn(ExperimentalPermissionsApi::class)
    fun showPermissionRationale(
        context: Context,
        padding: PaddingValues,
        bodyPermission: List<String>,
        permissionsState: PermissionsState,
        onPermissionRequest: () -> Unit
    ) {
        // More than one entry selects the many-permissions wording. bodyPermission must not be
        // empty: with zero entries the else branch below calls single(), which throws
        // NoSuchElementException.
        val isMultiplePermissions = bodyPermission.size > 1

        // shouldShowRationale chooses between the rationale dialog and the plain request dialog.
        // Both dialogs call onPermissionRequest from the allow button, and both leave cancel on
        // the default no-op click.
        if (permissionsState.shouldShowRationale) {
            // Rationale
            showButtonsDialog(
                context = context,
                title = context.getString(R.string.generic_rational_permission_title),
                body = "${context.getString(R.string.generic_rational_permission_body)}  ${
                    bodyPermission.joinToString(
                        " ,"
                    )
                }",
                primaryButtonText = context.getString(R.string.generic_request_permissions_button_allow),
                onPrimaryClick = { onPermissionRequest() },
                secondaryButtonText = context.getString(R.string.generic_request_permissions_button_cancel),
                padding = padding
            )
        } else {
            // Request permission dialog
            showButtonsDialog(
                context = context,
                title = context.getString(R.string.generic_request_permission_title),
                body = when {
                    // The rationale branch joins the names into the text after the body string,
                    // with two spaces and a " ," separator. For example, ["Camera", "Location"]
                    // gives "<body>  Camera ,Location". This branch instead passes the joined list
                    // as a format argument of the resource string.
                    isMultiplePermissions -> {
                        context.getString(
                            R.string.generic_request_permissions_many_body,
                            bodyPermission.joinToString(" ,"),
                        )
                    }

                    else -> {
                        // Exactly one entry is expected here. The single name is passed as the
                        // format argument of the single-permission string.
                        context.getString(
                            R.string.generic_request_permissions_single_body,
                            bodyPermission.single()
                        )
                    }
                },
                primaryButtonText = context.getString(R.string.generic_request_permissions_button_allow),
                onPrimaryClick = { onPermissionRequest() },
                secondaryButtonText = context.getString(R.string.generic_request_permissions_button_cancel),
                padding = padding
            )
        }
    }

    /**
     * Adds arbitrary composable content straight over the activity without any dialog wrapper.
     * showContentPopup does the same but wraps the content in showContentDialog.
     */
    fun showComposeContent(
        context: Context,
        content: @Composable () -> Unit
    ) {
        // A context with no Activity makes this a silent no-op.
        val activity = context.findActivity() ?: return

        val view = ComposeView(activity)
        // The caller's lambda is wrapped rather than passed directly, so it is invoked inside this
        // view's composition.
        view.setContent {
            content()
        }

        // Each call adds one more full-screen layer, which stays until something else removes it.
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Compose dialogs
     */
    @Composable
    fun showContentDialog(
        onDismissed: (() -> Unit?)? = null,
        content: @Composable () -> Unit
    ) {
        // The dialog state is local to this composable. Callers have no handle on it and learn
        // about dismissal only through onDismissed.
        val dialogState = rememberDialogState(true)
        // The arguments are positional: a full-size modifier, the local state, false, and zero
        // padding. The caller's content fills the popup's whole area.
        DialogDefaults.PopupDialog(
            Modifier.fillMaxSize(),
            dialogState,
            false,
            PaddingValues(0.dp),
            onDismissed = onDismissed
        ) {
            content()
        }
    }

    @Composable
    fun ShowDialogIfOpen(
        isOpen: Boolean,
        dialogState: DialogState
    ) {
        // Because the effect is keyed on isOpen, show or dismiss runs once per change of isOpen
        // rather than on every recomposition. A dismissal made elsewhere is not undone until
        // isOpen changes again.
        LaunchedEffect(isOpen) {
            if (isOpen) {
                dialogState.show()
            } else {
                dialogState.dismiss()
            }
        }

        // Drawing follows dialogState.isVisible, not isOpen. The loading overlay therefore appears
        // only after the effect has called show.
        if (dialogState.isVisible) {
            DialogDefaults.FullScreenLoading(dialogState)
        }
    }

    @Composable
    fun ShowDismissibleErrorDialog(
        context: Context,
        error: VirginError?,
        dialogState: DialogState,
        onDismissed : () -> Unit
    ) {
        // The effect is keyed on the error value, so a new, unequal error shows the dialog again
        // even after the user dismissed an earlier one. Passing an equal error again does not
        // re-run it.
        LaunchedEffect(error) {
            if (error != null) {
                dialogState.show()
            } else {
                dialogState.dismiss()
            }
        }

        // Both checks are needed. After error turns null, isVisible can still be true until the
        // effect runs dismiss, and the null check stops showErrorDialog from being reached in that
        // window.
        if (dialogState.isVisible && error != null) {
            // Adapts the plain () -> Unit callback to the nullable (() -> Unit?)? type that
            // showErrorDialog takes.
            val dismissDialog: () -> Unit = {
                onDismissed.invoke()
            }

            // Uses showErrorDialog's defaults, which are the generic title and allowIntercept =
            // true. The code-specific popups in showErrorPopup are not used on this path.
            showErrorDialog(
                context = context,
                error = error,
                dialogState = dialogState,
                onDismissed = dismissDialog
            )
        }
    }

    @Composable
    fun showErrorDialog(
        context: Context,
        error: VirginError?,
        dialogState: DialogState,
        title: String = context.getString(R.string.Generic_ErrorPopup_Label_Title),
        allowIntercept: Boolean = true,
        onDismissed: (() -> Unit?)?
    ) {
        // A null error renders nothing and reports nothing.
        if (error == null) return

        // Report the failure
        ErrorReporter.report(
            context.getString(R.string.label_ooops),
             error.getDisplayMessage(context.resources),
            error
        )

        // The body is looked up by error code: for a code of 123, the key is
        // "Generic_ErrorPopup_123_Label_Body". If ObjectChecks finds that localized string empty,
        // the error's own display message is used instead. The lookup is done twice, once for the
        // test and once for the value.
        val body =
            if (ObjectChecks.isNotEmpty(
                    context.getLocalizedString("Generic_ErrorPopup_${error.getErrorCode()}_Label_Body")
                )
            ) {
                context.getLocalizedString("Generic_ErrorPopup_${error.getErrorCode()}_Label_Body")
            } else {
                error.getDisplayMessage(context.resources)
            }

        // Network and auth errors get a single close button. Every other error gets chat as the
        // primary button through AppNavigator.openChat, with close as the secondary button.
        // allowIntercept and onDismissed are passed on in both cases.
        if (error.isNetworkError() || error.isAuthError()) {
            DialogDefaults.showDialog(
                dialogState = dialogState,
                title = title,
                body = body,
                primaryButtonText = context.getString(R.string.btn_close),
                allowIntercept = allowIntercept,
                onDismissed = onDismissed
            )
        } else {
            DialogDefaults.showDialog(
                dialogState = dialogState,
                title = title,
                body = body,
                primaryButtonText = context.getString(R.string.btn_chat_with_us),
                onPrimaryClick = {
                    AppNavigator.openChat(context)
                },
                secondaryButtonText = context.getString(R.string.btn_close),
                allowIntercept = allowIntercept,
                onDismissed = onDismissed
            )
        }
    }

    /**
     * Uses fixed strings and reports with the same title and body that it shows. Chat opens
     * through DeepLinkRouter.openChatRedirect, not the AppNavigator.openChat used by
     * showErrorDialog.
     */
    @Composable
    private fun showGenericErrorPopup(
        context: Context,
        error: VirginError,
        dialogState: DialogState,
    ) {

        // Report the failure
        ErrorReporter.report(
            stringResource(id = R.string.Generic_ErrorPopup_361_Label_Title),
            stringResource(id = R.string.Generic_ErrorPopup_361_Label_Body),
            error
        )

        // The secondary close button sets no click handler, so its behavior is whatever
        // DialogDefaults.showDialog defaults to.
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.Generic_ErrorPopup_361_Label_Title),
            body = stringResource(id = R.string.Generic_ErrorPopup_361_Label_Body),
            primaryButtonText = stringResource(id = R.string.Generic_ErrorPopup_361_Button_Chat),
            onPrimaryClick =  {
                DeepLinkRouter.openChatRedirect(context)
            },
            secondaryButtonText = stringResource(id = R.string.Generic_ErrorPopup_361_Button_Close),

        )
    }

    /**
     * This path reports nothing and offers only a close button. allowIntercept is fixed to false
     * whatever the caller of showErrorPopup passed.
     */
    @Composable
    private fun showErrorPopupClose(
        dialogState: DialogState,
    ) {
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.Generic_ErrorPopup_575_Label_Title),
            body = stringResource(id = R.string.Generic_ErrorPopup_575_Label_Body),
            primaryButtonText = stringResource(id = R.string.btn_close),
            allowIntercept = false,

            )
    }

    /**
     * The primary click runs the caller's callback first and then dismisses. The secondary click
     * only dismisses.
     */
    @Composable
    fun showGooglePayAddedPopup(dialogState: DialogState, onPrimaryClick: () -> Unit) {
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.title_google_pay),
            body = stringResource(id = R.string.message_google_pay_added),
            primaryButtonText = stringResource(id = R.string.btn_yes),
            onPrimaryClick =  {
                onPrimaryClick.invoke()
                dialogState.dismiss()
            },
            secondaryButtonText = stringResource(id = R.string.btn_cancel),
            onSecondaryClick =  { dialogState.dismiss() }
        )
    }

    /**
     * Unlike the popup above, the caller's callback is passed through unchanged, so closing the
     * dialog after confirmation is left to that callback. Cancel dismisses.
     */
    @Composable
    fun showGooglePayRemovePopup(dialogState: DialogState, onPrimaryClick: () -> Unit) {
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.s7_1_Payments_Methods_GooglePay_Popup_Remove_Label_Title),
            body = stringResource(id = R.string.s7_1_Payments_Methods_GooglePay_Popup_Remove_Label_Body),
            primaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Primary),
            onPrimaryClick =  onPrimaryClick,
            secondaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Secondary),
            onSecondaryClick =  { dialogState.dismiss()}
        )
    }

    /**
     * Same structure as the remove popup above, with card-specific title and body. It shares the
     * same primary and secondary button labels.
     */
    @Composable
    fun showRemoveCardPopup(dialogState: DialogState, onPrimaryClick: () -> Unit) {
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Remove_Label_Title),
            body = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Remove_Label_Body),
            primaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Primary),
            onPrimaryClick =  onPrimaryClick,
            secondaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Secondary),
            onSecondaryClick =  { dialogState.dismiss()}
        )
    }

    /**
     * Reports the failure and then offers to change the spending limit. The change button routes
     * through DeepLinkRouter with the key "spending_limit", and close dismisses the state.
     */
    @Composable
    private fun showSpendLimitReached(
        context: Context,
        error: VirginError,
        dialogState: DialogState,
    ) {

        // Report the failure
        ErrorReporter.report(
            stringResource(id = R.string.title_spend_limit_reached),
            stringResource(id = R.string.message_spend_limit_reached),
            error
        )

        // The title and body repeat the strings used in the report, so both stay in sync only
        // while these ids match.
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.title_spend_limit_reached),
            body = stringResource(id = R.string.message_spend_limit_reached),
            primaryButtonText = stringResource(id = R.string.btn_change_spending_limit),
            onPrimaryClick =  {
                DeepLinkRouter.routeByKey(context,"spending_limit")
            },
            secondaryButtonText = stringResource(id = R.string.btn_close),
            onSecondaryClick =  { dialogState.dismiss() }
        )
    }

    /**
     * Reports the failure and offers chat or close. Close has no click handler here, unlike the
     * spend-limit and insufficient-funds popups, which dismiss explicitly.
     */
    @Composable
    private fun showPaymentDeclined(
        context: Context,
        error: VirginError,
        dialogState: DialogState,
    ) {

        // Report the failure
        ErrorReporter.report(
            stringResource(id = R.string.error_payment),
          stringResource(id = R.string.message_payment_transaction_declined),
            error
        )
        // Chat goes through DeepLinkRouter.openChatRedirect with the context captured from the
        // caller.
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.error_payment),
            body = stringResource(id = R.string.message_payment_transaction_declined),
            primaryButtonText = stringResource(id = R.string.btn_chat_with_us),
            onPrimaryClick =  {
                DeepLinkRouter.openChatRedirect(context)
            },
            secondaryButtonText = stringResource(id = R.string.btn_close)
        )
    }

    /**
     * Reports the failure and offers to change the card. The primary button starts
     * PaymentDetailsActivity from the given context, and close dismisses the state.
     */
    @Composable
    private fun showPaymentInsufficientFunds(
        context: Context,
        error: VirginError,
        dialogState: DialogState
    ) {
        // Report the failure
        ErrorReporter.report(
            stringResource(id = R.string.error_payment),
            stringResource(id = R.string.message_payment_insufficient_funds),
            error
        )
        // The primary click does not dismiss the dialog itself. Only the secondary click calls
        // dismiss.
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = R.string.error_payment),
            body = stringResource(id = R.string.message_payment_insufficient_funds),
            primaryButtonText = stringResource(id = R.string.btn_change_card),
            onPrimaryClick =  {
                val intent = Intent(context, PaymentDetailsActivity::class.java)
                context.startActivity(intent)
            },
            secondaryButtonText = stringResource(id = R.string.btn_close),
            onSecondaryClick =  { dialogState.dismiss() }
        )
    }


    /**
     * Branches are tried in order and the first matching check wins. isPaymentError sits after the
     * 614–623 checks and before the 639–646 checks, so an error that matches both a numbered check
     * and isPaymentError takes the earlier branch. allowIntercept and onDismissed reach only the
     * final fallback; every specific popup ignores them.
     */
    @Composable
    fun showErrorPopup(
        context: Context,
        error: VirginError?,
        dialogState: DialogState,
        allowIntercept: Boolean = false,
        onDismissed: (() -> Unit?)?,
    ) {
        // A null error shows nothing, and no error check is run.
        if (error == null) return

        // Spend-limit, insufficient-funds, declined and 361 errors each have their own popup, and
        // each of those reports the failure before showing.
        if (error.isError360()) {
            showSpendLimitReached(context, error, dialogState)
        }
        else if (error.isError7011()) {
            showPaymentInsufficientFunds(context, error, dialogState)
        }
        else if (error.isError10012()) {
            showPaymentDeclined(context, error, dialogState)
        }
        else if (error.isError361()) {
            showGenericErrorPopup(context, error, dialogState)
        }
        else if (error.isError575()) {
            // This branch neither reports the error nor offers chat.
            showErrorPopupClose(dialogState)
        }
        else if (error.isError614()) {
            // From here on, the numbered branches differ only in which title and body resources
            // they pass to the shared chat template.
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_614_Label_Title,
                R.string.Generic_ErrorPopup_614_Label_Body,
                dialogState
            )
        }
        else if (error.isError615()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_615_Label_Title,
                R.string.Generic_ErrorPopup_615_Label_Body,
                dialogState
            )
        }
        else if (error.isError616()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_616_Label_Title,
                R.string.Generic_ErrorPopup_616_Label_Body,
                dialogState
            )
        }
        else if (error.isError617()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_617_Label_Title,
                R.string.Generic_ErrorPopup_617_Label_Body,
                dialogState
            )
        }
        else if (error.isError618()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_618_Label_Title,
                R.string.Generic_ErrorPopup_618_Label_Body,
                dialogState
            )
        }
        else if (error.isError619()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_619_Label_Title,
                R.string.Generic_ErrorPopup_619_Label_Body,
                dialogState
            )
        }
        else if (error.isError620()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_620_Label_Title,
                R.string.Generic_ErrorPopup_620_Label_Body,
                dialogState
            )
        }
        else if (error.isError621()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_621_Label_Title,
                R.string.Generic_ErrorPopup_621_Label_Body,
                dialogState
            )
        }
        else if (error.isError622()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_622_Label_Title,
                R.string.Generic_ErrorPopup_622_Label_Body,
                dialogState
            )
        }
        else if (error.isError623()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_623_Label_Title,
                R.string.Generic_ErrorPopup_623_Label_Body,
                dialogState
            )
        }
        else if (error.isPaymentError()) {
            // Payment errors that none of the earlier numbered checks caught get the MDRFailure
            // strings.
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_MDRFailure_Label_Title,
                R.string.Generic_ErrorPopup_MDRFailure_Label_Body,
                dialogState)
        }
        else if (error.isError639()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_639_Label_Title,
                R.string.Generic_ErrorPopup_639_Label_Body,
                dialogState
            )
        }
        else if (error.isError640()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_640_Label_Title,
                R.string.Generic_ErrorPopup_640_Label_Body,
                dialogState
            )
        }
        else if (error.isError641()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_641_Label_Title,
                R.string.Generic_ErrorPopup_641_Label_Body,
                dialogState
            )
        }
        else if (error.isError642()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_642_Label_Title,
                R.string.Generic_ErrorPopup_642_Label_Body,
                dialogState
            )
        }
        else if (error.isError643()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_643_Label_Title,
                R.string.Generic_ErrorPopup_643_Label_Body,
                dialogState
            )
        }
        else if (error.isError644()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_644_Label_Title,
                R.string.Generic_ErrorPopup_644_Label_Body,
                dialogState
            )
        }
        else if (error.isError645()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_645_Label_Title,
                R.string.Generic_ErrorPopup_645_Label_Body,
                dialogState
            )
        }
        else if (error.isError646()) {
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_646_Label_Title,
                R.string.Generic_ErrorPopup_646_Label_Body,
                dialogState
            )
        }
        else if (error.isError116()) {
            // This is the last specific check before the generic fallback.
            showChatErrorPopup(
                context,
                R.string.Generic_ErrorPopup_116_Label_Title,
                R.string.Generic_ErrorPopup_116_Label_Body,
                dialogState
            )
        }
        else {
            // Fallback to the generic error dialog
            showErrorDialog(context, error, dialogState,allowIntercept = allowIntercept, onDismissed = onDismissed)
        }

        return
    }

    /**
     * Shared template with the given title and body resources, chat as the primary button through
     * openChatRedirect, and close as the secondary button with the default click. No error is
     * reported on this path.
     */
    @Composable
    private fun showChatErrorPopup(
        context: Context,
        @StringRes title: Int,
        @StringRes body: Int,
        dialogState: DialogState,
    ) {
        DialogDefaults.showDialog(
            dialogState,
            title = stringResource(id = title),
            body = stringResource(id = body),
            primaryButtonText = stringResource(id = R.string.btn_chat_with_us),
            onPrimaryClick =  {
                DeepLinkRouter.openChatRedirect(context)
            },
            secondaryButtonText = stringResource(id = R.string.btn_close)
        )
    }

    /**
     * Takes an Activity directly, so it cannot silently return the way the Context-based functions
     * do. Unlike them, it attaches the view before setting content, and it passes the host
     * ComposeView into CountryListContent along with the list type.
     */
    fun showCountryList(
        activity: Activity,
        countryListType: CountryListType
    ) {
        val composeView = ComposeView(activity)
        activity.addContentView(
            composeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        composeView.setContent {
            CountryListContent(countryListType, composeView).Content()
        }
    }

    /**
     * Works like showComposeContent, except the content is wrapped in showContentDialog so it
     * renders inside DialogDefaults.PopupDialog. onDismissed is passed through to that dialog.
     */
    fun showContentPopup(
        context: Context,
        content: @Composable () -> Unit,
        onDismissed: (() -> Unit?)? = null
    ) {
        // A context with no Activity makes this a silent no-op, and onDismissed is never called.
        val activity = context.findActivity() ?: return

        val view = ComposeView(activity)
        val pause: @Composable () -> Unit = {
            showContentDialog(
                onDismissed = onDismissed
            ) {
                content()
            }
        }
        view.setContent(pause)

        // Each call stacks one more full-screen layer on the activity.
        activity.addContentView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}
