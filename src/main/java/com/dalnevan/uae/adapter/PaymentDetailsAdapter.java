/*
 * Shows the payment methods as list rows, picking a row layout per method type and, for the card
 * method, by whether a card number is saved or the form is forced open. Selection lives both in
 * the selected and expanded flags on each PaymentMethodItem and in the adapter-wide
 * selectedMethod, and each selection method rewrites the flags on all items and then redraws the
 * whole list. Row holders handle taps by calling back into these methods and report user actions
 * through PaymentListener. setItems must run before any selection method or getMethodIdsCsv, which
 * iterate the list without a null check.
 */
package com.dalnevan.uae.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.model.PaymentMethodItem;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.view.CreditCardFormView;
import com.dalnevan.uae.view.CreditCardView;

import app.payment.PaymentMethodType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class PaymentDetailsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; any value not
     * matched there gets the base row.
     */
    private static final int BASE_ROW_TYPE = 257;
    private static final int ADD_CARD_ROW_TYPE = 258;
    private static final int CHANGE_CARD_ROW_TYPE = 259;
    private static final int GPAY_ROW_TYPE = 260;

    /**
     * Type-level selection, starting at WALLET; refreshSelection and getMethodIdsCsv read it, and
     * onRemoveButtonClick can reset it to WALLET.
     */
    private PaymentMethodType selectedMethod = PaymentMethodType.WALLET;
    /**
     * Null until setItems; it is held by reference, so later changes to the caller's list show on
     * the next redraw.
     */
    private ArrayList<PaymentMethodItem> items;
    /**
     * Saved card; while it is null or has no card number, the CARD row shows the add-card form and
     * selectItemIfAllowed refuses CARD.
     */
    private CreditCardDetails creditCard;
    /**
     * Read only by the Google Pay row: when null, that row's details stay hidden and a tap goes
     * through selectItem.
     */
    @Nullable
    private CreditCardDetails selectedCard;
    private final PaymentListener listener;
    /**
     * Forces the CARD row into the add-card layout even when a card is saved.
     */
    private boolean cardExpanded;

    /**
     * Every call site checks listener for null, so the adapter works without one and simply skips
     * the callbacks.
     */
    public interface PaymentListener {

        void onItemSelected(PaymentMethodItem item);
        void onItemChosen(PaymentMethodItem item);
        void onRemoveItem(PaymentMethodItem item);
        void onCardTokenized(String referenceToken, String lastFourDigits, String cardHolderName, String cardType, Date cardExpiry);
        void onAddCardRequested(PaymentMethodItem item);
        void onChangeCardClicked();
        void onRemoveCard();
    }

    public PaymentDetailsAdapter(PaymentListener listener, CreditCardDetails creditCard) {
        this.listener = listener;
        this.creditCard = creditCard;
    }

    public void setSelectedCard(CreditCardDetails selectedCard) {
        this.selectedCard = selectedCard;
        notifyDataSetChanged();
    }

    public void setCardExpanded(boolean expanded) {
        cardExpanded = expanded;
        notifyDataSetChanged();
    }

    /**
     * Selects with no checks: only the given item, compared by reference, ends up selected, all
     * items collapse, and the listener hears onItemSelected.
     */
    private void selectItem(PaymentMethodItem item) {
        for (PaymentMethodItem method : items) {
            method.setSelected(method == item);
            method.setExpanded(false);
        }

        selectedMethod = item.getPaymentMethod().getType();

        if (listener != null) {
            listener.onItemSelected(item);
        }

        notifyDataSetChanged();
    }
    /**
     * Refuses APPLE_PAY, and CARD while no card number is saved, returning false with nothing
     * changed; otherwise it acts like selectItem but reports onItemChosen. Example: with
     * creditCard null, a tap on the CARD row returns false.
     */
    private boolean selectItemIfAllowed(PaymentMethodItem item) {
        if (item.getPaymentMethod().getType() == PaymentMethodType.APPLE_PAY) {
            return false;
        }
        if (item.getPaymentMethod().getType() == PaymentMethodType.CARD && (creditCard == null || TextUtils.isEmpty(creditCard.getCardNumber()))) {
            return false;
        }
        for (PaymentMethodItem method : items) {
            method.setSelected(method == item);
            method.setExpanded(false);
        }

        selectedMethod = item.getPaymentMethod().getType();

        if (listener != null) {
            listener.onItemChosen(item);
        }

        notifyDataSetChanged();
        return true;
    }

    /**
     * Selects by type, so every item of that type is marked; expanded flags are left as they were
     * and the listener is not told. Always returns true.
     */
    public boolean selectMethod(PaymentMethodType type) {
        for (PaymentMethodItem method : items) {
            method.setSelected(method.getPaymentMethod().getType() == type);
        }
        selectedMethod = type;

        notifyDataSetChanged();

        return true;
    }

    /**
     * Reapplies selectedMethod to the flags of the current items and collapses all of them, for
     * example after setItems supplies new objects. Always returns true.
     */
    public boolean refreshSelection() {
        for (PaymentMethodItem method : items) {
            method.setSelected(method.getPaymentMethod().getType() == selectedMethod);
            method.setExpanded(false);
        }

        notifyDataSetChanged();

        return true;
    }

    /**
     * Opens every item of the given type and closes the rest, without touching selection.
     */
    public void expandItemsOfMethod(PaymentMethodType paymentMethod) {
        for (PaymentMethodItem method : items) {
            method.setExpanded(method.getPaymentMethod().getType() == paymentMethod);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // CARD uses the add-card layout when no card number is saved or cardExpanded is set, and
        // the change-card layout otherwise; GOOGLE_PAY has its own, and other types get the base
        // row. Example: a saved card with cardExpanded false gives CHANGE_CARD_ROW_TYPE.
        PaymentMethodType methodType = items.get(position).getPaymentMethod().getType();
        if (methodType == PaymentMethodType.CARD) {
            if (creditCard == null || TextUtils.isEmpty(creditCard.getCardNumber())){
                return ADD_CARD_ROW_TYPE;
            } else {
                if (cardExpanded) {
                    return ADD_CARD_ROW_TYPE;
                }
                return CHANGE_CARD_ROW_TYPE;
            }
        } else if (methodType == PaymentMethodType.GOOGLE_PAY) {
            return GPAY_ROW_TYPE;
        }
        return BASE_ROW_TYPE;
    }

    @Override
    public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // The Google Pay holder does not extend the base holder, so it needs its own branch; the
        // final cast covers the base and add-card holders, and bind dispatches to the override.
        if (holder instanceof PaymentDetailsChangeCardViewHolder) {
            ((PaymentDetailsChangeCardViewHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof PaymentDetailsGpayViewHolder) {
            ((PaymentDetailsGpayViewHolder) holder).bind(items.get(position), position);
        } else {
            ((PaymentDetailsBaseViewHolder) holder).bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
        // Each type inflates its own layout; the default branch serves BASE_ROW_TYPE and any
        // unmatched value.
        switch (viewType) {
            case ADD_CARD_ROW_TYPE:
                viewHolder = new PaymentDetailsAddCardViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_payment_method_details_add_card, parent, false));
                break;
            case CHANGE_CARD_ROW_TYPE:
                viewHolder = new PaymentDetailsChangeCardViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_payment_method_details_change_card, parent, false));
                break;
            case GPAY_ROW_TYPE:
                viewHolder = new PaymentDetailsGpayViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_payment_method_details_google_pay, parent, false));
                break;
            default:
                viewHolder = new PaymentDetailsBaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_payment_method_details, parent, false));
        }

        return viewHolder;
    }

    /**
     * Joins every item's type code with commas, moving items of the selected type to the front.
     * Example: WALLET, CARD, GOOGLE_PAY with CARD selected gives CARD's code, then WALLET's, then
     * GOOGLE_PAY's. Duplicates are kept.
     */
    public String getMethodIdsCsv() {
        List<Integer> methodIds = new ArrayList<>();
        for (PaymentMethodItem item : items) {
            if (item.getPaymentMethod().getType() == selectedMethod) {
                // Each selected item is inserted at index 0, so several of them end up in reverse
                // order.
                methodIds.add(0, Integer.valueOf(item.getPaymentMethod().getType().getCode()));
            } else {
                methodIds.add(Integer.valueOf(item.getPaymentMethod().getType().getCode()));
            }
        }
        return TextUtils.join(",", methodIds);
    }

    public void setCreditCard(CreditCardDetails creditCard) {
        this.creditCard = creditCard;
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<PaymentMethodItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Row for GOOGLE_PAY items: the base row's views plus a details area with a cancel button and
     * a card view.
     */
    class PaymentDetailsGpayViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.view_item)
        protected View itemView;

        @BindView(R.id.label_payment_method_title)
        protected TextView paymentMethodTitleLabel;

        @BindView(R.id.img_payment_method)
        protected ImageView paymentMethodImageView;

        @BindView(R.id.rb_payment_method)
        RadioButton paymentMethodRadioButton;

        @BindView(R.id.view_separator)
        protected View separatorView;

        @BindView(R.id.container_card_details)
        protected View cardDetailsContainer;

        @BindView(R.id.btn_cancel)
        protected TextView cancelButton;

        @BindView(R.id.view_credit_card)
        protected CreditCardView creditCardView;

        int position;
        PaymentMethodItem item;

        PaymentDetailsGpayViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        protected void bind(PaymentMethodItem item, int position) {
            this.item = item;
            this.position = position;

            paymentMethodTitleLabel.setText(item.getPaymentMethod().getType().getTitleResId());
            paymentMethodImageView.setImageResource(item.getPaymentMethod().getType().getIconRes());

            paymentMethodRadioButton.setChecked(item.isSelected());

            creditCardView.hideDetails(selectedCard);

            // Details show only when selectedCard is set and the item is both selected and
            // expanded; every other case hides them, since a recycled holder may carry the
            // previous row's visibility.
            if (selectedCard != null) {
                if (item.isSelected() && item.isExpanded()) {
                    separatorView.setVisibility(View.VISIBLE);
                    cardDetailsContainer.setVisibility(View.VISIBLE);
                } else {
                    separatorView.setVisibility(View.GONE);
                    cardDetailsContainer.setVisibility(View.GONE);
                }
            } else {
                separatorView.setVisibility(View.GONE);
                cardDetailsContainer.setVisibility(View.GONE);
            }
        }

        /**
         * With a selectedCard, expanded must be set after selectItemIfAllowed, which collapses all
         * items, and the second redraw shows it. Without one, the item is selected and stays
         * collapsed.
         */
        @OnClick
        protected void onViewItemClick() {
            if (selectedCard != null) {
                selectItemIfAllowed(item);
                item.setExpanded(true);
                notifyDataSetChanged();
            } else {
                selectItem(item);
            }
        }

        @OnClick
        protected void onCancel() {
            item.setExpanded(false);
            notifyDataSetChanged();
        }

        @OnClick
        protected void onRemove() {
            if (listener != null) {
                listener.onRemoveItem(item);
            }
        }
    }


    /**
     * Row for methods with no layout of their own, and parent of the add-card and change-card
     * rows, which extend bind and onViewItemClick.
     */
    class PaymentDetailsBaseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        @BindView(R.id.view_item)
        protected View itemView;

        @BindView(R.id.label_payment_method_title)
        protected TextView paymentMethodTitleLabel;

        @BindView(R.id.img_payment_method)
        protected ImageView paymentMethodImageView;

        @BindView(R.id.rb_payment_method)
        RadioButton paymentMethodRadioButton;

        int position;
        PaymentMethodItem item;

        PaymentDetailsBaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the title, icon and radio state from the item; subclasses call this first and then
         * set up their own views.
         */
        protected void bind(PaymentMethodItem item, int position) {
            this.item = item;
            this.position = position;

            paymentMethodTitleLabel.setText(item.getPaymentMethod().getType().getTitleResId());
            paymentMethodImageView.setImageResource(item.getPaymentMethod().getType().getIconRes());

            paymentMethodRadioButton.setChecked(item.isSelected());

            // Disabled rows are drawn at half opacity and hide their radio, except APPLE_PAY rows,
            // whose radio visibility is left as is; enabled rows reset both because holders are
            // reused.
            if (item.isDisabled()) {
                itemView.setAlpha(0.5f);
                if (item.getPaymentMethod().getType() != PaymentMethodType.APPLE_PAY) {
                    paymentMethodRadioButton.setVisibility(View.GONE);
                }
            } else {
                itemView.setAlpha(1.0f);
                paymentMethodRadioButton.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Tries to choose the item; for APPLE_PAY or an unsaved CARD nothing changes.
         */
        @OnClick
        protected void onViewItemClick() {
            selectItemIfAllowed(item);
        }
    }

    /**
     * CARD row while no card is saved or the form is forced open; it hosts the card entry form and
     * passes the form's callbacks on to the listener.
     */
    class PaymentDetailsAddCardViewHolder extends PaymentDetailsBaseViewHolder implements CreditCardFormView.InteractionListener {

        @BindView(R.id.view_separator)
        protected View separatorView;

        @BindView(R.id.container_card_details)
        protected View cardDetailsContainer;

        @BindView(R.id.view_credit_card)
        protected CreditCardFormView creditCardFormView;

        PaymentDetailsAddCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Clears the form on every bind, and each selection change redraws all rows, so text typed
         * into the form does not outlast a redraw.
         */
        @Override
        protected void bind(PaymentMethodItem item, int position) {
            super.bind(item, position);

            creditCardFormView.setInteractionListener(this);
            creditCardFormView.clearFields();

            if (item.isExpanded()) {
                separatorView.setVisibility(View.VISIBLE);
                cardDetailsContainer.setVisibility(View.VISIBLE);
            } else {
                separatorView.setVisibility(View.GONE);
                cardDetailsContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onValidityChanged(boolean valid) {

        }

        /**
         * Passes the form's onCancel2 on to the listener as onAddCardRequested for this row's
         * item.
         */
        @Override
        public void onCancel2() {
            if (listener != null) {
                listener.onAddCardRequested(item);
            }
        }

        @Override
        public void onCardTokenized(String referenceToken, String lastFourDigits, String cardHolderName, String cardType, Date cardExpiry) {
            if (listener != null) {
                listener.onCardTokenized(referenceToken, lastFourDigits, cardHolderName, cardType, cardExpiry);
            }
        }

        /**
         * When choosing fails, as it does while no card number is saved, the form is shown
         * directly without setting expanded, so the next bind hides it again unless the item is
         * expanded.
         */
        @Override
        @OnClick
        protected void onViewItemClick() {
            if (!selectItemIfAllowed(item)) {
                separatorView.setVisibility(View.VISIBLE);
                cardDetailsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * CARD row when a card is saved: collapsed, it shows the masked number and type icon;
     * expanded, it shows the card view with change, update and remove actions.
     */
    class PaymentDetailsChangeCardViewHolder extends PaymentDetailsBaseViewHolder {

        @BindView(R.id.container_card_details)
        protected View cardDetailsContainer;

        @BindView(R.id.label_payment_method_details)
        protected TextView paymentMethodDetailsLabel;

        @BindView(R.id.btn_remove_card)
        protected Button removeCardButton;

        @BindView(R.id.btn_cancel)
        protected TextView cancelButton;

        @BindView(R.id.btn_change)
        protected TextView changeButton;

        @BindView(R.id.btn_change_card)
        protected TextView changeCardButton;

        @BindView(R.id.image_card_type)
        protected ImageView cardTypeImage;

        @BindView(R.id.view_credit_card)
        protected CreditCardView creditCardView;

        PaymentDetailsChangeCardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            paymentMethodDetailsLabel.setVisibility(View.VISIBLE);
            changeButton.setVisibility(View.VISIBLE);
            cardDetailsContainer.setVisibility(View.GONE);

            // The remove button is hidden when the current product has the DELETE_CREDIT_CARD
            // feature and shown otherwise; this is decided once per holder, not on each bind.
            removeCardButton.setVisibility(ProductStore.currentProductHasFeature(ServiceRequestType.DELETE_CREDIT_CARD) ? View.GONE : View.VISIBLE);
        }

        @Override
        protected void bind(PaymentMethodItem item, int position) {
            super.bind(item, position);

            // Masks all but the last four digits, so a number ending 1234 shows as "**** 1234";
            // the number needs at least four characters or substring throws.
            paymentMethodDetailsLabel.setText(String.format("**** %s", creditCard.getCardNumber().substring((creditCard.getCardNumber().length() - 4))));

            cardTypeImage.setImageResource(getCardIconResId());
            creditCardView.bindDetails(creditCard);

            DateTime today = new DateTime();
            DateTime cardExpiry = new DateTime(creditCard.getExpiryDate());

            // Whole days from now to expiry, negative once the card has expired, so expired cards
            // also take the update path below.
            Days d = Days.daysBetween(today, cardExpiry);

            // A card expiring within 30 days is shown expanded with an update prompt
            if (d.getDays() <= 30) {
                cancelButton.setVisibility(View.GONE);
                changeCardButton.setText(R.string.btn_update);
                // Forcing expanded on every bind, with cancel hidden, keeps a soon-expiring card
                // open.
                item.setExpanded(true);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                changeCardButton.setText(R.string.btn_change_card);
            }

            // Collapsed shows the summary line, type icon and change button; expanded swaps them
            // for the details container.
            if (!item.isExpanded()) {
                paymentMethodDetailsLabel.setVisibility(View.VISIBLE);
                cardTypeImage.setVisibility(View.VISIBLE);
                changeButton.setVisibility(View.VISIBLE);
                cardDetailsContainer.setVisibility(View.GONE);
            } else {
                paymentMethodDetailsLabel.setVisibility(View.GONE);
                cardTypeImage.setVisibility(View.GONE);
                changeButton.setVisibility(View.GONE);
                cardDetailsContainer.setVisibility(View.VISIBLE);
            }
        }

        @OnClick
        void onChangeCardButtonClick() {
            if (listener != null) {
                listener.onChangeCardClicked();
            }
        }

        @OnClick
        void onCancelButtonClick() {
            item.setExpanded(false);
            notifyDataSetChanged();
        }

        @OnClick
        void onChangeButtonClick() {
            item.setExpanded(true);
            notifyDataSetChanged();
        }

        /**
         * Falls back to WALLET when the removed card's type is the selected one, before the
         * listener hears onRemoveCard; item flags change only on a later selection call. Nothing
         * happens without a listener.
         */
        @OnClick
        void onRemoveButtonClick() {
            if (listener != null) {
                if (item.getPaymentMethod().getType() == selectedMethod) {
                    selectedMethod = PaymentMethodType.WALLET;
                }
                listener.onRemoveCard();
            }
        }

        /**
         * Returns 0 when no card is set, which leaves the image view with no drawable.
         */
        private int getCardIconResId() {
            if (creditCard == null) {
                return 0;
            }
            return creditCard.getCardType().getIconResId();
        }
    }
}
