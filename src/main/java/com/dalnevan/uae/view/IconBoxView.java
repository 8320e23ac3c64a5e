/*
 * Compound view that inflates its layout through a generated view binding, reads title,
 * description, subtitle, promotion flag and icon from XML once, then pushes them into child views
 * via updateViews. The two public setters each change one field and rerun updateViews, which
 * reapplies every field.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dalnevan.uae.R;
import com.dalnevan.uae.databinding.ViewIconBoxBinding;

/**
 * A simple image view with a label below.
 */
public class IconBoxView extends RelativeLayout {
    private ViewIconBoxBinding binding;

    protected String title;

    protected int titleColor;


    protected String description;

    protected int descriptionColor;

    protected boolean hasPromotion;
    protected String subtitle;

    protected int iconResId;


    public IconBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttrs) {
        binding = ViewIconBoxBinding.inflate(LayoutInflater.from(context), this, true);

        // Without attributes the fields stay null, false and 0, so updateViews leaves the layout
        // defaults in place.
        if (attrs != null) {
            // Styleable indices: 5 title, 0 description, 4 subtitle, 2 promotion flag, 3 icon.
            // 6 title colour, 1 description colour.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconBoxView, defStyleAttrs, 0);
            try {
                //  Read in view configuration.
                title = typedArray.getString(5);
                // A missing colour attribute falls back to the label's current colour from the
                // layout.
                titleColor = typedArray.getColor(6, binding.titleLabel.getCurrentTextColor());

                description = typedArray.getString(0);
                descriptionColor = typedArray.getColor(1, binding.descriptionLabel.getCurrentTextColor());

                subtitle = typedArray.getString(4);

                hasPromotion = typedArray.getBoolean(2, false);

                // -1 marks a missing icon; updateViews only applies resource ids above 0.
                iconResId = typedArray.getResourceId(3, -1);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle();
            }
        }

        updateViews();
    }

    private void updateViews() {
        // Update subviews based on read in configuration.
        if (!TextUtils.isEmpty(title)) {
            binding.titleLabel.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            binding.descriptionLabel.setVisibility(VISIBLE);
            binding.descriptionLabel.setText(description);
        }
        // The promotion label needs both a non-empty subtitle and the flag; e.g. a subtitle with
        // hasPromotion false shows nothing.
        if (!TextUtils.isEmpty(subtitle) && hasPromotion) {
            binding.promotionLabel.setVisibility(VISIBLE);
            binding.promotionLabel.setText(subtitle);
        }
        if (iconResId > 0) {
            binding.iconImage.setImageResource(iconResId);
        }
    }

    public void setDescription(String description) {
        this.description = description;
        updateViews();
    }

    /**
     * Shows the promotion label only if a subtitle was already read from XML, since no setter
     * changes subtitle.
     */
    public void setHasPromotion(boolean hasPromotion) {
        this.hasPromotion = hasPromotion;
        updateViews();
    }
}
