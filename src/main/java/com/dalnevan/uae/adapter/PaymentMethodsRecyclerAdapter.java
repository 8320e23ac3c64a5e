/*
 * Shows a selectable list of customer payment methods in a RecyclerView, with one row per item
 * plus an optional trailing row for changing the saved card. The row type comes from each item's
 * payment-method type, and onCreateViewHolder turns that type code into a layout and holder class.
 * Holders share the adapter's items list: they flip its selected and expanded flags in place, then
 * refresh the whole list with notifyDataSetChanged. Selection and tokenized-card results go out
 * through the listener. Until setItems receives a non-null list, the adapter reports zero rows.
 */
package com.dalnevan.uae.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.PaymentMethodType;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnevan.uae.R;
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.PaymentMethodItem;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.view.CreditCardFormView;

import java.util.ArrayList;
import java.util.Date;

public class PaymentMethodsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; every use checks for null first, so without a listener clicks still update
     * local state but report nothing.
     */
    private final PaymentMethodListener listener;
    /**
     * Fixed at construction. It decides whether the change-card row appears and what a click on
     * the card row does.
     */
    private final CreditCardDetails creditCardDetails;

    /**
     * Null until setItems is given a non-null list. The list is kept by reference, so holders and
     * the caller both see flag changes.
     */
    private ArrayList<PaymentMethodItem> items;

    public PaymentMethodsRecyclerAdapter(PaymentMethodListener listener, CreditCardDetails creditCardDetails) {
        this.listener = listener;
        this.creditCardDetails = creditCardDetails;
    }

    /**
     * A linear scan that stops at the first CARD item and returns false when there are no items.
     */
    private boolean hasCardMethod() {
        if (items != null) {
            for (PaymentMethodItem item : items) {
                if (item.getPaymentMethod().getType() == PaymentMethodType.CARD) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean shouldShowChangeCard() {
        return hasCardMethod() && creditCardDetails != null && !creditCardDetails.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, three items including one CARD, with non-empty saved details, give four
        // rows; the fourth row is the change-card row.
        return items == null ? 0 : items.size() + (shouldShowChangeCard() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // items is not null here, because getItemCount returns 0 when it is null and no positions
        // are requested.
        if (i < items.size()) {
            switch (items.get(i).getPaymentMethod().getType()) {
                case CARD:
                    return 1;
                case WALLET:
                    return 2;
                case VOUCHER:
                    return 3;
                case APPLE_PAY:
                    return 5;
                case GOOGLE_PAY:
                    return 6;
                default:
                    return 7;
            }
        } else if (i == items.size() && shouldShowChangeCard()) {
            // Trailing row for changing the saved card
            return 4;
        }
        return super.getItemViewType(i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // Bound holders are kept out of the recycled pool, so a row's expanded form or radio state
        // is never reused for another position.
        holder.setIsRecyclable(false);
        // The change-card and unknown holders are skipped; the change row's position is past the
        // end of items, so items.get(i) would throw for it.
        if (holder instanceof PaymentMethodBaseViewHolder) {
            ((PaymentMethodBaseViewHolder) holder).bind(i, items.get(i));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Wallet, voucher, Apple Pay and Google Pay share the generic row layout; only the card
        // type gets the layout with the embedded form.
        switch (i) {
            case 1:
                return new PaymentMethodCardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_payment_method_cc, viewGroup, false));
            case 2:
            case 3:
            case 6:
            case 5:
                return new PaymentMethodBaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_payment_method, viewGroup, false));
            case 4:
                return new CardChangeViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_payment_method_cc_change, viewGroup, false));
            case 7:
                return new UnknownViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_payment_method_unknown, viewGroup, false));
            default:
                return null;
        }
    }

    public void setItems(ArrayList<PaymentMethodItem> items) {
        // A null list is ignored and the previous items stay on screen.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    class PaymentMethodCardViewHolder extends PaymentMethodBaseViewHolder implements CreditCardFormView.InteractionListener {

        @BindView(R.id.view_cc_form)
        protected CreditCardFormView creditCardFormView;

        PaymentMethodCardViewHolder(View itemView) {
            super(itemView);
            // creditCardFormView has already been set by ButterKnife.bind in the super
            // constructor, so the listener can be registered here.
            creditCardFormView.setInteractionListener(this);
        }

        @Override
        public void bind(int i, PaymentMethodItem item) {
            super.bind(i, item);
            // The form is shown only while the item is expanded, and a card click or a cancel from
            // the form toggles that state.
            creditCardFormView.setVisibility(item.isExpanded() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onValidityChanged(boolean isValid) {

        }

        @Override
        public void onCancel2() {
            // Collapses the form; the full refresh re-runs bind, which hides the form again.
            item.setExpanded(false);
            notifyDataSetChanged();
        }

        @Override
        public void onCardTokenized(String token, String maskedCard, String cardType, String name, Date expiry) {
            // The form's values are passed to the listener in the same order they arrive.
            if (listener != null) {
                listener.onCardTokenized(token, maskedCard, cardType, name, expiry);
            }
        }

        @Override
        public void onClick(View v) {
            // With no saved card number, tapping the card row expands or collapses the form and
            // selects only this item, without notifying the listener. With a saved card, the base
            // selection path runs instead.
            if (creditCardDetails == null || TextUtils.isEmpty(creditCardDetails.getCardNumber())) {
                item.setExpanded(!item.isExpanded());
                for (PaymentMethodItem i : items) {
                    i.setSelected(i == item);
                }
                notifyDataSetChanged();
            } else {
                super.onClick(v);
            }
        }
    }

    class PaymentMethodBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_payment_method)
        protected ImageView paymentMethodImage;

        @BindView(R.id.label_payment_method_title)
        protected TextView paymentMethodTitleLabel;

        @BindView(R.id.label_payment_method_details)
        protected TextView paymentMethodDetailsLabel;

        @BindView(R.id.rb_payment_method)
        protected RadioButton paymentMethodRadioButton;

        @BindView(R.id.layout_payment_method_details)
        protected View paymentMethodDetailsLayout;

        /**
         * Recorded by bind together with the item, so the click handlers act on the row's current
         * data.
         */
        protected int position;
        protected PaymentMethodItem item;

        PaymentMethodBaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Called for every bind because holders are never recycled. It fills the title and icon
         * from the payment type, and it sets the icon only when the resource id is positive.
         */
        public void bind(int i, PaymentMethodItem item) {
            this.position = i;
            this.item = item;

            paymentMethodTitleLabel.setText(item.getPaymentMethod().getType().getTitleResId());
            if (item.getPaymentMethod().getType().getIconRes() > 0) {
                paymentMethodImage.setImageResource(item.getPaymentMethod().getType().getIconRes());
            }

            // The label is hidden only when there is neither text nor an icon. For example, empty
            // text with icon id 5 still shows the label with just the icon.
            if (TextUtils.isEmpty(item.getDetailsText()) && item.getDetailsIconResId() <= 0) {
                paymentMethodDetailsLabel.setVisibility(View.GONE);
            } else {
                paymentMethodDetailsLabel.setVisibility(View.VISIBLE);
                paymentMethodDetailsLabel.setText(item.getDetailsText());
                if (item.getDetailsIconResId() > 0) {
                    Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), item.getDetailsIconResId());
                    if (drawable != null) {
                        // setCompoundDrawablesRelative draws with the drawable's own bounds, so a
                        // 24×17 dp box is set first. If the drawable is null, the label gets no
                        // start drawable.
                        drawable.setBounds(0, 0, (int) DimensionUtils.dpToPx(24.0f, itemView.getContext()), (int) DimensionUtils.dpToPx(17.0f, itemView.getContext()));
                    }
                    paymentMethodDetailsLabel.setCompoundDrawablesRelative(drawable, null, null, null);
                }
            }

            // An Apple Pay radio shows its selection even when the item is disabled; for other
            // types, disabled forces it unchecked.
            if (item.getPaymentMethod().getType() == PaymentMethodType.APPLE_PAY) {
                paymentMethodRadioButton.setChecked(item.isSelected());
            } else {
                paymentMethodRadioButton.setChecked(item.isSelected() && !item.isDisabled());
            }

            // A disabled item is dimmed to half opacity and loses its radio button, except for
            // Apple Pay, which keeps it visible.
            if (item.isDisabled()) {
                paymentMethodDetailsLayout.setAlpha(0.5f);
                if (item.getPaymentMethod().getType() != PaymentMethodType.APPLE_PAY) paymentMethodRadioButton.setVisibility(View.GONE);
            } else {
                paymentMethodDetailsLayout.setAlpha(1f);
                paymentMethodRadioButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // The comparison is by reference, so only this exact item stays selected. Disabled
            // items and a missing listener make the click do nothing.
            if (listener != null && !item.isDisabled()) {
                for (PaymentMethodItem i : items) {
                    i.setSelected(i == item);
                }
                listener.onPaymentMethodSelected(item.getPaymentMethod());
            }
        }
    }

    class CardChangeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardChangeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Expands and selects every collapsed CARD item and deselects all other items. The list is
         * refreshed only if some card was collapsed, so when every card is already expanded the
         * deselection is not redrawn until a later refresh.
         */
        @Override
        public void onClick(View v) {
            boolean needNotifyDatasetChanged = false;
            for (PaymentMethodItem i : items) {
                if (i.getPaymentMethod().getType() == PaymentMethodType.CARD) {
                    if (!i.isExpanded()) {
                        needNotifyDatasetChanged = true;
                        i.setExpanded(true);
                        i.setSelected(true);
                    }
                } else {
                    i.setSelected(false);
                }
            }
            if (needNotifyDatasetChanged) notifyDataSetChanged();
        }
    }


    /**
     * Used for types the adapter does not recognise. It binds no data and handles no clicks.
     */
    class UnknownViewHolder extends RecyclerView.ViewHolder {

        UnknownViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen that owns the adapter, to receive the chosen payment method and
     * any newly tokenized card.
     */
    public interface PaymentMethodListener {
        void onPaymentMethodSelected(CustomerPaymentMethod paymentMethod);
        void onCardTokenized(String maskedNumber, String cardType, String token, String name, Date expiry);
    }
}
