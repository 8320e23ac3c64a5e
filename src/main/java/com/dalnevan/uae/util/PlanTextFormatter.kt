/*
 * Builds plan allowance strings from a raw numeric value and its PlanType. Data types treat the
 * value as bytes and switch between MB and GB, SMS types show the count, and every other type
 * treats the value as milliseconds shown as whole minutes. A value of -1 means unlimited, and
 * every label comes from VirginApp's string resources.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.enums.PlanType

object PlanTextFormatter {

  fun formatPlanValue(
    planValue: Float,
    planType: PlanType,
    usePlus: Boolean,
    shouldFormatUnits: Boolean
  ): String {
    val amountText = getAmountText(planValue, planType, usePlus)
    val unitLabel = getUnitLabel(planValue, planType, shouldFormatUnits, usePlus)
    // The plus sign is added here regardless of usePlus.
    return "+%s%s".format(amountText, unitLabel)
  }

  fun getUnitLabel(
    planValue: Float,
    planType: PlanType,
    usePlus: Boolean,
    shouldFormatUnits: Boolean
  ): String {
    return when {
      // Any type outside the four data types goes to the SMS or voice branch. The byte-based
      // branches below apply only to data types.
      planType !== PlanType.DATA_ROAMING && planType !== PlanType.DATA && planType !== PlanType.DATA_SOCIAL && planType !== PlanType.ROAMING_PASS_DATA ->
        when {
          planType !== PlanType.SMS_LOCAL && planType !== PlanType.SMS_INTERNATIONAL && planType !== PlanType.SMS_ROAMING ->
            if (planValue == -1f)
              VirginApp.getInstance().getString(R.string.label_minutes)
            else if (usePlus)
              VirginApp.getInstance().getString(R.string.label_voice_unit)
            else
              VirginApp.getInstance().getString(R.string.label_minutes)

          else -> VirginApp.getInstance().getString(R.string.label_sms)
        }

      // An unlimited or zero data value is labelled in GB.
      planValue == -1f || planValue == 0f ->
        VirginApp.getInstance().getString(R.string.label_data_unit_gb)

      // Example: 524288000 bytes gives about 0.49, which is below 1, so MB is used unless
      // shouldFormatUnits forces GB. 2147483648 bytes gives 2, so GB is used.
      planValue / 1024.0 / 1024.0 / 1024.0 >= 1 || shouldFormatUnits ->
        VirginApp.getInstance().getString(R.string.label_data_unit_gb)

      else -> VirginApp.getInstance().getString(R.string.label_data_unit_mb)
    }
  }

  fun getAmountText(planValue: Float, planType: PlanType, usePlus: Boolean): String {
    return when {
      planValue == -1f -> VirginApp.getInstance()
        .getString(R.string.Generic_PlanValues_Unlimited)

      planType === PlanType.ROAMING_PASS_DATA || planType === PlanType.DATA_ROAMING || planType === PlanType.DATA || planType === PlanType.DATA_SOCIAL -> {
        // Example: 2147483648 bytes is 2048 MB and 2 GB, so the GB figure is shown. 524288000
        // bytes is 500 MB and about 0.49 GB, so 500 is shown unless usePlus forces the GB figure.
        val valueInMb = planValue / 1024.0 / 1024.0
        val valueInGb = valueInMb / 1024.0
        if (valueInGb >= 1 || usePlus) FormatUtils.formatDecimal(valueInGb)
        else FormatUtils.formatDecimal(valueInMb)
      }

      planType === PlanType.SMS_LOCAL || planType === PlanType.SMS_INTERNATIONAL || planType === PlanType.SMS_ROAMING ->
        FormatUtils.formatWholeNumber(planValue.toDouble())

      else -> FormatUtils.formatWholeNumber((planValue / 60000).toDouble())
    }
  }
}
