package com.dalnevan.uae.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableTextUtils {
    public final static Pattern placeholderPattern = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-Z%]*)([a-zA-Z%])");

    private SpannableTextUtils() {
    }

    public static void highlightText(TextView textView, String highlight, @ColorRes int colorRes) {
        String str = textView.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        if (str.contains(highlight)) {
            builder.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(colorRes)), str.indexOf(highlight), highlight.length() + str.indexOf(highlight), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }
    }

    public static SpannedString formatText(CharSequence format, Object... args) {
        return formatTextWithLocale(Locale.getDefault(), format, args);
    }

    public static SpannedString formatTextWithLocale(Locale locale, CharSequence format, Object... arg) {
        SpannableStringBuilder result = new SpannableStringBuilder(format);
        int currentArg = -1;
        int i = 0;
        while (i < result.length()) {
            Matcher matcher = placeholderPattern.matcher(result);
            if (matcher.find(i) == false) {
                break;
            }
            CharSequence replacement;
            String argIndex, flags, formatSpec;
            i = matcher.start();
            int j = matcher.end();

            argIndex = matcher.group(1);
            flags = matcher.group(2);
            formatSpec = matcher.group(3);

            if (formatSpec.equals("%")) {
                replacement = "%";
            } else if (formatSpec.equals("n") == true) {
                replacement = "\n";
            } else {
                // Only ordinary placeholders advance the running index; explicit and "<" ones leave it unchanged
                int previousArg;
                if (argIndex.equals("") == true) {
                    currentArg++;
                    previousArg = currentArg;
                } else if (argIndex.equals("<") == false) {
                    int explicitArg = Integer.parseInt(argIndex.substring(0, argIndex.length() - 1)) - 1;
                    previousArg = currentArg;
                    currentArg = explicitArg;
                } else {
                    previousArg = currentArg;
                }
                Object aValueObj = arg[currentArg];

                String internalFormatSpec = "%" + flags + formatSpec;
                if (formatSpec.equals("s") && aValueObj instanceof Spanned) {
                    replacement = (Spanned) aValueObj;
                } else {
                    replacement = String.format(locale, internalFormatSpec, aValueObj);
                }
                currentArg = previousArg;
            }

            result.replace(i, j, replacement);
            i += replacement.length();
        }
        return new SpannedString(result);
    }
}
