/*
 * Builds the state for a plan-update confirmation screen from an UpdatePlanConfirmation. It emits
 * that state once as a flow wrapped in Resource. getUpdatePlanConfirmationUiState wraps
 * buildUiStateFlow, which assembles every title, value and price row through the private helpers.
 * Most wording choices rest on three inputs: the new product's commitmentDuration (above 1 means
 * commitment), the confirmation's isUpgradeMode flag, and the subscription returned by
 * FeatureFlags.currentSubscription. selectPrice is the single source for the subtotal, VAT, total
 * and payment-card price, so all of them describe the same Price object.
 */
package planupdate

import com.dalnevan.uae.R
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.updateplan.UpdatePlanConfirmationUiState
import com.dalnevan.uae.ui.updateplan.domain.UpdatePlanConfirmation
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.TextValue
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import paymentsummary.PaymentSummaryRow
import resource.Resource
import resource.asResourceFlow

/**
 * Holds no state. Every call reads the confirmation passed in and, through hasCommitment and
 * isPaygPlan, the subscription FeatureFlags returns at the moment the flow is collected.
 */
class GetUpdatePlanConfirmationUiStateUseCase {

    // Commitment products use the total price (or the difference when upgrading), monthly ones the monthly price.
    private fun selectPrice(confirmation: UpdatePlanConfirmation): Price =
        if (confirmation.product.commitmentDuration > 1) {
            (if (confirmation.isUpgradeMode) {
                confirmation.planPrice.changePlanPriceDifference
            } else {
                confirmation.planPrice.totalPrice
            })!!
        } else {
            confirmation.planPrice.monthlyPrice!!
        }

    private fun buildPaymentTitle(confirmation: UpdatePlanConfirmation): TextValue {
        val commitmentMonths = confirmation.product.commitmentDuration
        // The combined condition must come first because it also satisfies the next one; swapping
        // them would make the Commitment2Commitment title unreachable. Unlike buildPriceSubtitle,
        // this choice uses the current subscription via hasCommitment rather than isUpgradeMode.
        return when {
            commitmentMonths > 1 && hasCommitment() -> {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Commitment2Commitment_Label_PaymentTitle
                )
            }

            commitmentMonths > 1 -> {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Commitment_Label_PaymentTitle,
                    listOf(commitmentMonths)
                )
            }

            else -> {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Monthly_Label_PaymentTitle
                )
            }
        }
    }

    // A value of -1 is shown as plain text; other positive values are shown as a free reward.
    private fun buildRewardLabel(amount: Float?, planType: PlanType): TextValue? {
        if (amount == null) return null
        // The negated comparison also rejects NaN. So 0, negatives other than -1, and NaN all give
        // null, while 2.5 becomes the free label wrapping the formatted 2.5.
        if (!(amount > 0) && amount != -1f) return null
        val text = FormatUtils.formatUsageAmount(amount, planType, false)
        return if (amount == -1f) {
            TextValue.FormattedText(text)
        } else {
            TextValue.ResourceText(R.string.label_free_with_arg, listOf(text))
        }
    }

    private fun buildPaymentSummary(confirmation: UpdatePlanConfirmation): PaymentSummaryRow {
        // Shows the pre-VAT original price of the same Price the VAT and total rows use, so the
        // rows stay consistent.
        val price = selectPrice(confirmation)
        return PaymentSummaryRow(
            label = TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_Label_PaymentSubtotal
            ),
            value = TextValue.FormattedText(price.originalPriceWithoutVATFormatted),
        )
    }

    private fun buildTotalPriceText(confirmation: UpdatePlanConfirmation): TextValue {
        val price = selectPrice(confirmation)
        return TextValue.FormattedText(price.totalPriceFormatted)
    }

    private fun buildCommitmentSubtitle(confirmation: UpdatePlanConfirmation): TextValue? =
        if (confirmation.product.commitmentDuration > 1 && confirmation.isUpgradeMode) {
            TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_Commitment2Commitment_Label_PaymentSubtitle,
                listOf(confirmation.nextRenewalInfo.renewalRemainingMonths)
            )
        } else {
            null
        }

    private fun buildPriceSubtitle(confirmation: UpdatePlanConfirmation): TextValue {
        val commitmentMonths = confirmation.product.commitmentDuration
        return when {
            // Order matters as in buildPaymentTitle. Examples: a 12-month product outside upgrade
            // mode gives the Montly2Commitment text with 12, and a 1-month product gives the
            // Montly2Monthly text with 1.
            commitmentMonths > 1 && confirmation.isUpgradeMode -> {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Commitment2Commitment_Label_PaymentPriceSubtitle
                )
            }

            commitmentMonths > 1 -> {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Montly2Commitment_Label_PaymentPriceSubtitle,
                    listOf(commitmentMonths)
                )
            }

            else -> {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Montly2Monthly_Label_PaymentPriceSubtitle,
                    listOf(commitmentMonths)
                )
            }
        }
    }

    private fun buildSubtitle(count: Int, date: Date): TextValue {
        // count is the new product's commitment duration. A one-month product gets the PAYG
        // wording without a date, or the monthly wording with the dotted renewal date. Longer
        // products check commitment before PAYG. For example, count 12 from a PAYG subscription
        // gives the PAYG2Commitment text with only 12, with no date.
        return if (count == 1) {
            if (isPaygPlan()) {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_PAYG2Monthly_Label_Subtitle
                )
            } else {
                TextValue.ResourceText(
                    R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Monthly_Label_Subtitle,
                    listOf(FormatUtils.formatDateDotted(date))
                )
            }
        } else if (hasCommitment()) {
            TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_Commitment2Commitment_Label_Subtitle,
                listOf(FormatUtils.formatDateDotted(date), count)
            )
        } else if (isPaygPlan()) {
            TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_PAYG2Commitment_Label_Subtitle,
                listOf(count)
            )
        } else {
            TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Subtitle,
                listOf(FormatUtils.formatDateDotted(date), count)
            )
        }
    }

    /**
     * Any count other than 1, including 0, takes the commitment-style branches. There is no PAYG
     * case: a non-commitment subscription, PAYG or not, falls to the s12_12_1 title.
     */
    private fun titleForCount(count: Int): TextValue = if (count == 1) {
        TextValue.ResourceText(
            R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Monthly_Label_Title
        )
    } else if (hasCommitment()) {
        TextValue.ResourceText(
            R.string.s5_2_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Title,
            listOf(count)
        )
    } else {
        TextValue.ResourceText(
            R.string.s12_12_1_UpdatePlan_Confirm_Monthly2Commitment_Label_Title,
            listOf(count)
        )
    }

    /**
     * The flow is cold, so nothing is built until it is collected, and then exactly one state is
     * emitted. selectPrice runs once in each price helper and once more directly. A missing price
     * therefore throws during collection, not when getUpdatePlanConfirmationUiState is called.
     */
    private fun buildUiStateFlow(confirmation: UpdatePlanConfirmation) = flow {
        // Each usage section pairs an amount and a unit from FormatUtils with an optional reward
        // label from the free-rewards total for the same PlanType. The international section is
        // marked pay-as-you-go only when its value is exactly 0.0f.
        emit(
            UpdatePlanConfirmationUiState(
                cardTitle = titleForCount(confirmation.product.commitmentDuration),
                cardSubTitle = buildSubtitle(
                    confirmation.product.commitmentDuration,
                    confirmation.nextRenewalInfo.nextRenewalDate
                ),

                localTitle = TextValue.ResourceText(
                    R.string.s12_12_1_UpdatePlan_Confirm_Label_PlanLocal
                ),
                localValue = TextValue.FormattedText(
                    FormatUtils.formatUsageAmount(confirmation.planLocal.value, confirmation.planLocal?.type, false)
                ),
                localUnit = TextValue.FormattedText(
                    FormatUtils.formatUsageUnit(confirmation.planLocal.value, confirmation.planLocal.type, true)
                ),
                localRewardText = buildRewardLabel(
                    confirmation.freeRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL),
                    PlanType.VOICE_LOCAL
                ),

                dataTitle = TextValue.ResourceText(
                    R.string.s12_12_1_UpdatePlan_Confirm_Label_PlanData
                ),
                dataValue = TextValue.FormattedText(
                    FormatUtils.formatUsageAmount(confirmation.dataPlan.value, confirmation.dataPlan.type, false)
                ),
                dataUnit = TextValue.FormattedText(
                    FormatUtils.formatUsageUnit(confirmation.dataPlan.value, confirmation.dataPlan.type, true)
                ),
                dataRewardText = buildRewardLabel(
                    confirmation.freeRewards.getFreePlanRewardsTotalValue(PlanType.DATA),
                    PlanType.DATA
                ),

                internationalPlanTitle = TextValue.ResourceText(
                    R.string.s12_12_1_UpdatePlan_Confirm_Label_PlanInternational
                ),
                internationalPlanValue = TextValue.FormattedText(
                    FormatUtils.formatUsageAmount(
                        confirmation.internationalPlan.value,
                        confirmation.internationalPlan.type,
                        false
                    )
                ),
                internationalPlanUnit = TextValue.FormattedText(
                    FormatUtils.formatUsageUnit(
                        confirmation.internationalPlan.value,
                        confirmation.internationalPlan.type,
                        true
                    )
                ),
                internationalRewardText = buildRewardLabel(
                    confirmation.freeRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL),
                    PlanType.VOICE_INTERNATIONAL
                ),
                internationalPlanIsPayAsGo = confirmation.internationalPlan.value == 0.0f,

                paymentSectionTitle = buildPaymentTitle(confirmation),
                paymentSectionList = listOf(
                    buildPaymentSummary(confirmation),
                    buildVatRow(confirmation),
                ),

                totalString = TextValue.ResourceText(
                    R.string.s12_12_1_UpdatePlan_Confirm_Label_PaymentTotal
                ),
                totalStringSubText = buildCommitmentSubtitle(confirmation),
                totalValue = buildTotalPriceText(confirmation),
                totalValueSubText = buildPriceSubtitle(confirmation),

                priceTextForPaymentCard = selectPrice(confirmation),
                isUpdatingFromCommitmentProduct = hasCommitment(),
            )
        )
    }

    private fun buildVatRow(confirmation: UpdatePlanConfirmation): PaymentSummaryRow {
        // Unlike the subtotal, which uses a preformatted string, the VAT amount is converted to
        // Double and formatted by FormatUtils.formatAmount.
        val price = selectPrice(confirmation)
        return PaymentSummaryRow(
            label = TextValue.ResourceText(
                R.string.s5_2_1_UpdatePlan_Confirm_Label_PaymentVAT
            ),
            value = TextValue.FormattedText(FormatUtils.formatAmount(price.priceVat.toDouble())),
            showVatIcon = true,
        )
    }

    private fun hasCommitment(): Boolean {
        // The subscription is read fresh on each call. A null subscription counts as no
        // commitment, and only a duration above 1 counts, the same threshold applied to the new
        // product.
        val subscription = FeatureFlags.currentSubscription()
        return subscription != null && subscription.commitmentDuration > 1
    }

    private fun isPaygPlan(): Boolean {
        // Without a current subscription this is false, so the non-PAYG wording is chosen.
        val subscription = FeatureFlags.currentSubscription()
        return subscription != null && subscription.productCategory == CustomerSegment.PAYG
    }

    fun getUpdatePlanConfirmationUiState(
        updatePlanConfirmation: UpdatePlanConfirmation
    ): Flow<Resource<UpdatePlanConfirmationUiState>> {
        // asResourceFlow adapts the single emission to the Resource type the caller observes.
        return buildUiStateFlow(updatePlanConfirmation).asResourceFlow()
    }
}
