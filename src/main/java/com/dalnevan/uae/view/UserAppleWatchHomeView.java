/*
 * Renders one watch add-on as a home-screen card and passes its cancel and retry taps to a
 * listener. The constructor inflates the card layout and binds its views. bind then fills the
 * labels from an AddOn, picks the renewal wording by whether the total price is zero, and recolors
 * the card by status last. The bound AddOn is kept so the click handlers can hand it to the
 * listener set through setOnHomeAdapterInteractionListener; until that setter runs, taps do
 * nothing.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.model.AddOn;
import com.dalnevan.uae.model.enums.AddOnStatus;
import com.dalnevan.uae.util.FormatUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class UserAppleWatchHomeView extends FrameLayout {

    @BindView(R.id.label_title)
    protected TextView titleLabel;

    @BindView(R.id.label_name)
    protected TextView nameLabel;

    @BindView(R.id.label_price)
    protected PriceTextView priceLabel;

    @BindView(R.id.label_price_include_vat)
    protected PriceTextView vatPriceLabel;

    @BindView(R.id.label_renewal)
    protected TextView renewalDateLabel;

    @BindView(R.id.label_subscribe_number)
    protected TextView subscriptionNumberLabel;

    @BindView(R.id.btn_cancel)
    protected TextView cancelSubscriptionButton;

    @BindView(R.id.layout_info_add_another_watch)
    protected View addAnotherWatchLayout;

    @BindView(R.id.layout_failed)
    protected View failedLayout;

    @BindView(R.id.img_watch)
    protected View watchImage;

    /**
     * Last add-on passed to bind. It is null until bind runs and is handed as-is to the listener
     * on cancel or retry.
     */
    private AddOn addOn;

    /**
     * Optional receiver of card taps; while it is null, clicks are ignored.
     */
    private HomeAdapter.HomeInteractionListener listener;

    public UserAppleWatchHomeView(@NonNull Context context) {
        super(context);
        init();
    }

    /**
     * Inflation must come before binding, since the views to bind exist only once the layout has
     * been added to this view.
     */
    private void init() {
        inflate(getContext(), R.layout.view_user_apple_watch, this);
        ButterKnife.bind(this);
    }

    /**
     * Fills the card for the add-on at a zero-based index in a list of the given size. Each call
     * sets the visibility of the hint, the title and the failed panel again, so a reused view
     * shows the current add-on's state.
     */
    public void bind(AddOn addOn, int index, int size) {
        this.addOn = addOn;

        // The shown number is one-based, so index 0 shows "1".
        subscriptionNumberLabel.setText(String.valueOf(index + 1));

        // The add-another-watch hint appears only when the list holds exactly one add-on.
        if (size == 1) {
            addAnotherWatchLayout.setVisibility(View.VISIBLE);
        } else {
            addAnotherWatchLayout.setVisibility(View.GONE);
        }
        // Only the card at index 1 hides its title; index 0 and every later index show it.
        if (index == 1) {
            titleLabel.setVisibility(View.GONE);
        } else {
            titleLabel.setVisibility(View.VISIBLE);
        }

        nameLabel.setText(addOn.getName());

        priceLabel.setValue(FormatUtils.formatPrice(addOn.getPriceDetails().getOriginalPriceVATExc(), 0));
        vatPriceLabel.setValue(FormatUtils.formatPrice(addOn.getPriceDetails().getOriginalPrice(), 2));// amount with VAT

        // A zero total price takes the free wording, with the renewal date in dark gray and both
        // prices dimmed to very light gray.
        if (addOn.getPrice().getTotalPrice() == 0) {

            renewalDateLabel.setText(getContext().getString(R.string.s10_7_Home_WatchCard_Label_Free,
                    FormatUtils.formatDate(addOn.getRenewalDate())));
            renewalDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
            priceLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
            priceLabel.setUnitColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
            priceLabel.setSuffixColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
            vatPriceLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
            vatPriceLabel.setUnitColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
            vatPriceLabel.setSuffixColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));

        } else {

            // Whole days from now until renewal, plus one so the current day counts. A renewal two
            // days and five hours away gives 2 + 1 = 3, and one twelve hours away gives 0 + 1 = 1.
            int days = Days.daysBetween(
                    new DateTime(), new DateTime(addOn.getRenewalDate())
            ).getDays() + 1;

            String renewalDate = FormatUtils.formatDate(addOn.getRenewalDate());

            // days both selects the plural form and fills in the number shown.
            String renewalDays = getResources().getQuantityString(
                    R.plurals.s10_7_Home_WatchCard_Label_RenewalDays, days, days);

            renewalDateLabel.setText(
                    getContext().getString(
                            R.string.s10_7_Home_WatchCard_Label_RenewalDate,
                            renewalDate,
                            renewalDays));
            applyActiveStyle();
        }

        // The failed panel is hidden first so that only applyFailedStyle can show it. Statuses
        // other than ACTIVE and FAILED keep whatever colors the price branch set.
        failedLayout.setVisibility(GONE);
        // Status styling runs last, so for an ACTIVE add-on it replaces the grays set above for a
        // free price.
        if (addOn.getStatus() == AddOnStatus.ACTIVE) {
            applyActiveStyle();
        } else if (addOn.getStatus() == AddOnStatus.FAILED) {
            applyFailedStyle();
        }
    }

    /**
     * Full-contrast colors and an opaque watch image. It leaves failedLayout as it is.
     */
    private void applyActiveStyle() {
        nameLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
        priceLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
        priceLabel.setUnitColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
        priceLabel.setSuffixColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
        vatPriceLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.GRAY));
        vatPriceLabel.setUnitColor(ContextCompat.getColor(getContext(), R.color.GRAY));
        vatPriceLabel.setSuffixColor(ContextCompat.getColor(getContext(), R.color.GRAY));
        renewalDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.GRAY));
        watchImage.setAlpha(1f);
    }


    /**
     * Shows the failed panel, dims every text to very light gray and sets the watch image to half
     * opacity.
     */
    private void applyFailedStyle() {
        failedLayout.setVisibility(VISIBLE);
        nameLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        priceLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        priceLabel.setUnitColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        priceLabel.setSuffixColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        vatPriceLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        vatPriceLabel.setUnitColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        vatPriceLabel.setSuffixColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        renewalDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VERY_LIGHT_GRAY));
        watchImage.setAlpha(0.5f);
    }


    public void setOnHomeAdapterInteractionListener(HomeAdapter.HomeInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The binding class wires these taps. Each one forwards the add-on from the latest bind, or
     * null if bind never ran.
     */
    @OnClick(R.id.btn_cancel)
    void onCancelClick() {

        if (listener != null) {
            listener.onAppleWatchCancelSubscriptionClick(addOn);
        }
    }

    @OnClick(R.id.btn_retry)
    void onRetryClick() {

        if (listener != null) {
            listener.onAppleWatchPaymentRetryClick(addOn);
        }
    }
}
