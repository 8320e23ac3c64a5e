/*
 * Builds ordered lists of optional Compose alert banners for the plan screens from a
 * PlanDetailsUiState. Each private factory checks its conditions and returns either null or a
 * composable lambda that renders one AlertBanner.Content, and the public builders keep only the
 * non-null results in a fixed order. Text is resolved through stringResource inside the lambdas,
 * so it is looked up only when the card is composed. Every click is passed to the optional
 * listener, so with a null listener the buttons do nothing. The renewal card also reads shared
 * state from UserSession and UserProfileStore, not just from uiState.
 */
package telvoria

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.homepage.HomeScreenListener
import app.ui.styles.AlertType
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AlertBanner
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.formatDateDotted
import com.dalnevan.uae.util.ProductUtils
import com.dalnevan.uae.util.UserProfileStore
import com.dalnevan.uae.util.UserSession
import html.HtmlText
import ui.planDetails.PlanDetailsUiState

/**
 * Cards keep this order: paused, consent, renewal. The paused card and the consent card never
 * appear together, because the consent card returns null whenever isPlanPaused is true. For
 * example, a paused plan with an unsuppressed renewal alert yields two cards: the paused card,
 * then the renewal card.
 */
fun buildCards(
    uiState: PlanDetailsUiState,
    homeListener: HomeScreenListener?
): List<@Composable () -> Unit> {
    return buildList {
        pausedBoundedCard(uiState, homeListener)?.let { add(it) }
        planUpdateConsentCard(uiState, homeListener)?.let { add(it) }
        renewalCard(uiState, homeListener)?.let { add(it) }
    }
}

/**
 * The plan details list holds at most one card, the one for a pause scheduled on the next plan.
 */
fun buildPlanDetailsCards(
    uiState: PlanDetailsUiState,
    listener: HomeScreenListener?
): List<@Composable () -> Unit> {
    return buildList {
        pausedCard(uiState, listener)?.let { add(it) }
    }
}

private fun pausedCard(
    uiState: PlanDetailsUiState,
    listener: HomeScreenListener?
): (@Composable () -> Unit)? {
    // This card depends on isNextPlanPaused, while pausedBoundedCard depends on isPlanPaused, so
    // the two can be shown independently.
    if (!uiState.isNextPlanPaused) return null

    // When autoResumePlanDate is set, the bounded text gets both the pause start and resume dates.
    // Otherwise the unbounded text gets only the start date. Unpause calls
    // onUnpauseNextPlanClicked here, not onUnpausePlanClicked.
    return {
        AlertBanner.Content(
            type = AlertType.INFO,
            title = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TitlePending),
            message = if (uiState.autoResumePlanDate != null)
                stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBoundedPending,
                    formatDateDotted(uiState.planPauseStartDate),
                    formatDateDotted(uiState.autoResumePlanDate)
                )
            else
                stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextUnboundedPending,
                    formatDateDotted(uiState.planPauseStartDate)
                ),
            showIcon = true,
            iconResource = R.drawable.ic_uds_pause,
            buttonText = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause),
            onButtonClicked = { listener?.onUnpauseNextPlanClicked() },
            buttonText2 = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_ShowFAQ),
            onButtonClicked2 = { listener?.onShowPauseFaqClicked() }
        )
    }
}


private fun planUpdateConsentCard(
    uiState: PlanDetailsUiState,
    homeListener: HomeScreenListener?
): (@Composable () -> Unit)? {
    // The card needs the auto-renewal control to be enabled and the current plan not paused.
    if (!uiState.showAutoRenewalControl || uiState.isPlanPaused) return null

    // Message and link both follow isAutoRenewalEnabled. When it is enabled, the link reads
    // Disable and a click sends false. When it is disabled, the link reads Enable and a click
    // sends true. Both message texts get the renewal date and the formatted total of the next
    // package price.
    return {
        AlertBanner.Content(
            type = AlertType.INFO,
            title = stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_Title),
            message = if (uiState.nextRenewalInfo.isAutoRenewalEnabled)
                stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_TextEnabled,
                    formatDateDotted(uiState.nextRenewalInfo.renewalDate),
                    uiState.packagePriceNext.totalPrice.totalPriceFormatted
                )
            else
                stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_TextDisabled,
                    formatDateDotted(uiState.nextRenewalInfo.renewalDate),
                    uiState.packagePriceNext.totalPrice.totalPriceFormatted
                ),
            showIcon = false,
            linkText = if (uiState.nextRenewalInfo.isAutoRenewalEnabled)
                stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Disable)
            else
                stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Enable),
            onLinkClicked = { homeListener?.onAutoRenewalChanged(!uiState.nextRenewalInfo.isAutoRenewalEnabled) }
        )
    }
}


private fun pausedBoundedCard(
    uiState: PlanDetailsUiState,
    listener: HomeScreenListener?
): (@Composable () -> Unit)? {
    // This card uses the same title as pausedCard but the non-pending message texts, and unpausing
    // goes to onUnpausePlanClicked.
    if (!uiState.isPlanPaused) return null

    return {
        AlertBanner.Content(
            type = AlertType.INFO,
            title = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TitlePending),
            message = if (uiState.autoResumePlanDate != null)
                stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBounded,
                    formatDateDotted(uiState.planPauseStartDate),
                    formatDateDotted(uiState.autoResumePlanDate)
                )
            else
                stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextUnbounded,
                    formatDateDotted(uiState.planPauseStartDate)
                ),
            showIcon = true,
            iconResource = R.drawable.ic_uds_pause,
            buttonText = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause),
            onButtonClicked = { listener?.onUnpausePlanClicked() },
            buttonText2 = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_ShowFAQ),
            onButtonClicked2 = { listener?.onShowPauseFaqClicked() }
        )
    }
}


private fun renewalCard(
    uiState: PlanDetailsUiState,
    listener: HomeScreenListener?
): (@Composable () -> Unit)? {
    val nextRenewalInfo = uiState.nextRenewalInfo
    // Branch order matters: a pending suspension wins over any renewal alert. If neither branch
    // matches, the when falls through to the null return at the end.
    when {
        // The check needs scheduledActionDate2 to be non-null, but the date shown in the text
        // comes from UserProfileStore.rememberScheduledActionDate(), not from that field.
        UserSession.isScheduledActionSuspend && UserSession.scheduledActionDate2 != null -> {
            return {
                // The localized text is parsed with HtmlText.fromHtml and passed as messageHtml,
                // so markup in the string resource is rendered. The only action cancels the
                // termination.
                AlertBanner.Content(
                    type = AlertType.ERROR,
                    title = stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Title),
                    messageHtml = HtmlText.fromHtml(
                        stringResource(
                            R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Text,
                            formatDateDotted(UserProfileStore.rememberScheduledActionDate())
                        )
                    ),
                    showIcon = true,
                    buttonText = stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Button_CancelTermination),
                    onButtonClicked = { listener?.onCancelTerminationClicked() }
                )
            }
        }

        // This branch is reached only when no suspension is scheduled, and it needs a renewal
        // alert that uiState does not suppress.
        nextRenewalInfo.hasRenewalAlert && !uiState.isRenewalAlertSuppressed -> {
            return {
                // The retry button is hidden when the product does not allow a manual retry
                val isRetryUnavailable = ProductUtils.containsRestriction(
                    uiState.extendedDetails?.product, ServiceRequestType.MANUAL_RETRY
                )
                // These are defaults: an ERROR banner with no button and no handler. Each branch
                // below sets the title and overrides only what it needs.
                var title: String
                var type = AlertType.ERROR
                var buttonText: String? = null
                var onButtonClicked: (() -> Unit)? = null
                // The first matching case wins. A pending renewal gives an INFO banner with no
                // button. A paused plan, an underage profile and the generic failure case each
                // offer a retry. A failed payment with a pending renewal offers no button.
                when {
                    nextRenewalInfo.isRenewalPending -> {
                        title = stringResource(R.string.s5_8_PlanDetails_CommsCard_PendingRenewal_Label_Title)
                        type = AlertType.INFO
                    }

                    uiState.isPlanPaused -> {
                        title = stringResource(R.string.label_warning_payment_failed_paused)
                        // Button text is null when the product carries the MANUAL_RETRY
                        // restriction, even though the handler is still assigned.
                        buttonText = if (isRetryUnavailable) null else
                            stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry)
                        onButtonClicked = { listener?.onRetryPaymentClicked() }
                    }

                    // The user profile is read during composition, and this case is checked only
                    // after the pending and paused cases.
                    UserProfileStore.rememberUserProfile().isUnderRecurringPaymentAge() -> {
                        title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_Underage)
                        buttonText = if (isRetryUnavailable) null else
                            stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_RetryUnderage)
                        onButtonClicked = { listener?.onRetryPaymentClicked() }
                    }

                    nextRenewalInfo.isFailedPaymentRenewalPending -> {
                        title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_RenewalPending)
                    }

                    else -> {
                        title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text)
                        buttonText = if (isRetryUnavailable) null else
                            stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry)
                        onButtonClicked = { listener?.onRetryPaymentClicked() }
                    }
                }
                // No message is passed, so the banner shows only the title. The wrapper calls the
                // nullable handler, so a non-null callback is always supplied, and it does nothing
                // in branches that never set a handler.
                AlertBanner.Content(
                    type = type,
                    title = title,
                    showIcon = true,
                    buttonText = buttonText,
                    onButtonClicked = { onButtonClicked?.invoke() }
                )
            }
        }
    }
    // Reached when there is no pending suspension and no unsuppressed renewal alert, so no renewal
    // card is added.
    return null
}
