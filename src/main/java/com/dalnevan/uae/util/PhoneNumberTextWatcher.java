/*
 * Reformats a phone number field as the user edits it. After each change, every dialable character
 * is fed again through a libphonenumber AsYouTypeFormatter, the field text is replaced with the
 * result, and the cursor moves to the spot the formatter remembered. The before- and on-change
 * callbacks watch for separators being deleted or typed, and then pause formatting. The
 * isFormatting flag stops the replacement made here from being formatted again when it fires the
 * callbacks. Nothing is done until setFormatter supplies a formatter.
 */
package com.dalnevan.uae.util;

import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;

public class PhoneNumberTextWatcher implements TextWatcher {
    private AsYouTypeFormatter formatter;
    private boolean isFormatting = false;
    // Set once the user edits separators by hand; formatting stays off until the field is emptied.
    private boolean skipNextChange;

    private String formatDigit(char mChar, boolean lastDigit) {
        if (formatter == null) {
            return "";
        }
        String result;
        // The remembering variant lets getRememberedPosition later report where this character
        // lands in the formatted text.
        if (lastDigit) {
            result = formatter.inputDigitAndRememberPosition(mChar);
        } else {
            result = formatter.inputDigit(mChar);
        }

        return result;
    }

    private boolean hasDigitsInRange(CharSequence source, int start, int count) {
        for (int i = start; i < start + count; i++) {
            // Returns true as soon as the range holds a separator such as a space or dash. Digits
            // and other dialable characters like '+' never count.
            if (!PhoneNumberUtils.isNonSeparator(source.charAt(i))) return true;
        }
        return false;
    }

    private String formatNumber(CharSequence source, int originalPosition) {
        if (formatter == null) {
            return source != null ? source.toString() : null;
        }

        String result = null;

        char phoneChar = '\0';
        boolean lastDigit = false;

        formatter.clear();

        int len = source.length();
        // Each dialable character is fed one step late, so by then it is known whether it is the
        // last one at or before the cursor. For '05 1' with the cursor at 4, '0' and '5' are fed
        // plainly and '1' is fed remembering its position. Separators are skipped, so any old
        // formatting is dropped.
        for (int i = 0; i < len; i++) {
            char aChar = source.charAt(i);
            if (PhoneNumberUtils.isNonSeparator(aChar)) {
                if (phoneChar != '\0') {
                    result = formatDigit(phoneChar, lastDigit);
                    lastDigit = false;
                }
                phoneChar = aChar;
            }

            if (i == (originalPosition - 1)) {
                lastDigit = true;
            }
        }

        // Text with no dialable character leaves the result null, and afterTextChanged then leaves
        // the field alone.
        if (phoneChar != '\0') {
            result = formatDigit(phoneChar, lastDigit);
        }

        return result;
    }

    private void suppressNextChange() {
        if (formatter == null) {
            return;
        }
        skipNextChange = true;
        formatter.clear();
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (formatter == null) {
            return;
        }
        if (skipNextChange) {
            // While paused, each change keeps the pause unless it leaves the field empty, which
            // turns formatting back on for the next edit.
            skipNextChange = s.length() != 0;
            return;
        }
        if (isFormatting) {
            return;
        }

        String formattedNumber = formatNumber(s, Selection.getSelectionEnd(s));
        if (formattedNumber != null) {
            int selectionIndex = formatter.getRememberedPosition();

            // The replace below fires this watcher's callbacks again, and this flag makes those
            // nested calls do nothing.
            isFormatting = true;
            s.replace(0, s.length(), formattedNumber, 0, formattedNumber.length());
            // The cursor is moved only when the field really holds the formatted text, so the
            // remembered index always refers to that text.
            if (formattedNumber.equals(s.toString())) {
                Selection.setSelection(s, selectionIndex);
            }
            isFormatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int countBefore, int countAfter) {
        if (!isFormatting && !skipNextChange) {
            // Deleting or replacing a separator pauses formatting. countBefore is the number of
            // characters about to be removed.
            if (countBefore > 0 && hasDigitsInRange(text, start, countBefore)) {
                suppressNextChange();
            }
        }
    }

    public void setFormatter(AsYouTypeFormatter formatter) {
        this.formatter = formatter;
        // Setting a formatter also lifts any pause, so the next edit is formatted.
        skipNextChange = false;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int via, int n) {
        if (!isFormatting && !skipNextChange) {
            // Typing or pasting a separator also pauses formatting. Here n is the number of
            // characters just inserted.
            if (n > 0 && hasDigitsInRange(text, start, n)) {
                suppressNextChange();
            }
        }
    }

}
