/*
 * Builds a tab for one commitment length from an inflated layout that holds a duration label and a
 * discount label, styled from constructor values. The constructor stores the colors, sizes and
 * badge drawable, then inflates the layout and binds the labels with ButterKnife before applying
 * the style, which needs both. setCommitment fills in the month text and shows the discount badge
 * only for a positive percentage. Selected and enabled states come from the parent, since the tab
 * duplicates its parent's drawable state. applyStyle maps those states to text colors and also
 * gives the whole tab a background.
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

public class CommitmentProductTabViewV2 extends LinearLayout {
    /**
     * ButterKnife.bind fills both labels through the generated binding class. They are null before
     * that call and again after unbind.
     */
    @BindView(R.id.label_title) protected TextView durationLabel;

    @BindView(R.id.label_discount) protected TextView discountLabel;

    /**
     * Each color field holds a resource id, resolved to an actual color only in applyStyle.
     */
    @ColorRes private int durationDefaultColor;
    @ColorRes private int durationSelectedColor;
    @ColorRes private int durationDisabledColor;

    @ColorRes private int discountDefaultColor;
    @ColorRes private int discountSelectedColor;
    @ColorRes private int discountDisabledColor;

    /**
     * These sizes are in scaled pixels, applied with COMPLEX_UNIT_SP.
     */
    float durationTextSize;
    float discountTextSize;
    @DrawableRes private int discountBackgroundRes;

    /**
     * applyStyle runs inside this constructor, so an id that names no resource makes construction
     * itself fail.
     */
    public CommitmentProductTabViewV2( Context context,
                                       @ColorRes int durationDefaultColor,
                                       @ColorRes int durationSelectedColor,
                                       @ColorRes int durationDisabledColor,

                                       @ColorRes int discountDefaultColor,
                                       @ColorRes int discountSelectedColor,
                                       @ColorRes int discountDisabledColor,

                                       float durationTextSize,
                                       float discountTextSize,
                                       @DrawableRes int discountBackgroundRes ) {
        super( context );
        this.durationDefaultColor = durationDefaultColor;
        this.durationSelectedColor = durationSelectedColor;
        this.durationDisabledColor = durationDisabledColor;
        this.discountDefaultColor = discountDefaultColor;
        this.discountSelectedColor = discountSelectedColor;
        this.discountDisabledColor = discountDisabledColor;
        this.durationTextSize = durationTextSize;
        this.discountTextSize = discountTextSize;
        this.discountBackgroundRes = discountBackgroundRes;

        inflate( getContext(), R.layout.view_tab_commitment_product_v2, this );
        ButterKnife.bind( this );
        applyStyle();
    }

    /**
     * The default colors come from the _75 resources and the selected ones from DARK_GRAY and
     * WHITE, so both labels change when the tab is selected. The disabled discount color is the
     * same WHITE resource as the selected one.
     */
    public static CommitmentProductTabViewV2 createDefault( Context context ) {
        return new CommitmentProductTabViewV2( context,
                                               R.color.DARK_GRAY_75,
                                               R.color.DARK_GRAY,
                                               R.color.MAIN_GRAY,
                                               R.color.WHITE_75,
                                               R.color.WHITE,
                                               R.color.WHITE,
                                               15f,
                                               11f,
                                               R.drawable.bg_commitment_discount_badge_purple );
    }

    /**
     * The month count both selects the plural form and supplies the number shown.
     */
    public void setCommitment( int months, double discountPercentage ) {
        durationLabel.setText( getResources().getQuantityString( R.plurals.label_month,
                                                                 months,
                                                                 months ) );
        // Only a strictly positive discount shows the badge. With 10.0 the label gets text and is
        // shown. With 0.0 or a negative value it is set to GONE, so it takes no space, and any old
        // text stays but is hidden.
        if ( discountPercentage > 0.0 ) {
            discountLabel.setText(
                    getContext().getString( R.string.label_commitment_discount,
                                            FormatUtils.formatWholeNumber( discountPercentage ) ) );
            // VISIBLE has to be set again here, because a tab that earlier got a zero discount
            // would still be GONE.
            discountLabel.setVisibility( VISIBLE );
        } else {
            discountLabel.setVisibility( GONE );
        }
    }

    protected void applyStyle() {
        setDuplicateParentStateEnabled( true );

        durationLabel.setTextSize( TypedValue.COMPLEX_UNIT_SP, durationTextSize );

        discountLabel.setTextSize( TypedValue.COMPLEX_UNIT_SP, discountTextSize );

        // The first matching entry wins. Selected beats disabled, and the empty entry is the
        // fallback, so it must stay last.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_selected },
                new int[] { -android.R.attr.state_enabled },
                new int[] {}
        };
        int[] colors = new int[] {
                ContextCompat.getColor( getContext(), durationSelectedColor ),
                ContextCompat.getColor( getContext(), durationDisabledColor ),
                ContextCompat.getColor( getContext(), durationDefaultColor ),
        };
        ColorStateList durationLabelColorState = new ColorStateList( states, colors );
        durationLabel.setTextColor( durationLabelColorState );

        // This list reuses the states array above, so each position here must line up with the
        // same state entry.
        colors = new int[] {
                ContextCompat.getColor( getContext(), discountSelectedColor ),
                ContextCompat.getColor( getContext(), discountDisabledColor ),
                ContextCompat.getColor( getContext(), discountDefaultColor ),
        };
        ColorStateList discountLabelColorState = new ColorStateList( states, colors );
        discountLabel.setTextColor( discountLabelColorState );
        discountLabel.setBackgroundResource( discountBackgroundRes );

        // This replaces any background set on this view before applyStyle runs.
        setBackgroundResource( R.drawable.bg_black_half_capsule );
    }
}
