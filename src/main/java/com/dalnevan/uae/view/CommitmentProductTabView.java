/*
 * Builds one tab for a commitment-length choice from an inflated layout that holds a duration
 * label and a discount label. Its look comes from the colors, text sizes and badge background
 * passed to the constructor. The constructor stores those values, inflates the layout and binds
 * both labels through ButterKnife before applying the style. That order matters because applyStyle
 * needs both the bound labels and the stored values. The factory methods supply preset looks, and
 * callers fill in the text with setCommitment. Selected and enabled states come from the parent,
 * whose drawable state the tab duplicates.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.util.FormatUtils;

public class CommitmentProductTabView extends LinearLayout {
    /**
     * ButterKnife.bind fills both labels through the generated binding class. They are null before
     * that call and again after unbind.
     */
    @BindView(R.id.label_title)
    protected TextView durationLabel;

    @BindView(R.id.label_discount)
    protected TextView discountLabel;

    /**
     * Each color field holds a resource id, not a color value. applyStyle resolves it with
     * ContextCompat.getColor.
     */
    @ColorRes
    private int durationDefaultColor;
    @ColorRes
    private int durationSelectedColor;
    @ColorRes
    private int durationDisabledColor;

    @ColorRes
    private int discountDefaultColor;
    @ColorRes
    private int discountSelectedColor;
    @ColorRes
    private int discountDisabledColor;

    /**
     * These sizes are in scaled pixels, since applyStyle applies them with COMPLEX_UNIT_SP.
     */
    float durationTextSize;
    float discountTextSize;
    @DrawableRes
    private int discountBackgroundRes;

    /**
     * Every id must name an existing resource. applyStyle runs inside this constructor, so a bad
     * color id makes construction itself fail.
     */
    public CommitmentProductTabView(Context context,
                                    @ColorRes int durationDefaultColor,
                                    @ColorRes int durationSelectedColor,
                                    @ColorRes int durationDisabledColor,

                                    @ColorRes int discountDefaultColor,
                                    @ColorRes int discountSelectedColor,
                                    @ColorRes int discountDisabledColor,

                                    float durationTextSize,
                                    float discountTextSize,
                                    @DrawableRes int discountBackgroundRes) {
        super(context);
        this.durationDefaultColor = durationDefaultColor;
        this.durationSelectedColor = durationSelectedColor;
        this.durationDisabledColor = durationDisabledColor;
        this.discountDefaultColor = discountDefaultColor;
        this.discountSelectedColor = discountSelectedColor;
        this.discountDisabledColor = discountDisabledColor;
        this.durationTextSize = durationTextSize;
        this.discountTextSize = discountTextSize;
        this.discountBackgroundRes = discountBackgroundRes;

        inflate(getContext(), R.layout.view_tab_commitment_product, this);
        ButterKnife.bind(this);
        applyStyle();
    }

    /**
     * In this preset the three discount colors are all the same WHITE resource, so the badge text
     * never changes with state. Only the duration text reacts to selection and enabling.
     */
    public static CommitmentProductTabView createDefault(Context context) {
        return new CommitmentProductTabView(context,
                                            R.color.VERY_LIGHT_GRAY,
                                            R.color.DARK_GRAY,
                                            R.color.MAIN_GRAY,
                                            R.color.WHITE,
                                            R.color.WHITE,
                                            R.color.WHITE,
                                            14f,
                                            11f,
                                            R.drawable.bg_commitment_discount_badge);
    }

    /**
     * This preset uses smaller text, 11sp and 9sp. The default and disabled duration colors share
     * the MID_GRAY resource, so a disabled tab looks like an unselected one and only selection
     * changes the text color.
     */
    public static CommitmentProductTabView createSecondary(Context context) {
        return new CommitmentProductTabView(context,
                                            R.color.MID_GRAY,
                                            R.color.WHITE,
                                            R.color.MID_GRAY,
                                            R.color.WHITE,
                                            R.color.WHITE,
                                            R.color.WHITE,
                                            11f,
                                            9f,
                                            R.drawable.bg_commitment_discount_badge);
    }

    /**
     * The month count both picks the plural form and fills in the number, so 1 and 12 can get
     * different wordings. The discount label always gets text and stays visible, even for a zero
     * or negative percentage.
     */
    public void setCommitment(int months, double discountPercentage) {
        durationLabel.setText(getResources().getQuantityString(R.plurals.label_month, months,
                                                               months));
        discountLabel.setText(
                getContext().getString(R.string.label_commitment_discount,
                                       FormatUtils.formatWholeNumber(discountPercentage)));
    }

    protected void applyStyle() {
        // The tab takes its selected and enabled states from its parent, and the color state lists
        // below react to those states.
        setDuplicateParentStateEnabled(true);

        durationLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, durationTextSize);

        discountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, discountTextSize);

        // ColorStateList uses the first entry whose states all match, so order matters. A selected
        // tab shows the selected color even when disabled, and a disabled unselected tab shows the
        // disabled color. The empty entry matches everything left, so moving it earlier would hide
        // the entries after it.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), durationSelectedColor),
                ContextCompat.getColor(getContext(), durationDisabledColor),
                ContextCompat.getColor(getContext(), durationDefaultColor),
        };
        ColorStateList durationLabelColorState = new ColorStateList(states, colors);
        durationLabel.setTextColor(durationLabelColorState);

        // This list reuses the states array above, so each position here must line up with the
        // same state entry.
        colors = new int[]{
                ContextCompat.getColor(getContext(), discountSelectedColor),
                ContextCompat.getColor(getContext(), discountDisabledColor),
                ContextCompat.getColor(getContext(), discountDefaultColor),
        };
        ColorStateList discountLabelColorState = new ColorStateList(states, colors);
        discountLabel.setTextColor(discountLabelColorState);
        discountLabel.setBackgroundResource(discountBackgroundRes);
    }
}
