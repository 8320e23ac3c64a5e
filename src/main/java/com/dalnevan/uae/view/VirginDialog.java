/*
 * A bottom-sheet confirmation dialog with a title and two buttons, configured through its nested
 * Builder. Builder.create constructs the dialog, which inflates the confirmation layout, binds the
 * views, then copies the builder's actions and texts onto them. Setting a price switches the
 * dialog into a boost layout that shows the cost; otherwise custom button texts are applied. The
 * left button always closes the dialog, while the right one closes it only when it has an action.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.util.DimensionUtils;

public class VirginDialog extends BottomSheetDialog {

    @BindView(R.id.btn_left) protected View leftButton;
    @BindView(R.id.btn_right) protected View rightButton;
    @BindView(R.id.img_right) protected ImageView rightImg;
    @BindView(R.id.img_left) protected ImageView leftImg;
    @BindView(R.id.label_title) protected TextView titleLabel;
    @BindView(R.id.label_right) protected TextView rightLabel;
    @BindView(R.id.label_left) protected TextView leftLabel;

    private ActionListener rightAction;
    private ActionListener leftAction;
    private String leftText;
    private String rightText;

    public VirginDialog (Context context, Builder builder) {
        super(context);

        init(builder);
    }

    /**
     * This method writes straight into the bound labels and images, so the views must already be
     * bound; init calls it after ButterKnife.bind.
     */
    private void applyBuilder (Builder builder) {
        this.rightAction = Builder.getRightAction(builder);
        this.leftAction = Builder.getLeftAction(builder);
        this.leftText = Builder.getLeftText(builder);
        this.rightText = Builder.getRightText(builder);

        if (Builder.getTitle(builder) != null) {
            titleLabel.setText(Builder.getTitle(builder));
        }

        // with a price: boost button showing the cost
        if (Builder.getPrice(builder) != null) {
            // In price mode a non-null subtitle replaces the title written just above; without a
            // price the subtitle is never shown.
            if (Builder.getSubtitle(builder) != null) {
                titleLabel.setText(Builder.getSubtitle(builder));
            }

            // The right button gets layout weight 1.6 and a fixed height of 48dp, converted to
            // pixels for the current display.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (int) DimensionUtils.dpToPx(48, rightButton.getContext()),
                    1.6f);

            rightButton.setLayoutParams(param);
            rightLabel.setText(getContext().getString(R.string.btn_boost_with_cost, Builder.getPrice(builder).getTotalPriceFormatted()));
            rightImg.setImageResource(R.drawable.ic_lock_outline);
            // Price mode overwrites both button labels with the boost text and cancel, so leftText
            // and rightText are not shown in this branch.
            leftLabel.setText(R.string.btn_cancel);
        } else {
            // Null or empty texts keep whatever label the layout already defines.
            if(this.rightText != null && !this.rightText.isEmpty()) {
                rightLabel.setText(this.rightText);
            }
            if(this.leftText != null && !this.leftText.isEmpty()) {
                leftLabel.setText(this.leftText);
            }
        }
    }

    /**
     * The order is required: the content view must exist before bind can find the views, and
     * applyBuilder dereferences the bound fields.
     */
    void init (Builder builder) {
        setContentView(R.layout.fragment_dialog_confirmation);
        ButterKnife.bind(this);
        applyBuilder(builder);
    }

    @OnClick protected void onLeftButtonClick () {
        if (leftAction != null) {
            leftAction.onAction();
        }

        dismiss();
    }

    /**
     * Unlike the left button, when no right action is set a click neither runs anything nor
     * dismisses the dialog.
     */
    @OnClick protected void onRightButtonClick () {
        if (rightAction != null) {
            rightAction.onAction();
            dismiss();
        }
    }

    public interface ActionListener {
        void onAction();
    }

    /**
     * Collects the dialog's options through chained setters, and any option may stay unset. The
     * package-private static getters are how the dialog reads the builder's private fields.
     */
    public static class Builder {

        private ActionListener rightAction;
        private ActionListener leftAction;
        private String title;
        private String leftText;
        private String rightText;
        private String subtitle;
        private Price price;

        static String getTitle(Builder b) {
            return b.title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        static String getRightText(Builder b) {
            return b.rightText;
        }

        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        static Price getPrice(Builder b) {
            return b.price;
        }

        public Builder setPrice(Price price) {
            this.price = price;
            return this;
        }

        static ActionListener getRightAction(Builder b) {
            return b.rightAction;
        }

        public Builder setRightAction(ActionListener action) {
            this.rightAction = action;
            return this;
        }
        static ActionListener getLeftAction(Builder b){
            return b.leftAction;
        }

        public Builder setLeftAction(ActionListener action) {
            this.leftAction = action;
            return this;
        }

        static String getLeftText(Builder b) {
            return b.leftText;
        }

        public Builder setLeftText(String text) {
            this.leftText = text;
            return this;
        }

        static String getSubtitle(Builder b) {
            return b.subtitle;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values; the dialog is not shown
         * by this call.
         */
        public VirginDialog create (Context context) {
            return new VirginDialog(context, this);
        }

    }
}
