/*
 * Turns API errors and permission states into dialogs, and hosts Compose dialogs as overlays on
 * top of an Activity. The Composable entry points (showErrorByType, showErrorPopupContent,
 * showErrorPopupOnDismiss) render inside the caller's composition and are shown or hidden through
 * the caller's DialogState. Errors go from showErrorByType to a code-specific popup, or to the
 * generic popup, which picks a localized body by error code. The non-Composable helpers resolve
 * the Context to an Activity, build a new ComposeView and add it over the activity content at full
 * size. Each of these calls adds its own view.
 */
package alerts

import activity.asActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import extensions.isNotNullOrEmpty
import app.navigation2.Navigator2
import app.ui.placeholder.FullScreenLoading
import app.ui.placeholder.PlaceholderBlurState
import com.dalnevan.uae.R
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import app.loading.DialogDefaults
import com.dalnevan.uae.ui.country_rates.CountryListTab
import com.dalnevan.uae.ui.payment.PaymentDetailsActivity
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.getLocalizedString
import app.ui.styles.ListMarker as BulletPrefixType
import app.ui.styles.ListLayout
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState as PermissionsState

/**
 * Stateless holder for every dialog helper, so its functions can be called from any screen without
 * an instance.
 */
@Suppress("TooManyFunctions")
object ErrorDialogs {

    /**
     * Shows the generic error popup each time a new error value arrives, and forwards dismissal to
     * onDismissed.
     */
    @Composable
    fun showErrorPopupOnDismiss(
        context: Context,
        errorState: VirginError?,
        dialogState: DialogState,
        onDismissed: () -> Unit
    ) {
        // The effect is keyed on errorState, so it runs once per distinct error value, including a
        // null one, and reopens a dialog the user closed when a different error comes in.
        LaunchedEffect(key1 = errorState) {
            dialogState.setVisible(true)
        }

        // Both conditions must hold on the same composition, so a visible state with a null error
        // draws nothing.
        if (dialogState.isVisible() && errorState != null)
            showErrorPopupContent(
                context = context,
                error = errorState,
                dialogState = dialogState,
                onDismissed = { onDismissed() }
            )
    }

    /**
     * Reports the error, then shows a dialog whose body and buttons depend on the error, falling
     * back to a generic title.
     */
    @Suppress("LongMethod")
    @Composable
    fun showErrorPopupContent(
        context: Context,
        error: VirginError?,
        dialogState: DialogState,
        title: String = context.getString(R.string.Generic_ErrorPopup_Label_Title),
        dismissable: Boolean = true,
        onDismissed: (() -> Unit)?
    ) {
        // A null error shows nothing, reports nothing, and leaves dialogState unchanged.
        if (error == null) return

        // This is a plain call inside a Composable, so the report is sent again on every
        // composition of this function.
        ErrorReporter.report(
            context.getString(R.string.label_ooops),
            error.getDisplayMessage(context.resources),
            error
        )

        // Prefer a localized body for this error code, otherwise the error's own message
        val errorBodyTextResult = context.getLocalizedString(
            "Generic_ErrorPopup_" + error.errorCode + "_Label_Body"
        )

        // For error code 361 the key looked up is "Generic_ErrorPopup_361_Label_Body". An empty or
        // null lookup falls back to the error's display message.
        val bodyText: String = if (errorBodyTextResult.isNotNullOrEmpty())
            context.getLocalizedString("Generic_ErrorPopup_" + error.errorCode + "_Label_Body")
        else
            error.getDisplayMessage(context.resources)

        // Network and auth errors get only a close button. Any other error also offers a chat
        // button, which opens Navigator2.openChat.
        if (error.isNetworkError() || error.isAuthError())
            DialogDefaults.showDialog(
                dialogState = dialogState,
                allowIntercept = dismissable,
                onDismissed = onDismissed,
                title = title,
                body = bodyText,
                primaryButtonText = context.getString(R.string.btn_close),
            )
        else
            DialogDefaults.showDialog(
                dialogState = dialogState,
                allowIntercept = dismissable,
                onDismissed = onDismissed,
                title = title,
                body = bodyText,
                primaryButtonText = context.getString(R.string.btn_chat_with_us),
                onPrimaryClick = {
                    Navigator2.openChat(context)
                },
                secondaryButtonText = context.getString(R.string.btn_close),
            )
    }

    /**
     * Routes an error to the popup made for its code, with the generic popup as the fallback.
     */
    @Composable
    fun showErrorByType(
        context: Context,
        error: VirginError?,
        dialogState: DialogState,
        dismissable: Boolean = false,
        onDismissed: (() -> Unit)?
    ) {
        // A null error renders nothing.
        if (error == null) return

        // Branches are tested top to bottom and the first match wins. An error that satisfies two
        // predicates, such as isError360 and isPaymentError, gets the earlier branch's popup.
        when {
            // Spend limit popup with a deep link to change the limit.
            error.isError360() -> {
                showSpendLimitPopup(context, error, dialogState)
            }

            // Insufficient funds popup offering to change the card.
            error.isError7011() -> {
                showInsufficientFundsPopup(context, error, dialogState)
            }

            // Declined transaction popup offering chat.
            error.isError10012() -> {
                showDeclinedPopup(context, error, dialogState)
            }

            // Code 361 uses its own chat popup, which also reports the error.
            error.isError361() -> {
                showGenericErrorPopup(context, error, dialogState)
            }

            // Code 575 shows a close-only dialog that cannot be intercepted.
            error.isError575() -> {
                showCloseErrorPopup(dialogState)
            }

            // Codes 614 to 623 differ only in their title and body strings. None of them reports
            // the error, and none receives onDismissed.
            error.isError614() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_614_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_614_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError615() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_615_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_615_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError616() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_616_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_616_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError617() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_617_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_617_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError618() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_618_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_618_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError619() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_619_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_619_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError620() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_620_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_620_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError621() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_621_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_621_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError622() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_622_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_622_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError623() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_623_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_623_Label_Body,
                    dialogState = dialogState
                )
            }

            // Payment errors are checked after 614–623, so those codes keep their own strings even
            // if isPaymentError would also match them.
            error.isPaymentError() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_MDRFailure_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_MDRFailure_Label_Body,
                    dialogState = dialogState
                )
            }

            // Codes 639 to 646 share the same chat layout with code-specific strings.
            error.isError639() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_639_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_639_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError640() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_640_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_640_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError641() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_641_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_641_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError642() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_642_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_642_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError643() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_643_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_643_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError644() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_644_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_644_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError645() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_645_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_645_Label_Body,
                    dialogState = dialogState
                )
            }

            error.isError646() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_646_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_646_Label_Body,
                    dialogState = dialogState
                )
            }

            // Uses the 116 title and body strings with the chat layout.
            error.isError116Alt() -> {
                showChatErrorPopup(
                    context = context,
                    titleRes = R.string.Generic_ErrorPopup_116_Label_Title,
                    bodyRes = R.string.Generic_ErrorPopup_116_Label_Body,
                    dialogState = dialogState
                )
            }

            else -> {
                // Only this branch receives dismissable and onDismissed. Here dismissable defaults
                // to false, unlike the true default of showErrorPopupContent.
                showErrorPopupContent(
                    context = context,
                    error = error,
                    dialogState = dialogState,
                    dismissable = dismissable,
                    onDismissed = onDismissed
                )
            }
        }
    }

    /**
     * Shows an options dialog built from string resource ids, as an overlay on the activity that
     * the context resolves to.
     */
    fun showOptionsPopup(
        context: Context,
        @StringRes titleRes: Int? = null,
        @StringRes bodyRes: Int? = null,
        @StringRes primaryButtonRes: Int?,
        onPrimaryClick: () -> Unit = {
        },
        @StringRes secondaryButtonRes: Int? = null,
        onSecondaryClick: () -> Unit = {
        },
        @StringRes tertiaryButtonRes: Int? = null,
        onTertiaryClick: () -> Unit = {
        },
        orientation: ListLayout = ListLayout.Vertical,
        @DrawableRes startIconRes: Int = -1,
        @DrawableRes endIconRes: Int = -1,
        itemsList: List<String> = emptyList(),
        itemsPrefixType: BulletPrefixType = BulletPrefixType.BulletPoints,
        @DrawableRes itemIconRes: Int = -1,
        messageId: Long? = null
    ) {

        // If the context does not resolve to an Activity, nothing is shown and no error is raised.
        val activity = context.asActivity() ?: return
        // A new ComposeView is created on every call, so two calls stack two overlays.
        val composeView = ComposeView(activity)

        composeView.setContent {
            // Arguments are passed by position, so their order must match AlertDialogContent's
            // constructor, where messageId comes first, not last as in this signature. The -1 icon
            // defaults are passed through unchanged.
            AlertDialogContent(
                messageId,
                titleRes,
                bodyRes,
                primaryButtonRes,
                onPrimaryClick,
                secondaryButtonRes,
                onSecondaryClick,
                tertiaryButtonRes,
                onTertiaryClick,
                orientation,
                startIconRes,
                endIconRes,
                itemsList,
                itemsPrefixType,
                itemIconRes
            ).Content()
        }

        // MATCH_PARENT in both directions makes the overlay cover the whole activity window
        // content.
        activity.addContentView(
            composeView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    /**
     * Same overlay mechanism as showOptionsPopup, but takes ready-made strings and allows custom
     * padding and a dismiss callback. The default padding is 16dp at the start, end and bottom and
     * 0dp at the top.
     */
    fun showBulletedDialog(
        context: Context,
        title: String,
        body: String,
        primaryButtonText: String,
        onPrimaryClick: () -> Unit = {
        },
        secondaryButtonText: String? = null,
        onSecondaryClick: () -> Unit = {
        },
        tertiaryButtonText: String? = null,
        onTertiaryClick: () -> Unit = {
        },
        orientation: ListLayout = ListLayout.Vertical,
        @DrawableRes leadingIconRes: Int = -1,
        @DrawableRes trailingIconRes: Int = -1,
        itemsList: List<String> = emptyList(),
        itemsPrefixType: BulletPrefixType = BulletPrefixType.BulletPoints,
        @DrawableRes itemIconRes: Int = -1,
        padding: PaddingValues = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
        onDismissed: (() -> Unit)? = null
    ) {
        // Returns silently when no Activity can be found from the context.
        val activity = context.asActivity() ?: return
        val composeView = ComposeView(activity)
        composeView.setContent {
            // Positional arguments must follow PaddedContent's constructor order exactly.
            PaddedContent(
                title,
                body,
                primaryButtonText,
                onPrimaryClick,
                secondaryButtonText,
                onSecondaryClick,
                tertiaryButtonText,
                onTertiaryClick,
                orientation,
                leadingIconRes,
                trailingIconRes,
                itemsList,
                itemsPrefixType,
                itemIconRes,
                padding,
                onDismissed
            ).Content()
        }

        activity.addContentView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Explains why permissions are needed and calls onPermissionRequest when the user taps allow.
     * Cancel keeps the default no-op handler.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun showPermissionRationale(
        context: Context,
        padding: PaddingValues,
        bodyPermission: List<String>,
        permissionsState: PermissionsState,
        onPermissionRequest: () -> Unit
    ) {
        // Chooses between the plural and singular wording when no rationale is due.
        val many = bodyPermission.size > 1

        // The rationale branch joins the names with " ," after two spaces. For ["Camera",
        // "Location"] the body ends with "  Camera ,Location".
        if (permissionsState.shouldShowRationale) {
            val bulletText = context.getString(R.string.generic_rational_permission_body)

            showBulletedDialog(
                context = context,
                body = bulletText + "  " + bodyPermission.joinToString(separator = " ,"),
                title = context.getString(R.string.generic_rational_permission_title),
                primaryButtonText = context.getString(R.string.generic_request_permissions_button_allow),
                secondaryButtonText = context.getString(R.string.generic_request_permissions_button_cancel),
                onPrimaryClick = { onPermissionRequest() },
                padding = padding
            )

        } else {
            // Without a rationale, the body comes from a format string that takes either the
            // joined list or the single name.
            showBulletedDialog(
                context = context,
                body = when {
                    // If the list holds one name, single() returns it. If the list is empty,
                    // single() throws NoSuchElementException, so callers must pass at least one
                    // name.
                    many -> context.getString(
                        R.string.generic_request_permissions_many_body,
                        bodyPermission.joinToString(separator = " ,")
                    )

                    else -> context.getString(
                        R.string.generic_request_permissions_single_body,
                        bodyPermission.single()
                    )
                },
                title = context.getString(R.string.generic_request_permission_title),
                primaryButtonText = context.getString(R.string.generic_request_permissions_button_allow),
                secondaryButtonText = context.getString(R.string.generic_request_permissions_button_cancel),
                onPrimaryClick = { onPermissionRequest() },
                padding = padding
            )

        }
    }


    /**
     * Arguments are positional: title, body, then primary button. There is no callback, so the
     * button keeps the default no-op.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun showStillLoading(context: Context) = showOptionsPopup(
        context,
        R.string.still_loading_title,
        R.string.still_loading_body,
        R.string.still_loading_ok
    )

    /**
     * Wraps arbitrary content in a full-screen container that is visible from the first frame.
     */
    @Composable
    fun showContentDialog(
        onDismissed: (() -> Unit)? = null,
        content: @Composable () -> Unit
    ) {
        // Starting visible means the content shows at once. The state is remembered, so
        // recomposition does not reopen a dismissed dialog.
        val dialogState = rememberDialogState(true)

        // trackShown is false and there is no padding, so the content fills the screen.
        // onDismissed is passed on as the dismiss handler.
        PlaceholderBlurState.FullScreen(
            Modifier.fillMaxSize(),
            dialogState,
            trackShown = false,
            PaddingValues(0.dp),
            content = { content() },
            onDismiss = onDismissed
        )
    }

    /**
     * Places raw Compose content inside ContentWrapper as a full-size overlay on the activity,
     * with no dialog state or dismiss callback.
     */
    fun showComposeContent(
        context: Context,
        content: @Composable () -> Unit,
    ) {
        // Returns silently when the context has no Activity.
        val activity = context.asActivity() ?: return
        val composeView = ComposeView(activity)

        composeView.setContent {
            ContentWrapper(content = content).Content()
        }

        activity.addContentView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Hosts showContentDialog in a new overlay view, for callers outside a composition that still
     * want dialog dismissal.
     */
    fun showComposeDialog(
        context: Context,
        content: @Composable () -> Unit,
        onDismissed: (() -> Unit)? = null
    ) {
        // Returns silently when the context has no Activity.
        val activity = context.asActivity() ?: return
        val composeView = ComposeView(activity)

        composeView.setContent {
            showContentDialog(
                onDismissed = onDismissed,
                content = content
            )
        }

        activity.addContentView(
            composeView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Takes the Activity directly, so there is no lookup. The view is attached before its content
     * is set, which is the reverse of the other helpers.
     */
    fun showCountryList(activity: Activity, countryListType: CountryListTab) {
        val composeView = ComposeView(activity)
        activity.addContentView(
            composeView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        composeView.setContent {
            // The host view is passed in so the content has a reference to the ComposeView that
            // contains it.
            CountryListDialogContent(countryListType, composeView).Content()
        }
    }

    /**
     * Code 361 popup: reports the error with the same title and body it displays, and offers chat
     * through the help navigator's redirect.
     */
    @Composable
    private fun showGenericErrorPopup(context: Context, error: VirginError, dialogState: DialogState) {
        ErrorReporter.report(
            stringResource(id = R.string.Generic_ErrorPopup_361_Label_Title),
            stringResource(id = R.string.Generic_ErrorPopup_361_Label_Body),
            error
        )
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.Generic_ErrorPopup_361_Label_Title),
            body = stringResource(id = R.string.Generic_ErrorPopup_361_Label_Body),
            primaryButtonText = stringResource(id = R.string.Generic_ErrorPopup_361_Button_Chat),
            onPrimaryClick = {
                DeepLinkNavigator.openChatRedirect(context)
            },
            secondaryButtonText = stringResource(id = R.string.Generic_ErrorPopup_361_Button_Close),
        )
    }

    /**
     * Close-only dialog for code 575. allowIntercept is false and nothing is reported.
     */
    @Composable
    private fun showCloseErrorPopup(dialogState: DialogState) {
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.Generic_ErrorPopup_575_Label_Title),
            body = stringResource(id = R.string.Generic_ErrorPopup_575_Label_Body),
            primaryButtonText = stringResource(id = R.string.btn_close),
            allowIntercept = false,
        )
    }

    /**
     * Shared layout for the code-specific errors: chat button first, close second, and no
     * reporting.
     */
    @Composable
    private fun showChatErrorPopup(
        context: Context,
        @StringRes titleRes: Int,
        @StringRes bodyRes: Int,
        dialogState: DialogState
    ) {
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = titleRes),
            body = stringResource(id = bodyRes),
            primaryButtonText = stringResource(id = R.string.btn_chat_with_us),
            onPrimaryClick = {
                DeepLinkNavigator.openChatRedirect(context)
            },
            secondaryButtonText = stringResource(id = R.string.btn_close),
        )
    }

    /**
     * Reports the error, then offers to change the card or close the dialog.
     */
    @Composable
    private fun showInsufficientFundsPopup(context: Context, error: VirginError, dialogState: DialogState) {
        ErrorReporter.report(
            stringResource(id = R.string.error_payment),
            stringResource(id = R.string.message_payment_insufficient_funds),
            error
        )
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.error_payment),
            body = stringResource(id = R.string.message_payment_insufficient_funds),
            primaryButtonText = stringResource(id = R.string.btn_change_card),
            onPrimaryClick = {
                if (SessionManager.shouldCountLunch())
                    context.startActivity(Intent(context, PaymentDetailsActivity::class.java))
            },
            secondaryButtonText = stringResource(id = R.string.btn_close),
            onSecondaryClick = { dialogState.hide() },
        )
    }

    /**
     * Reports a declined transaction and offers chat through the help navigator's redirect.
     */
    @Composable
    private fun showDeclinedPopup(context: Context, error: VirginError, dialogState: DialogState) {
        ErrorReporter.report(
            stringResource(id = R.string.error_payment),
            stringResource(id = R.string.message_payment_transaction_declined),
            error
        )
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.error_payment),
            body = stringResource(id = R.string.message_payment_transaction_declined),
            primaryButtonText = stringResource(id = R.string.btn_chat_with_us),
            onPrimaryClick = {
                DeepLinkNavigator.openChatRedirect(context)
            },
            secondaryButtonText = stringResource(id = R.string.btn_close),
        )
    }

    /**
     * Reports the error, then links to the spending-limit screen through the "spending_limit" deep
     * link.
     */
    @Composable
    private fun showSpendLimitPopup(context: Context, error: VirginError, dialogState: DialogState) {
        ErrorReporter.report(
            stringResource(id = R.string.title_spend_limit_reached),
            stringResource(id = R.string.message_spend_limit_reached),
            error
        )
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.title_spend_limit_reached),
            body = stringResource(id = R.string.message_spend_limit_reached),
            primaryButtonText = stringResource(id = R.string.btn_change_spending_limit),
            onPrimaryClick = {
                DeepLinkNavigator.handleDeepLink(context, "spending_limit")
            },
            secondaryButtonText = stringResource(id = R.string.btn_close),
            onSecondaryClick = { dialogState.hide() },
        )
    }

    /**
     * Confirmation before removing a card. The primary lambda is the caller's own and does not
     * hide the dialog here. The secondary button hides it.
     */
    @Composable
    fun showRemoveCardPopup(dialogState: DialogState, onPrimaryClick: () -> Unit) {
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Remove_Label_Title),
            body = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Remove_Label_Body),
            primaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Primary),
            onPrimaryClick = onPrimaryClick,
            secondaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Secondary),
            onSecondaryClick = { dialogState.hide() },
        )
    }

    /**
     * Drives a full-screen loading overlay from a plain boolean by mirroring that boolean into
     * dialogState.
     */
    @Composable
    fun showDialogWhenVisible(
        visibleState: Boolean,
        dialogState: DialogState
    ) {
        // Keyed on the boolean, so the effect runs only when the flag changes, either showing or
        // hiding the state.
        LaunchedEffect(key1 = visibleState) {
            if (visibleState)
                dialogState.setVisible(true)
            else
                dialogState.hide()
        }

        // The overlay is drawn only while dialogState reports visible, so it disappears once
        // hide() has taken effect.
        if (dialogState.isVisible())
            PlaceholderBlurState.FullScreenLoading(dialogState)
    }

    /**
     * Like showRemoveCardPopup, but with Google Pay title and body text. The button labels are the
     * card popup's strings.
     */
    @Composable
    fun showGooglePayRemovePopup(dialogState: DialogState, onPrimaryClick: () -> Unit) {
        DialogDefaults.showDialog(
            dialogState = dialogState,
            title = stringResource(id = R.string.s7_1_Payments_Methods_GooglePay_Popup_Remove_Label_Title),
            body = stringResource(id = R.string.s7_1_Payments_Methods_GooglePay_Popup_Remove_Label_Body),
            primaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Primary),
            onPrimaryClick = onPrimaryClick,
            secondaryButtonText = stringResource(id = R.string.s7_1_Payments_Methods_Card_Popup_Button_Secondary),
            onSecondaryClick = { dialogState.hide() },
        )
    }
}
