/*
 * Turns one payment-history transaction into the PaymentTransactionDetails object the detail
 * screen shows. toHistoryItem builds the base object from the description, formatted date and
 * invoice number, then chains addPlanDetails and addBreakdownPrices, which each change the same
 * instance and return it. addPlanDetails picks a layout by service type, reads localized labels
 * through the application singleton, and for PAYG fills any usage type that is absent through
 * private default helpers. formatDuration turns millisecond amounts into minute and second text.
 * toPaymentMethodLine builds one payment-method row, either from the whole transaction or from a
 * single breakdown entry.
 */
package payment.history

import android.content.Context
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.PaymentHistoryTransaction
import com.dalnevan.uae.model.PaymentTransactionBreakdown
import com.dalnevan.uae.model.enums.ActionType as FeatureType
import com.dalnevan.uae.model.enums.PaymentMethod
import com.dalnevan.uae.model.enums.PeriodUnit
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.formatDecimal
import dates.toLocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import payment3.PaymentPlanDetails
import payment3.PaymentPlanInfo
import payment3.PaymentTransactionDetails
import payment3.PaymentTypeDetails

/**
 * Replaces paymentsType with one row per payment source. With no breakdown list, or an empty one,
 * it adds a single row for the whole transaction. Otherwise it reads at most the first two
 * breakdowns, so a third or later entry is never shown. totalPaymentAmount is set only when a
 * second breakdown exists; for example, amounts 30.0 and 20.5 give a total of 50.5, passed through
 * formatDecimal into label_price.
 */
fun PaymentTransactionDetails.addBreakdownPrices(transaction: PaymentHistoryTransaction): PaymentTransactionDetails {
    val paymentsTypeList = mutableListOf<PaymentTypeDetails>()

    // Both a null list and an empty list take the single-row path, which uses the transaction's
    // own amount and method.
    if (transaction.paymentTransactionBreakdowns.isNullOrEmpty()) {
        paymentsTypeList.add(
            toPaymentMethodLine(
                paymentHistory = transaction,
                breakdown = null
            )
        )
    } else {
        // The else branch has at least one element, so this index is present; getOrNull keeps it
        // from throwing either way.
        transaction.paymentTransactionBreakdowns.getOrNull(0)?.let { zero ->
            paymentsTypeList.add(
                toPaymentMethodLine(
                    paymentHistory = transaction,
                    breakdown = zero
                )
            )
        }

        // A single breakdown therefore gets one row and no total, which leaves totalPaymentAmount
        // at whatever value it had before.
        transaction.paymentTransactionBreakdowns.getOrNull(1)?.let { one ->
            paymentsTypeList.add(
                toPaymentMethodLine(
                    paymentHistory = transaction,
                    breakdown = one
                )
            )
            // An amount that is missing counts as 0.0, so the sum can still be formatted.
            val totalAmount = (transaction.paymentTransactionBreakdowns.getOrNull(0)?.amount
                ?: 0.0) + (transaction.paymentTransactionBreakdowns.getOrNull(1)?.amount
                ?: 0.0)
            this.totalPaymentAmount = VirginApp.getInstance().getString(R.string.label_price,
                totalAmount.formatDecimal()
            )
        }
    }

    // The whole list is replaced, not appended to, so calling this twice does not duplicate rows.
    this.paymentsType = paymentsTypeList.toList()
    return this
}

/**
 * addPlanDetails and addBreakdownPrices write different fields (planDetails versus paymentsType
 * and totalPaymentAmount), so chaining them in this order gives both parts on one returned
 * instance.
 */
fun toHistoryItem(transaction: PaymentHistoryTransaction): PaymentTransactionDetails {
    // Both formatters are built on every call with the device's default locale; the second adds
    // 24-hour time after " - ".
    val onlyDatePattern = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
    val dateTimePattern =
        DateTimeFormatter.ofPattern("dd.MM.yyyy - HH:mm", Locale.getDefault())

    // MPARKING and PAYG transactions show the day only. Every other service type also shows hour
    // and minute.
    return PaymentTransactionDetails(
        transactionDescription = transaction.description,
        date =
            transaction.date.toLocalDateTime()
                .format(
                    if (listOf(
                            FeatureType.MPARKING, FeatureType.PAYG
                        ).contains(transaction.serviceType)
                    ) onlyDatePattern else dateTimePattern
                ),
        invoiceNumber = transaction.invoiceNumber
    )
        .addPlanDetails(transaction)
        .addBreakdownPrices(transaction)
}

/**
 * Leaves the receiver untouched when plans are null or empty, and also when the service type has
 * no branch below. The application instance acts as the Context for every string lookup, and each
 * handled branch replaces planDetails with a new PaymentPlanDetails tagged with the transaction's
 * service type.
 */
fun PaymentTransactionDetails.addPlanDetails(transaction: PaymentHistoryTransaction): PaymentTransactionDetails {

    // This is an early exit, so the branches below can read plans as present and non-empty.
    transaction.details.plans?.takeIf {
        it.isNotEmpty()
    } ?: return this

    // Inside run, getString resolves against the application, and this@run is passed as the
    // Context to the default helpers and to formatDuration.
    VirginApp.getInstance().run {
        when (transaction.serviceType) {
            FeatureType.PLANS -> {
                // associateBy keeps the last plan for each type, so a repeated type replaces the
                // earlier one.
                val plansMapByInstance = transaction.details.plans.associateBy { it.type }
                // The device counts as an iPhone when the BROADBAND_DEVICE name contains "iphone",
                // compared in lowercase with the root locale so that device language settings do
                // not change the match.
                val isIphone = plansMapByInstance[PlanType.BROADBAND_DEVICE]?.name?.lowercase(Locale.ROOT)?.contains("iphone") ?: false
                // Any device plan that is not an iPhone is treated as MBB, so the two flags are
                // never both true.
                val isMbb = plansMapByInstance[PlanType.BROADBAND_DEVICE] != null && !isIphone

                this@addPlanDetails.planDetails =
                    PaymentPlanDetails(serviceType = transaction.serviceType).apply {
                        // Order matters here. Device cases win over commitment titles, and the DAY
                        // check comes before the duration check. So DAY with duration 1 gives the
                        // daily title with 1, a non-DAY unit with duration 1 gives the monthly
                        // title, and duration 12 gives the commitment title with 12.
                        when {
                            isIphone -> {
                                title = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_iPhone15_Title)
                                // The value reads "name (price)". A missing name becomes empty and
                                // a missing price is formatted as 0.0. The MBB branch builds the
                                // same row and differs only in its title.
                                devicePlanPrice = PaymentPlanInfo(
                                    label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_MBB_Device),
                                    value = String.format("%s (%s)",
                                        plansMapByInstance[PlanType.BROADBAND_DEVICE]?.name
                                            ?: "",
                                        getString(R.string.label_price, FormatUtils.formatAmount(plansMapByInstance[PlanType.BROADBAND_DEVICE]?.price?.totalPrice?.toDouble() ?: 0.0))
                                    )
                                )
                            }

                            isMbb -> {
                                title = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_MBB_Title)
                                devicePlanPrice = PaymentPlanInfo(
                                    label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_MBB_Device),
                                    value = String.format("%s (%s)",
                                        plansMapByInstance[PlanType.BROADBAND_DEVICE]?.name
                                            ?: "",
                                        getString(R.string.label_price, FormatUtils.formatAmount(plansMapByInstance[PlanType.BROADBAND_DEVICE]?.price?.totalPrice?.toDouble() ?: 0.0))
                                    )
                                )
                            }

                            transaction.details.commitmentValueType == PeriodUnit.DAY -> {
                                title = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_TitleDaily, transaction.details.commitmentDuration)
                            }

                            transaction.details.commitmentDuration == 1 -> {
                                title = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_TitleMonthly)
                            }

                            else -> {
                                title = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_TitleCommitment, transaction.details.commitmentDuration)
                            }
                        }

                        // A data row exists only if a DATA plan is present. It appends the short
                        // unit unless the plan is unlimited, and the voice rows below use the long
                        // unit form instead.
                        data = plansMapByInstance[PlanType.DATA]?.let { planDetails ->
                            PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_Data),
                                value = String.format("%s%s", planDetails.valueFormatted, (if (planDetails.isUnlimited) "" else planDetails.unitFormatted))
                            )
                        }

                        voiceLocal = plansMapByInstance[PlanType.VOICE_LOCAL]?.let { planDetails ->
                            PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_Local),
                                value = String.format("%s%s", planDetails.valueFormatted, (if (planDetails.isUnlimited) "" else planDetails.unitFormattedLong))
                            )
                        }

                        // The condition is written the other way round, but, as with the rows
                        // above, the unit is dropped only for unlimited plans.
                        voiceInt = plansMapByInstance[PlanType.VOICE_INTERNATIONAL]?.let { planDetails ->
                            PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_Int),
                                value = String.format("%s%s", planDetails.valueFormatted, (if (!planDetails.isUnlimited) planDetails.unitFormattedLong else ""))
                            )
                        }
                    }
            }

            // Only the first plan is used. Types other than DATA, VOICE_LOCAL and
            // VOICE_INTERNATIONAL leave booster null, while planDetails is still replaced.
            FeatureType.BOOSTER -> {

                this@addPlanDetails.planDetails =
                    PaymentPlanDetails(serviceType = transaction.serviceType).apply {

                        val boosterDetail = transaction.details.plans.firstOrNull()
                        boosterDetail?.let {
                            this.booster = when (boosterDetail.type) {

                                // Data values join the long unit with no space, while the local
                                // voice row below puts a space between value and unit.
                                PlanType.DATA -> PaymentPlanInfo(
                                        label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_Data),
                                        value = String.format("%s%s", boosterDetail.valueFormatted, boosterDetail.unitFormattedLong)
                                    )

                                PlanType.VOICE_LOCAL -> PaymentPlanInfo(
                                        label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_Local),
                                        value = String.format("%s %s", boosterDetail.valueFormatted, boosterDetail.unitFormattedLong)
                                    )

                                // Unlimited international boosters use their own label, and their
                                // value drops the unit.
                                PlanType.VOICE_INTERNATIONAL -> PaymentPlanInfo(
                                        label = getString(if (boosterDetail.isUnlimited) R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_IntlUnlimited else R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_Intl),
                                        value = String.format("%s%s", boosterDetail.valueFormatted, (if (boosterDetail.isUnlimited) "" else boosterDetail.unitFormatted))
                                )

                                else -> null
                            }
                        }
                    }
            }

            // validityInt 1 picks the daily label, 7 the weekly label, and any other value the
            // generic roaming data label.
            FeatureType.ROAMING -> {
                transaction.details.plans.firstOrNull()?.let { event ->
                    this@addPlanDetails.planDetails =
                        PaymentPlanDetails(serviceType = transaction.serviceType).apply {
                            roamingData = PaymentPlanInfo(
                                label = when (event.validityInt) {
                                    1 -> getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_DataDaily)
                                    7 -> getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_DataWeekly)
                                    else -> getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_Data)
                                },
                                value = String.format("%s%s", event.valueFormatted, event.unitFormattedLong)
                            )
                        }
                }
            }

            // Same validity mapping as roaming data (1 daily, 7 weekly, otherwise generic),
            // applied to outgoing roaming voice labels.
            FeatureType.VOICE_OUT_ROAMING -> {
                transaction.details.plans.firstOrNull()?.let { event ->
                    this@addPlanDetails.planDetails =
                        PaymentPlanDetails(serviceType = transaction.serviceType).apply {
                            roamingOutVoice = PaymentPlanInfo(
                                label = when (event.validityInt) {
                                    1 -> getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_VoiceDaily)
                                    7 -> getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_VoiceWeekly)
                                    else -> getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_Voice)
                                },
                                value = String.format("%s%s", event.valueFormatted,  event.unitFormattedLong)
                            )
                        }
                }
            }

            // Every one of the seven PAYG rows is always filled. Call rows pass the plan's raw
            // value to formatDuration as milliseconds, while message rows show the formatted value
            // and unit separated by a space.
            FeatureType.PAYG -> {
                val plansMapByInstance = transaction.details.plans.associateBy { it.type }

                // Usage types missing from the transaction are shown with zero values.
                this@addPlanDetails.planDetails =
                    PaymentPlanDetails(serviceType = transaction.serviceType).apply {


                        // also returns the plan itself, so the elvis default runs only when the
                        // lookup finds no plan, never after a row has been built.
                        plansMapByInstance[PlanType.VOICE_LOCAL]?.also { planDetails ->
                            voiceLocal = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalCalls),
                                value = formatDuration(this@run, planDetails.value.toLong())
                            )
                        } ?: addLocalCallsDefault(this, this@run)


                        // An absent SMS_LOCAL plan falls back to a row showing 0 followed by the
                        // label_sms text.
                        plansMapByInstance[PlanType.SMS_LOCAL]?.also { planDetails ->
                            smsLocal = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalMessages),
                                value = String.format("%s %s", planDetails.valueFormatted, planDetails.unitFormatted)
                            )
                        } ?: addLocalMessagesDefault(this, this@run)


                        plansMapByInstance[PlanType.VOICE_INTERNATIONAL]?.also { planDetails ->
                            voiceInt = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlCalls),
                                value = formatDuration(this@run, planDetails.value.toLong())
                            )
                        } ?: addIntlCallsDefault(this, this@run)


                        plansMapByInstance[PlanType.SMS_INTERNATIONAL]?.also { planDetails ->
                            smsInt = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlMessages),
                                value = String.format("%s %s", planDetails.valueFormatted, planDetails.unitFormatted)
                            )
                        } ?: addIntlMessagesDefault(this, this@run)


                        // Roaming calls out and in are looked up under separate plan types, and
                        // each falls back to a zero duration on its own.
                        plansMapByInstance[PlanType.VOICE_OUT_ROAMING]?.also { planDetails ->
                            roamingOutVoice = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsOut),
                                value = formatDuration(this@run, planDetails.value.toLong())
                            )
                        } ?: addRoamingCallsOutDefault(this, this@run)


                        plansMapByInstance[PlanType.VOICE_IN_ROAMING]?.also { planDetails ->
                            roamingInVoice = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsIn),
                                value = formatDuration(this@run, planDetails.value.toLong())
                            )
                        } ?: addRoamingCallsInDefault(this, this@run)


                        // Roaming messages follow the same rule, defaulting to 0 with the
                        // label_sms text.
                        plansMapByInstance[PlanType.SMS_ROAMING]?.also { planDetails ->
                            roamingSms = PaymentPlanInfo(
                                label = getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingMessages),
                                value = String.format("%s %s", planDetails.valueFormatted, planDetails.unitFormatted)
                            )
                        } ?: addRoamingMessagesDefault(this, this@run)
                    }
            }

            else -> {}
        }
    }

    return this
}

/**
 * Used only by the PAYG branch when no SMS_LOCAL plan exists, and it sets smsLocal to zero
 * messages.
 */
private fun addLocalMessagesDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.smsLocal =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalMessages),
            value = String.format("%s %s", 0, context.getString(R.string.label_sms))
        )
}

/**
 * formatDuration with 0 milliseconds takes the seconds-only format, so this row shows zero
 * seconds.
 */
private fun addIntlCallsDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.voiceInt =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlCalls),
            value = formatDuration(context, 0L)
        )
}

/**
 * Used only by the PAYG branch when no SMS_INTERNATIONAL plan exists, and it sets smsInt to zero
 * messages.
 */
private fun addIntlMessagesDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.smsInt =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlMessages),
            value = String.format("%s %s", 0, context.getString(R.string.label_sms))
        )
}

/**
 * Sets a zero-duration outgoing roaming call row when the PAYG plans lack VOICE_OUT_ROAMING.
 */
private fun addRoamingCallsOutDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.roamingOutVoice =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsOut),
            value = formatDuration(context, 0L)
        )
}

/**
 * Sets a zero-duration incoming roaming call row when the PAYG plans lack VOICE_IN_ROAMING.
 */
private fun addRoamingCallsInDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.roamingInVoice =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsIn),
            value = formatDuration(context, 0L)
        )
}

/**
 * Sets a zero-message roaming SMS row when the PAYG plans lack SMS_ROAMING.
 */
private fun addRoamingMessagesDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.roamingSms =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingMessages),
            value = String.format("%s %s", 0, context.getString(R.string.label_sms))
        )
}

/**
 * Sets a zero-duration local call row when the PAYG plans lack VOICE_LOCAL.
 */
private fun addLocalCallsDefault(
    paymentPlanDetails: PaymentPlanDetails,
    context: Context
) {
    paymentPlanDetails.voiceLocal =
        PaymentPlanInfo(
            label = context.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalCalls),
            value = formatDuration(context, 0L)
        )
}

/**
 * Treats the argument as a length of time in milliseconds and splits it into whole minutes plus
 * the seconds left over, dropping any remaining milliseconds. For example, 125000 gives 2 minutes
 * and 125 - 120 = 5 seconds, 120000 gives 2 minutes only, and 45000 gives 45 seconds only.
 */
private fun formatDuration(context: Context, startTimeInMilliSeconds: Long): String {
    val durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(startTimeInMilliSeconds)
    val durationInSeconds =
        TimeUnit.MILLISECONDS.toSeconds(startTimeInMilliSeconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(startTimeInMilliSeconds)
        )
    return when {
        // Zero minutes is checked first, so an input of 0 shows as seconds (0) rather than
        // minutes.
        durationInMinutes == 0L -> {
            String.format(
                context.getString(R.string.label_duration_seconds_only),
                durationInSeconds
            )
        }

        // This is reached only when minutes are non-zero, so exact whole minutes leave out the
        // seconds part.
        durationInSeconds == 0L -> {
            String.format(
                context.getString(R.string.label_duration_minutes_only),
                durationInMinutes
            )
        }

        else -> {
            String.format(
                context.getString(R.string.label_duration_minutes_and_seconds),
                durationInMinutes,
                durationInSeconds
            )
        }
    }
}

/**
 * Builds one row holding an icon, a text and an amount formatted with label_price. For a card
 * payment the text masks the number to "**** " plus its last four characters, and takeLast returns
 * the whole string if it is shorter than four. Other methods use their own icon and title
 * resource.
 */
fun toPaymentMethodLine(
    paymentHistory: PaymentHistoryTransaction,
    breakdown: PaymentTransactionBreakdown?
): PaymentTypeDetails {

    // With no breakdown, the amount is the transaction's total converted to Double, and the card
    // layout is chosen only when card details are present.
    if (breakdown == null) {
        return if (paymentHistory.paymentMethod == PaymentMethod.CREDIT_CARD && paymentHistory.details.paymentMethodDetails != null) {
            PaymentTypeDetails(
                icon = paymentHistory.details.paymentMethodDetails.cardType.iconResId,
                text = String.format(
                    "**** %s",
                    paymentHistory.details.paymentMethodDetails.cardNumber.takeLast(4)
                ),
                amount = VirginApp.getInstance().getString(
                    R.string.label_price,
                    paymentHistory.amount.toDouble().formatDecimal()
                )
            )
        } else {
            PaymentTypeDetails(
                icon = paymentHistory.paymentMethod.iconResId,
                text = VirginApp.getInstance().getString(paymentHistory.paymentMethod.titleResId),
                amount = VirginApp.getInstance().getString(
                    R.string.label_price,
                    paymentHistory.amount.toDouble().formatDecimal()
                )
            )
        }
    }

    // Here the card icon and digits come from the transaction's details, while the amount comes
    // from this breakdown entry.
    return if (breakdown.paymentMethod == PaymentMethod.CREDIT_CARD) {
        PaymentTypeDetails(
            icon = paymentHistory.details.paymentMethodDetails.cardType.iconResId,
            text = String.format(
                "**** %s",
                paymentHistory.details.paymentMethodDetails.cardNumber.takeLast(4)
            ),
            amount = VirginApp.getInstance().getString(
                R.string.label_price,
                breakdown.amount.formatDecimal()
            )
        )
    } else {
        PaymentTypeDetails(
            icon = breakdown.paymentMethod.iconResId,
            text = VirginApp.getInstance().getString(breakdown.paymentMethod.titleResId),
            amount = VirginApp.getInstance().getString(
                R.string.label_price,
                breakdown.amount.formatDecimal()
            )
        )
    }
}
