/*
 * Renders the plan-details communication cards: auto-renewal consent, pending pause, active pause,
 * and renewal problems. Each composable reads PlanDetailsUiState and the selected month tab, and
 * emits nothing unless its conditions hold. Otherwise it builds a localized message from formatted
 * dates or prices and draws one card through UdsCardComposable.renderCard inside a column padded
 * 24dp on each side. Button taps go to the optional DorneTixCardCallbacks, so a null callbacks
 * argument leaves every button inert. RenewalInfoCard also reads termination and age data from
 * UserProfileStore instead of uiState.
 */
package app.ui.plancard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.uds.UdsCardComposable
import com.dalnevan.uae.util.hasRestriction
import com.dalnevan.uae.util.UsageFormatter
import com.dalnevan.uae.util.UserProfileStore

import app.html.parseSimpleHtml

import app.ui.styles.AlertType as BannerType

import app.plandetails.DorneTixCardCallbacks
import app.plandetails.PlanChangeTiming
import app.plandetails.PlanDetailsUiState

/**
 * Plan communication/action cards.
 *
 * Contains plan update consent, paused and renewal info cards.
 */

/**
 * Plan update consent card.
 *
 * Shown on the current month tab when the auto-renewal control is available
 * and the plan is not paused.
 */
@Composable
fun PlanUpdateConsentCard(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks? = null
) {
    // All three checks must pass before anything is emitted. For example, the NEXT_MONTH tab or a
    // paused plan makes the composable return with no UI, so this card and PausedCard are never
    // shown together.
    if (!uiState.showAutoRenewalControl ||
        selectedMonthTab != PlanChangeTiming.CURRENT ||
        uiState.isPlanPaused) {
        return
    }

    // This single flag chooses both the message template and the button label, so the text and the
    // offered action always agree.
    val isAutoRenewEnabled = uiState.nextRenewalInfo.isAutoPaymentEnabled
    // Both templates take the same two arguments, the formatted next payment date and the
    // formatted next total price. Only the wording differs between the enabled and disabled
    // states.
    val message = if (isAutoRenewEnabled) {
        stringResource(
            R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_TextEnabled,
            UsageFormatter.formatDate(uiState.nextRenewalInfo.nextPaymentDate),
            uiState.packagePriceNext.totalPrice.totalPriceFormatted
        )
    } else {
        stringResource(
            R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_TextDisabled,
            UsageFormatter.formatDate(uiState.nextRenewalInfo.nextPaymentDate),
            uiState.packagePriceNext.totalPrice.totalPriceFormatted
        )
    }

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // An INFO card that is not highlighted, unlike the paused and renewal cards.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_Title),
            subtitle = message,
            highlighted = false,
            label1 = if (isAutoRenewEnabled) {
                // When auto-renew is enabled, the card offers the disable action. The tap handler
                // re-reads the flag and passes its negation to setLoading. An enabled flag (true)
                // therefore sends false, and a disabled flag sends true.
                stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Disable)
            } else {
                stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Enable)
            },
            onClick1 = {
                callbacks?.setLoading(!uiState.nextRenewalInfo.isAutoPaymentEnabled)
            }
        )
    }
}

/**
 * Paused pending plan card.
 *
 * Shown on the next month tab when the next plan is paused.
 */
@Composable
fun PausedPendingCard(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks? = null
) {
    // This card appears only when the upcoming plan is paused and the NEXT_MONTH tab is selected.
    // Any other combination renders nothing.
    if (!uiState.isNextPlanPaused ||
        selectedMonthTab != PlanChangeTiming.NEXT_MONTH) {
        return
    }

    // A known auto-resume date selects the bounded template, which shows both the pause start and
    // resume dates. A null date falls back to the unbounded template, which shows only the start
    // date.
    val message = if (uiState.autoResumePlanDate != null) {
        stringResource(
            R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBoundedPending,
            UsageFormatter.formatDate(uiState.planPauseStartDate),
            UsageFormatter.formatDate(uiState.autoResumePlanDate)
        )
    } else {
        stringResource(
            R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextUnboundedPending,
            UsageFormatter.formatDate(uiState.planPauseStartDate)
        )
    }

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The card is highlighted and carries the pause icon. The first button forwards to
        // onAddClick and the second to onRetry.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TitlePending),
            subtitle = message,
            highlighted = true,
            iconRes = R.drawable.ic_uds_pause,
            label1 = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause),
            onClick1 = {
                callbacks?.onAddClick()
            },
            label2 = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_ShowFAQ),
            onClick2 = {
                callbacks?.onRetry()
            }
        )
    }
}

/**
 * Paused plan card.
 *
 * Shown on the current month tab when the current plan is paused.
 */
@Composable
fun PausedCard(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks? = null
) {
    // This card requires the current plan to be paused and the CURRENT tab to be selected. It
    // mirrors PausedPendingCard, which checks the next plan on the NEXT_MONTH tab.
    if (!uiState.isPlanPaused ||
        selectedMonthTab != PlanChangeTiming.CURRENT) {
        return
    }

    // The bounded and unbounded split works the same way as in PausedPendingCard but uses the
    // non-pending message templates.
    val message = if (uiState.autoResumePlanDate != null) {
        stringResource(
            R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBounded,
            UsageFormatter.formatDate(uiState.planPauseStartDate),
            UsageFormatter.formatDate(uiState.autoResumePlanDate)
        )
    } else {
        stringResource(
            R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextUnbounded,
            UsageFormatter.formatDate(uiState.planPauseStartDate)
        )
    }

    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer is 24dp, larger than the 16dp gap the other cards use.
        Spacer(modifier = Modifier.height(24.dp))
        // Here the unpause button forwards to onCallClick, whereas PausedPendingCard sends the
        // same label to onAddClick. The FAQ button goes to onRetry in both cards.
        UdsCardComposable.renderCard(
            type = BannerType.INFO,
            title = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TitlePending),
            subtitle = message,
            highlighted = true,
            iconRes = R.drawable.ic_uds_pause,
            label1 = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause),
            onClick1 = {
                callbacks?.onCallClick()
            },
            label2 = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_ShowFAQ),
            onClick2 = {
                callbacks?.onRetry()
            }
        )
    }
}

/**
 * Renewal info card.
 *
 * Shows renewal-related messages (pending termination, failed or pending renewal payment).
 */
@Composable
fun RenewalInfoCard(
    uiState: PlanDetailsUiState,
    selectedMonthTab: PlanChangeTiming,
    callbacks: DorneTixCardCallbacks? = null
) {
    // There are three outcomes. A pending termination card is shown on any tab. A failed-renewal
    // card is shown only on the CURRENT tab. Otherwise nothing is rendered.
    val nextRenewalInfo = uiState.nextRenewalInfo
    // The termination state and the user's age come from this store, not from uiState.
    val userProfileStore = UserProfileStore

    // Check for pending scheduled action (termination)
    val hasPendingTermination = userProfileStore.hasPendingScheduledAction() &&
        userProfileStore.rememberScheduledActionDate() != null

    // A pending termination takes precedence over a failed renewal, so only one card ever renders.
    // It needs both the pending flag and a non-null remembered date.
    if (hasPendingTermination) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The text goes through parseSimpleHtml and is passed as annotatedText, so markup in
            // the string resource renders styled. The cancel button forwards to onDismiss.
            UdsCardComposable.renderCard(
                type = BannerType.ERROR,
                title = stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Title),
                annotatedText = parseSimpleHtml(
                    stringResource(
                        R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Text,
                        UsageFormatter.formatDate(userProfileStore.rememberScheduledActionDate())
                    )
                ),
                highlighted = true,
                label1 = stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Button_CancelTermination),
                onClick1 = {
                    callbacks?.onDismiss()
                }
            )
        }
    } else if (nextRenewalInfo.lastRenewalFailed &&
        selectedMonthTab == PlanChangeTiming.CURRENT) {
        // When this restriction applies, the retry label is set to null in the paused, underage
        // and generic failure branches. The product is read through a nullable chain, so
        // hasRestriction can receive null.
        val hasManualRetryRestriction = hasRestriction(
            uiState.extendedDetails?.product,
            ServiceRequestType.MANUAL_RETRY
        )

        // Each when branch must assign all four values exactly once, which the compiler checks. A
        // new branch therefore has to set every one of them.
        val bannerType: BannerType
        val title: String
        val descriptionText: String?
        val retryAction: (() -> Unit)?

        when {
            // The first matching branch wins. A pending payment is checked before the paused
            // state, so a paused plan whose last payment is still pending gets the INFO pending
            // card with no button.
            nextRenewalInfo.isLastRenewalPaymentPending -> {
                bannerType = BannerType.INFO
                title = stringResource(R.string.s5_8_PlanDetails_CommsCard_PendingRenewal_Label_Title)
                descriptionText = null
                retryAction = null
            }
            // A paused plan with a failed payment gets its own warning title, while the retry
            // behavior matches the generic case.
            uiState.isPlanPaused -> {
                bannerType = BannerType.ERROR
                title = stringResource(R.string.label_warning_payment_failed_paused)
                descriptionText = if (!hasManualRetryRestriction) {
                    stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry)
                } else null
                retryAction = {
                    callbacks?.onRefresh()
                }
            }
            // The age check reads the remembered profile from the store. It is reached only when
            // the payment is not pending and the plan is not paused.
            userProfileStore.rememberUserProfile().isUnderRecurringPaymentAge() -> {
                bannerType = BannerType.ERROR
                title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_Underage)
                descriptionText = if (!hasManualRetryRestriction) {
                    stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_RetryUnderage)
                } else null
                // The underage label triggers onRefresh, as the paused and generic failure cases do.
                retryAction = {
                    callbacks?.onRefresh()
                }
            }
            // The payment has gone through but the plan has not been added yet. No button is
            // offered because there is nothing to retry.
            nextRenewalInfo.isPaymentDoneButPlanNotAdded -> {
                bannerType = BannerType.ERROR
                title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_RenewalPending)
                descriptionText = null
                retryAction = null
            }
            else -> {
                // This is the generic failed-payment card, used when none of the earlier cases
                // match.
                bannerType = BannerType.ERROR
                title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text)
                descriptionText = if (!hasManualRetryRestriction) {
                    stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry)
                } else null
                retryAction = {
                    callbacks?.onRefresh()
                }
            }
        }

        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The nullable descriptionText is passed as the button label. The tap handler calls
            // retryAction only if it is non-null, so the pending and payment-done branches make
            // the tap do nothing.
            UdsCardComposable.renderCard(
                type = bannerType,
                title = title,
                highlighted = true,
                label1 = descriptionText,
                onClick1 = {
                    retryAction?.invoke()
                }
            )
        }
    }
}
