/*
 * Renders a saved payment card as a card face: the constructor inflates the layout and binds its
 * views, then callers push data through bindDetails or hideDetails. bindDetails masks the number
 * to its last four characters, formats the expiry as two-digit month and year, and picks text
 * colours and a warning line from the whole days left until expiry. hideDetails keeps only the
 * card-type background. The number, holder and expiry labels are marked for occlusion in UXCam
 * session recordings.
 */
package com.dalnevan.uae.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.model.CreditCardDetails;
import com.dalnevan.uae.util.SpannableTextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class CreditCardView extends FrameLayout {

    /**
     * Card face image; shows either the placeholder drawable or the background supplied by the
     * card type.
     */
    @BindView(R.ViewIds.img_cc)
    protected ImageView creditCardBackgroundImage;

    @BindView(R.ViewIds.label_holder_name)
    protected TextView holderNameLabel;
    @BindView(R.ViewIds.label_credit_card_number)
    protected TextView creditCardNumberLabel;
    @BindView(R.ViewIds.label_expiry_date)
    protected TextView expiryDateLabel;

    /**
     * Warning line above the expiry; shown only when 30 or fewer whole days remain or the card has
     * expired.
     */
    @BindView(R.ViewIds.label_expiry_title)
    protected TextView expiryTitleLabel;

    public CreditCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs in the constructor so every bound field is set before any bind call can reach it.
        initViews();
    }

    /**
     * Null or empty details show the placeholder background and hide the holder, number and expiry
     * labels. This branch also hides expiryTitleLabel, so no warning from a previous bind remains.
     */
    public void bindDetails(@Nullable CreditCardDetails details) {
        if (details == null || details.isEmpty()) {
            creditCardBackgroundImage.setImageResource(R.drawable.virgin_no_cc_bg);
            expiryTitleLabel.setVisibility(View.GONE);
            holderNameLabel.setVisibility(View.GONE);
            creditCardNumberLabel.setVisibility(View.GONE);
            expiryDateLabel.setVisibility(View.GONE);
        } else {
            holderNameLabel.setText(details.getHolderName());
            holderNameLabel.setVisibility(View.VISIBLE);

            String cardNumber = details.getCardNumber();
            if (cardNumber != null && cardNumber.length() > 4) {
                // Only the last four characters survive, e.g. 4111111111111111 becomes **** ****
                // **** 1111.
                creditCardNumberLabel.setText(String.format("**** **** **** %s", cardNumber.substring(cardNumber.length() - 4)));
                creditCardNumberLabel.setVisibility(View.VISIBLE);
            }

            String expiryText = "";
            // Any formatting failure leaves the expiry label blank instead of aborting the bind.
            try {
                // Locale.US keeps the month and year in Western digits whatever the device locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/yy", Locale.US);
                expiryText = simpleDateFormat.format(details.getExpiryDate());
            } catch (Exception ignored) {
            }
            expiryDateLabel.setText(expiryText);
            expiryDateLabel.setVisibility(View.VISIBLE);

            // Whole days from now until the expiry instant, truncated by Joda; e.g. 45 days left
            // picks the plain grey branch, 12 picks the warning with 12 inserted into the text,
            // and 0 or a negative count picks the expired branch.
            int days = Days.daysBetween(new DateTime(), new DateTime(details.getExpiryDate())).getDays();
            creditCardBackgroundImage.setImageResource(details.getCardType().getCardBackgroundResId());
            if (days > 30) {
                expiryTitleLabel.setVisibility(View.GONE);
                // Every branch sets all three colours, so a view reused after showing an expired
                // card does not keep red text.
                holderNameLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
                expiryDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
                creditCardNumberLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
            } else if (days > 0) {
                expiryTitleLabel.setVisibility(View.VISIBLE);
                // The day count is formatted into the about-to-expire string using the device's
                // default locale.
                expiryTitleLabel.setText(SpannableTextUtils.formatTextWithLocale(Locale.getDefault(), getContext().getText(R.string.label_cc_about_to_expire), days));
                holderNameLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
                expiryDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
                creditCardNumberLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
            } else {
                expiryTitleLabel.setVisibility(View.VISIBLE);
                expiryTitleLabel.setText(R.string.label_cc_has_expired);
                holderNameLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.DARK_GRAY));
                expiryDateLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
                creditCardNumberLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.VIRGIN_RED));
            }
        }
    }

    /**
     * Shows the card-type background with all labels hidden; a null argument leaves the view as it
     * was, whereas bindDetails falls back to the placeholder for null.
     */
    public void hideDetails(@Nullable CreditCardDetails details) {
        if (details == null) {
            return;
        }
        creditCardBackgroundImage.setImageResource(details.getCardType().getCardBackgroundResId());
        expiryTitleLabel.setVisibility(View.GONE);
        holderNameLabel.setVisibility(View.GONE);
        creditCardNumberLabel.setVisibility(View.GONE);
        expiryDateLabel.setVisibility(View.GONE);
    }

    protected void initViews() {
        // Inflating into this view must come first, because ButterKnife looks the ids up among the
        // inflated children and fails if they are absent.
        inflate(getContext(), R.layout.view_credit_card, this);
        ButterKnife.bind(this);
        // Must follow the bind, since the label fields are null until then.
        UXCam.occludeSensitiveView(creditCardNumberLabel);
        UXCam.occludeSensitiveView(holderNameLabel);
        UXCam.occludeSensitiveView(expiryDateLabel);
    }
}
