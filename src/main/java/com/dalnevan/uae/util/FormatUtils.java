/*
 * Turns raw account values into display text: dates with fixed US-locale patterns, numbers through
 * a NumberFormat built on each call, phone numbers, currency and plan usage. Usage arrives as
 * bytes for data plan types, as a message count for SMS types and as milliseconds for every other
 * type. The amount formatters and the unit resolvers divide by the same factors and share the 1 GB
 * threshold. Labels come from string resources of the application instance, so those methods need
 * it to exist.
 */
package com.dalnevan.uae.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.UsageCategory;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class FormatUtils {

    /**
     * Any type not listed as data or SMS, null included, is read as milliseconds; e.g. 1610612736
     * bytes of DATA gives 1.5, and 90000 ms of voice gives 1.5 minutes.
     */
    public static double convertUsage(float usage, PlanType type) {
        if(type == PlanType.ROAMING_PASS_DATA || type == PlanType.DATA_ROAMING || type == PlanType.DATA || type == PlanType.DATA_SOCIAL) {
            return usage / 1024.0 / 1024.0 / 1024.0;  // bytes into gigabytes
        } else if(type == PlanType.SMS_LOCAL || type == PlanType.SMS_INTERNATIONAL || type == PlanType.SMS_ROAMING) {
            // SMS usage is already a message count, no conversion needed
            return usage;
        } else {
            return usage / 60000.0f; // milliseconds into minutes
        }
    }

    /**
     * AE is the default region, so a number without a country code is read as a UAE number; a
     * parse failure is logged and yields the empty string.
     */
    public static String formatUaeNumber(String phoneNumber) {
    String formattedNumber = "";
    try {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        formattedNumber = phoneUtil.format(phoneUtil.parse(phoneNumber, "AE"), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    } catch (NumberParseException e) {
        Logger2.log(FormatUtils.class.getSimpleName(), "NumberParseException : getUAEFormattedNumber()");
    }
    return formattedNumber;
}


    /**
     * Locale.US keeps the digits ASCII whatever the device locale; null gives an empty string.
     */
    @NonNull
    public static String formatDate(Date date) {
        return date != null ? new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date) : "";
    }

    /**
     * A null timeZone leaves the formatter on the device default zone; an invalid pattern makes
     * the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String formatDateWithPattern(Date date, String pattern, TimeZone timeZone) {
        if (date == null) {
            return "";
        }

        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);

        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }

        return dateFormat.format(date);
    }

    public static String formatIsoDate(Date date) {
        return date != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) : "";
    }

    /**
     * There is no null check here, so date must be non-null; HH is the 24-hour field.
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(date);
    }

    /**
     * Gives exactly the same output as formatIsoDate, null included.
     */
    public static String formatIsoDateValue(Date date) {
        return date != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date) : "";
    }

    @NonNull
    public static String formatDateDotted(Date date) {
        return date != null ? new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date) : "";
    }

    /**
     * At most two decimals, trailing zeros dropped, no grouping, half-even rounding: 1234.5 gives
     * 1234.5, 2.0 gives 2, 0.125 gives 0.12.
     */
    public static String formatDecimal(double amount) {
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(1);
        fmt.setMaximumFractionDigits(2);
        fmt.setMinimumFractionDigits(0);
        fmt.setGroupingUsed(false);

        return fmt.format(amount);
    }

    /**
     * Splits millis into whole minutes and leftover seconds, e.g. 125000 ms gives 2 and 5;
     * anything under 1000 ms counts as zero and uses the empty-duration label with 0.
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(Context context, long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Total seconds minus the seconds held in the whole minutes leaves the remainder below one
        // minute.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));

        if (seconds == 0 && minutes == 0) {
            return String.format(context.getString(R.string.label_duration_empty), 0);
        } else {
            return String.format(context.getString(R.string.label_duration_seconds_minutes), minutes, seconds);
        }
    }

    /**
     * Half-even rounding to an integer without grouping: 1.6 gives 2, 2.5 gives 2.
     */
    public static String formatWholeNumber(double amount) {
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(1);
        fmt.setMaximumFractionDigits(0);
        fmt.setGroupingUsed(false);

        return fmt.format(amount);
    }

    /**
     * Pads with leading zeros but never truncates: 7 with 2 digits gives 07, 123 with 2 gives 123.
     */
    public static String formatIntPadded(int amount, int digits) {
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(digits);
        fmt.setMaximumFractionDigits(0);
        fmt.setGroupingUsed(false);

        return fmt.format(amount);
    }

    public static String formatLongPadded(long amount, int digits) {
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(digits);
        fmt.setMaximumFractionDigits(0);
        fmt.setGroupingUsed(false);

        return fmt.format(amount);
    }

    /**
     * Negatives are clamped to 0, so -3 gives 0.00; otherwise always two decimals with comma
     * grouping, e.g. 1234.5 gives 1,234.50.
     */
    public static String formatMoney(double amount) {
        if (amount < 0) {
            amount = 0;
        }

        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(1);
        fmt.setMaximumFractionDigits(2);
        fmt.setMinimumFractionDigits(2);
        fmt.setGroupingUsed(true);

        return fmt.format(amount);
    }

    /**
     * The value is not multiplied by 100, so 12.5f gives 12.5%.
     */
    public static String formatPercent(float amount) {
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(1);
        fmt.setMaximumFractionDigits(2);
        fmt.setGroupingUsed(false);

        return fmt.format(amount) + "%";
    }

    public static String formatUsageUnit(float total, PlanType type, boolean isVoiceType) {
        return resolveUsageUnit(total, type, isVoiceType, false);
    }

    /**
     * Takes the total in the same raw unit as formatUsageAmount. Data totals of -1 or 0 get GB;
     * otherwise anything under 1 GB gets MB unless showDecimal forces GB, e.g. 536870912 bytes
     * gives MB. SMS types get the SMS label; other types get minutes for -1, else the voice unit
     * when isVoiceType is set.
     */
    public static String resolveUsageUnit(float total, PlanType type, boolean isVoiceType, boolean showDecimal) {
        if (type == PlanType.DATA_ROAMING || type == PlanType.DATA || type == PlanType.DATA_SOCIAL || type == PlanType.ROAMING_PASS_DATA) {
            if (total == -1 || total == 0) {
                return VirginApp.getInstance().getString(R.string.label_data_unit_gb);
            } else {
                // The cast truncates, so 1.99 GB counts as 1 and 0.99 GB as 0.
                long totalInGB = (long) (total / 1024 / 1024 / 1024);

                if (totalInGB >= 1 || showDecimal) {
                    return VirginApp.getInstance().getString(R.string.label_data_unit_gb);
                } else {
                    return VirginApp.getInstance().getString(R.string.label_data_unit_mb);
                }
            }
        } else if (type == PlanType.SMS_LOCAL || type == PlanType.SMS_INTERNATIONAL || type == PlanType.SMS_ROAMING) {
            return VirginApp.getInstance().getString(R.string.label_sms);
        } else if (total == -1) {
            return VirginApp.getInstance().getString(R.string.label_minutes);
        } else {
            return VirginApp.getInstance().getString(isVoiceType ? R.string.label_voice_unit : R.string.label_minutes);
        }
    }

    /**
     * Unlike resolveUsageUnit, only DATA_ROAMING and DATA count as data, and there is no -1/0 case
     * or showDecimal override, so a zero data total gets MB.
     */
    public static String resolveUsageUnitForType(float total, UsageCategory category, boolean isVoiceType) {
        if (category == UsageCategory.DATA_ROAMING || category == UsageCategory.DATA) {
                long totalInGB = (long) (total / 1024 / 1024 / 1024);

                if (totalInGB >= 1) {
                    return VirginApp.getInstance().getString(R.string.label_data_unit_gb);
                } else {
                    return VirginApp.getInstance().getString(R.string.label_data_unit_mb);
                }
        } else if (category == UsageCategory.SMS_LOCAL || category == UsageCategory.SMS_INTERNATIONAL || category == UsageCategory.SMS_ROAMING) {
            return VirginApp.getInstance().getString(R.string.label_sms);
        } else if (total == -1) {
            return VirginApp.getInstance().getString(R.string.label_minutes);
        } else {
            return VirginApp.getInstance().getString(isVoiceType ? R.string.label_voice_unit : R.string.label_minutes);
        }
    }

    public static String formatUsage(float amount, PlanType type) {
        return formatUsageAmount(amount, type, false);
    }

    /**
     * -1 is checked before the type, so it means unlimited for every plan type. Data shows in GB
     * from 1 GB or with showDecimal, else in MB: 1610612736 gives 1.5, 524288000 gives 500. Other
     * non-SMS types are milliseconds rounded to whole minutes, so 90000 gives 2.
     */
    public static String formatUsageAmount(float amount, PlanType type, boolean showDecimal) {
        if (amount == -1) {
            return VirginApp.getInstance().getString(R.string.Generic_PlanValues_Unlimited);
        } else if (type == PlanType.ROAMING_PASS_DATA ||type == PlanType.DATA_ROAMING || type == PlanType.DATA || type == PlanType.DATA_SOCIAL) {
            double amountInMB = amount / 1024.0 / 1024.0;
            double amountInGB = amountInMB / 1024;

            // For totals other than -1 and 0 this gives the same GB/MB choice as the truncated
            // check in resolveUsageUnit, so number and label match.
            if (amountInGB >= 1 || showDecimal) {
                return formatDecimal(amountInGB);
            } else {
                return formatDecimal(amountInMB);
            }
        } else if (type == PlanType.SMS_LOCAL || type == PlanType.SMS_INTERNATIONAL || type == PlanType.SMS_ROAMING) {
            return formatWholeNumber(amount);
        } else {
            return formatWholeNumber(amount / 60000.0f);
        }
    }

    /**
     * There is no unlimited check here; -1 is formatted as an ordinary amount.
     */
    public static String formatUsageAmountForType(float amount, UsageCategory category, boolean showDecimal) {
        if (category == UsageCategory.DATA_ROAMING || category == UsageCategory.DATA) {
            double amountInMB = amount / 1024.0 / 1024.0;
            double amountInGB = amountInMB / 1024;

            if (amountInGB >= 1 || showDecimal) {
                return formatDecimal(amountInGB);
            } else {
                return formatDecimal(amountInMB);
            }
        } else if (category == UsageCategory.SMS_LOCAL || category == UsageCategory.SMS_INTERNATIONAL || category == UsageCategory.SMS_ROAMING) {
            return formatWholeNumber(amount);
        } else {
            return formatWholeNumber(amount / 60000.0f);
        }
    }

    public static String formatAmount(double amount) {
        return formatAmountWithDigits(amount, 2);
    }

    /**
     * A fractional part above 0.01 keeps two to digits decimals without grouping, so 1234.5 gives
     * 1234.50; otherwise the value is truncated to int and printed with comma grouping, so
     * 1234.005 gives 1,234.
     */
    public static String formatAmountWithDigits(double amount, int digits) {
        if (amount <= 0) {
            return "0";
        } else if (amount % 1 > 0.01) {
            NumberFormat fmt = NumberFormat.getInstance(Locale.US);
            fmt.setMinimumIntegerDigits(1);
            fmt.setMaximumFractionDigits(digits);
            fmt.setMinimumFractionDigits(2);
            fmt.setGroupingUsed(false);

            return fmt.format(amount);
        } else {
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

            symbols.setDecimalSeparator(',');
            formatter.setDecimalFormatSymbols(symbols);
            return formatter.format((int) amount);
        }
    }

    /**
     * With a positive resId the text is that resource formatted with value; with 0 the context is
     * never used, which lets buildSizedTextNoResource pass null. The span starts at value's first
     * occurrence, so value must appear verbatim in the text.
     */
    public static SpannableString buildSizedText(Context context, @StringRes int resId, String value, float scale) {
        String asString = value;

        if (resId > 0) {
            asString = context.getString(resId, value);
        }

        SpannableString spannable = new SpannableString(asString);

        // scale only the main number, not the decimal part if present
        if (asString.contains(".")) {
            // With value 12.50 only 12 is enlarged; the dot test is on the whole text, so a dot
            // only in the resource leaves the split returning value whole.
            spannable.setSpan(new RelativeSizeSpan(scale), asString.indexOf(value), asString.indexOf(value) + value.split("\\.")[0].length(), 0);
        } else {
            spannable.setSpan(new RelativeSizeSpan(scale), asString.indexOf(value), asString.indexOf(value) + value.length(), 0);
        }

        return spannable;
    }

    public static SpannableString buildSizedTextNoResource(String value, float scale) {
        return buildSizedText(null, 0, value, scale);
    }

    // adds a missing leading 0, then groups the digits as 2, 3 and the rest
    @NonNull
    public static String formatPhoneNumber(String phoneNumber) {
        // Null or seven characters or fewer are returned as is; 1234567 becomes 01234567 and then
        // 01 234 567.
        if (phoneNumber != null && phoneNumber.length() > 6) {
            if (!(phoneNumber.startsWith("0") || phoneNumber.startsWith("971"))) {
                phoneNumber = "0" + phoneNumber;
            }

            return String.format("%s %s %s", phoneNumber.substring(0, 2), phoneNumber.substring(2, 5), phoneNumber.substring(5));
        }

        return phoneNumber;
    }

    /**
     * There is no null check, so date must be non-null.
     */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(date);
    }
    
    /**
     * E.g. 12.5f gives the label, a space and 12.50; 0 or less gives the label and 0.
     */
    public static String formatCurrency(float mAmount) {
        return VirginApp.getInstance().getString(R.string.label_currency_uae) + " " + FormatUtils.formatAmount(mAmount);
    }

    // The names callers use for the formatters above.

    public static String formatWholeNumber(long amount) {
        // Values beyond 2^53 lose precision when widened to double.
        return formatWholeNumber((double) amount);
    }

    /** At most digits decimals, trailing zeros dropped, no grouping. */
    public static String formatDecimalDigits(float amount, int digits) {
        // The float is widened to double first; 3.14159f with 3 digits gives 3.142.
        NumberFormat fmt = NumberFormat.getInstance(Locale.US);
        fmt.setMinimumIntegerDigits(1);
        fmt.setMaximumFractionDigits(digits);
        fmt.setGroupingUsed(false);

        return fmt.format(amount);
    }
}
