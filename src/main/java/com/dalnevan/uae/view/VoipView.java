/*
 * Home-screen card for a VoIP add-on pack. On creation it inflates its own layout and binds its
 * child views. bindCollection then stores a collection, takes its status and picks the pack to
 * show, and updateView sets the background, labels, price and button text from that status. Taps
 * on the get, retry and dismiss buttons are passed to the HomeInteractionListener set through
 * setOnHomeAdapterInteractionListener. bindCollection must run before updateView, which reads
 * status, addOn and addOnCollection without null checks.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.model.AddOn;
import com.dalnevan.uae.model.VoipAddOnCollection;
import com.dalnevan.uae.model.enums.AddOnStatus;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionManager;

public class VoipView extends LinearLayout {

    @BindView(R.id.root_view)
    protected View rootView;

    @BindView(R.id.label_status)
    protected PriceTextView statusLabel;

    @BindView(R.id.label_desc)
    protected TextView descLabel;

    @BindView(R.id.label_title)
    protected TextView titleLabel;

    @BindView(R.id.label_price_original)
    protected TextView originalPriceLabel;

    @BindView(R.id.btn_get)
    protected Button getButton;

    @BindView(R.id.img_background)
    protected ImageView backgroundImage;

    @BindView(R.id.btn_dismiss)
    protected ImageView dismissButton;

    @BindView(R.id.layout_payment_failed_msg)
    protected View paymentFailedLayout;

    /**
     * Receives the card's button actions; it may be null until set, and the get and retry handlers
     * check for that.
     */
    protected HomeAdapter.HomeInteractionListener listener;

    /**
     * status, addOn and addOnCollection are all set together by bindCollection.
     */
    protected AddOnStatus status;
    protected AddOn addOn;
    protected VoipAddOnCollection addOnCollection;

    public VoipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Child views exist and are bound before the constructor returns, so bindCollection can be
        // called right after construction.
        initView();
    }

    void initView() {
        inflate(getContext(), R.layout.view_voip, this);
        // Binding must follow inflate, since the bound ids only exist once the layout has been
        // added to this view.
        ButterKnife.bind(this);
    }

    protected void updateView() {

        // Free when nothing is charged now although the pack normally has a price
        boolean isFree = addOn.getPrice().getTotalPrice() == 0 && addOn.getPriceDetails().getOriginalPrice() > 0;

        // AVAILABLE and PENDING share one layout; any status not listed here leaves the views as
        // the previous bind left them.
        switch (status) {
            case AVAILABLE:
            case PENDING: {
                backgroundImage.setBackgroundResource(R.drawable.bg_home_voip_entry_inactive);
                paymentFailedLayout.setVisibility(GONE);
                if (isFree) {
                    statusLabel.setValue(getContext().getString(R.string.s10_25_HomeVoipCard_Label_Subtitle_Free));
                    originalPriceLabel.setText(getContext().getString(R.string.s10_25_HomeVoipCard_Label_OriginalPrice,
                            FormatUtils.formatAmount(addOn.getPriceDetails().getOriginalPrice())));
                    originalPriceLabel.setVisibility(VISIBLE);
                } else {
                    statusLabel.setValue(getContext().getString(R.string.s10_25_HomeVoipCard_Label_Subtitle_NotActive));
                    originalPriceLabel.setVisibility(GONE);
                }
                // Unit and suffix are cleared so no currency or VAT text from an earlier ACTIVE
                // bind stays beside the text value.
                statusLabel.setPrimaryUnit("");
                statusLabel.setSuffix("");
                descLabel.setText(R.string.s10_25_HomeVoipCard_Label_Desc_NotActive);
                descLabel.setVisibility(VISIBLE);
                getButton.setVisibility(VISIBLE);
                getButton.setText(R.string.s10_25_HomeVoipCard_Button_Get);
                break;
            }
            case ACTIVE:
                backgroundImage.setBackgroundResource(R.drawable.bg_home_voip_entry_active);
                paymentFailedLayout.setVisibility(GONE);
                // A free active pack shows its end date, while a paid one shows the renewal date
                // and the price before VAT in AED.
                if (isFree) {
                    statusLabel.setPrimaryUnit("");
                    statusLabel.setSuffix("");
                    statusLabel.setValue(getContext().getString(R.string.s10_25_HomeVoipCard_Label_Subtitle_Free));
                    descLabel.setText(getContext().getString(R.string.s10_25_HomeVoipCard_Label_Desc_Active_Free,
                            FormatUtils.formatDate(addOn.getEndDate())));
                    originalPriceLabel.setText(getContext().getString(R.string.s10_25_HomeVoipCard_Label_OriginalPrice,
                            FormatUtils.formatAmount(addOn.getPriceDetails().getOriginalPrice())));
                    originalPriceLabel.setVisibility(VISIBLE);
                } else {

                    statusLabel.setPrimaryUnit(getContext().getString(R.string.Generic_Currency_AED));
                    statusLabel.setSuffix(getContext().getString(R.string.Generic_PriceSuffix_VATPlus));
                    statusLabel.setValue(addOn.getPrice().getOriginalPriceWithoutVATFormatted());
                    descLabel.setText(getContext().getString(R.string.s10_25_HomeVoipCard_Label_Desc_Active,
                            FormatUtils.formatDate(addOn.getRenewalDate())));
                    originalPriceLabel.setVisibility(GONE);
                }
                descLabel.setVisibility(VISIBLE);
                getButton.setVisibility(VISIBLE);
                getButton.setText(R.string.s10_25_HomeVoipCard_Button_Manage);
                break;
            case FAILED:
                backgroundImage.setBackgroundResource(R.drawable.bg_home_voip_entry_inactive);
                paymentFailedLayout.setVisibility(VISIBLE);
                // Uses setText directly rather than setValue, leaving the unit, suffix and
                // original-price label as earlier binds set them.
                statusLabel.setText(R.string.s10_25_HomeVoipCard_Label_Subtitle_NotActive);
                // INVISIBLE rather than GONE keeps the description's space in the layout while the
                // payment-failed message is shown.
                descLabel.setVisibility(INVISIBLE);
                getButton.setText(R.string.s10_25_HomeVoipCard_Button_Manage);
                getButton.setVisibility(VISIBLE);
                break;
            case SCHEDULE_TO_TERMINATE:
                backgroundImage.setBackgroundResource(R.drawable.bg_home_voip_entry_active);
                paymentFailedLayout.setVisibility(GONE);
                statusLabel.setText(R.string.s10_25_HomeVoipCard_Label_Subtitle_ScheduleToTerminate);
                descLabel.setText(getContext().getString(R.string.s10_25_HomeVoipCard_Label_Desc_ScheduleToTerminate,
                        FormatUtils.formatDate(addOn.getRenewalDate())));
                descLabel.setVisibility(VISIBLE);
                originalPriceLabel.setVisibility(GONE);
                getButton.setVisibility(VISIBLE);
                getButton.setText(R.string.s10_25_HomeVoipCard_Button_Manage);
                break;
            default:
                break;
        }

        // Dismissal is remembered per account, separately for the failed-payment state
        if (addOnCollection.getStatus() == AddOnStatus.FAILED) {
            // The key is the prefix plus the current account number, so for account 12345 the flag
            // is read from PREF_IS_VOIP_WIDGET_FAILED_DISMISSED12345. A missing key counts as not
            // dismissed, and the button stays visible.
            dismissButton.setVisibility(PreferenceStore.getPreferences().getBoolean("PREF_IS_VOIP_WIDGET_FAILED_DISMISSED" + SessionManager.getCurrentAccount().getAccountNumber(), false)
                    ? GONE : VISIBLE);
        } else {
            dismissButton.setVisibility(PreferenceStore.getPreferences().getBoolean("PREF_IS_VOIP_WIDGET_DISMISSED" + SessionManager.getCurrentAccount().getAccountNumber(), false)
                    ? GONE : VISIBLE);
        }
    }

    public void bindCollection(VoipAddOnCollection addOnCollection) {
        this.addOnCollection = addOnCollection;
        status = addOnCollection.getStatus();
        // With no active pack, the first add-on in the list is shown, so in that case the
        // collection must hold at least one add-on.
        if (addOnCollection.getActivePack() == null)
            addOn = addOnCollection.getAddOns().get(0);
        else
            addOn = addOnCollection.getActivePack();
        updateView();
    }

    @OnClick(R.id.btn_dismiss)
    protected void onDismissButtonClicked() {
        // The collection's failed pack is passed whatever the current status is.
        AddOn pack = this.addOnCollection.getFaildPack();
        this.listener.onDismissVoipWidget(pack);
    }

    @OnClick(R.id.btn_get)
    protected void onVoipAddServiceButtonClicked() {
        if (listener != null) {
            // The whole collection is handed over, not just the displayed pack, for both the get
            // and manage labels the button can show.
            listener.onVoipAddServiceClicked(addOnCollection);
        }
    }

    @OnClick(R.id.btn_retry_payment)
    protected void onVoipRetryButtonClicked() {
        if (listener != null) {
            listener.onRetryFailedVoipPayment();
        }
    }

    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        this.listener = listener;
    }
}
