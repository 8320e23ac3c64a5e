/*
 * Shows the confirmation that follows a plan change: five cards count the days until the new plan
 * starts, and banners appear for a failed payment, a social-bundle switch, a missing card and a
 * promotion. readIntentExtras copies the launch extras into fields. setupViews runs once from
 * onCreate and uses only those fields and the card store to decide which cards and banners are
 * visible. The social apps list is fetched on the first link tap and cached in socialApps, so
 * later taps open the dialog without a network call. Closing restarts the task at the home screen
 * instead of going back.
 */
package com.dalnevan.uae.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.navigation.NavigationRoute;
import com.dalnevan.uae.domain.models.navigation.payment.PaymentPreferenceTab;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.fragment.SocialAppsListDialogFragment;
import com.dalnevan.uae.model.PackagePrice;
import com.dalnevan.uae.model.SocialApp;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.CreditCardStore;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.HtmlUtils;
import com.dalnevan.uae.util.LocaleUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SpannableTextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.navigation2.Navigator2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class UpdatePlanSummaryActivity extends VirginBaseActivity {

    /**
     * Log tag for the missing-extras error reported by readIntentExtras.
     */
    public static final String TAG = UpdatePlanSummaryActivity.class.getName();

    /**
     * Days until the new plan starts. Values 0, 1 and 2 are spelled out as words, and larger
     * values are split into digits. It stays 0 when the extra is absent.
     */
    protected int daysToActivate;

    /**
     * When true, setupViews shows dashes instead of a count and skips the social, plan and card
     * checks entirely.
     */
    protected boolean lastPaymentFailed;

    protected boolean switchedToSocial;

    /**
     * Cache filled by the first successful fetch. It is null until then, and showSocialApps
     * fetches again while it is null or empty.
     */
    protected ArrayList<SocialApp> socialApps;

    /**
     * Only checked for null. Together with selectedProduct it gates the plan-update screen view
     * and the update-again message.
     */
    protected PackagePrice planPrice;

    /**
     * Supplies the commitment duration that picks the monthly or annual screen-view name.
     */
    protected Product selectedProduct;

    protected boolean showNetflixPromo;

    protected boolean isUpgrade;

    protected int remainingMonths;

    protected Date paymentDate;

    /**
     * When true, the monthly screen-view name is used even for a multi-month commitment.
     */
    protected boolean isCancellingUpgrade;

    /**
     * Five labels in left-to-right order. Index i pairs with digitsCardViews.get(i), so hiding
     * card i also hides label i.
     */
    @BindViews({R.id.label_first_digit, R.id.label_second_digit, R.id.label_third_digit, R.id.label_forth_digit,
            R.id.label_fifth_digit}) protected List<TextView> digitsTextViews;

    @BindViews({R.id.firstDigitCard, R.id.secondDigitCard, R.id.thirdDigitCard, R.id.forthDigitCard,
            R.id.fifthDigitCard}) protected List<CardView> digitsCardViews;

    @BindView(R.id.label_days) protected TextView daysLabel;

    @BindView(R.id.title_next_month) protected TextView nextMonthLabel;

    @BindView(R.id.container_payment_failed) protected View paymentFailedContainer;

    @BindView(R.id.card_switch_to_social) protected View switchToSocialCard;

    @BindView(R.id.massage_switch_to_social) protected TextView switchToSocialLabel;

    @BindView(R.id.message_update_again) protected TextView updateAgainMessage;

    @BindView(R.id.message_update_again_container) protected View updateAgainMessageContainer;

    @BindView(R.id.noCCInfoBubbleView) protected View noCCInfoBubbleView;

    @BindView(R.id.noCCInfoLabel) protected TextView noCCInfoLabel;

    @BindView(R.id.container_netflix_promotion) protected View netflixPromotionContainer;

    @BindView(R.id.label_netflix_desc) protected TextView netflixDesLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews needs both the extras fields and the bound views to be in place by this
        // point.
        setupViews();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_plan_summary2;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Only the days extra is checked for presence. Every other extra falls back to false, 0 or
        // null when missing.
        if (getIntent() != null && getIntent().hasExtra("extra_days_to_to_activate")) {
            daysToActivate = getIntent().getIntExtra("extra_days_to_to_activate", 0);
            lastPaymentFailed = getIntent().getBooleanExtra("extra_last_payment_failed", false);
            switchedToSocial = getIntent().getBooleanExtra("extra_switched_to_social", false);
            planPrice = getIntent().getParcelableExtra("extra_plan_price");
            selectedProduct = getIntent().getParcelableExtra("extra_plan_selected_product");
            showNetflixPromo = getIntent().getBooleanExtra("EXTRA_SHOW_NETFLIX_PROMO", false);
            isUpgrade = getIntent().getBooleanExtra("EXTRA_IS_UPGRADE", false);
            remainingMonths = getIntent().getIntExtra("EXTRA_REMAINING_MONTHS", 0);
            paymentDate = (Date) getIntent().getSerializableExtra("EXTRA_PAYMENT_DATE");
            isCancellingUpgrade = getIntent().getBooleanExtra("EXTRA_IS_CANCELLING_UPGRADE", false);
        } else {
            // Without the days extra there is no count to show, so the problem is reported on
            // screen and in the log, and the screen closes.
            Toast.makeText(this, "Please pass EXTRA_DAYS_TO_TO_ACTIVATE && EXTRA_LAST_PAYMENT_FAILED",
                    Toast.LENGTH_LONG).show();
            AppLogger.logErrorWithTag(TAG, "Please pass EXTRA_DAYS_TO_TO_ACTIVATE && EXTRA_LAST_PAYMENT_FAILED");
            finish();
        }
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

    @Override
    protected boolean isDrawerEnabled() {
        return false;
    }

    private void setupViews() {
        // Both messages come from HTML string resources, so they can carry formatting.
        HtmlUtils.setHtmlText(this, R.string.s12_12_2_UpdatePlanConfirmation_Label_InfoBubble, updateAgainMessage);
        HtmlUtils.setHtmlText(this, R.string.s12_12_2_UpdatePlanConfirmation_Label_NoCC, noCCInfoLabel);

        // Tapping the no-card bubble opens the home screen on the payment preference tab.
        noCCInfoBubbleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator2.INSTANCE.openHomeTab(UpdatePlanSummaryActivity.this,
                        new NavigationRoute.PaymentsNavigationRoute(PaymentPreferenceTab.Preference), true, null);
            }
        });
        // Failed payment: the first two cards show a dash each and the other three are hidden,
        // leaving "- -" above the failure banner.
        if (lastPaymentFailed) {
            digitsTextViews.get(0).setText("-");
            digitsTextViews.get(1).setText("-");
            digitsCardViews.get(2).setVisibility(View.GONE);
            digitsCardViews.get(3).setVisibility(View.GONE);
            digitsCardViews.get(4).setVisibility(View.GONE);
            paymentFailedContainer.setVisibility(View.VISIBLE);
            nextMonthLabel.setText(R.string.s12_12_2_UpdatePlanConfirmation_Label_StartDate);
            AnalyticsTracker.trackScreenView("12.12.2.e_Plan_Update_Failed_Payment");
        } else {
            paymentFailedContainer.setVisibility(View.GONE);
            // Small day counts are spelled out letter by letter, larger ones shown as digits
            if (daysToActivate == 0) {
                // Zero days: the five cards spell TODAY. The days label becomes INVISIBLE rather
                // than GONE, so it still takes its space in the layout.
                digitsTextViews.get(0).setText("T");
                digitsTextViews.get(1).setText("O");
                digitsTextViews.get(2).setText("D");
                digitsTextViews.get(3).setText("A");
                digitsTextViews.get(4).setText("Y");
                daysLabel.setVisibility(View.INVISIBLE);
                nextMonthLabel.setText(R.string.s12_12_2_UpdatePlanConfirmation_Label_StartDateToday);
            } else if (daysToActivate == 1) {
                // One day: three cards spell ONE, the last two are hidden, and the label switches
                // to the singular day string.
                digitsTextViews.get(0).setText("O");
                digitsTextViews.get(1).setText("N");
                digitsTextViews.get(2).setText("E");
                digitsCardViews.get(3).setVisibility(View.GONE);
                digitsCardViews.get(4).setVisibility(View.GONE);
                daysLabel.setText(R.string.label_day);
                nextMonthLabel.setText(R.string.s12_12_2_UpdatePlanConfirmation_Label_StartDate);
            } else if (daysToActivate == 2) {
                // Two days: three cards spell TWO and the days label keeps its default text.
                digitsTextViews.get(0).setText("T");
                digitsTextViews.get(1).setText("W");
                digitsTextViews.get(2).setText("O");
                digitsCardViews.get(3).setVisibility(View.GONE);
                digitsCardViews.get(4).setVisibility(View.GONE);
                nextMonthLabel.setText(R.string.s12_12_2_UpdatePlanConfirmation_Label_StartDate);
            } else {
                // Card i shows digits[i] while i is within the array, and cards past its end are
                // hidden. For example, a two-entry array fills cards 0 and 1 and hides cards 2 to
                // 4; entries past the fifth are never shown.
                int[] digits = NumberStore.toDigits(daysToActivate);
                for (int i = 0; i < digitsTextViews.size(); i++) {
                    if (i < digits.length) {
                        digitsTextViews.get(i).setText(String.valueOf(digits[i]));
                    } else {
                        digitsCardViews.get(i).setVisibility(View.GONE);
                    }
                }
                nextMonthLabel.setText(R.string.s12_12_2_UpdatePlanConfirmation_Label_StartDate);
            }

            if (switchedToSocial) {
                // The link part of the sentence is drawn in the medium font and the red brand
                // color, without an underline.
                Typeface typeface = ResourcesCompat.getFont(this, R.font.tajawal_medium);
                String switchToSocialLabelText = getString(R.string.label_switch_to_social);
                String switchToSocialLinkText = getString(R.string.label_switch_to_social_link);

                // The clickable span runs from the first occurrence of the link text inside the
                // full label to that index plus the link text's length.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(switchToSocialLabelText);
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        showSocialApps();
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(ContextCompat.getColor(UpdatePlanSummaryActivity.this, R.color.VIRGIN_RED));
                        ds.setTypeface(typeface);
                    }
                }, switchToSocialLabelText.indexOf(switchToSocialLinkText),
                        switchToSocialLabelText.indexOf(switchToSocialLinkText) + switchToSocialLinkText.length(), 0);
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                switchToSocialLabel.setMovementMethod(LinkMovementMethod.getInstance());
                switchToSocialLabel.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

                switchToSocialCard.setVisibility(View.VISIBLE);
            } else {
                switchToSocialCard.setVisibility(View.GONE);
            }

            // Both values are required. If either is null, no screen view is tracked here and the
            // update-again container keeps its layout visibility.
            if (planPrice != null && selectedProduct != null) {
                // A one-period commitment or a cancelled upgrade is tracked under the monthly
                // name. Any other duration uses the annual name.
                if (selectedProduct.getCommitmentDuration() == 1 || isCancellingUpgrade) {
                    AnalyticsTracker.trackScreenView("12.12.2.e_Plan_Update");
                    updateAgainMessageContainer.setVisibility(View.VISIBLE);
                } else {
                    updateAgainMessageContainer.setVisibility(View.VISIBLE);
                    AnalyticsTracker.trackScreenView("12.12.2.e_Plan_Update_Annual");
                }
            }

            // With no saved card, the no-card bubble takes the place of the update-again message
            // and overrides the visibility set just above.
            if (!CreditCardStore.hasCreditCard()) {
                noCCInfoBubbleView.setVisibility(View.VISIBLE);
                updateAgainMessageContainer.setVisibility(View.GONE);
            }
        }

        // The promotion is handled outside the payment branches, so it can show even after a
        // failed payment. The phrase from span_label_more_details is highlighted in red.
        if (showNetflixPromo) {
            SpannableTextUtils.highlightText(netflixDesLabel, getString(R.string.span_label_more_details),
                    R.color.VIRGIN_RED);
            netflixPromotionContainer.setVisibility(View.VISIBLE);
        } else {
            netflixPromotionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the dialog straight from the cache when it has entries. Otherwise it fetches the list
     * first, and the fetch callback opens the same dialog.
     */
    protected void showSocialApps() {
        if (socialApps != null && socialApps.size() > 0) {
            SocialAppsListDialogFragment.newInstance(socialApps)
                    .show(getSupportFragmentManager(), SocialAppsListDialogFragment.TAG);
        } else {
            loadSocialApps();
        }
    }

    private void loadSocialApps() {
        // The list is requested in the language of the current locale.
        retrofit2.Call<ArrayList<SocialApp>> socialAppsCall = ApiClient2.createServiceH2(this)
                .getSocialMediaLinks(LocaleUtils.getLanguageCode());
        // The shared callback is passed to enqueue through showDialogWithTitle, together with the
        // loading and please-wait string resources.
        socialAppsCall.enqueue(
                socialAppsCallback.showDialogWithTitle(UpdatePlanSummaryActivity.this, R.string._loading,
                        R.string._please_wait));
    }

    /**
     * One callback instance serves every fetch. Both paths do nothing once the activity is
     * finishing or destroyed, so no dialog is attached to a closing screen.
     */
    private final VirginCallback<ArrayList<SocialApp>> socialAppsCallback = new VirginCallback<ArrayList<SocialApp>>() {
        @Override
        public void onError(Call<ArrayList<SocialApp>> call, ResponseBody errorBody, VirginError virginError) {
            if (!isFinishing() && !isDestroyed()) {
                DialogFactory.errorDialogFor(UpdatePlanSummaryActivity.this, virginError);
            }
        }

        @Override
        public void onSuccess(Call<ArrayList<SocialApp>> call, ArrayList<SocialApp> nullableSocialApps,
                Response response) {
            if (!isFinishing() && !isDestroyed()) {
                // Caches whatever arrived, which may be null. A null or empty cache makes the next
                // tap fetch again.
                socialApps = nullableSocialApps;

                SocialAppsListDialogFragment.newInstance(nullableSocialApps)
                        .show(getSupportFragmentManager(), SocialAppsListDialogFragment.TAG);
            }
        }
    };

    @OnClick
    protected void onNetflixMoreInfo() {
        // Opens the FAQ entry for the key "netflix".
        openFaq("netflix");
    }

    @OnClick
    protected void onClose() {
        restartToHome();
    }

    private void restartToHome() {
        // makeRestartActivityTask clears the current task and starts the home activity as its new
        // root, so Back cannot return to this summary.
        Intent intent = Intent.makeRestartActivityTask(new Intent(UpdatePlanSummaryActivity.this, UDSHomeActivity.class)
                .getComponent());
        startActivity(intent);
        finish();
    }

}
