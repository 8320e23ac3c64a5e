/*
 * Static validators for form input: payment card numbers and expiry dates, email addresses, UAE
 * mobile numbers, passwords, and required or minimum-length fields. The EditText variants read the
 * field's text and, on failure, put a localized message on the field with setError; several also
 * clear that error on success. The String variants only return a boolean and touch no view. Card
 * checks run in sequence: brand detection in CreditCardStore, then the Luhn checksum, then a
 * brand-specific length test. The compiled patterns are immutable and shared by all methods.
 */
package com.dalnevan.uae.util;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.dalnevan.uae.R;
import com.dalnevan.uae.view.VirginPasswordEditText;

import java.util.Calendar;
import java.util.regex.Pattern;

public class ValidationUtils {

    /**
     * ASCII A–Z only, used with find(), so a single capital anywhere is enough; accented capitals
     * do not count.
     */
    public static final Pattern UPPERCASE_PATTERN = Pattern.compile("[A-Z]+");
    public static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]+");
    /**
     * Case-insensitive, so it matches any character that is neither an ASCII letter nor a space,
     * such as a digit or a hyphen.
     */
    public static final Pattern NON_LETTER_PATTERN = Pattern.compile("[^a-z ]", Pattern.CASE_INSENSITIVE);

    /**
     * Null gives false; otherwise any digit in the trimmed text gives true, e.g. "ab1" is true.
     */
    public static boolean containsDigit(CharSequence cs) {
        return cs != null && DIGITS_PATTERN.matcher(cs.toString().trim()).find();
    }

    public static boolean containsLetter(CharSequence cs) {
        // matches() needs the whole string to fit, so the leading and trailing ".*" let one ASCII
        // letter anywhere satisfy it.
        return cs != null && cs.toString().trim().matches(".*[A-Za-z].*");
    }

    public static boolean containsUppercase(CharSequence cs) {
        return cs != null && UPPERCASE_PATTERN.matcher(cs.toString().trim()).find();
    }

    /************************************************************************
     * credit card cardNumber validation
     ************************************************************************/

    public static boolean validateCreditCard(final EditText editText, final boolean showErrors) {
        if (editText == null || editText.getText() == null) {
            return false;
        }

        // Spaces and hyphens are stripped so that grouped input such as "4111 1111-1111 1111"
        // reaches the brand and Luhn checks as digits only.
        String cardNumber = editText.getText().toString().replaceAll("[\\s-]", "");

        if (cardNumber == null) {
            if (showErrors) {
                editText.setError(editText.getContext().getString(R.string.error_required));
            }
            return false;
        }

        // A null brand (unrecognized prefix) and a failed checksum share the invalid-card-type
        // message.
        CreditCardStore.CardType detectebCardType = CreditCardStore.getCardBrand(cardNumber.trim());
        if (detectebCardType == null || !isLuhnValid(cardNumber.trim())) {
            if (showErrors) {
                editText.setError(editText.getContext().getString(R.string.error_creditcard_invalid_cardtype));
            }
            return false;
        }

        // Each brand branch only sets its message and falls through to the final return false;
        // true is returned only when no branch matches, which includes brands other than these
        // three.
        if ((detectebCardType.equals(CreditCardStore.CardBrand.VISA) && !CreditCardStore.isBrandLengthValid(cardNumber.trim()))) {
            if (showErrors) {
                editText.setError(editText.getContext().getString(R.string.error_creditcard_invalid_visa));
            }
        } else if ((detectebCardType.equals(CreditCardStore.CardBrand.MASTERCARD) && !CreditCardStore.isBrandLengthValid(cardNumber.trim()))) {
            if (showErrors) {
                editText.setError(editText.getContext().getString(R.string.error_creditcard_invalid_mastercard));
            }
        } else if (detectebCardType.equals(CreditCardStore.CardBrand.AMEX) && !CreditCardStore.isBrandLengthValid(cardNumber.trim())) {
            if (showErrors) {
                editText.setError(editText.getContext().getString(R.string.error_creditcard_invalid_amex));
            }
        } else {
            return true;
        }

        return false;
    }


    /**
     * Walks from the rightmost digit and doubles every second one; a doubled value above 9 becomes
     * digit%10+1, i.e. minus 9, so 8 gives 16 and then 7. Trace "79927398713": undoubled
     * 3+7+9+7+9+7 = 42, doubled 2+7+6+4+9 = 28, total 70, so it is valid. Every character must be
     * a digit or parseInt throws, and an empty string sums to 0 and passes.
     */
    public static boolean isLuhnValid(String value) {
        int sum = 0;

        int length = value.length();

        boolean even = false;
        for (int i = length - 1; i >= 0; i--) {
            int digit = Integer.parseInt(value.substring(i, i + 1));
            if (even) {
                digit *= 2;
                if (digit > 9) {
                    digit = (digit % 10) + 1;
                }
            }
            sum += digit;
            even = !even;
        }
        return sum % 10 == 0;
    }

    /************************************************************************
     * /credit card number validation
     ************************************************************************/


    public static boolean isEmailValid(final EditText etEmail) {
        return validateEmailField(etEmail, R.string.error_email_not_valid);
    }

    /**
     * The empty check runs first and sets its own message, so the format message appears only for
     * non-blank text. editText must not be null because its context is read straight away.
     */
    public static boolean validateEmailField(final EditText editText, @StringRes final int wrongFormatMessageRes) {
        if (!validateNotEmpty(editText, editText.getContext().getString(R.string.error_email_empty))) {
            return false;
        }

        boolean valid = Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();

        if (!valid) {
            editText.setError(editText.getContext().getString(wrongFormatMessageRes));
        } else {
            editText.setError(null);
        }
        return valid;
    }

    /**
     * Same check without any view. Null or "" gives false, and surrounding spaces are trimmed
     * before matching.
     */
    public static boolean isEmailAddressValid(final String etEmail) {
        if (!isNotEmpty(etEmail))
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(etEmail.trim()).matches();
    }

    /**
     * Expects MMYY with an optional slash, so "07/27" becomes "0727". Only the first four
     * characters are parsed, and the year must fall between the current two-digit year and twenty
     * years after it.
     */
    public static boolean validateExpiry(final EditText etExpiry, final boolean showAlerts) {
        if (etExpiry == null || etExpiry.getText() == null) {
            return false;
        }
        int validYearRange = 20;
        String value = etExpiry.getText().toString().replace("/", "");

        if (value.length() < 4) {
            if (showAlerts) {
                etExpiry.setError(etExpiry.getContext().getString(R.string.error_creditcard_invalid_expiry));
            }
            return false;
        }

        // Two-digit current year, e.g. 2027 gives 27, to compare with the entered YY.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 2000;

        int month = 0;
        int enteredYear = 0;

        // Non-numeric input such as "ab12" leaves month at 0 and is rejected by the zero check
        // below.
        try {
            month = Integer.parseInt(value.substring(0, 2));
            enteredYear = Integer.parseInt(value.substring(2, 4));
        } catch (Exception e) {
            // unparsable input leaves zero values, rejected below
        }

        if (enteredYear == 0 || month == 0) {
            if (showAlerts) {
                etExpiry.setError(etExpiry.getContext().getString(R.string.error_creditcard_invalid_expiry));
            }
            return false;
        }

        if (month < 0 || month > 12) {
            if (showAlerts) {
                etExpiry.setError(etExpiry.getContext().getString(R.string.error_creditcard_invalid_expiry_month));
            }
            return false;
        }

        if (enteredYear < year || enteredYear > year + validYearRange) {
            if (showAlerts) {
                etExpiry.setError(etExpiry.getContext().getString(R.string.error_creditcard_invalid_expiry_year));
            }
            return false;
        }

        if (enteredYear == year) {
            // Calendar.MONTH counts from zero, hence +1. In the current year, earlier months are
            // rejected and the current month is still accepted.
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

            if (month < currentMonth) {
                if (showAlerts) {
                    etExpiry.setError(etExpiry.getContext().getString(R.string.error_creditcard_invalid_expiry_month));
                }
                return false;
            }
        }

        return true;
    }

    public static boolean isValidUaeMobile(String mobileNumber) {
        PhoneNumberUtil phoneInstance = PhoneNumberUtil.getInstance();

        if(!isNotEmpty(mobileNumber)) return false;

        Phonenumber.PhoneNumber number;
        try {
            // Only input starting with 0, 5 or 971 is parsed, so a leading "+" is rejected here.
            boolean isStartedWithZero = mobileNumber.startsWith("0");
            boolean isStartedWith5 = mobileNumber.startsWith("5");
            boolean isStartedWith971 = mobileNumber.startsWith("971");
            if (!isStartedWithZero && !isStartedWith5 && !isStartedWith971) {
                return false;
            }
            // Region AE lets local forms parse, e.g. "0501234567" gives the national number
            // 501234567.
            number = phoneInstance.parse(mobileNumber, "AE");
            // National numbers from 580000000 to 589999999 are accepted at once, without the
            // library's region validity check.
            if(number != null && number.getNationalNumber() > 579999999L && number.getNationalNumber() < 590000000L){
               return true;
            }
            // Otherwise the national number must have exactly nine digits before the library
            // decides whether it is valid for AE.
            if(String.valueOf(number.getNationalNumber()).length() != 9){
                return false;
            }
            return phoneInstance.isValidNumberForRegion(number, "AE");
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * Rules are checked in order: trimmed length at least 8, then a capital, then a digit. Only
     * the first failure's message is shown, so "password1" reports the missing capital.
     */
    public static boolean validatePassword(final EditText editText) {
        String password = editText.getText().toString();

        if (password == null) {
            editText.setError(editText.getContext().getString(R.string.error_required));
            return false;
        } else if (password.trim().length() < 8) {
            editText.setError(editText.getContext().getString(R.string.error_password_length));
            return false;
        } else if (!UPPERCASE_PATTERN.matcher(password.trim()).find()) {
            editText.setError(editText.getContext().getString(R.string.error_password_capital_letters));
            return false;
        } else if (!DIGITS_PATTERN.matcher(password.trim()).find()) {
            editText.setError(editText.getContext().getString(R.string.error_password_numbers));
            return false;
        }

        editText.setError(null);
        return true;
    }

    /**
     * Delegates to the wrapper's inner EditText, so the error appears on that inner field.
     */
    public static boolean validatePasswordField(@NonNull VirginPasswordEditText virginPasswordEditText) {
        return validatePassword(virginPasswordEditText.getEditText());
    }

    public static boolean isStrongPassword(final String password) {
        if (password != null) {
            String passwordTrim = password.trim();
            // Same rules as validatePassword but with no UI; "> 7" is the same test as at least 8.
            return passwordTrim.length() > 7 && UPPERCASE_PATTERN.matcher(passwordTrim).find() && DIGITS_PATTERN.matcher(passwordTrim).find();
        } else {
            return false;
        }
    }


    public static boolean validateRequired(final EditText editText) {
        return validateNotEmpty(editText, editText.getContext().getString(R.string.error_required));
    }

    /**
     * Whitespace-only text counts as empty. A valid field has its error cleared, which removes any
     * earlier message.
     */
    public static boolean validateNotEmpty(EditText editText, String errorMessage) {
        boolean valid;
        if (editText.getText().toString().trim().length() == 0) {
            editText.setError(errorMessage);
            valid = false;

        } else {
            editText.setError(null);
            valid = true;
        }
        return valid;
    }

    public static boolean validateRequiredPassword(@NonNull VirginPasswordEditText virginPasswordEditText) {
        // The message comes from the wrapper's context and the error is set on its inner EditText.
        return validateNotEmpty(virginPasswordEditText.getEditText(), virginPasswordEditText.getContext().getString(R.string.error_required));
    }

    public static boolean isNotEmpty(String str) {
        // TextUtils.isEmpty is true only for null or length 0, so "  " counts as non-empty here,
        // unlike validateNotEmpty.
        return !TextUtils.isEmpty(str);
    }

    /**
     * Compares the trimmed length with min, and the error text is formatted with min, e.g. min 3
     * and "ab " fails. With isMessage false no error is set or cleared, so an earlier message
     * stays; min of 0 or less always passes.
     */
    public static boolean validateMinLength(EditText editText, int min, boolean isMessage) {
        boolean valid = false;
        String tmpString = editText.getText().toString();

        if (tmpString == null) {
            if (isMessage) {
                editText.setError(editText.getContext().getString(R.string.error_required));
            }
        } else if (tmpString.trim().length() < min) {


            if (isMessage) {
                editText.setError(editText.getContext().getString(R.string.error_string_length, min));
            }

        } else {


            if (isMessage) {
                editText.setError(null);
            }
            valid = true;
        }

        return valid;


    }


}
