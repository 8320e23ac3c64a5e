/*
 * Builds the notification cards for the plan details screen from a PlanDetailsUiState. Each card
 * builder checks its own condition when the list is built and returns either a composable lambda
 * or null. The strings are resolved inside the returned lambda, because stringResource can only be
 * called during composition. buildAllCards adds the paused, auto-renewal consent and payment-issue
 * cards in that order, while buildPauseCards adds only the pending-pause card. Button clicks go to
 * the nullable HomeScreenActions, so when actions is null the buttons do nothing.
 */
package app.planui

import androidx.compose.ui.res.stringResource
import app.cardactions.HomeScreenActions
import app.designsystem.BannerType
import app.html.parseSimpleHtml
import app.plandetails.PlanDetailsUiState
import com.dalnevan.uae.R
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.uds.UdsCardComposable
import com.dalnevan.uae.util.AmountFormatter
import com.dalnevan.uae.util.ProductRestrictionUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.UserProfileStore

/**
 * Auto-renewal consent card, shown only when the control is enabled and the plan is not paused.
 * Its text and its button label both follow autoPaymentEnabled, and the click passes the opposite
 * value: when autoPaymentEnabled is true, the click calls setLoading(false).
 */
private fun planUpdateConsentCard(
    uiState: PlanDetailsUiState, actions: HomeScreenActions?
): @androidx.compose.runtime.Composable (() -> Unit)? {
    // This check runs when the list is built, and the lambda captures this uiState. A new uiState
    // therefore needs the card list built again before the card can appear or disappear.
    if (uiState.isShowAutoRenewalControl && !uiState.isPlanPaused) {
        return {
            val content: String
            // Both variants get the same two arguments, the formatted next payment date and then
            // the formatted next total price. Only the resource differs.
            if (uiState.nextRenewalInfo.autoPaymentEnabled) {
                content = stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_TextEnabled,
                    AmountFormatter.formatDate(uiState.nextRenewalInfo.nextPaymentDate),
                    uiState.packagePriceNext.totalPrice.totalPriceFormatted
                )
            } else {
                content = stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_TextDisabled,
                    AmountFormatter.formatDate(uiState.nextRenewalInfo.nextPaymentDate),
                    uiState.packagePriceNext.totalPrice.totalPriceFormatted
                )
            }

            val buttonText: String
            if (uiState.nextRenewalInfo.autoPaymentEnabled) {
                buttonText =
                    stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Disable)
            } else {
                buttonText =
                    stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Button_Enable)
            }

            // showDismiss is false here, unlike every other card in this file, so this card can't
            // be dismissed. The link is its only action.
            UdsCardComposable.renderCard(
                type = BannerType.INFO,
                title = stringResource(R.string.s5_8_PlanDetails_CommsCard_PlanUpdateConsent_Label_Title),
                content = content,
                showDismiss = false,
                linkLabel = buttonText,
                onLinkClick = { actions?.setLoading(!uiState.nextRenewalInfo.autoPaymentEnabled) }
            )
        }
    }
    return null
}

/**
 * The order of the add calls sets the order of the cards, and a builder that returns null adds
 * nothing. For a paused plan whose last renewal failed, the list is the paused card and then the
 * payment-issue card. The consent card is left out because isPlanPaused is true.
 */
fun buildAllCards(
    uiState: PlanDetailsUiState, actions: HomeScreenActions?
): List<@androidx.compose.runtime.Composable (() -> Unit)> {
    return buildList {
        pausedCard(uiState, actions)?.let { add(it) }
        planUpdateConsentCard(uiState, actions)?.let { add(it) }
        paymentIssueCard(uiState, actions)?.let { add(it) }
    }
}

/**
 * Returns an empty list unless isNextPlanPaused is true, in which case the list holds the single
 * pending-pause card.
 */
fun buildPauseCards(
    uiState: PlanDetailsUiState, actions: HomeScreenActions?
): List<@androidx.compose.runtime.Composable (() -> Unit)> {
    return buildList {
        pendingPauseCard(uiState, actions)?.let { add(it) }
    }
}

/**
 * Pending Pause state: shown when isNextPlanPaused = true.
 * [Action: Unpause Button], [Action: Show FAQ Button]
 */
private fun pendingPauseCard(
    uiState: PlanDetailsUiState, actions: HomeScreenActions?
): @androidx.compose.runtime.Composable (() -> Unit)? {
    // The text takes the bounded form, with a start date and a resume date, when
    // autoResumePlanDate is set. When it is null, the text takes the unbounded form, with the
    // start date only.
    if (uiState.isNextPlanPaused) {
        return {
            val content: String
            if (uiState.autoResumePlanDate != null) {
                content = stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBoundedPending,
                    AmountFormatter.formatDate(uiState.planPauseStartDate),
                    AmountFormatter.formatDate(uiState.autoResumePlanDate)
                )
            } else {
                content = stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextUnboundedPending,
                    AmountFormatter.formatDate(uiState.planPauseStartDate)
                )
            }

            // The primary button calls onStop here, while the matching button in pausedCard calls
            // onStart. The FAQ button calls onViewLoyaltyClicked in both cards.
            UdsCardComposable.renderCard(
                type = BannerType.INFO,
                title = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TitlePending),
                content = content,
                showDismiss = true,
                iconResId = R.drawable.ic_uds_pause,
                primaryButtonLabel = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause),
                onPrimaryClick = { actions?.onStop() },
                secondaryButtonLabel = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_ShowFAQ),
                onSecondaryClick = { actions?.onViewLoyaltyClicked() }
            )
        }
    }
    return null
}

/**
 * Paused state: shown when isPlanPaused = true.
 * [Action: Unpause Button], [Action: Show FAQ Button]
 */
private fun pausedCard(
    uiState: PlanDetailsUiState, actions: HomeScreenActions?
): @androidx.compose.runtime.Composable (() -> Unit)? {
    // Same layout and bounded or unbounded choice as pendingPauseCard, but this card uses the
    // non-pending text resources and is keyed on isPlanPaused.
    if (uiState.isPlanPaused) {
        return {
            val content: String
            if (uiState.autoResumePlanDate != null) {
                content = stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextBounded,
                    AmountFormatter.formatDate(uiState.planPauseStartDate),
                    AmountFormatter.formatDate(uiState.autoResumePlanDate)
                )
            } else {
                content = stringResource(
                    R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TextUnbounded,
                    AmountFormatter.formatDate(uiState.planPauseStartDate)
                )
            }

            UdsCardComposable.renderCard(
                type = BannerType.INFO,
                title = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Label_TitlePending),
                content = content,
                showDismiss = true,
                iconResId = R.drawable.ic_uds_pause,
                primaryButtonLabel = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_Unpause),
                onPrimaryClick = { actions?.onStart() },
                secondaryButtonLabel = stringResource(R.string.s5_8_PlanDetails_CommsCard_Paused_Button_ShowFAQ),
                onSecondaryClick = { actions?.onViewLoyaltyClicked() }
            )
        }
    }
    return null
}

/**
 * Returns at most one card, the first priority that matches. The termination check reads
 * SessionManager rather than uiState, so it can show even when the renewal info reports no
 * failure.
 */
private fun paymentIssueCard(
    uiState: PlanDetailsUiState, actions: HomeScreenActions?
): @androidx.compose.runtime.Composable (() -> Unit)? {
    // Read once at build time. The failed-payment lambda below keeps this reference and reads its
    // flags again during composition.
    val nextRenewalInfo = uiState.nextRenewalInfo

    // priority 1: Termination pending (scheduled action)
    if (SessionManager.hasScheduledDeactivation() && SessionManager.type2ActionDate != null) {
        // The displayed date comes from UserProfileStore.rememberScheduledActionDate(), not from
        // type2ActionDate. The formatted text goes through parseSimpleHtml and is passed as
        // extraContent rather than as the plain content string.
        return {
            UdsCardComposable.renderCard(
                type = BannerType.ERROR,
                title = stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Title),
                extraContent = parseSimpleHtml(stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Label_Text, AmountFormatter.formatDate(UserProfileStore.rememberScheduledActionDate()))),
                showDismiss = true,
                primaryButtonLabel = stringResource(R.string.s10_7_Home_PlanCard_InfoTerminationPending_Button_CancelTermination),
                onPrimaryClick = { actions?.onDorneTixClicked() }
            )
        }
    }

    // priority 2: Failed payment (and no pause pending)
    if (nextRenewalInfo.lastRenewalFailed && !uiState.isPlanPendingPause) {
        // The sub-case is chosen during composition, in this order: payment pending, then plan
        // paused, then underage user, then payment done but plan not added, then the default
        // failure.
        return {

            // The manual-retry restriction only hides the retry label, in the paused, underage and
            // default branches. The click handler is still set in those branches.
            val productRestrictions = uiState.extendedDetails?.product

            val hasManualRetryRestriction = ProductRestrictionUtils.hasRestriction(
                productRestrictions, ServiceRequestType.MANUAL_RETRY
            )

            // Pre-calculate all values for conditional rendering
            val bannerType: BannerType
            // title, primaryLabel and onPrimaryClick are vals declared without a value. Kotlin
            // requires every branch of the when below to assign each of them exactly once.
            val title: String
            val primaryLabel: String?
            val onPrimaryClick: (() -> Unit)?

            when {
                // Checked first, so a paused plan whose payment is still pending shows an INFO
                // card with no button instead of the paused error.
                nextRenewalInfo.lastRenewalPaymentPending -> {
                    bannerType = BannerType.INFO
                    title = stringResource(R.string.s5_8_PlanDetails_CommsCard_PendingRenewal_Label_Title)
                    primaryLabel = null
                    onPrimaryClick = null
                }

                // A paused plan with a failed renewal shows an ERROR card. It offers retry unless
                // the product carries the MANUAL_RETRY restriction.
                uiState.isPlanPaused -> {
                    bannerType = BannerType.ERROR
                    title = stringResource(R.string.label_warning_payment_failed_paused)
                    primaryLabel =
                        if (!hasManualRetryRestriction) stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry) else null
                    onPrimaryClick = { actions?.onRefreshRequested() }
                }

                else -> {
                    bannerType = BannerType.ERROR
                    // The profile is read only when neither the pending nor the paused branch
                    // matched. An underage user therefore gets the underage title and button text
                    // even if paymentDoneButPlanNotAdded is true.
                    val isUnderage = UserProfileStore.rememberUserProfile().isUnderRecurringPaymentAge
                    when {
                        isUnderage -> {
                            title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_Underage)
                            primaryLabel =
                                if (!hasManualRetryRestriction) stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_RetryUnderage) else null
                            onPrimaryClick = { actions?.onRefreshRequested() }
                        }

                        // Payment went through but the plan was not added, so the card shows the
                        // renewal-pending title and offers no action.
                        nextRenewalInfo.paymentDoneButPlanNotAdded -> {
                            title = stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text_RenewalPending)
                            primaryLabel = null
                            onPrimaryClick = null
                        }

                        else -> {
                            title =
                                stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Label_Text)
                            primaryLabel =
                                if (!hasManualRetryRestriction) stringResource(R.string.s10_7_Home_PlanCard_InfoFailedPayment_Button_Retry) else null
                            onPrimaryClick = { actions?.onRefreshRequested() }
                        }
                    }
                }
            }

            // No content is passed, so the title alone carries the message. A null handler is
            // replaced with an empty lambda.
            UdsCardComposable.renderCard(
                type = bannerType,
                title = title,
                showDismiss = true,
                primaryButtonLabel = primaryLabel,
                onPrimaryClick = onPrimaryClick ?: {}
            )
        }
    }

    // Reached when there is no scheduled deactivation with a date set, and either the last renewal
    // did not fail or a pause is pending.
    return null
}
