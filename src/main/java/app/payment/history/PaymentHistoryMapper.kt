/*
 * Turns payment history transactions into list items for display. buildTransactionItem creates the
 * item with a formatted date. It then passes the same mutable instance first through
 * addPlanDetails, which fills planDetails according to the service type, and then through
 * addBreakdowns, which fills the payment method rows and may replace the price. Every visible
 * string is resolved through the application singleton's resources, so these functions need that
 * instance to exist before they are called. The private addPayg helpers and formatDuration supply
 * zero-value placeholder rows and duration text for the plan details.
 */
package app.payment.history

import android.content.Context
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.PaymentHistoryTransaction
import com.dalnevan.uae.model.PaymentTransactionBreakdown
import com.dalnevan.uae.model.enums.ActionType
import com.dalnevan.uae.model.enums.PaymentMethod
import com.dalnevan.uae.model.enums.PeriodUnit
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.formatNumber
import datetime.toLocalDateTime2
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import paymentmodel.PaymentDetailRow
import paymentmodel.PaymentListItem
import paymentmodel.PaymentMethodRow
import paymentmodel.PaymentPlanDetails

/**
 * Mutates the receiver and returns it so it can be chained. At most two breakdowns are read, and
 * any further entries are ignored.
 */
fun PaymentListItem.addBreakdowns(
    transaction: PaymentHistoryTransaction
): PaymentListItem {
    val paymentMethodRows = mutableListOf<PaymentMethodRow>()
    // With no breakdowns, a single row is built from the transaction's own method and amount.
    if (transaction.paymentTransactionBreakdowns.isNullOrEmpty()) {
        paymentMethodRows.add(buildPaymentMethodRow(transaction, null))
    } else {
        transaction.paymentTransactionBreakdowns.getOrNull(0)?.let {
            paymentMethodRows.add(buildPaymentMethodRow(transaction, it))
        }
        // The second breakdown adds a second row and replaces the price with the sum of both
        // amounts. For example, 30.5 and 19.5 give 50.0, formatted into label_price. With only one
        // breakdown, the price keeps whatever value it had before this call.
        transaction.paymentTransactionBreakdowns.getOrNull(1)?.let {
            paymentMethodRows.add(buildPaymentMethodRow(transaction, it))
            // The ?: 0.0 fallback here cannot trigger for index 1, because that element is already
            // non-null inside this let.
            val item1Value = transaction.paymentTransactionBreakdowns.getOrNull(0)?.amount ?: 0.0
            val item2Value = transaction.paymentTransactionBreakdowns.getOrNull(1)?.amount ?: 0.0
            val totalPayment = item1Value + item2Value
            this.price = VirginApp.getInstance().getString(
                R.string.label_price,
                totalPayment.formatNumber()
            )
        }
    }
    // Replaces any previous paymentMethods with an immutable copy.
    this.paymentMethods = paymentMethodRows.toList()

    return this
}

/**
 * Parking and PAYG transactions show only the day. Every other service type also shows hours and
 * minutes, using the device's default locale.
 */
fun buildTransactionItem(transaction: PaymentHistoryTransaction): PaymentListItem {
    val dtFormatter = if (listOf(ActionType.MPARKING, ActionType.PAYG).contains(transaction.serviceType)) {
        DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.getDefault())
    } else {
        DateTimeFormatter.ofPattern("dd.MM.yyyy - HH:mm", Locale.getDefault())
    }

    // Plan details are added before breakdowns, and both calls return this same instance, so the
    // result carries every field that either call sets.
    return PaymentListItem(
        description = transaction.description,
        date = transaction.date.toLocalDateTime2().format(dtFormatter),
        invoiceNumber = transaction.invoiceNumber
    ).addPlanDetails(transaction).addBreakdowns(transaction)
}

/**
 * Leaves planDetails untouched when there are no plans or when the service type is not one of the
 * cases below. Every branch builds a fresh PaymentPlanDetails, so no earlier plan details are
 * merged in.
 */
fun PaymentListItem.addPlanDetails(transaction: PaymentHistoryTransaction): PaymentListItem {
    if (transaction.details.plans.isNullOrEmpty()) return this

    val app = VirginApp.getInstance()
    when (transaction.serviceType) {
        ActionType.BOOSTER -> {
            val paymentPlanDetails = PaymentPlanDetails(serviceType = transaction.serviceType)

            // Only the first plan is used. If its type is not data, local voice or international
            // voice, boosterRow is null while planDetails is still set.
            val boosterRow = transaction.details.plans.firstOrNull()?.let {
                when (it.type) {
                    // The data value is joined to its long unit with no space, whereas local voice
                    // below uses a space.
                    PlanType.DATA -> PaymentDetailRow(
                        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_Data),
                        value = "${it.valueFormatted}${it.unitFormattedLong}"
                    )

                    PlanType.VOICE_LOCAL -> PaymentDetailRow(
                        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_Local),
                        value = "${it.valueFormatted} ${it.unitFormattedLong}"
                    )

                    // For unlimited international minutes, the title switches to the unlimited
                    // label and the unit is dropped, leaving only the formatted value.
                    PlanType.VOICE_INTERNATIONAL -> PaymentDetailRow(
                        title = if (it.isUnlimited) app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_IntlUnlimited)
                        else app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Booster_Intl),
                        value = "${it.valueFormatted}${if (!it.isUnlimited) it.unitFormatted else ""}"
                    )

                    else -> null
                }
            }
            paymentPlanDetails.boosterRow = boosterRow

            this.planDetails = paymentPlanDetails
        }

        ActionType.PAYG -> {
            val paymentPlanDetails = PaymentPlanDetails(serviceType = transaction.serviceType)
            // If several plans share a type, associateBy keeps the last one.
            val plansMap = transaction.details.plans.associateBy { it.type }

            // Each PAYG category follows the same pattern. When the plan exists, its value is
            // shown; otherwise the matching helper writes a zero placeholder. The let block ends
            // in an assignment and so returns Unit, which is non-null, so the elvis fallback runs
            // only when the map has no entry for that type.
            plansMap[PlanType.VOICE_LOCAL]?.let {
                // Voice values go through formatDuration as milliseconds, while SMS rows below use
                // the preformatted value and unit.
                paymentPlanDetails.localCalls = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalCalls),
                    value = it.value.toLong().formatDuration(app)
                )
            } ?: addPaygLocalCalls(paymentPlanDetails, app)

            plansMap[PlanType.SMS_LOCAL]?.let {
                paymentPlanDetails.localMessages = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalMessages),
                    value = "${it.valueFormatted} ${it.unitFormatted}"
                )
            } ?: addPaygLocalMessages(paymentPlanDetails, app)

            plansMap[PlanType.VOICE_INTERNATIONAL]?.let {
                paymentPlanDetails.intlCalls = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlCalls),
                    value = it.value.toLong().formatDuration(app)
                )
            } ?: addPaygIntlCalls(paymentPlanDetails, app)

            plansMap[PlanType.SMS_INTERNATIONAL]?.let {
                paymentPlanDetails.intlMessages = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlMessages),
                    value = "${it.valueFormatted} ${it.unitFormatted}"
                )
            } ?: addPaygIntlMessages(paymentPlanDetails, app)

            plansMap[PlanType.VOICE_OUT_ROAMING]?.let {
                paymentPlanDetails.roamingCallsOut = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsOut),
                    value = it.value.toLong().formatDuration(app)
                )
            } ?: addPaygRoamingCallsOut(paymentPlanDetails, app)

            plansMap[PlanType.VOICE_IN_ROAMING]?.let {
                paymentPlanDetails.roamingCallsIn = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsIn),
                    value = it.value.toLong().formatDuration(app)
                )
            } ?: addPaygRoamingCallsIn(paymentPlanDetails, app)

            plansMap[PlanType.SMS_ROAMING]?.let {
                paymentPlanDetails.roamingMessages = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingMessages),
                    value = "${it.valueFormatted} ${it.unitFormatted}"
                )
            } ?: addPaygRoamingMessages(paymentPlanDetails, app)

            this.planDetails = paymentPlanDetails
        }

        ActionType.PLANS -> {
            val plansMap = transaction.details.plans.associateBy { it.type }
            val broadbandDevice = plansMap[PlanType.BROADBAND_DEVICE]
            // Device brand is found by a case-insensitive substring search in the device plan's
            // name, using Locale.ROOT so the lowercasing does not depend on the device language.
            val isIphone =
                broadbandDevice?.name?.lowercase(Locale.ROOT)?.contains("iphone") == true
            val isSamsung =
                broadbandDevice?.name?.lowercase(Locale.ROOT)?.contains("samsung") == true
            // A Samsung device also satisfies hasBroadband. The order of the when branches below
            // sends it to the phone branch first.
            val hasBroadband = !isIphone && broadbandDevice != null
            val paymentPlanDetails = PaymentPlanDetails(serviceType = transaction.serviceType)
            // A missing device or price shows as 0.0 in the device row.
            val broadbandPrice = broadbandDevice?.price?.totalPrice ?: 0.0

            when {
                // Phones get the phone icon and the phone renewal title. The device row shows the
                // name followed by the formatted price in parentheses, and an absent name becomes
                // an empty string.
                isIphone || isSamsung -> {
                    paymentPlanDetails.apply {
                        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_iPhone15_Title)
                        iconResId = R.drawable.ic_phone
                        deviceRow = PaymentDetailRow(
                            title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_MBB_Device),
                            value = "${broadbandDevice?.name ?: ""} (${
                                app.getString(
                                    R.string.label_price, FormatUtils.formatMoney(broadbandPrice)
                                )
                            })"
                        )
                    }
                }

                // Any other device that is not an iPhone gets the broadband title and wifi icon,
                // with the same device row format.
                hasBroadband -> {
                    paymentPlanDetails.apply {
                        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_MBB_Title)
                        iconResId = R.drawable.ic_uds_device_wifi
                        deviceRow = PaymentDetailRow(
                            title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_MBB_Device),
                            value = "${broadbandDevice?.name ?: ""} (${
                                app.getString(
                                    R.string.label_price, FormatUtils.formatMoney(broadbandPrice)
                                )
                            })"
                        )
                    }
                }

                else -> {
                    // Without a device, the title depends on the commitment. A DAY unit uses the
                    // daily title with the duration. Any other unit uses the monthly title when
                    // the duration is 1, and otherwise the commitment title with the duration, so
                    // 12 gives the commitment title filled with 12.
                    if (transaction.details.commitmentValueType == PeriodUnit.DAY) {
                        paymentPlanDetails.title = app.getString(
                            R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_TitleDaily,
                            transaction.details.commitmentDuration
                        )
                    } else {
                        if (transaction.details.commitmentDuration == 1) {
                            paymentPlanDetails.title = app.getString(
                                R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_TitleMonthly
                            )
                        } else {
                            paymentPlanDetails.title = app.getString(
                                R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_TitleCommitment,
                                transaction.details.commitmentDuration
                            )
                        }
                    }
                }
            }

            // For the data, local and international rows, unlimited plans drop the unit and show
            // only the formatted value.
            plansMap[PlanType.DATA]?.let {
                val unit = if (!it.isUnlimited) it.unitFormatted else ""
                paymentPlanDetails.dataRow = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_Data),
                    value = "${it.valueFormatted}${unit}"
                )
            }

            plansMap[PlanType.VOICE_LOCAL]?.let {
                val unit = if (!it.isUnlimited) it.unitFormattedLong else ""
                paymentPlanDetails.localCalls = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_Local),
                    value = "${it.valueFormatted}${unit}"
                )
            }

            plansMap[PlanType.VOICE_INTERNATIONAL]?.let {
                val unit = if (!it.isUnlimited) it.unitFormattedLong else ""
                paymentPlanDetails.intlCalls = PaymentDetailRow(
                    title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PlanRenewal_Int),
                    value = "${it.valueFormatted}${unit}"
                )
            }

            this.planDetails = paymentPlanDetails
        }

        ActionType.ROAMING -> {
            // Roaming uses only the first plan. An empty list cannot reach here, because of the
            // early return, but a roaming transaction still gets no planDetails if firstOrNull
            // returns null.
            transaction.details.plans.firstOrNull()?.let {
                val paymentPlanDetails = PaymentPlanDetails(serviceType = transaction.serviceType)
                paymentPlanDetails.roamingData = PaymentDetailRow(
                    title = when (it.validityInt) {
                        1 -> app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_DataDaily)
                        7 -> app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_DataWeekly)
                        else -> app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_Data)
                    },
                    value = "${it.valueFormatted}${it.unitFormattedLong}"
                )
                this.planDetails = paymentPlanDetails
            }
        }

        ActionType.VOICE_OUT_ROAMING -> {
            // Outgoing roaming voice follows the same first-plan and validity rules as roaming
            // data, but fills roamingCallsOut.
            transaction.details.plans.firstOrNull()?.let {
                val paymentPlanDetails = PaymentPlanDetails(serviceType = transaction.serviceType)
                paymentPlanDetails.roamingCallsOut = PaymentDetailRow(
                    title = when (it.validityInt) {
                        1 -> app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_VoiceDaily)
                        7 -> app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_VoiceWeekly)
                        else -> app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_Roaming_Voice)
                    },
                    value = "${it.valueFormatted}${it.unitFormattedLong}"
                )
                this.planDetails = paymentPlanDetails
            }
        }

        else -> {
            // Do nothing
        }
    }

    return this
}

/**
 * Placeholder used when a PAYG transaction has no local SMS plan, showing a zero count with the
 * SMS label.
 */
private fun addPaygLocalMessages(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.localMessages = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalMessages),
        value = "${0} ${app.getString(R.string.label_sms)}"
    )
}

/**
 * Placeholder for missing international calls. 0L is formatted by formatDuration as zero seconds,
 * because minutes is 0.
 */
private fun addPaygIntlCalls(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.intlCalls = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlCalls),
        value = 0L.formatDuration(app)
    )
}

/**
 * Placeholder for missing international SMS, in the same zero-count format as local messages.
 */
private fun addPaygIntlMessages(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.intlMessages = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_IntlMessages),
        value = "${0} ${app.getString(R.string.label_sms)}"
    )
}

/**
 * Placeholder for missing outgoing roaming calls, shown as zero seconds.
 */
private fun addPaygRoamingCallsOut(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.roamingCallsOut = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsOut),
        value = 0L.formatDuration(app)
    )
}

/**
 * Placeholder for missing incoming roaming calls, shown as zero seconds.
 */
private fun addPaygRoamingCallsIn(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.roamingCallsIn = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingCallsIn),
        value = 0L.formatDuration(app)
    )
}

/**
 * Placeholder for missing roaming SMS, shown as a zero count with the SMS label.
 */
private fun addPaygRoamingMessages(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.roamingMessages = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_RoamingMessages),
        value = "${0} ${app.getString(R.string.label_sms)}"
    )
}

/**
 * Placeholder for missing local calls, shown as zero seconds.
 */
private fun addPaygLocalCalls(
    paymentPlanDetails: PaymentPlanDetails, app: VirginApp
) {
    paymentPlanDetails.localCalls = PaymentDetailRow(
        title = app.getString(R.string.s11_2_9_PaymentsTransactionDetails_Label_PAYG_LocalCalls),
        value = 0L.formatDuration(app)
    )
}

// Formats a duration given in milliseconds as minutes and/or seconds.
private fun Long.formatDuration(context: Context): String {
    // Whole minutes are truncated. For example, 125000 ms gives 2 minutes.
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this)
    // Seconds are the remainder after the whole minutes are removed, so 125000 ms gives 125 - 120
    // = 5 seconds.
    val seconds =
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(this))
    // Whole minutes only, such as 120000 ms, use the minutes-only string. Under a minute,
    // including 0, uses the seconds-only string. Otherwise both numbers are filled in, in the
    // order minutes then seconds.
    return when {
        minutes == 0L -> String.format(context.getString(R.string.label_duration_seconds_only), seconds)

        seconds == 0L -> String.format(context.getString(R.string.label_duration_minutes_only), minutes)

        else -> String.format(
            context.getString(R.string.label_duration_minutes_and_seconds), minutes, seconds
        )
    }
}

/**
 * Builds one method row. A breakdown takes priority; without one, the transaction's own method and
 * total amount are used.
 */
fun buildPaymentMethodRow(
    paymentHistory: PaymentHistoryTransaction, breakdown: PaymentTransactionBreakdown?
): PaymentMethodRow {
    return breakdown?.let {
        // A card breakdown shows the card type icon and the last four characters of the stored
        // card number behind asterisks. A number shorter than four characters is shown whole. Its
        // amount is the breakdown amount, not the transaction total.
        if (it.paymentMethod == PaymentMethod.CREDIT_CARD) {
            PaymentMethodRow(
                iconResId = paymentHistory.details.paymentMethodDetails.cardType.iconResId,
                title = String.format(
                    "**** %s", paymentHistory.details.paymentMethodDetails.cardNumber.takeLast(4)
                ),
                amount = VirginApp.getInstance().getString(
                    R.string.label_price, it.amount.formatNumber()
                )
            )
        } else {
            // Non-card breakdowns take their icon and title string from the payment method enum
            // itself.
            PaymentMethodRow(iconResId = it.paymentMethod.iconResId,
                title = VirginApp.getInstance().getString(it.paymentMethod.titleResId),
                amount = VirginApp.getInstance().getString(
                    R.string.label_price, it.amount.formatNumber()
                ))
        }
    } ?: if (paymentHistory.paymentMethod == PaymentMethod.CREDIT_CARD && paymentHistory.details.paymentMethodDetails != null) {
        // Same masked card format as the breakdown path, but showing the transaction's full
        // amount.
        PaymentMethodRow(
            iconResId = paymentHistory.details.paymentMethodDetails.cardType.iconResId,
            title = String.format(
                "**** %s", paymentHistory.details.paymentMethodDetails.cardNumber.takeLast(4)
            ),
            amount = VirginApp.getInstance().getString(
                R.string.label_price, paymentHistory.amount.formatNumber()
            )
        )
    } else {
        // Generic fallback using the transaction's payment method icon and title with its total
        // amount.
        PaymentMethodRow(iconResId = paymentHistory.paymentMethod.iconResId,
            title = VirginApp.getInstance().getString(paymentHistory.paymentMethod.titleResId),
            amount = VirginApp.getInstance().getString(
                R.string.label_price, paymentHistory.amount.formatNumber()
            ))
    }
}
