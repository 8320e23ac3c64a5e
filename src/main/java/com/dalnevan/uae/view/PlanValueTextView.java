/*
 * Shows a plan amount with its unit and, when a pending amount is given, a second amount joined by
 * a plus sign, with parts sized and colored through spans. The constructor reads layout attributes
 * once into the fields. setPlanValue, or setPlanDetails which unpacks a PlanDetails into it,
 * builds the string with FormatUtils and then marks the units, the label and the plus part. Each
 * call replaces the whole text, so nothing carries between calls except the attribute fields.
 */
package com.dalnevan.uae.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.util.FormatUtils;

public class PlanValueTextView extends AppCompatTextView {


    protected float valueTextSize;
    protected float unitTextSize;
    protected boolean showSecondaryLabel;
    protected String freeLabel;
    protected boolean spaceBetweenValueAndUnit;
    protected boolean hideSecondValue;
    protected int plusColor;
    protected String prefixText;

    public PlanValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    @SuppressLint("DefaultLocale")
    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Attributes are read by their position in R.styleable.PlanValueTextView, so these indices
        // must match that styleable's order. Sizes default to the current text size and flags to
        // false.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PlanValueTextView);
        try {
            unitTextSize = ta.getDimension(6, getTextSize());
            valueTextSize = ta.getDimension(7, getTextSize());
            showSecondaryLabel = ta.getBoolean(4, false);
            spaceBetweenValueAndUnit = ta.getBoolean(0, false);
            hideSecondValue = ta.getBoolean(3, false);
            // -1 acts as "no color": setPlanValue colors the plus part only when plusColor differs
            // from it.
            plusColor = ta.getColor(2, -1);
            prefixText = ta.getString(1);
            freeLabel = ta.getString(5);
            if (TextUtils.isEmpty(freeLabel)) {
                // With no label attribute, the string resource is upper-cased in the default
                // locale, which is why the DefaultLocale lint is suppressed.
                freeLabel = getContext().getString(R.string.label_free).toUpperCase();
            }
        } finally {
            ta.recycle();
        }
        // The layout editor never calls setPlanValue, so previews get sample text instead.
        if (isInEditMode()) {
            setText("5GB");
        }
    }

    private String getPrefix(){
        return TextUtils.isEmpty(prefixText) ? "" : prefixText;
    }

    public void setPlanValue(float value, PlanType type, float pendingValue) {
        // a value of -1 is shown without a unit
        String unitText = value == -1.0F ? "" : FormatUtils.resolveUsageUnit(value, type, true, true);
        String valueText = FormatUtils.formatUsageAmount(value, type, true);

        String text;
        String secondUnitText = "";
        String secondLabel = null;
        // Pending amounts of zero, or negative amounts other than -1, fall to the single-value
        // branch, which is the only one that uses the prefix.
        if (pendingValue > 0 || pendingValue == -1.0F) {
            String pendingUnitText = FormatUtils.resolveUsageUnit(pendingValue, type, true, true);
            String secondValueText = FormatUtils.formatUsageAmount(pendingValue, type, true);
            secondLabel = showSecondaryLabel ? String.format(" %s", freeLabel) : "";
            boolean hideSecond = hideSecondValue;
            if (pendingValue == -1.0F) {
                // A pending value of -1 hides the second value for this call only.
                hideSecond = true;
                secondLabel = "";
            } else
                secondUnitText = pendingUnitText;

            // The unit is merged into one only when both units match and the second value isn't
            // hidden. For a pending -1 the second unit stays empty, so the first unit must be
            // empty too. E.g. values "5" and "2", unit "GB" on both, spacing on and label " X"
            // give "5 + 2 GB X"; the else branch would give "5 GB + 2 GB X".
            if (secondUnitText.equals(unitText) && !hideSecond) {
                text = String.format(spaceBetweenValueAndUnit && value != -1.0F ? "%s + %s %s%s" : "%s + %s%s%s",
                    valueText, secondValueText, unitText, secondLabel);
            } else {
                text = String.format(spaceBetweenValueAndUnit && value != -1.0F ? "%s %s + %s %s%s" : "%s%s + %s%s%s",
                    valueText, unitText, secondValueText, secondUnitText, secondLabel);
            }

        } else {
            text = String.format(spaceBetweenValueAndUnit && value != -1.0F ? "%s%s %s" : "%s%s%s", getPrefix(), valueText, unitText);
            secondUnitText = null;
            secondLabel = null;
        }

        SpannableString spannableText = new SpannableString(text);

        // The value size covers the whole text first; the unit and label spans added below sit
        // over parts of it.
        spannableText.setSpan(new AbsoluteSizeSpan((int) valueTextSize), 0, text.length(), 0);

        if (!TextUtils.isEmpty(unitText) && text.contains(unitText))
            spannableText.setSpan(new AbsoluteSizeSpan((int) unitTextSize),
                text.indexOf(unitText), text.indexOf(unitText) + unitText.length(), 0);

        // lastIndexOf picks the second unit even when it equals the first, whose earlier
        // occurrence the indexOf above already took.
        if (secondUnitText != null && text.contains(secondUnitText))
            spannableText.setSpan(new AbsoluteSizeSpan((int) unitTextSize),
                text.lastIndexOf(secondUnitText), text.lastIndexOf(secondUnitText) + secondUnitText.length(), 0);

        if (secondLabel != null && text.contains(secondLabel))
            spannableText.setSpan(new AbsoluteSizeSpan((int) unitTextSize),
                text.indexOf(secondLabel), text.indexOf(secondLabel) + secondLabel.length(), 0);

        // Colors from the first plus sign to the end, covering the pending amount, its unit and
        // the label.
        if (plusColor != -1 && text.contains("+"))
            spannableText.setSpan(new ForegroundColorSpan(plusColor), text.indexOf("+"), text.length(), 0);

        setText(spannableText);
    }

    public void setPlanDetails(PlanDetails planDetails, float pendingValue) {
        setPlanValue(planDetails.getValue(), planDetails.getType(), pendingValue);
    }
}
