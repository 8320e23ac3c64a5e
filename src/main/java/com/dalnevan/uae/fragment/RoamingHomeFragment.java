/*
 * Shows the roaming screen for the currently selected number: it fetches that number's roaming
 * plans, groups them into list entries for RoamingHomeAdapter, and falls back to help-center FAQs
 * when the response holds no plans. Control mostly runs onResume → loadData →
 * getCurrentRoamingPlans → roamingPlansCallback → setupViews → buildListEntries. Changes such as
 * an auto-renewal toggle, a scheduled or edited activation, an ExpiryTime event or a finished
 * transaction end by calling loadData or getCurrentRoamingPlans, so the list is rebuilt from fresh
 * server data. Adapter callbacks share mutable fields: planId for the plan being acted on, and
 * year/month/day for the date picker. Each action writes those fields before the request that
 * reads them. Broadband products switch the screen to its not-available state, and payment retries
 * are routed to manual-payment or payment-failed screens based on the current plan's renewal info.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import faq.FaqAdapter;

import com.squareup.picasso.Picasso;
import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.BoosterPurchaseActivity;
import com.dalnevan.uae.activity.CardVerificationActivity;
import com.dalnevan.uae.activity.ObteRexListActivity;
import com.dalnevan.uae.activity.CreditCardExpiryActivity;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.PaymentFailedActivity;
import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.RoamingCountriesSearchActivity;
import com.dalnevan.uae.adapter.RoamingHomeAdapter;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.CurrentRoamingPlanDetails;
import com.dalnevan.uae.model.HelpCenterArticle;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.RoamingImageDetails;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.FeatureFlag;
import com.dalnevan.uae.model.enums.RoamingSelectionType;
import com.dalnevan.uae.model.enums.TransferStatus;
import com.dalnevan.uae.model.enums.ChatTopic;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.ChatConfig;
import com.dalnevan.uae.util.NetworkMonitor;
import com.dalnevan.uae.util.TextLinkUtils;
import com.dalnevan.uae.util.CreditCardUtils;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.AddOnDateProvider;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.SessionManager;

import payment.CardTokenizer;

import network.ApiCall;
import network.ApiResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import qp.c_2;
import qp.j_2;

import http.ApiFailure;

import ui.ExpiryTime;
import ui.RefreshEvent;

/**
 * Serves as the callback target both for row actions raised by RoamingHomeAdapter and for the
 * payment processor's listener calls.
 */
public class RoamingHomeFragment extends BasicFragment implements RoamingHomeAdapter.RoamingActionListener, CardTokenizer.PaymentProcessorListener {

    @BindView(R.id.rootView)
    protected ConstraintLayout rootView;

    @BindView(R.id.faqsHeaderLabel)
    protected TextView faqsHeaderLabel;
    @BindView(R.id.roamingCardContainer)
    protected View roamingCardContainer;
    @BindView(R.id.titleLabel)
    protected TextView titleLabel;
    @BindView(R.id.descLabel)
    protected TextView descLabel;
    @BindView(R.id.roamingImageView)
    protected ImageView roamingImageView;
    @BindView(R.id.globeImageView)
    protected ImageView globeImageView;
    @BindView(R.id.faqLinkLabel)
    protected TextView faqLinkLabel;
    @BindView(R.id.noRoamingAvailableContainer)
    protected View noRoamingAvailableContainer;
    @BindView(R.id.list)
    protected RecyclerView list;

    /*
     * Entity holders
     */
    protected CurrentRoamingPlanDetails currentRoamingPlanDetails;
    /**
     * Filled only by currentPlansCallback; onPaymentRetryClicked returns early while this is still
     * null.
     */
    protected CurrentPlansInfo currentPlansInfo;
    /**
     * True only after the most recent roaming-plan request failed, and reset to false on success;
     * buildListEntries copies it onto the placeholder entry it creates when no plan details exist.
     */
    protected boolean currentRoamingPlanDetailsRetrievalFailed;
    /**
     * Set just before the request is enqueued and cleared first thing in both callbacks, before
     * the lifecycle check, so a late response cannot leave it stuck; repeated loadData calls
     * during a pending request are ignored.
     */
    protected boolean roamingPlanFetchingInProgress;

    /*
     * RecyclerView
     */
    private ArrayList<HomeEntry> homeEntries;
    /**
     * Created once in onViewCreated with this fragment as listener; setupViews switches the
     * RecyclerView between this adapter and faqsAdapter depending on whether plans exist.
     */
    private RoamingHomeAdapter adapter;

    //FAQs
    private FaqAdapter faqsAdapter;


    /**
     * Read by continuePaymentProcess to decide which payment flow a transaction belongs to.
     */
    private CardTokenizer paymentProcessor;

    @Override
    @ColorRes
    protected int getToolBarColorId() {
        return -1;
    }

    /*
     * Current selected number
     */
    protected String currentlySelectedNumber;

    public static RoamingHomeFragment newInstance() {
        return new RoamingHomeFragment();
    }

    /*************************************************************************
     * MARK: LifeCycle
     ************************************************************************/

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter is attached before any data arrives, because setupViews, run from onResume
        // or a callback, passes entries to it unconditionally.
        super.onViewCreated(view, savedInstanceState);

        adapter = new RoamingHomeAdapter(this);
        list.setAdapter(adapter);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(mLayoutManager);
        list.setHasFixedSize(false);

        setStatusBarColor(R.color.VIRGIN_RED);

        // The feature flag is checked only here; later visibility is decided by setupViews and
        // loadData from the product category.
        if (!FeatureToggles.isEnabled(FeatureFlag.ROAMING)) {
            showRoamingNotAvailable();
        } else {
            hideRoamingNotAvailable();
        }

        // The image and current-plan requests run once per view creation, while roaming plans are
        // re-requested on every resume through loadData.
        getRoamingImage();
        getCurrentPlan();

        TextLinkUtils.setLink(getActivity(), this.getString(R.string.s19_6_Roaming_Label_FAQ), faqLinkLabel);
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_roaming_home;
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    public String getHelpLinkSlug() {
        return "roaming-plans";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the c_2.c().r(this) call in onPause, so the two calls must stay in these
        // matching lifecycle methods.
        c_2.c().o(this);
        // loadData only starts the request, so setupViews first renders whatever plan details are
        // still held from an earlier load.
        loadData();
        setupViews();
        c_2.c().j(new RefreshEvent());

        AnalyticsTracker.trackScreen(getActivity(), "19.1_Plan_roaming_uae");
    }

    @Override
    public void onPause() {
        super.onPause();
        c_2.c().r(this);
    }

    /**
     * Reloads the number's data each time an ExpiryTime event is passed to this method.
     */
    @j_2
    public void onEvent(ExpiryTime expTime) {
        loadData();
    }

    /*
     * API
     */
    protected void getCurrentRoamingPlans() {
        // Drops the call while a request is pending, so overlapping resumes or callbacks send only
        // one request.
        if (roamingPlanFetchingInProgress) {
            return;
        }
        // With a null number no request is sent and the in-progress flag stays false.
        String number = NumberUtils.getCurrent().getMobileNumber().getNumber();
        if (number != null) {
            roamingPlanFetchingInProgress = true;
            roamingPlansCallback.showLoading(getActivity(), R.string._loading, R.string._please_wait);
            ApiClient.getInstance(getActivity()).fetchRoamingPlans(number).enqueue(roamingPlansCallback);
        }
    }

    /**
     * Id of the plan the last adapter action targeted, -1 until one sets it; written by the
     * auto-renewal, retry and dismiss handlers and read as a string when
     * updateAutoRenewalFlagStatus builds its request.
     */
    int planId = -1;

    /**
     * The dialog text and the requested value both come from the inverse of the switch's current
     * state. Example: a checked switch asks about turning it off; on Yes, false is sent to the
     * server and performClick flips the switch to unchecked. Cancel only dismisses, leaving the
     * switch as it was.
     */
    public boolean onAutoRenewalSwitchChecked(SwitchCompat switchCompat, int planId) {
        this.planId = planId;
        DialogUtils.showConfirmationDialog(getActivity(), null, getString(R.string.label_auto_renewal_turn_on_off, !switchCompat.isChecked() ? getString(R.string.label_on) : getString(R.string.label_off)),
                getString(R.string.btn_yes), (dialog) -> {
                    dialog.dismiss();
                    updateAutoRenewalFlagStatus(!switchCompat.isChecked());
                    switchCompat.performClick();
                },
                getString(R.string.btn_cancel), DialogFragment::dismiss);
        // Returns true whatever the user picks; the switch changes state only through the
        // performClick in the Yes handler.
        return true;
    }

    private void updateAutoRenewalFlagStatus(boolean isEnabled) {
        // Nothing is sent when the current number is null, and then no loading indicator is shown
        // either.
        String msisdn = NumberUtils.getCurrent().getMobileNumber().getNumber();
        if (msisdn != null) {
            updateAutoRenewalStatusCallBack.showLoading(getActivity(), R.string._loading, R.string._please_wait);
            ApiClient.getInstance(getActivity()).updateAutoRenewal(isEnabled, msisdn, String.valueOf(planId))
                    .enqueue(updateAutoRenewalStatusCallBack);
        }
    }

    /**
     * Both outcomes re-fetch the roaming plans, so the rebuilt list shows the auto-renewal state
     * the server now holds; a failure also shows the error.
     */
    private final ApiCallback<Void> updateAutoRenewalStatusCallBack = new ApiCallback<Void>() {
        @Override
        public void onFailure(ApiCall<Void> call, ApiFailure failure, @NonNull VirginError error) {
            getCurrentRoamingPlans();
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<Void> call, Void entity, ApiResponse response) {
            getCurrentRoamingPlans();
        }
    };

    /**
     * On success a new FaqAdapter replaces any earlier one, and setupViews runs again so the
     * empty-plans branch can attach it.
     */
    private final ApiCallback<List<HelpCenterArticle>> roamingFAQsCallback = new ApiCallback<List<HelpCenterArticle>>() {
        @Override
        public void onFailure(ApiCall<List<HelpCenterArticle>> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<List<HelpCenterArticle>> call, List<HelpCenterArticle> entity, ApiResponse response) {
            faqsAdapter = new FaqAdapter();
            faqsAdapter.setItems(entity);
            setupViews();
        }
    };
    /**
     * The image is loaded only when a non-empty featured-image URL is present; otherwise the image
     * view keeps whatever it showed, and failures show nothing.
     */
    private final ApiCallback<RoamingImageDetails> roamingImageCallback = new ApiCallback<RoamingImageDetails>() {
        @Override
        public void onSuccess(ApiCall<RoamingImageDetails> call, RoamingImageDetails entity, ApiResponse response) {
            if (entity != null) {
                if (entity.getRoamingImage() != null && !TextUtils.isEmpty(entity.getRoamingImage().getFeaturedImage())) {
                    Picasso.get()
                            .load(entity.getRoamingImage().getFeaturedImage())
                            .into(roamingImageView);
                }
            }
        }

        @Override
        public void onFailure(ApiCall<RoamingImageDetails> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) return;
        }
    };

    /**
     * Receives the roaming plans for the selected number and is the main trigger for redrawing the
     * list.
     */
    private final ApiCallback<CurrentRoamingPlanDetails> roamingPlansCallback = new ApiCallback<CurrentRoamingPlanDetails>() {
        @Override
        public void onFailure(ApiCall<CurrentRoamingPlanDetails> call, ApiFailure failure, VirginError error) {
            roamingPlanFetchingInProgress = false;
            if (!isHolderActivityAlive()) return;
            // Failure keeps any previous plan details; only when none exist does the placeholder
            // entry show the failed state.
            currentRoamingPlanDetailsRetrievalFailed = true;
            setupViews();
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<CurrentRoamingPlanDetails> call, CurrentRoamingPlanDetails currentRoamingPlanDetails, ApiResponse response) {
            roamingPlanFetchingInProgress = false;
            if (!isHolderActivityAlive()) return;
            RoamingHomeFragment.this.currentRoamingPlanDetails = currentRoamingPlanDetails;
            // The new details are also handed to AddOnDateProvider's static state, alongside this
            // fragment's own copy.
            AddOnDateProvider.setRoamingPlans(currentRoamingPlanDetails);
            currentRoamingPlanDetailsRetrievalFailed = false;

            /*
             * When roaming plans are not given, load roaming FAQs
             */
            if (RoamingHomeFragment.this.currentRoamingPlanDetails == null || currentRoamingPlanDetails.getCurrentPlans().size() == 0) {
                getRoamingFAQs();
            }
            setupViews();
        }
    };

    protected void getRoamingFAQs() {
        roamingFAQsCallback.showLoading(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient.getContentService(getActivity()).fetchFaqs().enqueue(roamingFAQsCallback);
    }

    /*************************************************************************
     * MARK: Data
     ************************************************************************/


    public class HomeEntry {
        /**
         * Only set on the placeholder entry that buildListEntries makes when plan details are
         * missing, reflecting whether the last fetch failed.
         */
        protected boolean failed;

        public boolean getFailed() {
            return failed;
        }
        public void setFailed(boolean value) {
            failed = value;
        }
    }

    /**
     * Groups standard data and outbound-voice roaming plans that share the same region set, along
     * with the account-wide auto-renewal-disabled flag from the plan details.
     */
    public class PlanGroupEntry extends HomeEntry {
        protected ArrayList<PlanDetails> plans;
        protected boolean autoRenewDisabled;

        public PlanGroupEntry(ArrayList<PlanDetails> plans, boolean autoRenewDisabled) {
            this.plans = plans;
            this.autoRenewDisabled = autoRenewDisabled;
        }

        /**
         * Filters this group's plans by type; a null plan list, as in the placeholder entry, gives
         * an empty result. Example: a group holding one DATA_ROAMING and one VOICE_OUT_ROAMING
         * plan returns one plan for either type.
         */
        public ArrayList<PlanDetails> getPlansOfType(PlanType type) {
            ArrayList<PlanDetails> result = new ArrayList<>();
            if (plans != null) {
                for (PlanDetails plan : plans) {
                    if (plan.getType() == type) {
                        result.add(plan);
                    }
                }
            }
            return result;
        }

        public ArrayList<PlanDetails> getPlans() {
            return plans;
        }
    }

    /**
     * Groups roaming-pass plans, data or voice, that share the same region set.
     */
    public class RoamingPassEntry extends HomeEntry {
        protected ArrayList<PlanDetails> plans;
        /**
         * voicePass and dataPass are computed across all current plans, so each pass entry reports
         * whether any voice or data pass exists on the account, not just within its own group.
         */
        protected boolean voicePass;
        protected boolean dataPass;

        public RoamingPassEntry(ArrayList<PlanDetails> plans, boolean voicePass, boolean dataPass) {
            this.plans = plans;
            this.voicePass = voicePass;
            this.dataPass = dataPass;
        }

        public ArrayList<PlanDetails> getPlansOfType(PlanType type) {
            ArrayList<PlanDetails> result = new ArrayList<>();
            if (plans != null) {
                for (PlanDetails plan : plans) {
                    if (plan.getType() == type) {
                        result.add(plan);
                    }
                }
            }
            return result;
        }

        public ArrayList<PlanDetails> getPlans() {
            return plans;
        }
        public boolean getDataPass() {
            return dataPass;
        }
        public boolean getVoicePass() {
            return voicePass;
        }
    }

    /**
     * Turns the held plan details into adapter rows: one placeholder row when details are absent,
     * otherwise one PlanGroupEntry per distinct region set of standard plans and one
     * RoamingPassEntry per distinct region set of passes.
     */
    protected ArrayList<HomeEntry> buildListEntries(){
        ArrayList<HomeEntry> entries = new ArrayList<>();
        // A null plan-details object yields exactly one PlanGroupEntry with null plans and
        // auto-renewal marked disabled.
        if (currentRoamingPlanDetails == null) {
            HomeEntry entry = new RoamingHomeFragment.PlanGroupEntry(null, true);
            entry.setFailed(currentRoamingPlanDetailsRetrievalFailed);
            entries.add(entry);
        } else {

            // Segregate plans
            HashMap<HashSet<String>, ArrayList<PlanDetails>> standardBundles = new HashMap<>();
            HashMap<HashSet<String>, ArrayList<PlanDetails>> passBundles = new HashMap<>();

            if (currentRoamingPlanDetails.getCurrentPlans() != null) {

                boolean hasStandardPlan = false;
                boolean hasVoicePass = false;
                boolean hasDataPass = false;

                // One pass both buckets the standard plans and records which plan types appear
                // anywhere in the list.
                for (PlanDetails plan : currentRoamingPlanDetails.getCurrentPlans()) {
                    if (plan.getType() == PlanType.DATA_ROAMING || plan.getType() == PlanType.VOICE_OUT_ROAMING) {
                        HashSet<String> key = plan.getRegionsSet();
                        if (!standardBundles.containsKey(key)) {
                            standardBundles.put(key, new ArrayList<>());
                        }
                        standardBundles.get(key).add(plan);
                    }

                    // Each flag is only evaluated while still false, so once set it stays true for
                    // the rest of the loop. Example: plans [voice pass, data pass] end with both
                    // hasVoicePass and hasDataPass true.
                    if (!hasStandardPlan) {
                        hasStandardPlan = plan.getType() == PlanType.DATA_ROAMING || plan.getType() == PlanType.VOICE_OUT_ROAMING;
                    }

                    if (!hasVoicePass) {
                        hasVoicePass = plan.getType() == PlanType.ROAMING_PASS_VOICE;
                    }

                    if (!hasDataPass) {
                        hasDataPass = plan.getType() == PlanType.ROAMING_PASS_DATA;
                    }

                }

                // Standard groups are added only when at least one standard plan was seen.
                if (hasStandardPlan) {
                    for (ArrayList<PlanDetails> plans : standardBundles.values()) {
                        entries.add(new PlanGroupEntry(plans, currentRoamingPlanDetails.isAutoRenewDisabled()));
                    }
                }

                // A second pass buckets the data and voice passes separately from the standard
                // plans.
                for (PlanDetails plan : currentRoamingPlanDetails.getCurrentPlans()) {
                    if (plan.getType() == PlanType.ROAMING_PASS_DATA || plan.getType() == PlanType.ROAMING_PASS_VOICE) {
                        HashSet<String> key = plan.getRegionsSet();
                        if (!passBundles.containsKey(key)) {
                            passBundles.put(key, new ArrayList<>());
                        }
                        passBundles.get(key).add(plan);
                    }
                }
                for (ArrayList<PlanDetails> plans : passBundles.values()) {
                    entries.add(new RoamingPassEntry(plans, hasVoicePass, hasDataPass));
                }
            }
        }

        // Standard groups are appended before pass groups, so reversing puts every pass entry
        // first. Example: [groupA, groupB, passX] becomes [passX, groupB, groupA]; the order
        // within each kind follows HashMap iteration reversed.
        Collections.reverse(entries);
        return entries;
    }

    /*************************************************************************
     * MARK: UI
     ************************************************************************/

    protected void setupViews() {

        // API callbacks can arrive before the view exists or after it is gone, so nothing is
        // touched without bound views.
        if (!isViewCreated()) {
            return;
        }

        // Unlike loadData, this check tolerates a missing current number or product before reading
        // the category.
        if (NumberUtils.getCurrent() != null && NumberUtils.getCurrent().getProduct() != null && NumberUtils.getCurrent().getProduct().getProductCategory() == ProductCategory.BROADBAND) {
            showRoamingNotAvailable();
        } else {
            hideRoamingNotAvailable();

            // Entries are rebuilt from the current fields on every call, so any change to the held
            // details must be followed by setupViews to show up.
            homeEntries = buildListEntries();
            adapter.setEntries(homeEntries);

            if (currentRoamingPlanDetails != null) {
                roamingCardContainer.setVisibility(View.VISIBLE);
                list.setVisibility(View.VISIBLE);

                // With plans the RecyclerView shows plan rows. Without plans it shows faqsAdapter,
                // which may still be unset until roamingFAQsCallback succeeds and calls setupViews
                // again.
                if(currentRoamingPlanDetails.getCurrentPlans().size() > 0) {
                    /*
                     * Setup views for roaming plans present
                     */

                    list.setAdapter(adapter);

                    faqsHeaderLabel.setVisibility(View.GONE);
                    titleLabel.setText(getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Title_Packs));
                    descLabel.setText(getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Body_Packs));
                    roamingImageView.setVisibility(View.GONE);
                    faqLinkLabel.setVisibility(View.VISIBLE);
                } else {
                    /*
                     * Setup views for roaming plans not present
                     */

                    list.setAdapter(faqsAdapter);

                    faqsHeaderLabel.setVisibility(View.VISIBLE);
                    titleLabel.setText(getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Title_NoPacks));
                    descLabel.setText(getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Body_NoPacks));
                    roamingImageView.setVisibility(View.VISIBLE);
                    faqLinkLabel.setVisibility(View.GONE);
                }
            } else {
                /*
                 * Setup views for unknown roaming plans
                 */

                roamingCardContainer.setVisibility(View.GONE);
                // Without plan details the card and list are hidden, even though a placeholder
                // entry was just given to the adapter.
                faqsHeaderLabel.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the screen into its not-available state: the globe and message are shown, and the
     * roaming card and FAQ views are hidden.
     */
    protected void showRoamingNotAvailable() {
        noRoamingAvailableContainer.setVisibility(View.VISIBLE);
        roamingCardContainer.setVisibility(View.GONE);
        faqsHeaderLabel.setVisibility(View.GONE);
        globeImageView.setVisibility(View.VISIBLE);
        faqsHeaderLabel.setVisibility(View.GONE);
        faqLinkLabel.setVisibility(View.GONE);
    }

    /**
     * Restores the roaming card but leaves faqsHeaderLabel alone and hides the FAQ link;
     * setupViews then sets both for the plans-present or plans-absent case.
     */
    protected void hideRoamingNotAvailable() {
        noRoamingAvailableContainer.setVisibility(View.GONE);
        roamingCardContainer.setVisibility(View.VISIBLE);
        globeImageView.setVisibility(View.GONE);
        faqLinkLabel.setVisibility(View.GONE);
    }

    /*************************************************************************
     * MARK: RoamingActionListener
     ************************************************************************/

    @OnClick(R.id.faqLinkLabel)
    protected void onFAQLinkClick() {
        // Opens a fixed help-center article slug, separate from the screen's own help slug
        // returned by getHelpLinkSlug.
        DeepLinkUtil.openHelpArticle(getActivity(), "my-roaming-isnt-working-what-should-i-do");
    }

    @OnClick(R.id.getMinutesButton)
    protected void onGetMinutesButtonClicked() {
        // Sends the current plans along with the selection type, so this handler expects roaming
        // plan details to have been loaded already.
        startActivity(new Intent(requireActivity(), RoamingCountriesSearchActivity.class)
                .putExtra("EXTRA_SELECTION_TYPE", RoamingSelectionType.MINUTES)
                .putExtra("EXTRA_CURRENT_PLANS", currentRoamingPlanDetails.getCurrentPlans()));
    }

    @OnClick(R.id.getDataButton)
    protected void onGetDataButtonClicked() {
        startActivity(new Intent(requireActivity(), RoamingCountriesSearchActivity.class)
                .putExtra("EXTRA_SELECTION_TYPE", RoamingSelectionType.DATA)
                .putExtra("EXTRA_CURRENT_PLANS", currentRoamingPlanDetails.getCurrentPlans()));
    }

    @Override
    public void onActivatePlan(PlanType currentPlanType) {
        // Card holders are first sent to CreditCardExpiryActivity in blocking mode, with
        // RoamingCountriesSearchActivity named as the onward destination; everyone else goes
        // straight to the search screen with the same plan extras.
        Intent intent;
        if (CreditCardUtils.hasCreditCard()) {
            intent = new Intent(getActivity(), CreditCardExpiryActivity.class);
            intent.putExtra("IS_BLOCK_ACTION_MODE", true);
            intent.putExtra("intent_destination_class_key", RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_CURRENT_PLANS", currentRoamingPlanDetails.getCurrentPlans());
            intent.putExtra("EXTRA_PLAN_TYPE", currentPlanType);
        } else {
            intent = new Intent(getActivity(), RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_CURRENT_PLANS", currentRoamingPlanDetails.getCurrentPlans());
            intent.putExtra("EXTRA_PLAN_TYPE", currentPlanType);
        }
        startActivity(intent);
    }

    @Override
    public void onAddRoaming(PlanType currentPlanType) {
        Intent intent;
        if (CreditCardUtils.hasCreditCard()) {
            intent = new Intent(getActivity(), CreditCardExpiryActivity.class);
            intent.putExtra("IS_BLOCK_ACTION_MODE", true);
            intent.putExtra("intent_destination_class_key", RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_CURRENT_PLANS", currentRoamingPlanDetails.getCurrentPlans());
            intent.putExtra("EXTRA_PLAN_TYPE", currentPlanType);
        } else {
            intent = new Intent(getActivity(), RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_CURRENT_PLANS", currentRoamingPlanDetails.getCurrentPlans());
            intent.putExtra("EXTRA_PLAN_TYPE", currentPlanType);
        }
        startActivity(intent);
    }

    @Override
    public void onBuyRoamingPlan(PlanType currentPlanType) {
        // Unlike onActivatePlan, the card path here passes no current-plan list, and the no-card
        // path opens a booster purchase instead of the country search.
        if (CreditCardUtils.hasCreditCard()) {
            Intent intent = new Intent(getActivity(), CreditCardExpiryActivity.class);
            intent.putExtra("IS_BLOCK_ACTION_MODE", true);
            intent.putExtra("intent_destination_class_key", RoamingCountriesSearchActivity.class);
            intent.putExtra("EXTRA_PLAN_TYPE", currentPlanType);
            startActivity(intent);
        } else {
            startBoosterPurchaseActivity(currentPlanType);
        }
    }

    public void startBoosterPurchaseActivity(PlanType planType) {
        // The booster screen opens only when AddOnDateProvider already holds a renewal date,
        // renewal info and a current plan; otherwise the tap does nothing.
        if(AddOnDateProvider.getRenewalDate() != null
                && AddOnDateProvider.getRenewalInfo() != null
                && AddOnDateProvider.getRenewalInfo() != null
                && AddOnDateProvider.getCurrentPlan() != null){
            Intent intent = new Intent(getActivity(), BoosterPurchaseActivity.class);
            intent.putExtra("EXTRA_PLAN_TYPE", planType);
            intent.putExtra("EXTRA_RENEWAL_DATE", AddOnDateProvider.getRenewalDate());
            intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", AddOnDateProvider.getRenewalInfo().getRenewalRemainingDays());
            // Both display options of the booster screen are switched off for purchases started
            // here.
            intent.putExtra("EXTRA_SHOULD_SHOW_UNLIMITED_BOOSTER_TAB", false);
            intent.putExtra("EXTRA_SHOW_DID_YOU_KNOW_INFO_IN_CONFIRMATION", false);
            startActivity(intent);
        }
    }

    @Override
    public void onInternationalRatesClick() {
        startActivity(new Intent(getActivity(), ObteRexListActivity.class));
    }


    @Override
    public void onRoamingEditDateClicked(PlanDetails plan) {
        // The listener writes each picked date into the fragment's year/month/day fields, and
        // onConfirm reads them back to schedule the activation.
        CalenderDatePickerFragmentDialog datePickerFragment =
                new CalenderDatePickerFragmentDialog(new CalenderDatePickerFragmentDialog.DatePickerListener() {
                    @Override
                    public void onConfirm() {
                        // The -1 values mean no date has been changed yet, so confirming without
                        // picking sends no request.
                        if(year != -1 && month != -1 && day != -1) {
                            Calendar cal = Calendar.getInstance();
                            // Calendar and CalendarView both use zero-based months, so the values
                            // pass through unchanged; set(year, month, day) keeps the time of day
                            // from getInstance.
                            cal.set(year, month, day);
                            Date parsedDate = new Date(cal.toInstant().toEpochMilli());
                            activateLater(parsedDate, plan);
                        }
                    }

                    @Override
                    public void onDateChanged(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                        RoamingHomeFragment.this.year = year;
                        RoamingHomeFragment.this.month = month;
                        RoamingHomeFragment.this.day = dayOfMonth;
                    }
                });
        datePickerFragment.show(getChildFragmentManager(), CalenderDatePickerFragmentDialog.TAG);
    }
    /**
     * Date picker state shared between the dialog listener and onConfirm; the fields are never
     * reset to -1 in this class after a pick.
     */
    int year = -1, month = -1, day = -1;

    private void activateLater(Date parsedDate,PlanDetails plan) {
        // Scheduling for a later date reuses the activation-date edit request.
        editRoamingActivationDate(parsedDate, plan);
    }

    @Override
    public void onRoamingActivateNowClicked(PlanDetails plan) {
        // Asks the server to activate the scheduled pass now; on success
        // scheduleRoamingPassCallback reloads the data.
        activateScheduleRoamingPass(plan);
    }

    @Override
    public void onRetryFailedRoamingPayment(int planId) {
        // Records which plan failed, then starts the retry flow with no transaction id and not as
        // a first attempt.
        this.planId = planId;
        retryRoamingPayment(null, false);
    }

    @Override
    public void onExpiryDateClicked(PlanDetails plan) {
        // Data and voice passes each get their own information popup, and only the voice popup is
        // logged to analytics; other plan types do nothing.
        if (plan.getType() == PlanType.ROAMING_PASS_DATA) {
            DialogUtils.showConfirmationDialog(getActivity(),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleData),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyData),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close),
                    DialogFragment::dismiss);
        } else if (plan.getType() == PlanType.ROAMING_PASS_VOICE) {
            DialogUtils.showConfirmationDialog(getActivity(),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleMinutes),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyMinutes),
                    getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close),
                    DialogFragment::dismiss);
            AnalyticsTracker.logEvent2("Roamingpass_details_viewed");
        }
    }

    @Override
    public void onDismissRoamingPayment(int planId) {
        // Dismissing a failed payment turns off auto-renewal for that plan; the callback then
        // re-fetches the plans.
        this.planId = planId;
        updateAutoRenewalFlagStatus(false);

    }

    @Override
    public void performTransaction(String number, boolean isFirstAttempt) {
        continuePaymentProcess(number, isFirstAttempt);
    }

    private void continuePaymentProcess(String number, boolean isFirstAttempt) {
        // Only the ROAMING payment type leads to a retry; any other type is ignored here.
        switch (paymentProcessor.getPaymentType()) {
            case ROAMING:
                retryRoamingPayment(number, isFirstAttempt);
                break;
            default:
                break;
        }
    }

    @Override
    public void performPostTransactionAction() {
        // Reloads after a finished transaction so the plan list reflects the new payment state.
        loadData();
    }

    @Override
    public void startCardVerificationActivity() {
        // Started through the host activity with the CardTokenizer request code, so the result is
        // delivered to the activity's onActivityResult rather than to this fragment.
        getActivity().startActivityForResult(new Intent(getActivity(), CardVerificationActivity.class), CardTokenizer.CARD_VERIFICATION_REQUEST_CODE);
    }

    @Override
    public void handleOrderDetails(PayForServices payForServices) {

    }

    /*************************************************************************
     * MARK: Data fetch
     ************************************************************************/

    protected void loadData() {
        // Offline, nothing is requested or redrawn and the previous screen state stays as it is.
        if (!NetworkMonitor.isConnected(getActivity())) {
            return;
        }
        // When the selected number has changed since the last load, the old number's plans are
        // dropped and the screen redrawn before the new fetch starts.
        if (currentlySelectedNumber != null && !currentlySelectedNumber.equalsIgnoreCase(NumberUtils.getCurrent().getMobileNumber().getNumber())) {
            resetData();
            setupViews();
        }
        currentlySelectedNumber = NumberUtils.getCurrent().getMobileNumber().getNumber();

        /*
         * Set chat topic
         */
        TransferStatus mnpStatus = NumberUtils.getCurrent().getNumberDetails().getTransferringRecentStatus();
        // Submitted, rejected or failed-to-submit transfer states switch the chat topic to MNP;
        // other states leave it unchanged.
        switch (mnpStatus) {
            case SUBMITTED:
            case REJECTED:
            case FAILED_TO_SUBMIT:
                ChatConfig.setChatTopic(ChatTopic.MNP);
                break;
            default:
                break;
        }

        // Broadband products never request roaming plans; every other product fetches them.
        if (NumberUtils.getCurrent().getProduct().getProductCategory() == ProductCategory.BROADBAND) {
            /**
             * Hide roaming card
             */
            showRoamingNotAvailable();
            list.setVisibility(View.GONE);
        } else {
            /**
             * Show roaming card
             */
            hideRoamingNotAvailable();
            getCurrentRoamingPlans();
        }
    }


    protected void resetData() {
        // Clears only the plan details; the failed flag and FAQ adapter keep their values.
        currentRoamingPlanDetails = null;
    }


    protected void getCurrentPlan() {
        // The response is used only by the payment-retry routing in onPaymentRetryClicked.
        String msisdn = NumberUtils.getCurrent().getMobileNumber().getNumber();
        if (msisdn != null) {
            ApiClient.getInstance(getActivity()).fetchCurrentPlan(msisdn).enqueue(currentPlansCallback);
        }
    }

    /**
     * Success only stores the plan info and does not redraw the screen.
     */
    private final ApiCallback<CurrentPlansInfo> currentPlansCallback = new ApiCallback<CurrentPlansInfo>() {
        @Override
        public void onFailure(ApiCall<CurrentPlansInfo> call, ApiFailure failure, VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<CurrentPlansInfo> call, CurrentPlansInfo entity, ApiResponse response) {
            currentPlansInfo = entity;
        }
    };


    protected void getRoamingImage() {
        // Fetched once per view creation through the image service; roamingImageCallback fills the
        // image view.
        ApiClient.getImageService(getActivity()).fetchRoamingImage().enqueue(roamingImageCallback);
    }



    /*************************************************************************
     * MARK: Reactivate plan
     ************************************************************************/

    @Override
    public void onReactivatePlan() {
        startResumePlanActivity();
    }

    protected void startResumePlanActivity() {
        // Resuming a plan is handled entirely by ResumePlanActivity, with no extras passed.
        startActivity(new Intent(getActivity(), ResumePlanActivity.class));
    }
    /*************************************************************************
     * Activate Roaming Pass now
     ************************************************************************/

    @Override
    public void onFailure(VirginError error) {

    }

    protected void activateScheduleRoamingPass(PlanDetails plan) {
        // Shares scheduleRoamingPassCallback with the date edit, so both flows show the same
        // loading and error handling and reload on success.
        scheduleRoamingPassCallback.showLoading(getActivity(), R.string._loading, R.string._please_wait);
        ApiClient.getInstance(getActivity()).scheduleRoamingPass(plan.getId(), plan.getSubscriptionID()).enqueue(scheduleRoamingPassCallback);
    }

    protected void editRoamingActivationDate(Date date, PlanDetails plan) {
        scheduleRoamingPassCallback.showLoading(getActivity(), R.string._loading, R.string._please_wait);
        // The date goes to the server as whole epoch seconds; integer division truncates, e.g.
        // 90500 ms becomes "90".
        ApiClient.getInstance(getActivity()).editRoamingActivationDate(plan.getId(), plan.getSubscriptionID(), String.valueOf(date.getTime()/1000)).enqueue(scheduleRoamingPassCallback);
    }

    /**
     * Reloads only while both the host activity and the view are alive, since loadData and
     * setupViews touch bound views.
     */
    ApiCallback<Void> scheduleRoamingPassCallback = new ApiCallback<Void>() {

        @Override
        public void onFailure(ApiCall<Void> call, ApiFailure failure, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(ApiCall<Void> call, Void entity, ApiResponse response) {
            // Reloads only when both the host activity and the fragment's view are still alive.
            if (isHolderActivityAlive() && isViewCreated()) {
                loadData();
            }
        }
    };

    /*************************************************************************
     * MARK: Roaming Payment
     ************************************************************************/

    public void onPaymentRetryClicked() {
        // Without current-plan info no screen is opened, so this needs currentPlansCallback to
        // have succeeded first.
        if (currentPlansInfo == null) return;

        // Checks run in order: a renewal that failed for lack of a card, then an under-age user
        // profile, then a non-recurring failure, each leading to ManualPaymentActivity with its
        // own extra or none; anything else opens PaymentFailedActivity.
        if (currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().hasLastRenewalFailedDueToMissingCreditCard()) {
            Intent intent = new Intent(getActivity(), ManualPaymentActivity.class);
            intent.putExtra("extra_no_credit_card_manual_payment", true);
            startActivity(intent);
        } else if (SessionManager.getUserProfile() != null && SessionManager.getUserProfile().isUnderRecurringPaymentAge()) {
            Intent intent = new Intent(getActivity(), ManualPaymentActivity.class);
            intent.putExtra("extra_underage_manual_payment", true);
            startActivity(intent);
        } else if (currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().isLastRenewalFailedDueNonRecurring()) {
            startActivity(new Intent(getActivity(), ManualPaymentActivity.class));
        } else {
            startActivity(new Intent(getActivity(), PaymentFailedActivity.class));
        }
    }

    protected void retryRoamingPayment(String transactionId, boolean isFirstAttempt) {
        // Both arguments are ignored; every retry goes through the same routing as a retry tap.
        onPaymentRetryClicked();
    }
}
