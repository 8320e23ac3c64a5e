/*
 * Lets the user pause their plan and choose when it resumes automatically. A wheel offers a "no
 * date" entry followed by twelve monthly dates counted from the plan's renewal date.
 * loadInitialState reads the pause fee, the local rate and the renewal date and builds monthDates;
 * setupViews shows these values and binds the wheel to that same list, so wheel positions are list
 * indexes throughout. Confirming asks the user first, then either opens the plan confirmation
 * screen and pauses on its OK result, or sends the pause request at once. pauseCallback handles
 * the server reply by logging an analytics event and moving to the success screen.
 */
package com.dalnevan.uae.activity;

import wheeladapter.TextWheelAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.CurrentPlanDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Price;
import com.dalnevan.uae.model.RewardsCollection;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.ui.country_rates.CountryListTab;
import com.dalnevan.uae.util.AppLogger;
import com.dalnevan.uae.util.BusinessConfigManager;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.PlanCache;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.view.VirginDialog;
import com.dalnevan.uae.view.spinner.NumberSpinnerWheelView;

import alerts.ErrorDialogs;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Response;

public class PausePlanActivity extends VirginBaseActivity {
    @BindView(R.id.toolbar_actionbar) protected Toolbar toolbar;
    @BindView(R.id.toolbar_title) protected TextView toolbarTitle;
    @BindView(R.id.toolbar_subtitle) protected TextView toolbarSubtitle;

    @BindView(R.id.label_by_pausing_fee) protected TextView byPauseLabel;
    @BindView(R.id.label_starting_from) protected TextView startingFromLabel;
    @BindView(R.id.label_local_calls_rate) protected TextView localRateLabel;

    @BindView(R.id.label_pause_charge) protected TextView pauseChargeLabel;
    @BindView(R.id.label_local_calls_integer) protected TextView localCallsInteger;
    @BindView(R.id.label_local_calls_fraction) protected TextView localCallsFraction;

    @BindView(R.id.row_monthly_charge) protected View pauseRow;
    @BindView(R.id.container_local_data_vat) protected View localDataContainer;

    @BindView(R.id.layout_auto_resume_day) protected View autoResumeDayLayout;
    @BindView(R.id.label_auto_resume_day) protected TextView autoResumeDayLabel;
    @BindView(R.id.layout_auto_resume_year) protected View autoResumeYearLayout;
    @BindView(R.id.label_auto_resume_year) protected TextView autoResumeYearLabel;

    @BindView(R.id.wheel) protected NumberSpinnerWheelView wheel;
    @BindView(R.id.progress) protected ProgressWheel circle;

    /**
     * Fee from the business config; a value below 1 hides the fee label and its row.
     */
    protected int pauseFee;
    protected Price price;
    protected Date startDate;
    /**
     * Index 0 is null and means no auto-resume date; indexes 1 to 12 are successive months after
     * the renewal date. The wheel's current item is used directly as an index into this list.
     */
    protected ArrayList<DateTime> monthDates = new ArrayList<>();

    /**
     * These static forwarders are called from the anonymous dialog and callback listeners to reach
     * the private steps of the flow.
     */
    static void logPauseRequested(PausePlanActivity activity) {
        activity.sendPauseRequestedEvent();
    }

    static void onPlanConfirmationRequested(PausePlanActivity activity) {
        activity.openPlanConfirmation();
    }

    static void onPauseCompleted(PausePlanActivity activity) {
        activity.openPauseSuccessScreen();
    }

    @Override protected int getLayoutResId () {
        return R.layout.activity_pause_plan;
    }

    @Override protected boolean requiresActiveUser() {
        return true;
    }

    private void sendPauseRequestedEvent() {
        try {
            // plan_id_from falls back to 0 when no current product is set. quantity is the wheel
            // index, so 0 means no resume date and 3 means the third month.
            AnalyticsTracker.logEvent2("plan_pause_requested",
                new AnalyticsParam("plan_id_from", ProductStore.getCurrentProduct()!=null ? ProductStore.getCurrentProduct().getProductId() : 0),
                new AnalyticsParam("quantity", wheel.getCurrentItem()));
        }catch (Exception e){
            // Any failure is logged and swallowed, so pauseCallback still goes on to the success
            // screen.
            AppLogger.logExceptionWithTag("Error logging Firebase plan_pause_requested event", e);
        }
    }

    private void openPlanConfirmation() {
        // Each plan stays null when no client plan renews into that type; if a type appears more
        // than once, the last one in the list wins.
        PlanDetails localPlan=null, dataPlan=null, internationalPlan=null;

        for (CurrentPlanDetails cpd: PlanCache.getClientPlans()) {
            if (cpd.getNextRenewPlan().getType() == PlanType.DATA) {
                dataPlan = cpd.getNextRenewPlan();
            } else if (cpd.getNextRenewPlan().getType() == PlanType.VOICE_LOCAL) {
                localPlan = cpd.getNextRenewPlan();
            } else if (cpd.getNextRenewPlan().getType() == PlanType.VOICE_INTERNATIONAL) {
                internationalPlan = cpd.getNextRenewPlan();
            }
        }

        Intent intent = new Intent(this, UpdatePlanConfirmationActivity.class);
        intent.putExtra("EXTRA_PLAN_DETAILS_LOCAL", localPlan);
        intent.putExtra("EXTRA_PLAN_DETAILS_DATA", dataPlan);
        intent.putExtra("EXTRA_PLAN_DETAILS_INTERNATIONAL", internationalPlan);
        intent.putExtra("EXTRA_PLAN_PRODUCT", ProductStore.getCurrentProduct());
        intent.putExtra("EXTRA_PLAN_PRICE", PlanCache.getPackagePrice());
        // Only the plans found in the client plans are included in the selected ids.
        ArrayList<Integer> selectedIds = new ArrayList<>();
        // Example: a local plan with id 12, no data plan and an international plan with id 40 give
        // "12,40".
        for (PlanDetails plan : new PlanDetails[] {localPlan, dataPlan, internationalPlan}) {
            if (plan != null) selectedIds.add(plan.getId());
        }
        intent.putExtra("EXTRA_PLAN_SELECTED_IDS", TextUtils.join(",", selectedIds));
        intent.putExtra("EXTRA_NEXT_RENEWAL_INFO", PlanCache.getNextRenewalInfo());
        intent.putExtra("EXTRA_IS_UPGRADE_MODE", false);
        intent.putParcelableArrayListExtra("EXTRA_PLAN_INFO", new RewardsCollection());
        intent.putExtra("EXTRA_IS_AUTO_RENEWAL_CONSENT_FOR_PLAN_PAUSE_MODE", true);
        // onActivityResult matches this request code and pauses only on RESULT_OK.
        startActivityForResult(intent, 123321);
    }

    private void openPauseSuccessScreen() {
        // Reads the selection at the moment of success; the null entry passes a null date extra,
        // meaning no auto-resume.
        DateTime selectedDate = monthDates.get(wheel.getCurrentItem());
        Intent intent = new Intent(this, PausePlanSuccessActivity.class);
        intent.putExtra("EXTRA_AUTO_RESUME_DATE", (selectedDate == null ? null : selectedDate.toDate()));
        startActivity(intent);
        // Finished so that back does not return to the pause form once the pause is scheduled.
        PausePlanActivity.this.finish();
    }

    @Override protected void loadInitialState() {
        super.loadInitialState();
        pauseFee = BusinessConfigManager.getInstance().getConfig().getPausePlanFee();
        price = BusinessConfigManager.getInstance().getConfig().getPayAsYouGoLocalRate();
        startDate = PlanCache.getRenewalDate();
        // today starts at the renewal date and is moved forward one month on each pass of the
        // loop.
        DateTime today = new DateTime(startDate);

        // The leading null is the "no date" option, shown first on the wheel.
        monthDates.add(null);
        for (int i = 0; i < 12; i++){
            // plusMonths steps from the previous result, and Joda clamps to the last valid day of
            // the month. A start on the 31st of January therefore gives the 28th or 29th of
            // February, and that day of the month is kept from then on.
            today = today.plusMonths(1);
            monthDates.add(today);
        }
    }

    protected void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            toolbarTitle.setText(getTitle());
            NumberDetails selectedNumber = NumberStore.getSimDetails().findMatchingNumberDetails();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(selectedNumber.getMobileNumber().getNumberForDisplay());
            if (!TextUtils.isEmpty(selectedNumber.getNumberName())) {
                // Names longer than 25 characters are cut to their first 25; a 30-character name
                // shows characters 0 to 24 after " | ".
                if (selectedNumber.getNumberName().length() > 25) {
                    stringBuilder.append(" | ");
                    stringBuilder.append(selectedNumber.getNumberName().substring(0, 25));
                } else {
                    stringBuilder.append(" | ");
                    stringBuilder.append(selectedNumber.getNumberName());
                }
            }
            toolbarSubtitle.setText(stringBuilder.toString());
        }

        // A fee of 0 or less hides both the fee sentence and its charge row.
        if (pauseFee < 1) {
            byPauseLabel.setVisibility(View.GONE);
            pauseRow.setVisibility(View.GONE);
        } else {
            byPauseLabel.setVisibility(View.VISIBLE);
            byPauseLabel.setText(getString(R.string.label_by_pausing_format, pauseFee));

            pauseChargeLabel.setText(String.valueOf(pauseFee));
        }

        startingFromLabel.setText(getString(R.string.label_starting_from, FormatUtils.formatDateDotted(startDate)));

        // With no configured rate, the three rate labels keep whatever text the layout gives them.
        if (price != null) {
            localRateLabel.setText(price.getOriginalPriceWithoutVATWith3DigitsFormatted());
            localCallsInteger.setText(price.getTotalPriceIntegerPart());
            localCallsFraction.setText(price.getTotalPriceFractionPart(3));
        }

        // SRC_ATOP tints the existing background drawables of both date boxes and keeps their
        // shape.
        autoResumeDayLayout.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.LIGHT_BLACK), PorterDuff.Mode.SRC_ATOP);
        autoResumeYearLayout.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.LIGHT_BLACK), PorterDuff.Mode.SRC_ATOP);

        circle.setInstantProgress(1);

        // The adapter shares the same monthDates list, so each wheel position maps to exactly one
        // entry.
        final MonthWheelAdapter adapter = new MonthWheelAdapter(this, monthDates);
        wheel.setViewAdapter(adapter);
        // Starts on index 0, the no-date option, so the labels first show "--".
        wheel.setCurrentItem(0);
        // Each change rewrites the day and year labels and redraws the items, so only the current
        // item is coloured purple.
        wheel.addChangingListener(new OnWheelChangedListener() {

            @Override public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
                updateAutoResumeLabels();
                adapter.refresh();
            }
        });
        wheel.setVisibleItems(3);
        wheel.setInterpolator(new OvershootInterpolator(0.5f));

        // Sets the labels once for the initial selection, because the listener only fires on later
        // changes.
        updateAutoResumeLabels();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the confirmation screen's OK result triggers the pause, using the wheel's selection
        // at that time.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 123321) {
                requestPause(monthDates.get(wheel.getCurrentItem()));
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
    }

    @OnClick protected void onPauseConfirmClicked() {
        // The pause is only sent from this dialog's right action.
        new VirginDialog.Builder()
            .setTitle(getString(R.string.message_are_you_sure))
            .setRightAction(new VirginDialog.ActionListener() {
                @Override
                public void onAction() {
                    ProductStore.getCurrentProduct();
                    // If the product lacks the AUTO_RENEWAL_CONSENT feature and a resume date is
                    // picked, the user goes through the confirmation screen first. If the product
                    // has the feature, or no date is chosen, the pause is sent straight away.
                    if (!ProductStore.currentProductHasFeature(ServiceRequestType.AUTO_RENEWAL_CONSENT) && monthDates.get(wheel.getCurrentItem()) != null) {
                        onPlanConfirmationRequested(PausePlanActivity.this);
                    } else {
                        requestPause(monthDates.get(wheel.getCurrentItem()));
                    }
                }
            })
            .create(this)
            .show();
    }

    @OnClick protected void onRatesClicked(){
        ErrorDialogs.INSTANCE.showCountryList(this, CountryListTab.ALL_COUNTRIES);
    }

    protected void updateAutoResumeLabels() {
        // Guards the index lookup when the list is null or empty.
        if(monthDates != null && !monthDates.isEmpty()) {
            DateTime selectedDate = monthDates.get(wheel.getCurrentItem());
            // "dd" gives the two-digit day and "YYYY" the year; the null entry shows dashes
            // instead.
            if (selectedDate != null) {
                autoResumeDayLabel.setText(selectedDate.toString("dd"));
                autoResumeYearLabel.setText(selectedDate.toString("YYYY"));
            } else {
                autoResumeDayLabel.setText("--");
                autoResumeYearLabel.setText("--");
            }
        }
    }

    /**
     * Both branches return early once the activity is no longer active, so a late response touches
     * no views.
     */
    VirginCallback<Void> pauseCallback = new VirginCallback<Void>() {
        @Override public void onSuccess(Call<Void> call, Void object, Response raw) {
            if (!isActivityActive()) return;

            // Logs the event before opening the success screen, because that screen finishes this
            // activity.
            logPauseRequested(PausePlanActivity.this);
            onPauseCompleted(PausePlanActivity.this);
        }

        @Override public void onError(Call<Void> call, ResponseBody raw, VirginError error) {
            if (!isActivityActive()) return;

            DialogFactory.errorDialogFor(PausePlanActivity.this, error);
        }
    };

    protected void requestPause(DateTime pauseDate) {
        // The number sent to the server comes from the current SIM details in NumberStore.
        String number = NumberStore.getSimDetails().getMobileNumber().getNumber();

        // Shows a progress dialog owned by the callback before the request is enqueued.
        pauseCallback.showDialogWithTitle(this, R.string._pausing, R.string._please_wait);
        // The date is sent as whole seconds, the millis integer-divided by 1000 and printed with
        // Locale.US digits; for example, 86,400,999 ms becomes "86400". With no date, an empty
        // string is sent.
        ApiClient2.createServiceY(this)
            .schedulePlanPause(number, (pauseDate == null ? "" : String.format(Locale.US, "%d", pauseDate.getMillis() / 1000)))
            .enqueue(pauseCallback);
    }

    /**
     * Labels each wheel position from the shared month list and colours the current position
     * differently from the rest.
     */
    private class MonthWheelAdapter extends TextWheelAdapter{
        private ArrayList<DateTime> months;

        MonthWheelAdapter(Context context, ArrayList<DateTime> months) {
            super(context, R.layout.spinner_item_month);
            this.months = months;
        }

        /**
         * Reports 0 items when it was given no list.
         */
        @Override public int getItemsCount() {
            return (months != null ? months.size(): 0);
        }

        @Override protected void configureItemView(View view, int index) {
            // getLabel returns null only when there is no list; in that case the item shows blank
            // text.
            if (getLabel(index) != null){
                ((TextView)view).setText(getLabel(index));
                ((TextView)view).setTextColor(ContextCompat.getColor(PausePlanActivity.this, wheel.getCurrentItem() == index ? R.color.VIRGIN_PURPLE : R.color.DARK_GRAY));
            } else {
                ((TextView)view).setText("");
            }
        }

        /**
         * Null entries become the label_who_knows text; other entries show the short month name,
         * such as "Apr".
         */
        public String getLabel(int index){
            return (months != null ? (months.get(index) == null ? PausePlanActivity.this.getString(R.string.label_who_knows) : months.get(index).toString("MMM")) : null);
        }

        /**
         * Redraws the items so the colour choice in configureItemView reaches the newly selected
         * one.
         */
        public void refresh(){
            notifyDataChanged();
        }
    }

}
