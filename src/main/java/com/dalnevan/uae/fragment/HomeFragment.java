/*
 * Drives the account home screen: on each resume it fires a batch of independent server requests
 * for the selected number. Each success stores its result in a field and calls setupViews, which
 * rebuilds the whole card list from those fields and hands it to the adapter. Every fetch sets an
 * in-progress flag before its request and clears it in both callback branches, and most callbacks
 * stop early once the host activity is gone. Card dismissals are kept in preferences keyed by user
 * or account and read again on every rebuild, which decides whether a card goes to the front or
 * the end of the list. Clicks from the adapter, notification stripes and card tokenizer come back
 * through the implemented listener interfaces to open screens, retry payments or switch auto
 * renewal off after a fingerprint check, and the fragment also registers the incoming-call
 * listener.
 */
package com.dalnevan.uae.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.RoomInvitation;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.handler.DirectCallListener;
import com.sendbird.calls.handler.SendBirdCallListener;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.AccountFrozenActivity;
import com.dalnevan.uae.activity.AddonsActivity;
import com.dalnevan.uae.activity.AppUpdateActivity;
import com.dalnevan.uae.activity.BookedNumberDetailsActivity;
import com.dalnevan.uae.activity.BoosterPurchaseActivity;
import com.dalnevan.uae.activity.CardVerificationActivity;
import com.dalnevan.uae.activity.ObteRexListActivity;
import com.dalnevan.uae.activity.CreditCardExpiryActivity;
import com.dalnevan.uae.activity.DeliveryTrackingActivity;
import com.dalnevan.uae.activity.FeedbackHost;
import com.dalnevan.uae.activity.GroupDetailsActivity;
import com.dalnevan.uae.activity.GroupsInfoActivity;
import com.dalnevan.uae.activity.GroupsListActivity;
import com.dalnevan.uae.activity.IdExpiryActivity;
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity;
import com.dalnevan.uae.activity.InternetCallsActivity;
import com.dalnevan.uae.activity.LoyaltyActivity;
import com.dalnevan.uae.activity.MBPlanUpdateActivity;
import com.dalnevan.uae.activity.ManualPaymentActivity;
import com.dalnevan.uae.activity.PaymentDetailsActivity;
import com.dalnevan.uae.activity.PaymentFailedActivity;
import com.dalnevan.uae.activity.QRScannerActivity;
import com.dalnevan.uae.activity.QuickTipsActivity;
import com.dalnevan.uae.activity.RequestDriverForIdVerificationConfirmationActivity;
import com.dalnevan.uae.activity.ResumePlanActivity;
import com.dalnevan.uae.activity.SensitiveTransactionActivity;
import com.dalnevan.uae.activity.SimsLimitActivity;
import com.dalnevan.uae.activity.TerminationCanceledActivity;
import com.dalnevan.uae.activity.UpdatePlanActivity;
import com.dalnevan.uae.activity.UpdatePlanConfirmationActivity;
import com.dalnevan.uae.activity.UserProfileActivity2;
import com.dalnevan.uae.adapter.HomeAdapter;
import com.dalnevan.uae.api.ApiCallback;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.activity.EmptyApiCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.feature_calls.presentation.CallService;
import com.dalnevan.uae.model.AddOn;
import com.dalnevan.uae.model.AddonItem;
import com.dalnevan.uae.model.AddonsDetails;
import com.dalnevan.uae.model.AddonsSummary;
import com.dalnevan.uae.model.Balance;
import com.dalnevan.uae.model.BusinessConfig;
import com.dalnevan.uae.model.ConsentDetails;
import com.dalnevan.uae.model.CurrentPlanDetails;
import com.dalnevan.uae.model.CurrentPlansInfo;
import com.dalnevan.uae.model.CurrentRoamingPlanDetails;
import com.dalnevan.uae.model.FirebaseUserCustomProperties;
import com.dalnevan.uae.model.Group;
import com.dalnevan.uae.model.GroupsDetails;
import com.dalnevan.uae.model.GroupsSummaryDetails;
import com.dalnevan.uae.model.HomeNotification;
import com.dalnevan.uae.model.HomeNotificationButton;
import com.dalnevan.uae.model.HomeNotificationsResponse;
import com.dalnevan.uae.model.IDUpdateStatusDetails;
import com.dalnevan.uae.model.InboxMessage;
import com.dalnevan.uae.model.InboxResponse;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.LoyaltyHintDetails;
import com.dalnevan.uae.model.LoyaltyProfile;
import com.dalnevan.uae.model.LoyaltyTiers;
import com.dalnevan.uae.model.MarketingCardResponse;
import com.dalnevan.uae.model.MobileBroadbandDetails;
import com.dalnevan.uae.model.NotificationDetails;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.PaymentBreakdown;
import com.dalnevan.uae.model.PaymentMethodsInfo;
import com.dalnevan.uae.model.PlanDetails;
import com.dalnevan.uae.model.Product;
import com.dalnevan.uae.model.ProductResponse;
import com.dalnevan.uae.model.PromotionResponse;
import com.dalnevan.uae.model.RewardDetails;
import com.dalnevan.uae.model.SidebarCardResponse;
import com.dalnevan.uae.model.UserProfile;
import com.dalnevan.uae.model.VoipAddOnCollection;
import com.dalnevan.uae.model.enums.AddOnStatus;
import com.dalnevan.uae.model.enums.AccountStatus;
import com.dalnevan.uae.model.enums.ConsentGroupType;
import com.dalnevan.uae.model.enums.FeedbackEvent;
import com.dalnevan.uae.model.enums.FeatureFlag;
import com.dalnevan.uae.model.enums.GroupMemberType;
import com.dalnevan.uae.model.enums.GroupStatusReason;
import com.dalnevan.uae.model.enums.MessageStatus;
import com.dalnevan.uae.model.enums.NotificationAction;
import com.dalnevan.uae.model.enums.NotificationTarget;
import com.dalnevan.uae.model.enums.NotificationType;
import com.dalnevan.uae.model.enums.PaymentMethodType;
import com.dalnevan.uae.model.enums.PlanType;
import com.dalnevan.uae.model.enums.PlanType2;
import com.dalnevan.uae.model.enums.ProductCategory;
import com.dalnevan.uae.model.enums.RewardType;
import com.dalnevan.uae.model.enums.SubscriptionType;
import com.dalnevan.uae.model.enums.TransferStatus;
import com.dalnevan.uae.util.AddOnDateProvider;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.util.AppConstants;
import com.dalnevan.uae.util.AppInfo;
import com.dalnevan.uae.util.AuthDialogUtils;
import com.dalnevan.uae.util.ChatConfig;
import com.dalnevan.uae.util.ConfigManager;
import com.dalnevan.uae.util.CreditCardUtils;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.DeepLinkUtil;
import com.dalnevan.uae.util.DialogUtils2;
import com.dalnevan.uae.util.DimensionUtils;
import com.dalnevan.uae.util.FeatureToggles;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.IdUpdateStatusHolder;
import com.dalnevan.uae.util.IntPreferences;
import com.dalnevan.uae.util.NetworkMonitor;
import com.dalnevan.uae.util.NumberUtils;
import com.dalnevan.uae.util.PreferenceStore;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.SessionUtils;
import com.dalnevan.uae.view.widget.HomeStripeView;

import calllog.CallLogStore;

import callsession.CallSessionKey;

import payment.CardTokenizer;

import listeners.ActionCallback;
import listeners.NotificationInteractionListener;

import iq.b;
import iq.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;

import so.e0_2;

import ui.AddSimEvent;
import ui.ExpiryTime;
import ui.HomeRefreshEvent;
import ui.LoyaltyUpdatedEvent;
import ui.NetworkStatus;

/**
 * Implements three listener interfaces, so the adapter, the notification stripes and the card
 * tokenizer all call back into this one object. All screen state lives in this fragment's fields;
 * the adapter only receives the lists built from them.
 */
public class HomeFragment extends BasicFragment implements HomeAdapter.HomeInteractionListener, NotificationInteractionListener, CardTokenizer.PaymentProcessorListener {

    private static final int TOTAL_MESSAGES = 1;
    private static final int REQUEST_CODE_AUTO_RENEWAL_ENABLE = 123321;
    /**
     * Request code for the fingerprint screen opened by startSensitiveFingerprintCheck. An OK
     * result with this code makes onActivityResult switch auto renewal off.
     */
    private static final int REQUEST_CODE_AUTO_RENEWAL_DISABLE = 234543;
    /**
     * Id given to the locally built app-update notification. Dismissing a notification with this
     * id sets the session preference that stops getAppUpdateNotification from building it again.
     */
    private static final int APP_UPDATE_NOTIFICATION_ID = 99999;
    /**
     * One loyalty entry kept for the whole life of the fragment. The loyalty callbacks fill in its
     * profile and tiers, and buildRegularHomeListEntries adds it only once both are set.
     */
    private LoyaltyCardEntry loyaltyCardWidgetEntry = new LoyaltyCardEntry(null, null);
    /**
     * The list last handed to the adapter. Rebuilds replace it, while notification swipes and
     * dismissals edit it in place before notifying the adapter.
     */
    private ArrayList<HomeEntry> homeEntries;
    /**
     * Scratch list of promotional cards. It is cleared and refilled on each regular rebuild, then
     * split into cards placed in front of the body (not dismissed) and cards placed after it
     * (dismissed).
     */
    private ArrayList<HomeEntry> headerEntries = new ArrayList<>();
    private HomeAdapter adapter;
    /**
     * Set when the card-expiry takeover has been launched. showOfferTakeoversIfNeeded holds back
     * the promo dialog while this flag or idExpiryTakeOverShown is true.
     */
    private boolean ccTakeOverShown;
    /**
     * Set once the soon-expiry ID takeover has been shown, so showIDExpiryTakeoversIfNeeded opens
     * it only once per fragment instance. currentPlansCallback clears it when it routes an expired
     * ID to IdExpiryActivity.
     */
    private boolean idExpiryTakeOverShown;
    @BindView(R.id.list)
    protected RecyclerView list;
    @BindView(R.id.layout_offline_bar)
    protected View offlineBarView;
    /**
     * Limits the SIM-limit screen to one launch per fragment instance, however many profile loads
     * report the limit.
     */
    protected boolean isSimCappingOverlayShowedThisSession;
    /**
     * Host activity, if it implements HomeInteractionListener. It is set in onAttach and cleared
     * in onDetach, and it is told when a fresh profile is stored.
     */
    private HomeInteractionListener interactionListener;

    /**
     * Expander row under the stripe container. It is shown only when more than one notification is
     * loaded.
     */
    @BindView(R.id.layout_notifications_expander)
    protected View notificationsExpander;
    @BindView(R.id.img_notifications_expander)
    protected ImageView notificationsExpanderImage;
    @BindView(R.id.label_notifications_expander)
    protected TextView notificationsExpanderLabel;
    @BindView(R.id.layout_notifications_container)
    protected LinearLayout notificationsContainer;

    /**
     * Number the cached data belongs to. loadData compares it with the current account to decide
     * whether old results must be dropped before fetching again.
     */
    protected String currentlySelectedNumber;
    /**
     * Each FetchingInProgress flag below is set just before its request and cleared in both
     * branches of its callback, so a repeat call while a request is pending returns at once. Each
     * RetrievalFailed flag marks its card as failed only while no data for that card is held.
     */
    protected boolean mobileBroadbandDetailsFetchingInProgress;
    protected boolean mobileBroadbandDetailsRetrievalFailed;
    protected boolean roamingPlanFetchingInProgress;
    protected boolean balanceFetchingInProgress;
    protected boolean creditCardFetchingInProgress;
    protected boolean profileFetchingInProgress;
    protected boolean plansFetchingInProgress;
    protected boolean notificationsFetchingInProgress;
    protected boolean currentPlansInfoRetrievalFailed;
    protected boolean currentRoamingPlanDetailsRetrievalFailed;
    protected boolean currentBalanceRetrievalFailed;
    protected boolean groupsFetchingInProgress;
    protected boolean addOnsFetchingInProgress;
    protected boolean rewardsDetailsFetchingInProgress;
    protected boolean marketingCardFetchingInProgress;
    protected boolean sidebarCardFetchingInProgress;
    protected String cardVerificationValue;
    protected boolean isIDUpdateStatusFetching;


    /**
     * Linear scan for the first NotificationsEntry in homeEntries. Returns null when the list
     * holds none.
     */
    protected NotificationsEntry getNotificationsWidgetEntry() {
        NotificationsEntry entry = null;
        for (HomeEntry homeEntry : homeEntries)
            if (homeEntry instanceof NotificationsEntry) {
                entry = (NotificationsEntry) homeEntry;
                break;
            }
        return entry;
    }

    /**
     * Latest server results for the selected number. Each stays null until its callback succeeds,
     * and resetData clears the plan, balance, broadband and add-on fields when the number changes.
     */
    protected MobileBroadbandDetails mobileBroadbandDetails;
    protected CurrentPlansInfo currentPlansInfo;
    protected CurrentRoamingPlanDetails currentRoamingPlanDetails;
    protected Balance currentBalance;
    protected ArrayList<HomeNotification> notifications;
    protected LoyaltyProfile loyaltyProfile;
    protected LoyaltyTiers loyaltyTiers;
    protected AddonItem netflixAddon;
    protected AddonItem voipAddon;
    /**
     * Rebuilt from voipAddon on every regular rebuild, so it holds at most that add-on's first
     * subscription. onDismissVoipWidget reads its status to choose which dismissal key to write.
     */
    protected VoipAddOnCollection voipAddOnCollection;
    protected AddonItem appleWatchAddon;
    protected AddOn appleWatchSubscription;
    protected AddonItem anghamiAddon;
    private AddonsSummary addonsSummary;
    private GroupsSummaryDetails groupsSummary;

    private boolean isScreenReadyToPerformHaptic() {
        return !balanceFetchingInProgress && !creditCardFetchingInProgress && !plansFetchingInProgress;
    }

    /**
     * Treats the add-on as empty unless at least one subscription is ACTIVE or FAILED. A null
     * add-on or an empty list is also empty. Example: statuses [PENDING, FAILED] give false;
     * [PENDING] alone gives true.
     */
    private boolean isAppleWatchEmpty() {
        if (appleWatchAddon == null || appleWatchAddon.getSubscriptions().size() == 0) {
            return true;
        }
        boolean isAppleWatchEmpty = true;
        for (AddOn addOn : appleWatchAddon.getSubscriptions()) {
            if (addOn.getStatus() == AddOnStatus.ACTIVE || addOn.getStatus() == AddOnStatus.FAILED)
                isAppleWatchEmpty = false;
        }
        return isAppleWatchEmpty;
    }

    protected boolean vibratThisSession = true;
    /**
     * Whether every notification stripe is drawn or only the first. Every notifications load
     * resets it to collapsed.
     */
    protected boolean homeNotificationsExpanded = false;

    /**
     * Item id that retryRoamingPayment sends. It is -1 unless changed.
     */
    int planId = -1;
    /**
     * Notification whose presentation template matches the MGM reward name.
     * updateNotificationsViews keeps it here instead of drawing it as a stripe, and
     * showOfferTakeoversIfNeeded turns it into the promo dialog.
     */
    protected HomeNotification overlayMGM;
    /**
     * Set by getMarketingCardDetails. The builders show it only through buildMarketingCardWidget.
     */
    private MarketingCardResponse.MarketingCard marketingCard;

    @Override
    public void onCancelPlanUpdate() {
        AnalyticsTracker.logEvent2("10.8.18.1_Homepage_Cancel_PlanUpdate_Clicked");
        // Three-button dialog whose body names the next renewal date, so it needs currentPlansInfo
        // to be loaded. Confirm cancels the pending plan change, the second button only closes,
        // and the third goes on to a plan change.
        DialogUtils2.showMultiActionDialog(getContext(),
                getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Label_Title),
                getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Label_Body,
                        FormatUtils.formatDate(currentPlansInfo.getNextRenewalDate())),
                getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Confirm),
                dialog -> {
                    AnalyticsTracker.logEvent2("10.8.18.1_Homepage_Cancel_PlanUpdate_Confirmed");
                    cancelPlanUpdate();
                    dialog.dismiss();
                },
                getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_Cancel), DialogFragment::dismiss,
                getString(R.string.s10_7_Home_PlanCard_CancelPlanChangePopup_Button_ChangePlan),
                dialog -> {
                    AnalyticsTracker.logEvent2("10.8.18.1_Homepage_Cancel_ChangePlan_Confirmed");
                    dialog.dismiss();
                    // Broadband products go to their own plan screen; every other product picks
                    // upgrade or plain update mode below.
                    if(NumberUtils.getCurrentAccount() != null && NumberUtils.getCurrentAccount().getProduct() != null && NumberUtils.getCurrentAccount().getProduct().getProductCategory() == ProductCategory.BROADBAND){
                        startActivity(new Intent(requireContext(), MBPlanUpdateActivity.class));
                    }else {

                        Product product = NumberUtils.getCurrentAccount().getProduct();
                        // Upgrade mode needs a commitment longer than one month with renewal
                        // months still left. Example: commitment 12 with 3 months remaining calls
                        // onUpgradePlan; commitment 1, or 0 months remaining, calls onUpdatePlan.
                        if (product != null && product.getCommitmentDuration() > 1 && currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0) {
                            onUpgradePlan();
                        } else {
                            onUpdatePlan();
                        }
                    }
                }, false);
    }

    /**
     * Sends the cancellation for the selected number, and the shared callback shows a cancelling
     * dialog while it runs. On success the plans are fetched again with a visible loader.
     */
    private void cancelPlanUpdate() {
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        ApiClient.planService(getActivity()).cancelPlanUpdate(number, true).d(cancelPlanUpdateCallback.showDialogWithTitle(getActivity(), R.string._cancelling, R.string._please_wait));
    }

    /**
     * Shared callback for plan-change cancellation. A plan-change-not-allowed error gets its own
     * info dialog, and any other error gets the generic error display.
     */
    ApiCallback<PaymentBreakdown> cancelPlanUpdateCallback = new ApiCallback<PaymentBreakdown>() {

        @Override
        public void onError(b<PaymentBreakdown> call, e0_2 failure, VirginError error) {
            if (!isHolderActivityAlive()) {
                return;
            }

            if (error.isPlanChangeNotAllowed()) {
                DialogUtils2.showInfoDialog(getContext(),
                        getString(R.string.s10_7_Home_PlanCard_CancelPlanChangeNotAllowedErrorPopup_Label_Title),
                        getString(R.string.s10_7_Home_PlanCard_CancelPlanChangeNotAllowedErrorPopup_Label_Body),
                        getString(R.string.s10_7_Home_PlanCard_CancelPlanChangeNotAllowedErrorPopup_Button_Close),
                        DialogFragment::dismiss);
            } else {
                DialogUtils2.showError(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(b<PaymentBreakdown> call, PaymentBreakdown response, t_2 resp) {

            if (!isHolderActivityAlive()) {
                return;
            }

            // Passes true so the plan refresh shows its own loading dialog, and the card then
            // shows the plan without the cancelled change.
            getCurrentPlans(true);
        }

    };
    /**
     * Created on first use and reused afterwards, so repeated notification loads do not stack
     * promo dialogs.
     */
    private PromoCodeConfirmationDialogFragment mgmDialog;

    /**
     * Registers for events here and unregisters in onPause, so event handlers only run while the
     * fragment is resumed. loadData starts the requests, then setupViews draws the list from
     * whatever fields are already held, before the refresh event is posted.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        loadData();
        setupViews();
        EventBus.getDefault().post(new HomeRefreshEvent());

        // The business config is fetched again only when AppInfo reports it is required; its
        // callback may replace the task with the update screen.
        if (AppInfo.isBusinessConfigRequired()) {
            fetchBusinessConfig();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Passes null to the same takeover setter that loadData and the callbacks feed with a
        // PlanType2 value.
        ChatConfig.showTakeover(null);
    }

    protected void loadData() {
        // Offline, nothing is requested and the fields keep their previous results.
        if (!NetworkMonitor.isConnected(getActivity()))
            return;
        // On a switch to another number, the old results and stripes are cleared and the list
        // redrawn before any new request, so cards of the old number do not stay on screen while
        // the new data loads.
        if (this.currentlySelectedNumber != null && !currentlySelectedNumber.equalsIgnoreCase(NumberUtils.getCurrentAccount().getMobileNumber().getNumber())) {
            resetData();
            setupViews();
        }
        currentlySelectedNumber = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();

        // Submitted, rejected or failed number transfers set the MNP takeover. Other statuses
        // leave the takeover as it is.
        TransferStatus transferringRecentStatus = NumberUtils.getCurrentAccount().getNumberDetails().getTransferringRecentStatus();
        switch (transferringRecentStatus) {
            case SUBMITTED:
            case REJECTED:
            case FAILED_TO_SUBMIT:
                ChatConfig.showTakeover(PlanType2.MNP);
                break;
        }

        // Both branches share the core requests. Broadband products also fetch broadband details,
        // while other products fetch loyalty and, when enabled, groups.
        if (NumberUtils.getCurrentAccount().getProduct() != null && NumberUtils.getCurrentAccount().getProduct().getProductCategory() == ProductCategory.BROADBAND) {
            getCurrentPlans();
            getCurrentBalance();
            getCurrentCreditCardDetails();
            getUserProfile();
            getHomeNotifications();
            getLatestMessage();
            getAddonsSummary();
            getMobileBroadbandDetails();
            getMarketingCardDetails();
            getIdUpdateStatusDetails();
        } else {
            getCurrentPlans();
            getCurrentBalance();
            getCurrentCreditCardDetails();
            getUserProfile();
            getHomeNotifications();
            getLatestMessage();
            getAddonsSummary();
            getLoyaltyProfile();
            getMarketingCardDetails();
            getIdUpdateStatusDetails();
            // Groups need both the feature toggle to be enabled and the server config flag to be
            // on.
            if (!FeatureToggles.isDisabled(FeatureFlag.FRIENDS_GROUPS) && ConfigManager.getInstance().getConfig().isGroupsEnabled()) {
                getGroupsSummary();
            }
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The adapter is created once per view; every later rebuild only replaces its items.
        adapter = new HomeAdapter(this);

        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes do not change its own size, so it can skip some
        // layout passes.
        list.setHasFixedSize(true);
        // Attaches the swipe handling defined in simpleItemTouchCallback, which lets only
        // dismissable notification rows be swiped away.
        itemTouchHelper.attachToRecyclerView(list);
        setStatusBarColor(R.color.VIRGIN_RED);
        // Call setup and the sidebar card fetch run once per view creation, not on every resume.
        initSendBirdCall();
        getSidebarCardDetails();
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    /**
     * Clears only these per-number fields and the drawn stripes. Loyalty, add-on summary, groups,
     * marketing card and the notification list stay until their next response replaces them.
     */
    protected void resetData() {
        mobileBroadbandDetails = null;
        currentPlansInfo = null;
        currentRoamingPlanDetails = null;
        currentBalance = null;
        netflixAddon = null;
        appleWatchAddon = null;
        voipAddon = null;
        notificationsContainer.removeAllViews();
    }

    protected void setupViews() {
        // Returns until the view exists, so callbacks that finish before onViewCreated only store
        // their data and the first real build picks it up.
        if (!isViewCreated()) {
            return;
        }

        // A suspended session sets the SUSPENSION takeover on every rebuild.
        if (SessionUtils.isSuspended()) {
            ChatConfig.showTakeover(PlanType2.SUSPENSION);
        }

        // Rebuilds the whole list from the cached fields on every call; the adapter receives a
        // brand-new list each time.
        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    private HomeEntry buildAppleWatchWidget() {
        // Returns null while no add-on is loaded. Otherwise the entry is marked failed when the
        // add-on counts as empty (see isAppleWatchEmpty) and dismissed according to a preference
        // keyed by the user id.
        boolean appleWatchCheck = isAppleWatchEmpty();
        if (appleWatchAddon != null) {
            AppleWatchEntry appleWatchEntry = new AppleWatchEntry(appleWatchAddon.getSubscriptions(), appleWatchCheck, appleWatchAddon.getMaxNumberOfSubscriptions());
            boolean isDismissed = IntPreferences.isDismissed(getActivity(), getString(R.string.settings_user_dismissed_apple_watch_card) + SessionManager.getProfile().getUserId(), false);
            appleWatchEntry.setDismissed(isDismissed);
            return appleWatchEntry;
        }
        return null;
    }

    private HomeEntry buildAnghamiCardWidget() {
        // Only the first subscription is read; an UNKNOWN status leaves this card out of the list.
        if (anghamiAddon != null && anghamiAddon.getSubscriptions() != null) {
            if (anghamiAddon.getSubscriptions().get(0).getStatus() != AddOnStatus.UNKNOWN) {
                AnghamiEntry anghamiEntry = new AnghamiEntry(anghamiAddon.getSubscriptions().get(0), currentPlansInfo, anghamiAddon.getID());
                // The dismissal key is a string resource followed by the user id, so each user on
                // the device has a separate dismissal.
                anghamiEntry.setDismissed(IntPreferences.isDismissed(getActivity(), getString(R.string.settings_user_dismissed_anghami_card) + SessionManager.getProfile().getUserId(), false));
                return anghamiEntry;
            }
        }
        return null;
    }

    private MarketingCardEntry buildMarketingCardWidget() {
        // Returns null when no card is loaded, or when the account is not primary and the card
        // does not allow child accounts.
        if (marketingCard == null) {
            return null;
        }

        if (!NumberUtils.getCurrentAccount().isPrimary() && !marketingCard.getShowForChildAccount()) {
            return null;
        }

        MarketingCardEntry marketingCardEntry = new MarketingCardEntry(marketingCard);
        // The dismissal key ends with the user id and then the card id. Example: user 42 who
        // dismissed card 7 has the key prefix + "42" + "7", so a later card with id 8 appears
        // again.
        marketingCardEntry.setDismissed(IntPreferences.isDismissed(getActivity(), getString(R.string.settings_user_dismissed_marketing_card) + SessionManager.getProfile().getUserId() + marketingCard.getId(), false));
        return marketingCardEntry;
    }

    protected ArrayList<HomeEntry> buildHomeListEntries() {
        // Broadband products get their own card set; every other product, or a missing account or
        // product, gets the regular set.
        if (NumberUtils.getCurrentAccount() != null && NumberUtils.getCurrentAccount().getProduct() != null && NumberUtils.getCurrentAccount().getProduct().getProductCategory() == ProductCategory.BROADBAND) {
            return buildBroadbandHomeListEntries();

        } else {
            return buildRegularHomeListEntries();
        }
    }

    protected ArrayList<HomeEntry> buildBroadbandHomeListEntries(){
        // Body order: balance, plans, mobile broadband (only when an IMEI is present), broadband
        // details, add-ons when some are available. The marketing card and quick tips are then
        // placed at the front or the end.
        ArrayList<HomeEntry> entries = new ArrayList<>();

        HomeEntry quickTipsEntry = new QuickTipsEntry();
        // Quick-tips dismissal is read from the app preference store under a key that ends with
        // the user id.
        quickTipsEntry.setDismissed(PreferenceStore.getAppPrefs().getBoolean("PREF_QUICK_TIPS_SHOWN" + SessionManager.getProfile().getUserId(), false));

        HomeEntry balanceEntry = new BalanceEntry(currentBalance);
        // Failed only when the last fetch failed and no balance is cached. Example: a balance
        // loaded earlier followed by a failed refresh still shows the earlier balance.
        balanceEntry.setFailed(currentBalanceRetrievalFailed && currentBalance == null);
        entries.add(balanceEntry);

        HomeEntry plansEntry = new BroadbandPlansEntry(currentPlansInfo);
        plansEntry.setFailed(currentPlansInfoRetrievalFailed && currentPlansInfo == null);
        entries.add(plansEntry);

        if (mobileBroadbandDetails != null && !TextUtils.isEmpty(mobileBroadbandDetails.getImei())) {
            HomeEntry mobileBroadbandEntry = new MobileBroadbandEntry(mobileBroadbandDetails);
            mobileBroadbandEntry.setFailed(mobileBroadbandDetailsRetrievalFailed && mobileBroadbandDetails == null);
            entries.add(mobileBroadbandEntry);
        }

        // Added even when details are null, so the card can show its failed state when the
        // broadband fetch failed.
        HomeEntry broadbandDetailsEntry = new BroadbandDetailsEntry(mobileBroadbandDetails);
        broadbandDetailsEntry.setFailed((mobileBroadbandDetailsRetrievalFailed && mobileBroadbandDetails == null));
        entries.add(broadbandDetailsEntry);

        /*
         * Add-Ons
         * */
        if(addonsSummary != null && addonsSummary.getHasAvailableAddons()) {
            AddonsEntry addonsEntry = new AddonsEntry();
            addonsEntry.setAddonsSummary(addonsSummary);
            entries.add(addonsEntry);
        }

        // A card that is not dismissed goes to index 0; a dismissed card goes to the end.
        HomeEntry marketingCardEntry = buildMarketingCardWidget();
        if (marketingCardEntry != null) {
            if (marketingCardEntry.isDismissed()) {
                entries.add(marketingCardEntry);
            } else {
                entries.add(0, marketingCardEntry);
            }
        }

        // Runs after the marketing step, so when neither card is dismissed quick tips ends up at
        // index 0 with the marketing card at index 1.
        if (FeatureToggles.isQuickTipsEnabled()) {
            if (quickTipsEntry.isDismissed()) {
                entries.add(quickTipsEntry);
            } else {
                entries.add(0, quickTipsEntry);
            }
        }

        return entries;
    }

    protected ArrayList<HomeEntry> buildRegularHomeListEntries(){
        ArrayList<HomeEntry> entries = new ArrayList<>();

        /**
         * Loyalty card
         */
        final boolean loyaltyProgramEnabled = ConfigManager.getInstance().getConfig().isLoyaltyEnable();
        // The loyalty card needs both the program flag and the home-screen flag, plus a profile
        // and tiers already loaded into the shared entry.
        final boolean loyaltyEnabledOnHome = ConfigManager.getInstance().getConfig().isLoyaltyEnableInHomeScreen();

        if (loyaltyProgramEnabled && loyaltyEnabledOnHome) {
            if (!entries.contains(loyaltyCardWidgetEntry)) {
                if (loyaltyCardWidgetEntry.loyaltyProfile != null && loyaltyCardWidgetEntry.loyaltyTiers != null) {
                    entries.add(loyaltyCardWidgetEntry);
                }
            }
        }
        // A loaded profile whose lock reason is DISABLED takes the loyalty card back out of the
        // list.
        if (entries.contains(loyaltyCardWidgetEntry) && this.loyaltyProfile != null && this.loyaltyProfile.getData().lockedStateReason != null && this.loyaltyProfile.getData().lockedStateReason == LoyaltyProfile.Data.LockStateReason.DISABLED) {
            entries.remove(loyaltyCardWidgetEntry);
        }
        // The shared entry is marked failed whenever the fragment's own profile or tiers are still
        // missing.
        loyaltyCardWidgetEntry.setFailed(this.loyaltyProfile == null || this.loyaltyTiers == null);

        // Balance and plans are always added, each marked failed only when its fetch failed and
        // nothing is cached.
        HomeEntry balanceEntry = new BalanceEntry(currentBalance);
        balanceEntry.setFailed(currentBalanceRetrievalFailed && currentBalance == null);

        HomeEntry plansEntry = new PlansEntry(currentPlansInfo);
        plansEntry.setFailed(currentPlansInfoRetrievalFailed && currentPlansInfo == null);
        entries.add(balanceEntry);
        entries.add(plansEntry);

        // The groups card appears only when a summary with service details was loaded;
        // getGroupsSummaryCallback stores null otherwise.
        if (groupsSummary != null) {
            GroupStatusReason ownerStatusReason = null;
            boolean hasScheduledTermination = false;

            // The owner status comes from the first OWNER summary; it stays null when the user
            // owns no group.
            for (GroupsSummaryDetails.GroupSummary s : groupsSummary.filteredGroupsSummary()) {
                if (s.getMemberType() == GroupMemberType.OWNER) {
                    ownerStatusReason = s.getStatusReason();
                    break;
                }
            }

            // True if any MEMBER summary has the SCHEDULED_TERMINATION reason; owner summaries are
            // not checked here.
            for (GroupsSummaryDetails.GroupSummary s : groupsSummary.filteredGroupsSummary()) {
                if (s.getMemberType() == GroupMemberType.MEMBER) {
                    if (s.getStatusReason() == GroupStatusReason.SCHEDULED_TERMINATION) {
                        hasScheduledTermination = true;
                        break;
                    }
                }
            }

            entries.add(new GroupsWidgetEntry(
                    groupsSummary.isFree(),
                    ownerStatusReason,
                    hasScheduledTermination,
                    groupsSummary.getOwnerGroupCount(),
                    groupsSummary.getOwnerGroupLimit(),
                    groupsSummary.getMemberGroupCount(),
                    groupsSummary.getMemberGroupLimit()));
        }

        /*
         * Add-Ons
         * */
        if(addonsSummary != null && addonsSummary.getHasAvailableAddons()) {
            AddonsEntry addonsEntry = new AddonsEntry();
            addonsEntry.setAddonsSummary(addonsSummary);
            entries.add(addonsEntry);
        }

        // A body card is added only when at least one subscription is ACTIVE or FAILED.
        if (!isAppleWatchEmpty() && appleWatchAddon != null) {
            entries.add(new AppleWatchEntry(appleWatchAddon.getSubscriptions(), isAppleWatchEmpty(), appleWatchAddon.getMaxNumberOfSubscriptions()));
        }

        if (netflixAddon != null) {
            // Only the first subscription's status decides whether and where this card goes.
            AddOnStatus addOnStatus = netflixAddon.getSubscriptions().get(0).getStatus();
            AddOn addOn = netflixAddon.getSubscriptions().get(0);

            // PENDING and FAILED go to the top unless their own dismissal key is set, in which
            // case they go to the end. NOT_ELIGIBLE goes to the top unless dismissed, and is then
            // left out. ACTIVE and AVAILABLE always go to the end, and any other status adds
            // nothing. Cards placed at index 0 here still end up behind the header cards that are
            // inserted later.
            if (netflixAddon != null && ConfigManager.getInstance().getConfig().isNetflixEnabledInHome()) {

                if (addOnStatus == AddOnStatus.PENDING) {
                    // A dismissed widget goes to the end of the list, otherwise to the top

                    if (PreferenceStore.getPrefs().getBoolean("PREF_IS_NETFLIX_WIDGET_DISMISSED", false)) {
                        entries.add(new NetflixEntry(addOn));
                    } else {
                        entries.add(0, new NetflixEntry(addOn));
                    }
                } else if (addOnStatus == AddOnStatus.FAILED) {
                    if (PreferenceStore.getPrefs().getBoolean("PREF_IS_NETFLIX_WIDGET_FAILED_DISMISSED", false)) {
                        entries.add(new NetflixEntry(addOn));
                    } else {
                        entries.add(0, new NetflixEntry(addOn));
                    }
                } else if (addOnStatus == AddOnStatus.NOT_ELIGIBLE) {
                    if (!PreferenceStore.getPrefs().getBoolean("PREF_IS_NETFLIX_WIDGET_NOT_ELIGIBLE_DISMISSED", false)) {
                        entries.add(0, new NetflixEntry(addOn));
                    }
                } else if (addOnStatus == AddOnStatus.ACTIVE || addOnStatus == AddOnStatus.AVAILABLE) {
                    entries.add(new NetflixEntry(addOn));
                }
            }
        }

        // A fresh collection on each rebuild, so earlier subscriptions never pile up in it.
        voipAddOnCollection = new VoipAddOnCollection();

        if (voipAddon != null && voipAddon.getSubscriptions() != null) {
            voipAddOnCollection.getAddOns().add(voipAddon.getSubscriptions().get(0));
        }

        // The same quick-tips dismissal key as the broadband builder, read from the app preference
        // store.
        HomeEntry quickTipsEntry = new QuickTipsEntry();
        quickTipsEntry.setDismissed(PreferenceStore.getAppPrefs().getBoolean("PREF_QUICK_TIPS_SHOWN" + SessionManager.getProfile().getUserId(), false));

        // Cleared first so header cards from the previous rebuild are not carried over.
        headerEntries.clear();

        if (buildMarketingCardWidget() != null) {
            if (!headerEntries.contains(buildMarketingCardWidget())) {
                headerEntries.add(buildMarketingCardWidget());
            }
        }

        if (buildAppleWatchWidget() != null) {
            if (!headerEntries.contains(buildAppleWatchWidget())) {
                headerEntries.add(buildAppleWatchWidget());
            }
        }

        if (buildAnghamiCardWidget() != null) {
            if (!headerEntries.contains(buildAnghamiCardWidget())) {
                headerEntries.add(buildAnghamiCardWidget());
            }
        }

        // Dismissal is keyed by account number. A FAILED collection reads a separate key, so
        // dismissing the normal card does not hide a later failure card.
        if (!voipAddOnCollection.getAddOns().isEmpty()) {
            HomeEntry voipEntry = new VoipEntry(voipAddOnCollection, currentPlansInfo);
            voipEntry.setDismissed(PreferenceStore.getPrefs().getBoolean("PREF_IS_VOIP_WIDGET_DISMISSED" + SessionManager.getProfile().getAccountNumber(), false));

            if (voipAddOnCollection.getStatus() == AddOnStatus.FAILED) {
                voipEntry.setDismissed(PreferenceStore.getPrefs().getBoolean("PREF_IS_VOIP_WIDGET_FAILED_DISMISSED" + SessionManager.getProfile().getAccountNumber(), false));
            }
            headerEntries.add(voipEntry);
        }

        // Not dismissed, quick tips goes first among the header cards; dismissed, it goes last.
        if (!headerEntries.contains(quickTipsEntry) && FeatureToggles.isQuickTipsEnabled()) {
            if (quickTipsEntry.isDismissed()) {
                headerEntries.add(quickTipsEntry);
            } else {
                headerEntries.add(0, quickTipsEntry);
            }
        }

        // Splits the header cards by dismissal and keeps their relative order. Example: headers
        // [quick tips, marketing (dismissed), watch] give the final list quick tips, watch, then
        // the body cards, then marketing.
        ArrayList<HomeEntry> notDismissedOfferList = new ArrayList<>();
        ArrayList<HomeEntry> dismissedOfferList = new ArrayList<>();
        for (HomeEntry offer : headerEntries) {
            if (offer.isDismissed()) {
                dismissedOfferList.add(offer);
            } else {
                notDismissedOfferList.add(offer);
            }
        }

        entries.addAll(0, notDismissedOfferList);
        entries.addAll(dismissedOfferList);

        return entries;
    }

    @Override
    public void onDismissMarketingCard() {
        // Stores the dismissal, then rebuilds at once from the cached fields without a new
        // request, so the card moves to the end right away.
        IntPreferences.setDismissed(getActivity(), getString(R.string.settings_user_dismissed_marketing_card) + SessionManager.getProfile().getUserId() + marketingCard.getId(), true);
        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    @Override
    public void onAnghamiDismissClicked() {
        // Same pattern as the marketing dismissal, with a key made of the card's resource prefix
        // and the user id.
        IntPreferences.setDismissed(getActivity(), getString(R.string.settings_user_dismissed_anghami_card) + SessionManager.getProfile().getUserId(), true);
        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    @Override
    public void onDismissAppleWatchClicked() {
        // Same pattern again, with this card's own resource prefix and the user id.
        IntPreferences.setDismissed(getActivity(), getString(R.string.settings_user_dismissed_apple_watch_card) + SessionManager.getProfile().getUserId(), true);
        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    @Override
    public void startCardVerificationActivity() {
        // Launched through the activity, so the result goes to the activity's onActivityResult
        // rather than this fragment's.
        getActivity().startActivityForResult(new Intent(getActivity(), CardVerificationActivity.class), CardTokenizer.REQUEST_CODE_CARD_VERIFICATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the tokenizer of the last payment retry, if there is
        // one.
        if (paymentProcessor != null) {
            paymentProcessor.handleResult(requestCode, resultCode, data);
        }

        // Only an OK result for the disable request code counts as a passed fingerprint check; the
        // renewal change follows.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AUTO_RENEWAL_DISABLE) {
            //Auth done, disable auto renewal
            disableAutoRenewal();
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_home;
    }

    @NonNull
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public String getHelpLinkSlug() {
        return "FAQ";
    }

    protected void toggleNotificationsView() {
        // Flips the state and redraws every stripe from scratch.
        homeNotificationsExpanded = !homeNotificationsExpanded;
        updateNotificationsViews();
    }

    @OnClick
    protected void onExpandNotificationsClick() {
        toggleNotificationsView();
    }

    private void updateNotificationsViews() {
        notificationsContainer.removeAllViews();

        // MGM-template notifications are held in overlayMGM and not drawn. Any other notification
        // is drawn only at index 0 while collapsed, or at every index when expanded.
        for (int i = 0; i < notifications.size(); i++) {
            HomeNotification notification = notifications.get(i);
            if (notification != null && notification.getPresentation() != null
                    && notification.getPresentation().getTemplate().equalsIgnoreCase(RewardType.MGM.getName())) {
                overlayMGM = notification;
            } else if (i == 0 || homeNotificationsExpanded) {
                HomeStripeView homeStripeView = new HomeStripeView(getActivity());
                homeStripeView.setInteractionListener(this);
                homeStripeView.bindNotification(notification);
                notificationsContainer.addView(homeStripeView);
            }
        }

        // Example: three notifications collapsed show one stripe and a "+2" plural label with the
        // expand icon; expanded they show all three with "show less". The 27dp bottom padding
        // leaves room for the expander row.
        if (notifications.size() > 1) {
            notificationsExpanderLabel.setText(homeNotificationsExpanded ? getString(R.string.label_show_less) : getResources().getQuantityString(R.plurals.label_plus_more_notifications, notifications.size() - 1, notifications.size() - 1));
            notificationsExpanderImage.setImageResource(homeNotificationsExpanded ? R.drawable.ic_notifs_collapse : R.drawable.ic_notifs_expand);
            notificationsExpander.setVisibility(View.VISIBLE);
            notificationsContainer.setPadding(0, 0, 0, (int) DimensionUtils.dpToPx(27, getContext()));
        } else {
            notificationsExpander.setVisibility(View.GONE);
            notificationsContainer.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onExpandNotifications(boolean value) {
        // Expects the adapter list to hold a NotificationsEntry, and then redraws every row.
        getNotificationsWidgetEntry().setExpanded(value);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickNotification(NotificationDetails notification) {
        if (notification == null) {
            return;
        }

        // Card expiry opens payment details with the stored card; delivery opens tracking; a
        // freeze opens the frozen screen with the termination days and non-blocking mode;
        // activation opens the QR scanner. Other types do nothing.
        switch (notification.getNotificationType()) {
            case CC_ABOUT_TO_EXPIRE:
            case CC_EXPIRED: {
                Intent intent = new Intent(getActivity(), PaymentDetailsActivity.class);
                intent.putExtra("CREDIT_CARD_DETAILS", CreditCardUtils.getCreditCardDetails());
                startActivity(intent);
            }
            break;

            case SIM_DELIVERY: {
                startActivity(new Intent(getActivity(), DeliveryTrackingActivity.class));
            }
            break;

            case FREEZE: {
                Intent intent = new Intent(getActivity(), AccountFrozenActivity.class);
                intent.putExtra("REMAINING_DAYS_TO_TERMINATE", NumberUtils.getTerminationDays());
                intent.putExtra("IS_BLOCK_ACTION_MODE", false);
                startActivity(intent);
            }
            break;

            case ACTIVATE_SIM:
            case REMAINING_TIME_FOR_SIM_ACTIVATION: {
                startActivity(new Intent(getActivity(), QRScannerActivity.class));
            }
        }
    }

    @Override
    public void onDismissNotification(NotificationDetails notification) {
        if (notification == null) {
            return;
        }

        // Local only; no request is sent. Removing the last notification also drops the whole
        // notifications entry from homeEntries.
        NotificationsEntry entry = getNotificationsWidgetEntry();

        entry.getNotifications().remove(notification);
        if (entry.getNotifications().isEmpty()) {
            homeEntries.remove(entry);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDismissNotification(HomeNotification notification) {
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        // Tells the server, then removes the notification locally and redraws without waiting for
        // the reply.
        ApiClient.notificationService(getActivity()).dismissNotification(number, notification.getId()).d(new EmptyApiCallback<>());
        notifications.remove(notification);
        updateNotificationsViews();
        // Closing the app-update notification sets the same session flag as
        // onCloseUpdateAppClicked, so the next notifications load does not add it again.
        if (notification.getId() == APP_UPDATE_NOTIFICATION_ID) {
            PreferenceStore.getPrefs().edit().putBoolean("pref_is_plan_view_closed_this_session", true).apply();
        }
    }

    @Override
    public void onBoostPlan(PlanDetails plan) {
        if (plan == null) {
            return;
        }

        // Needs currentPlansInfo and its renewal info to be loaded, because the next renewal date
        // and remaining days are passed to the booster screen.
        Intent intent = new Intent(getContext(), BoosterPurchaseActivity.class);
        intent.putExtra("EXTRA_PLAN_TYPE", plan.getType());
        intent.putExtra("EXTRA_RENEWAL_DATE", currentPlansInfo.getNextRenewalDate());
        intent.putExtra("EXTRA_RENEWAL_REMAINING_DAYS", currentPlansInfo.getNextRenewalInfo().getRenewalRemainingDays());
        startActivity(intent);
    }

    protected void getMobileBroadbandDetails() {
        if (mobileBroadbandDetailsFetchingInProgress) {
            return;
        }

        // The number only serves as a null guard; the details request itself takes no number.
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        if (number != null) {
            mobileBroadbandDetailsFetchingInProgress = true;
            ApiClient.broadbandService(getActivity()).getDetails().d(getMobileBroadbandDetailsCallback);
        }
    }

    private ApiCallback<MobileBroadbandDetails> getMobileBroadbandDetailsCallback = new ApiCallback<MobileBroadbandDetails>() {

        @Override
        public void onSuccess(b<MobileBroadbandDetails> call, MobileBroadbandDetails models, t_2 resp) {

            // The flag is cleared before the alive check, so a later call can fetch again even if
            // this result is thrown away.
            mobileBroadbandDetailsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // A null body leaves the earlier details and failure flag as they were and skips the
            // redraw.
            if (models != null) {
                mobileBroadbandDetails = models;
                mobileBroadbandDetailsRetrievalFailed = false;
                setupViews();
            }
        }

        @Override
        public void onError(b<MobileBroadbandDetails> call, e0_2 apiFailure, VirginError error) {
            mobileBroadbandDetailsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // Marks the broadband cards as failed, but only while no details are cached, then
            // redraws and shows the error.
            mobileBroadbandDetailsRetrievalFailed = true;
            setupViews();
            DialogUtils2.showError(getActivity(), error);
        }

    };

    protected void getCurrentPlans() {
        // Background refresh with no loader dialog.
        getCurrentPlans(false);
    }

    protected void getCurrentPlans(boolean showLoader) {
        if (plansFetchingInProgress) {
            return;
        }

        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        if (number != null) {
            plansFetchingInProgress = true;

            // Only callers that pass true get a loading dialog on the shared callback;
            // cancelPlanUpdateCallback is one of them.
            if (showLoader) {
                currentPlansCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
            }

            ApiClient.planService(getActivity()).getCurrentPlans(number).d(currentPlansCallback);
        }
    }

    private ApiCallback<CurrentPlansInfo> currentPlansCallback = new ApiCallback<CurrentPlansInfo>() {

        @Override
        public void onSuccess(b<CurrentPlansInfo> call, CurrentPlansInfo models, t_2 resp) {

            plansFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            if (models != null) {
                currentPlansInfo = models;

                // Copies the plan's pause, renewal, payment and reward data into
                // AddOnDateProvider; the renewal-state and pause checks below read it back from
                // there.
                AddOnDateProvider.setPlanPaused(currentPlansInfo.isPlanPaused());
                AddOnDateProvider.setPlanPauseStartDate(currentPlansInfo.getPlanPauseStartDate());
                AddOnDateProvider.setAutoResumeDate(currentPlansInfo.getAutoResumePlanDate());
                AddOnDateProvider.setNextRenewalDate(currentPlansInfo.getNextRenewalDate());
                AddOnDateProvider.setNextPaymentDate(currentPlansInfo.getNextPaymentDate());
                AddOnDateProvider.setNextRenewalPackagePrice(currentPlansInfo.getNextRenewalPackagePrice());
                AddOnDateProvider.setNextRenewalInfo(currentPlansInfo.getNextRenewalInfo());
                AddOnDateProvider.setDataDoublingOfferEligibility(currentPlansInfo.getDataDoublingOfferEligibility());
                AddOnDateProvider.setCurrentPlansDetails(currentPlansInfo.getCurrentPlansDetails());
                AddOnDateProvider.setNextDataRewards(currentPlansInfo.getNextDataRewards());
                AddOnDateProvider.setPlanVanityLevel(currentPlansInfo.getPlanVanityLevel());

                // An expired or expiring ID with an Active ID status opens the frozen-account
                // screen. Any other ID status marks the ID expiry as pending in the session,
                // clears idExpiryTakeOverShown and opens the ID expiry screen.
                if (NumberUtils.isIdExpired() || NumberUtils.isIdExpiring()) {
                    if (SessionManager.getProfile().getIdStatus() == AccountStatus.Active) {
                        Intent intent = new Intent(getActivity(), AccountFrozenActivity.class);
                        intent.putExtra("REMAINING_DAYS_TO_TERMINATE", NumberUtils.getTerminationDays());
                        startActivity(intent);
                    } else {
                        SessionManager.setIdExpiryPending(true);
                        idExpiryTakeOverShown = false;
                        startActivity(new Intent(getActivity(), IdExpiryActivity.class));
                    }

                }

                // While a profile request is running, the soon-expiry check waits for the profile;
                // otherwise it runs now.
                if (!profileFetchingInProgress) {
                    showIDExpiryTakeoversIfNeeded();
                }
                currentPlansInfoRetrievalFailed = false;

                // A failed last renewal and a paused plan each set their takeover type; the pause
                // check runs later, so when both hold the pause takeover is the last one set.
                if (AddOnDateProvider.getRenewalState().hasLastRenewalFailed()) {
                    ChatConfig.showTakeover(PlanType2.PLAN_RENEWAL_OR_PAYMENT_FAILED);
                }

                if (AddOnDateProvider.isPlanPaused()) {
                    ChatConfig.showTakeover(PlanType2.PAUSE);
                }

                // Redraws before the analytics and feedback steps, so the plan card updates even
                // if those steps fail.
                setupViews();

                // The analytics price and session refresh run only when the selected number
                // belongs to the logged-in profile's account, compared case-insensitively.
                if (SessionManager.getProfile().getAccountNumber().equalsIgnoreCase(NumberUtils.getCurrentAccount().getAccountNumber())) {
                    FirebaseUserCustomProperties userProperties = AnalyticsTracker.getUserProperties();
                    userProperties.setCurrentPlanMonthlyPrice(currentPlansInfo.getPackagePrice().getMonthlyOriginalPrice().getOriginalPriceWithoutVATFormatted());
                    AnalyticsTracker.setUserProperties(userProperties);

                    VirginApp.getInstance().refreshSession();
                }

                // Non-PAYG plans with a payment date get a feedback prompt. Days.daysBetween
                // counts whole days from now to the payment date. Example: 3 days left or a past
                // date gives the before-renewal event; 10 days gives the after-renewal event. A
                // host that is not a FeedbackHost makes the cast throw, which is caught, so the
                // prompt is skipped.
                if (NumberUtils.getCurrentAccount().getProduct().getProductCategory() != ProductCategory.PAYG) {
                    if (currentPlansInfo.getNextPaymentDate() != null) {
                        DateTime paymentDate = new DateTime(currentPlansInfo.getNextPaymentDate());
                        DateTime currentDate = new DateTime();
                        int days = Days.daysBetween(currentDate, paymentDate).getDays();
                        try {
                            if (days <= 5) {
                                ((FeedbackHost) requireActivity()).showFeedback(getActivity(), FeedbackEvent.BEFORE_RENEWAL_FEEDBACK.getEvent(), false);
                            } else {
                                ((FeedbackHost) requireActivity()).showFeedback(getActivity(), FeedbackEvent.AFTER_RENEWAL_FEEDBACK.getEvent(), false);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }

        }

        @Override
        public void onError(b<CurrentPlansInfo> call, e0_2 apiFailure, VirginError error) {
            plansFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // Marks the plans card as failed, but only while no plans are cached, then shows the
            // error.
            currentPlansInfoRetrievalFailed = true;
            setupViews();
            DialogUtils2.showError(getActivity(), error);
        }

    };

    protected void showIDExpiryTakeoversIfNeeded() {
        // Only for IDs that are neither expired nor expiring but that the session flags as needing
        // the dialog; expired IDs go through currentPlansCallback instead.
        if (!NumberUtils.isIdExpired() && !NumberUtils.isIdExpiring() && !idExpiryTakeOverShown && SessionManager.needsIdExpiryDialog()) {
            idExpiryTakeOverShown = true;
            startActivity(new Intent(getActivity(), IdExpiryActivity.class));
        }
    }

    protected void showCreditCardExpiryTakeoverIfNeeded() {
        // Runs after each profile load. The flag it sets only holds back the offer dialog and does
        // not stop this check from running again.
        if (CreditCardUtils.isExpired()) {
            ccTakeOverShown = true;
            startActivity(new Intent(getActivity(), CreditCardExpiryActivity.class));
        }
    }

    protected void showOfferTakeoversIfNeeded() {
        // The promo dialog waits until neither expiry takeover has been shown and an MGM
        // notification was found while drawing stripes.
        if (!ccTakeOverShown && !idExpiryTakeOverShown && overlayMGM != null) {
            String overlayMGMTitle = getString(R.string.title_free_data);
            // The promo content is built here from string and drawable resources with an empty
            // RewardDetails, not taken from the notification.
            showRewardsDialog(new PromotionResponse(
                    overlayMGMTitle,
                    "https://wsc.operator.example/terms.html?lang=en", R.string.message_mgm_promo,
                    R.drawable.ic_1gb_3months_promo, new RewardDetails()));
        }
    }

    private void showRewardsDialog(@NonNull PromotionResponse promotionResponse) {
        if (mgmDialog == null) {
            mgmDialog = PromoCodeConfirmationDialogFragment.newInstance(promotionResponse, FeatureToggles.getCurrentProduct());
            mgmDialog.setAcknowledgeListener(onMGMAcknowledgeCallback);
        }
        // Checking isAdded and isVisible stops the reused dialog fragment from being shown twice.
        if (!mgmDialog.isAdded() && !mgmDialog.isVisible()) {
            mgmDialog.show(getActivity().getSupportFragmentManager(), PromoCodeConfirmationDialogFragment.TAG);
        }
    }

    private PromoCodeConfirmationDialogFragment.AcknowledgeListener onMGMAcknowledgeCallback = new PromoCodeConfirmationDialogFragment.AcknowledgeListener() {
        @Override
        public void onAcknowledged() {
            // Dismisses the MGM notification on the server and locally, then clears overlayMGM so
            // no further promo is offered until a later load finds one again.
            if (overlayMGM != null && isHolderActivityAlive()) {
                onDismissNotification(overlayMGM);
                overlayMGM = null;
            }
        }
    };

    protected void getCurrentBalance() {
        if (balanceFetchingInProgress) {
            return;
        }

        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        if (number != null) {
            balanceFetchingInProgress = true;
            ApiClient.billingService(getActivity()).getBalance(number).d(balanceCallback);
        }
    }

    private ApiCallback<Balance> balanceCallback = new ApiCallback<Balance>() {

        @Override
        public void onSuccess(b<Balance> call, Balance models, t_2 resp) {
            // The flag is cleared before the alive check, so a result that arrives after the host
            // is gone still allows a later fetch.
            balanceFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // The body is stored even when null; a null body leaves the balance card without data
            // but not marked failed.
            currentBalanceRetrievalFailed = false;
            currentBalance = models;

            setupViews();
        }

        @Override
        public void onError(b<Balance> call, e0_2 apiFailure, VirginError error) {
            balanceFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // Marks the balance card as failed, but only while no balance is cached, then shows
            // the error.
            currentBalanceRetrievalFailed = true;
            setupViews();

            DialogUtils2.showError(getActivity(), error);
        }

    };

    protected void getCurrentCreditCardDetails() {
        // Keyed by account number, not mobile number. The result only updates CreditCardUtils and
        // does not redraw the list.
        String currentAccountNumber = NumberUtils.getCurrentAccount().getAccountNumber();
        ApiClient.billingService(getActivity()).getCreditCardDetails(currentAccountNumber).d(creditCardCallback);
    }

    private ApiCallback<List<PaymentMethodsInfo>> creditCardCallback = new ApiCallback<List<PaymentMethodsInfo>>() {

        @Override
        public void onSuccess(b<List<PaymentMethodsInfo>> call, List<PaymentMethodsInfo> paymentMethodsInfos, t_2 resp) {
            // Reads the card entry out of the returned payment methods; the expiry takeover after
            // a profile load checks this stored card.
            CreditCardUtils.setCreditCardDetails(PaymentMethodsInfo.getCreditCardInfo(paymentMethodsInfos).getCreditCardDetails());
        }

        @Override
        public void onError(b<List<PaymentMethodsInfo>> call, e0_2 apiFailure, VirginError error) {
            // Nothing to show
        }

    };

    private void getAddonsSummary() {
        // A disabled add-ons feature skips the request, so addonsSummary stays as it was and the
        // add-ons card depends on earlier data.
        if (FeatureToggles.isDisabled(FeatureFlag.ADD_ONS)) {
            return;
        }
        if (addOnsFetchingInProgress) {
            return;
        }

        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();

        addOnsFetchingInProgress = true;
        ApiClient.addOnsService(context).getSummary(number).d(addonsSummaryCallback);
    }

    private final ApiCallback<AddonsSummary> addonsSummaryCallback = new ApiCallback<AddonsSummary>() {
        @Override
        public void onSuccess(b<AddonsSummary> call, AddonsSummary model,
                              t_2 resp) {

            addOnsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // A null summary hides the add-ons card on the redraw, since both builders require a
            // summary with add-ons available.
            addonsSummary = model;
            setupViews();
        }

        @Override
        public void onError(b<AddonsSummary> call, e0_2 apiFailure,
                            @NonNull VirginError error) {

            addOnsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            DialogUtils2.showError(getActivity(), error);
        }

    };

    private ApiCallback<AddonsDetails> addonsCallback = new ApiCallback<AddonsDetails>() {
        @Override
        public void onError(b<AddonsDetails> call, e0_2 apiFailure, @NonNull VirginError error) {
            DialogUtils2.showError(getActivity(), error);
            addOnsFetchingInProgress = false;
        }

        @Override
        public void onSuccess(b<AddonsDetails> call, AddonsDetails model, t_2 resp) {
            addOnsFetchingInProgress = false;
            setupViews();
        }
    };

    private final ApiCallback<IDUpdateStatusDetails> getIdUpdateStatusDetailsCallback = new ApiCallback<IDUpdateStatusDetails>() {

        @Override
        public void onSuccess(b<IDUpdateStatusDetails> call, IDUpdateStatusDetails models, t_2 resp) {
            // Stores the status in IdUpdateStatusHolder for other code to read and redraws; errors
            // only clear the flag.
            isIDUpdateStatusFetching = false;
            IdUpdateStatusHolder.setStatus(models);
            setupViews();
        }

        @Override
        public void onError(b<IDUpdateStatusDetails> call, e0_2 apiFailure, @NonNull VirginError virginError) {
            isIDUpdateStatusFetching = false;
        }

    };

    protected void getHomeNotifications() {
        if (notificationsFetchingInProgress) {
            return;
        }

        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        // Unlike the plan and balance fetches, there is no null check on the number before the
        // request.
        notificationsFetchingInProgress = true;
        ApiClient.notificationService(getActivity()).getNotifications(number).d(homeNotificationsCallback);
    }

    public void getIdUpdateStatusDetails() {
        if (isIDUpdateStatusFetching) {
            return;
        }
        isIDUpdateStatusFetching = true;
        ApiClient.notificationService(getActivity()).getIdUpdateStatus().d(getIdUpdateStatusDetailsCallback);
    }

    ApiCallback<HomeNotificationsResponse> homeNotificationsCallback = new ApiCallback<HomeNotificationsResponse>() {

        @Override
        public void onSuccess(b<HomeNotificationsResponse> call, HomeNotificationsResponse models, t_2 resp) {
            notificationsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            if (models != null) {
                // The server list is used as is. The locally built update notification is
                // appended, then the whole list is sorted by HomeNotification's natural order.
                notifications = models.getNotifications();
                if (getAppUpdateNotification() != null) {
                    notifications.add(getAppUpdateNotification());
                }
                Collections.sort(notifications);
                // Collapses before drawing, and draws before the offer check, because drawing is
                // what sets overlayMGM.
                homeNotificationsExpanded = false;
                updateNotificationsViews();
                showOfferTakeoversIfNeeded();
            }
        }

        @Override
        public void onError(b<HomeNotificationsResponse> call, e0_2 apiFailure, VirginError error) {
            // Errors only clear the flag; the stripes keep the previous notifications.
            notificationsFetchingInProgress = false;
        }

    };

    private HomeNotification getAppUpdateNotification() {

        // Built only while an update is available and the session flag is not set. The dismiss
        // button is added only when its text resource is not empty, and the update button is
        // always added. Priority 1 and the fixed id set its sort position and let its dismissal be
        // recognised.
        if (!PreferenceStore.getPrefs().getBoolean("pref_is_plan_view_closed_this_session", false) && AppInfo.isUpdateAvailable()) {
            HomeNotification appUpdateNotification = new HomeNotification();
            ArrayList<HomeNotificationButton> buttons = new ArrayList<>();
            HomeNotificationButton secondaryButton = new HomeNotificationButton();
            secondaryButton.setAction(NotificationAction.DISMISS);
            secondaryButton.setText(getString(R.string.s10_19_app_update_notification_secondary_cta));
            if (!getString(R.string.s10_19_app_update_notification_secondary_cta).isEmpty()) {
                buttons.add(secondaryButton);
            }

            HomeNotificationButton primaryButton = new HomeNotificationButton();
            primaryButton.setAction(NotificationAction.SHOW);
            primaryButton.setTarget(NotificationTarget.UPDATE_APP);
            primaryButton.setText(getString(R.string.s10_19_app_update_notification_primary_cta));
            buttons.add(primaryButton);

            appUpdateNotification.setPriority(1);
            appUpdateNotification.setId(APP_UPDATE_NOTIFICATION_ID);
            appUpdateNotification.setNotificationType(NotificationType.APP_UPDATE);
            appUpdateNotification.setText(getString(R.string.s10_19_app_update_notification_label));
            appUpdateNotification.setButtons(buttons);

            return appUpdateNotification;
        }
        return null;
    }

    private void getLoyaltyProfile() {
        // With loyalty switched off, the cached profile and tiers (possibly null) are posted
        // instead of fetched, so subscribers still receive an update event.
        if (!ConfigManager.getInstance().getConfig().isLoyaltyEnable()) {
            EventBus.getDefault().post(new LoyaltyUpdatedEvent(loyaltyProfile, loyaltyTiers));
            return;
        }

        ApiClient.loyaltyService(context).getProfile().d(loyaltyProfileCallback);
    }

    private ApiCallback<LoyaltyProfile> loyaltyProfileCallback = new ApiCallback<LoyaltyProfile>() {
        @Override
        public void onSuccess(b<LoyaltyProfile> call, LoyaltyProfile model,
                              t_2 resp) {
            // Stores the profile, then chains the tiers request; the event and redraw happen only
            // once the tiers arrive.
            loyaltyProfile = model;

            loyaltyCardWidgetEntry.setLoyaltyProfile(model);
            getLoyaltyTiers();
        }

        @Override
        public void onError(b<LoyaltyProfile> call, e0_2 apiFailure, @NonNull VirginError error) {
            if (!isHolderActivityAlive()) {
                return;
            }
            // On error the card is collapsed but not redrawn here; the next rebuild shows it as
            // failed because the tiers or profile are missing.
            loyaltyCardWidgetEntry.setExpanded(false);
        }
    };

    @Override
    public void onLoyaltyWidgetClick() {
        // Opens the loyalty screen only when tiers and profile are loaded and the profile has a
        // lock reason; otherwise the click does nothing.
        if (loyaltyTiers != null && loyaltyProfile != null && loyaltyProfile.getData().lockedStateReason != null) {
            Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
            intent.putExtra(LoyaltyActivity.EXTRA_LOYALTY_PROFILE, loyaltyProfile);
            intent.putExtra(LoyaltyActivity.EXTRA_LOYALTY_TIERS, loyaltyTiers);
            startActivity(intent);
        }
    }

    protected void getUserProfile() {
        if (profileFetchingInProgress) {
            return;
        }

        // The flag also postpones the soon-expiry ID check in currentPlansCallback until this
        // profile arrives.
        profileFetchingInProgress = true;
        ApiClient.userService(getActivity()).getProfile().d(profileCallback);
    }

    private ApiCallback<LoginResponse> profileCallback = new ApiCallback<LoginResponse>() {

        @Override
        public void onSuccess(b<LoginResponse> call, LoginResponse models, t_2 resp) {
            profileFetchingInProgress = false;

            if (models != null) {
                // The profile is saved and the host told before the alive check, so the session
                // gets the new profile even if the screen has gone.
                SessionManager.setProfile(models.getUserProfile());

                if (interactionListener != null) {
                    interactionListener.onProfileUpdated();
                }

                if (!isHolderActivityAlive()) {
                    return;
                }

                // A plain adapter refresh instead of a rebuild: existing rows rebind with the new
                // profile.
                adapter.notifyDataSetChanged();

                // The checks run in this order: card expiry takeover, expired ID takeover type,
                // then the SIM-limit screen.
                showCreditCardExpiryTakeoverIfNeeded();
                checkIdExpiry();
                showSimCappingOverlayIfNeeded();
            }
        }

        @Override
        public void onError(b<LoginResponse> call, e0_2 apiFailure, VirginError error) {
            profileFetchingInProgress = false;
        }

    };

    private void checkIdExpiry() {
        UserProfile profile = SessionManager.getProfile();
        if (profile != null) {
            Date idExpiryDate = profile.getIdExpiryDate();
            // No expiry date means no check. An expiry date before DateUtils.now() sets the
            // ID_EXPIRY takeover type.
            if (idExpiryDate == null) {
                return;
            }

            boolean isIdExpired = idExpiryDate.before(DateUtils.now());
            if (isIdExpired) {
                ChatConfig.showTakeover(PlanType2.ID_EXPIRY);
            }
        }
    }

    private void showSimCappingOverlayIfNeeded() {
        // Opens the SIM-limit screen only when the profile reports too many SIMs, and only once
        // per fragment instance.
        if (SessionManager.getProfile().isCustomerSIMsOverLimit() && !isSimCappingOverlayShowedThisSession) {
            startActivity(new Intent(getActivity(), SimsLimitActivity.class));
            isSimCappingOverlayShowedThisSession = true;
        }
    }

    private void getLatestMessage() {
        // The result opens a dialog for the first message of the first group, when there is one.
        ApiClient.messageService(getActivity()).getInbox(1, MessageStatus.UNSEEN.getValue(), "Rewards").d(latestMessageCallback);
    }

    private void getLoyaltyTiers() {
        ApiClient.loyaltyService(context).getTiers().d(loyaltyTiersCallback);
    }

    private ApiCallback<LoyaltyTiers> loyaltyTiersCallback = new ApiCallback<LoyaltyTiers>() {

        @Override
        public void onSuccess(b<LoyaltyTiers> call, LoyaltyTiers models, t_2 resp) {
            loyaltyTiers = models;

            // Posts the loaded profile and tiers, collapses the card, gives it the tiers, then
            // redraws, so the loyalty card appears in the rebuilt list.
            EventBus.getDefault().post(new LoyaltyUpdatedEvent(loyaltyProfile, loyaltyTiers));

            loyaltyCardWidgetEntry.setExpanded(false);
            loyaltyCardWidgetEntry.setLoyaltyTiers(loyaltyTiers);
            setupViews();
        }

        @Override
        public void onError(b<LoyaltyTiers> call, e0_2 apiFailure, @NonNull VirginError error) {
            // On error the card only collapses, and no event is posted.
            if (!isHolderActivityAlive()) {
                return;
            }
            loyaltyCardWidgetEntry.setExpanded(false);
        }

    };

    private void getGroupsSummary() {
        if (groupsFetchingInProgress) {
            return;
        }

        groupsFetchingInProgress = true;
        ApiClient.groupsService(context).getGroupsSummary(1).d(getGroupsSummaryCallback);
    }

    private final ApiCallback<GroupsSummaryDetails> getGroupsSummaryCallback = new ApiCallback<GroupsSummaryDetails>() {
        @Override
        public void onSuccess(b<GroupsSummaryDetails> call, GroupsSummaryDetails model,
                              t_2 resp) {
            groupsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // A summary without service details counts as no groups, which removes the groups card
            // on the next rebuild.
            if (model.getServiceDetails() == null) {
                groupsSummary = null;
            } else {
                groupsSummary = model;
            }
            setupViews();
        }

        @Override
        public void onError(b<GroupsSummaryDetails> call, e0_2 apiFailure,
                            @NonNull VirginError error) {
            groupsFetchingInProgress = false;

            if (!isHolderActivityAlive()) {
                return;
            }

            // On error the previous summary is kept and the error is shown.
            DialogUtils2.showError(getActivity(), error);
        }

    };

    private void getGroupsAndRedirectToOwnerGroup() {
        ApiClient.groupsService(context).getGroups(1).d(new ApiCallback<GroupsDetails>() {
            @Override
            public void onError(b<GroupsDetails> call, e0_2 failure, @NonNull VirginError error) {
                if (!isHolderActivityAlive()) {
                    return;
                }
                DialogUtils2.showError(getActivity(), error);
            }

            @Override
            public void onSuccess(b<GroupsDetails> call, GroupsDetails response, t_2 apiResponse) {
                if (!isHolderActivityAlive()) {
                    return;
                }

                Group ownerGroup = null;
                // Takes the first group whose owner is the current number. With no owned group,
                // nothing happens once the loader closes.
                for (Group group : response.filteredGroups()) {
                    if (group.isOwner(NumberUtils.getCurrentAccount().getMobileNumber())) {
                        ownerGroup = group;
                        break;
                    }
                }

                if (ownerGroup != null) {
                    // The details screen gets the group, the group type config from this response
                    // and the cached summary.
                    Intent intent = new Intent(getActivity(), GroupDetailsActivity.class);
                    intent.putExtra("EXTRA_GROUP", ownerGroup);
                    intent.putExtra("EXTRA_GROUP_TYPE_CONFIG", response.getGroupTypeConfig());
                    intent.putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary);
                    startActivity(intent);
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    @Override
    public void onGetGroup() {
        AnalyticsTracker.logEvent2("Homepage_GroupsCard_clicked");
        // Opens the groups info screen with the cached summary, which may be null if none was
        // loaded.
        Intent intent = new Intent(getActivity(), GroupsInfoActivity.class);
        intent.putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary);
        startActivity(intent);
    }

    @Override
    public void onManageGroups() {
        AnalyticsTracker.logEvent2("Homepage_GroupsCard_clicked");
        // Example: owner of 1 group and member of 0 goes straight to that group; owner of 1 and
        // member of 2, or owner of 0, opens the list.
        if (groupsSummary.getOwnerGroupCount() > 0 && groupsSummary.getMemberGroupCount() == 0) {
            getGroupsAndRedirectToOwnerGroup();
        } else {
            Intent intent = new Intent(getActivity(), GroupsListActivity.class);
            intent.putExtra("EXTRA_GROUPS_SUMMARY", groupsSummary);
            startActivity(intent);
        }
    }

    @Override
    public void onManageOwnerGroup() {
        AnalyticsTracker.logEvent2("Homepage_GroupsCard_clicked");
        // Always fetches the groups and goes to the owned one, whatever the counts.
        getGroupsAndRedirectToOwnerGroup();
    }

    private ApiCallback<InboxResponse> latestMessageCallback = new ApiCallback<InboxResponse>() {

        @Override
        public void onSuccess(b<InboxResponse> call, InboxResponse models, t_2 resp) {
            if (!isHolderActivityAlive()) {
                return;
            }

            if (models != null) {
                // Opens a dialog only when the outer list is non-empty and both the first group
                // and its first message are non-null.
                if (models.getMessagesList().size() != 0 && models.getMessagesList().get(0) != null && models.getMessagesList().get(0).getMessagesList().get(0) != null) {
                    InboxMessage message = models.getMessagesList().get(0).getMessagesList().get(0);
                    startLatestMessageDialog(message);
                }
            }
        }

        @Override
        public void onError(b<InboxResponse> call, e0_2 apiFailure, @NonNull VirginError error) {
            // Unlike most callbacks here, the error is shown without an alive check.
            DialogUtils2.showError(getActivity(), error);
        }

    };

    private void startLatestMessageDialog(InboxMessage inboxMessage) {
        LatestMessageDialogFragment messageDialog = LatestMessageDialogFragment.newInstance(inboxMessage);
        // Shown through the parent fragment manager, under the class's simple name as tag.
        messageDialog.show(getFragmentManager(), LatestMessageDialogFragment.class.getSimpleName());
    }

    @Override
    public void handleOrderDetails(PayForServices orderDetails) {

    }

    public void onAddNewSIM() {
        // Posts AddSimEvent for its subscribers to act on, rather than opening a screen here.
        EventBus.getDefault().post(new AddSimEvent());
    }

    protected void startUpdatePlanActivity(boolean upgradeMode) {
        // Ignored while any of these requests is pending, so the plan screen is not opened on
        // partly loaded data. The click is dropped, not queued.
        if (plansFetchingInProgress || balanceFetchingInProgress || roamingPlanFetchingInProgress || profileFetchingInProgress || notificationsFetchingInProgress) {
            return;
        }

        Intent planIntent = new Intent(getActivity(), UpdatePlanActivity.class);
        planIntent.putExtra("EXTRA_IS_UPGRADE_MODE", upgradeMode);
        startActivity(planIntent);
    }

    @Override
    public void onUpgradePlan() {
        // A paused plan goes to the resume screen instead of the plan-change screen, in both
        // upgrade and update flows.
        if (currentPlansInfo != null && currentPlansInfo.isPlanPaused()) {
            startResumePlanActivity();
        } else {
            startUpdatePlanActivity(true);
        }
    }

    @Override
    public void onUpdatePlan() {
        if (currentPlansInfo != null && currentPlansInfo.isPlanPaused()) {
            startResumePlanActivity();
        } else {
            startUpdatePlanActivity(false);
        }
    }

    @Override
    public void onUpdatePlanNotificationClicked() {
        // Skips the pause check and always opens plain update mode.
        startUpdatePlanActivity(false);
    }

    @Override
    public void onPlanClicked(PlanType planType) {
        // Does nothing when plan change is switched off. Otherwise the same commitment rule as
        // onCancelPlanUpdate applies, using FeatureToggles' current product. Example: commitment
        // 24 with 5 months left gives upgrade mode.
        if (FeatureToggles.isDisabled(FeatureFlag.CHANGE_PLAN)) return;
        Product product = FeatureToggles.getCurrentProduct();
        if (product != null && product.getCommitmentDuration() > 1 && currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().getRenewalRemainingMonths() > 0) {
            startUpdatePlanActivity(true);
        } else {
            startUpdatePlanActivity(false);
        }
    }

    protected void startResumePlanActivity() {
        boolean isNetflixNotAllowed = false;
        // Flags the resume screen when the first subscription of netflixAddon is NOT_ELIGIBLE; a
        // null add-on counts as allowed.
        if (netflixAddon != null && netflixAddon.getSubscriptions().get(0).getStatus() == AddOnStatus.NOT_ELIGIBLE) {
            isNetflixNotAllowed = true;
        }

        Intent intent = new Intent(getActivity(), ResumePlanActivity.class);
        intent.putExtra(ResumePlanActivity.EXTRA_NETFLIX_NOT_ELIGIBLE, isNetflixNotAllowed);
        startActivity(intent);
    }

    @Override
    public void onReactivatePlan() {
        startResumePlanActivity();
    }

    protected void cancelPlanPause() {
        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        // The loader is attached before the request so it covers the whole call.
        cancelScheduledPauseCallback.showDialogWithTitle(getActivity(), R.string._resuming, R.string._please_wait);
        ApiClient.planService(getActivity()).cancelScheduledPause(number).d(cancelScheduledPauseCallback);

    }

    private ApiCallback<Void> cancelScheduledPauseCallback = new ApiCallback<Void>() {


        @Override
        public void onSuccess(b<Void> call, Void model, t_2 resp) {

            // Checks isStarted rather than the host activity, so results are ignored once the
            // fragment has stopped.
            if (!isStarted()) {
                return;
            }

            // Refresh plans, profile and loyalty data
            getCurrentPlans();
            // The plans, profile and loyalty data are fetched again so the cards no longer show
            // the pause.
            getUserProfile();
            getLoyaltyProfile();
        }

        @Override
        public void onError(b<Void> call, e0_2 apiFailure, VirginError error) {

            if (!isStarted()) {
                return;
            }

            DialogUtils2.showError(getActivity(), error);
        }

    };


    @Override
    public void onCancelPlanPause() {
        // The confirmation names the stored pause start date when there is one; confirming runs
        // cancelPlanPause.
        DialogUtils2.showPauseConfirmDialog(getActivity(), SessionManager.getPlanPauseStartDate() != null ? FormatUtils.formatDate(SessionManager.getPlanPauseStartDate()) : "", new ActionCallback() {
            @Override
            public void onAction() {
                cancelPlanPause();
            }
        });
    }

    @Override
    public void onCancelScheduledTermination() {
        // Goes through the sensitive-transaction screen, handing it TerminationCanceledActivity's
        // class as an extra.
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("intent_sensitive_trans_class_key", TerminationCanceledActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAddonsClick() {
        startActivity(new Intent(getActivity(), AddonsActivity.class));
    }

    @Override
    public void onQuickTipsClick() {
        AnalyticsTracker.logEvent2("quick_tips_clicked");
        startActivity(new Intent(getActivity(), QuickTipsActivity.class));
    }

    //netflix

    @Override
    public void onNetflixAddServiceClicked(AddOn addOn) {
        // Opens the add-on's redirect URL when it has one; otherwise the click does nothing.
        if (addOn.getRedirectUrl() != null) {
            DeepLinkUtil.openUrl(getActivity(), addOn.getRedirectUrl());
        }
    }

    @Override
    public void onNetflixSubscribeToServiceClicked(AddOn addOn) {
        // Ignores the passed add-on and subscribes by the item id of netflixAddon as a VAS
        // subscription.
        if (netflixAddon != null) {
            subscribeToFreeAddOn(netflixAddon.getID(), SubscriptionType.VAS);
        }
    }

    @Override
    public void onNetflixMoreInfoClicked() {
        startHelpCenterCorrespondingContent("netflix");
    }

    @Override
    public void onNetflixManageClicked(AddOn addOn) {
        // Opens the manage URL when present; otherwise nothing happens.
        if (addOn.getManageUrl() != null) {
            DeepLinkUtil.openUrl(getActivity(), addOn.getManageUrl());
        }
    }

    @Override
    public void onNetflixUpgradePlanClicked() {
        startUpdatePlanActivity(true);
    }

    @Override
    public void onRetryFailedNetflixPayment() {
        // A null token makes retryPayment use the preferred payment method.
        retryNetflixPayment(null, false);
    }

    @Override
    public void onBiometryIDUpdateClicked() {
        startActivity(new Intent(getActivity(), IdUpdateInitiatedActivity.class));
    }

    @Override
    public void onUpdateMyIdClicked() {
        startActivity(new Intent(getActivity(), UserProfileActivity2.class));
    }

    @Override
    public void onUpdateIDNotificationClicked(boolean isDismissed) {
        startActivity(new Intent(getActivity(), UserProfileActivity2.class));
    }

    @Override
    public void onVerifyIDNotificationClicked() {
        startActivity(new Intent(getActivity(), RequestDriverForIdVerificationConfirmationActivity.class));
    }

    @Override
    public void onMNPTimelineNotificationClicked() {
        // With MNP details the timeline dialog opens on the child fragment manager; otherwise the
        // booked-number screen opens with whatever number details exist.
        if (NumberUtils.getCurrentAccount() != null && NumberUtils.getCurrentAccount().getNumberDetails() != null
                && NumberUtils.getCurrentAccount().getNumberDetails().getMnpDetails() != null) {
            MNPTimelineDialogFragment.newInstance(NumberUtils.getCurrentAccount().getNumberDetails(), new MNPTimelineDialogFragment.OnCloseListener() {
                @Override
                public void onClose() {
                }
            }).show(getChildFragmentManager(), MNPTimelineDialogFragment.TAG);
        } else {
            Intent intent = new Intent(getActivity(), BookedNumberDetailsActivity.class);
            intent.putExtra("EXTRA_NUMBER_DETAILS", NumberUtils.getCurrentAccount().getNumberDetails());
            startActivity(intent);
        }
    }

    @Override
    public void onDismissNetflixWidget(AddOn addOn) {
        // Writes the status-specific key that buildRegularHomeListEntries reads, so each state
        // (not eligible, failed, other) can be dismissed separately, then rebuilds at once.
        if (addOn.getStatus() == AddOnStatus.NOT_ELIGIBLE) {
            PreferenceStore.getPrefs().edit().putBoolean("PREF_IS_NETFLIX_WIDGET_NOT_ELIGIBLE_DISMISSED", true).apply();
        } else if (addOn.getStatus() == AddOnStatus.FAILED) {
            PreferenceStore.getPrefs().edit().putBoolean("PREF_IS_NETFLIX_WIDGET_FAILED_DISMISSED", true).apply();
        } else {
            PreferenceStore.getPrefs().edit().putBoolean("PREF_IS_NETFLIX_WIDGET_DISMISSED", true).apply();
        }

        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    private void subscribeToFreeAddOn(int productId, SubscriptionType subscriptionType) {
        // The loader is attached before the request. The subscription uses the preferred payment
        // method and the product id as a string.
        subscribeToFreeAddOnCallback.showDialogWithTitle(getActivity(), R.string._please_wait, R.string._loading);

        String number = NumberUtils.getCurrentAccount().getMobileNumber().getNumber();
        ApiClient.subscriptionService(getActivity()).subscribe(number, subscriptionType.getValue(), PaymentMethodType.PREFERRED.getValue(), String.valueOf(productId)).d(subscribeToFreeAddOnCallback);
    }

    private ApiCallback<PayForServices> subscribeToFreeAddOnCallback = new ApiCallback<PayForServices>() {

        @Override
        public void onSuccess(final b<PayForServices> call, final PayForServices order, t_2 resp) {

            if (!isHolderActivityAlive()) {
                return;
            }

            // On success the returned add-on URL opens if it is not empty; otherwise nothing
            // visible happens after the loader.
            if (getActivity() != null && order != null && !TextUtils.isEmpty(order.getAddOn().getUrl())) {
                DeepLinkUtil.openUrl(getActivity(), order.getAddOn().getUrl());
            }
        }

        @Override
        public void onError(b<PayForServices> call, e0_2 apiFailure,
                            @NonNull VirginError error) {

            if (!isHolderActivityAlive()) {
                return;
            }

            DialogUtils2.showError(getActivity(), error);
        }

    };

    //voip
    @Override
    public void onRetryFailedVoipPayment() {
        // Does nothing when the stored add-on has no usable first subscription; otherwise it
        // retries with the preferred method.
        if (getVoipAddOn() == null) {
            return;
        }

        retryVoipPayment(null, false);
    }

    @Override
    public void onInternationalRatesClick() {
        // Opens the full rates list.
        Intent intent = new Intent(getActivity(), ObteRexListActivity.class);
        startActivity(intent);
    }

    public void onInternationalAndRoamingRatesClick() {
        Intent intent = new Intent(getActivity(), ObteRexListActivity.class);
        // Same screen, with the extra flag set to true.
        intent.putExtra("extra_fetch_roaming_only_flag", true);
        startActivity(intent);
    }

    @Override
    public void onMarketingCardActionClick() {
        if (marketingCard == null) {
            return;
        }

        // An empty URL does nothing. A host containing the app-link host string opens as an app
        // link by its last path segment; any other URL opens as a plain link.
        if (!marketingCard.getUrl().isEmpty()) {
            Uri uri = Uri.parse(marketingCard.getUrl());
            if (uri.getHost().contains(getString(R.string.settings_app_link_branch_io_host))) {
                DeepLinkUtil.openBranchLink(context, uri.getLastPathSegment());
            } else {
                DeepLinkUtil.openUrl(getActivity(), uri.toString());
            }
        }
    }

    //anghami
    @Override
    public void onAnghamiUpsellFooterClicked() {
        startHelpCenterCorrespondingContent("anghami-promotion");
    }

    //Apple watch
    @Override
    public void onAppleWatchPaymentRetryClick(AddOn addOn) {
        // Remembers the add-on so continuePaymentProcess can reuse its id if the tokenizer comes
        // back with a card token.
        appleWatchSubscription = addOn;
        retryAppleWatchPayment(null, false, addOn.getId());
    }

    @Override
    public void onAppleWatchCancelSubscriptionClick(AddOn addOn) {
        // Unsubscribing runs only after the confirm button, which closes the dialog first.
        DialogUtils2.showConfirmDialog(getActivity(),
                getString(R.string.s10_17_0_AppleWatch_UnsubConfirmPopup_Label_Title),
                getString(R.string.s10_17_0_AppleWatch_UnsubConfirmPopup_Label_Body),
                getString(R.string.s10_17_0_AppleWatch_UnsubConfirmPopup_Button_Confirm),
                dialog -> {
                    dialog.dismiss();
                    unSubscribeAppleWatch(addOn);
                },
                getString(R.string.s10_17_0_AppleWatch_UnsubConfirmPopup_Button_Cancel), DialogFragment::dismiss);
    }

    private void unSubscribeAppleWatch(AddOn addOn) {
    }

    @Override
    public void onHowToDoItAppleWatchClicked() {
        startHelpCenterCorrespondingContent("apple-watch-setup");
    }

    @Override
    public void onFailure(VirginError error) {
    }

    //payment
    @Override
    public void performPostTransactionAction() {
        // After a payment finishes, everything for the current number is loaded again so the cards
        // show the new state.
        loadData();
    }

    @Override
    public void performTransaction(String cardToken, boolean saveCard) {
        // The tokenizer calls this with a card token; the same retry is sent again using that
        // card.
        continuePaymentProcess(cardToken, saveCard);
    }

    /**
     * Tokenizer of the last retry. It is kept so activity results and the card-token callback
     * reach it.
     */
    private CardTokenizer paymentProcessor;

    private void continuePaymentProcess(String cardToken, boolean saveCard) {
        // Switches on the process type the tokenizer was built with and re-sends the matching
        // retry with the token. Types not listed here do nothing.
        switch (paymentProcessor.getProcessType()) {
            case ROAMING:
                retryRoamingPayment(cardToken, saveCard);
                break;
            case VOIP:
                retryVoipPayment(cardToken, saveCard);
                break;
            case NETFLIX:
                retryNetflixPayment(cardToken, saveCard);
                break;
            case APPLE_WATCH:
                retryAppleWatchPayment(cardToken, saveCard, appleWatchSubscription.getId());
                break;
        }
    }

    protected void retryRoamingPayment(String cardToken, boolean saveCard) {
        // Roaming retries send the planId field and set the roaming flag; the card id is 0.
        retryPayment(SubscriptionType.ROAMING, planId, cardToken, saveCard, true, false, 0);
    }

    private AddOn getVoipAddOn() {
        // Always the first subscription of the stored add-on.
        return voipAddon.getSubscriptions().get(0);
    }

    protected void retryVoipPayment(String cardToken, boolean saveCard) {
        AddOn addOn = getVoipAddOn();

        if (addOn != null) {
            // Sends the VAS item id plus the subscription id as card id, with the roaming and
            // direct-payment flags both false.
            retryPayment(SubscriptionType.VAS, voipAddon.getID(), cardToken, saveCard, false, false, addOn.getId());
        }
    }

    protected void retryNetflixPayment(String cardToken, boolean saveCard) {
        if (netflixAddon != null) {
            // Same as the other VAS retries, but with direct payment on and the first
            // subscription's id.
            retryPayment(SubscriptionType.VAS, netflixAddon.getID(), cardToken, saveCard, false, true, netflixAddon.getSubscriptions().get(0).getId());
        }
    }

    protected void retryAppleWatchPayment(String cardToken, boolean saveCard, int id) {
        if (appleWatchAddon != null) {
            // The id comes from the caller: the clicked add-on or the one saved in
            // appleWatchSubscription.
            retryPayment(SubscriptionType.VAS, appleWatchAddon.getID(), cardToken, saveCard, false, true, id);
        }
    }

    protected void retryPayment(SubscriptionType type, int planId, String cardToken, boolean saveCard, boolean isRoaming, boolean isDirectPayment, int id) {

        // A non-null token selects CARD with that token; a null token selects PREFERRED. saveCard
        // is passed to setRetry. The started tokenizer is kept for later results.
        paymentProcessor = new CardTokenizer.Builder((AppCompatActivity) getActivity())
                .setType(type)
                .setPaymentMethod(cardToken != null ? PaymentMethodType.CARD : PaymentMethodType.PREFERRED)
                .setItemId(String.valueOf(planId))
                .setToken(cardToken)
                .setRetry(saveCard)
                .setRoaming(isRoaming)
                .setListener(this)
                .setDirectPayment(isDirectPayment)
                .setCardId(id)
                .build()
                .start();
    }

    //sensitive action, auto renewal
    private void disableAutoRenewal() {
        // Takes the current plan of each type, falling back to a fresh PlanDetails of that type
        // when none is found. The ids are joined in the order local voice, data, international
        // voice; example: 11, 22 and 33 give "11,22,33".
        NumberDetails number = NumberUtils.getNumberDetails();
        PlanDetails voiceLocal = new PlanDetails(PlanType.VOICE_LOCAL);
        PlanDetails data = new PlanDetails(PlanType.DATA);
        PlanDetails voiceInternational = new PlanDetails(PlanType.VOICE_INTERNATIONAL);

        for (CurrentPlanDetails currentPlanDetails : currentPlansInfo.getCurrentPlansDetails()) {
            if (currentPlanDetails.getCurrentPlan().getType() == PlanType.DATA) {
                data = currentPlanDetails.getCurrentPlan();
            } else if (currentPlanDetails.getCurrentPlan().getType() == PlanType.VOICE_LOCAL) {
                voiceLocal = currentPlanDetails.getCurrentPlan();
            } else if (currentPlanDetails.getCurrentPlan().getType() == PlanType.VOICE_INTERNATIONAL) {
                voiceInternational = currentPlanDetails.getCurrentPlan();
            }
        }

        // Without number details or a mobile number, no request is sent and no message is shown.
        if (number != null && number.getMobileNumber() != null) {
            String commaSeparatedPlanIds = TextUtils.join(",", new Integer[]{voiceLocal.getId(), data.getId(), voiceInternational.getId()});

            ApiClient.planService(getActivity())
                    .disableAutoRenewal(number.getMobileNumber().getNumber(), commaSeparatedPlanIds, NumberUtils.getCurrentAccount().getProduct().getProductCode(), false)
                    .d(new ApiCallback<PaymentBreakdown>() {
                        @Override
                        public void onError(b<PaymentBreakdown> call, e0_2 failure, VirginError error) {
                            if (isHolderActivityAlive() && isViewCreated()) {
                                DialogUtils2.showError(getActivity(), error);
                            }
                        }

                        @Override
                        public void onSuccess(b<PaymentBreakdown> call, PaymentBreakdown response, t_2 r) {
                            // On success it shows confirmation, refreshes the plans, then fetches
                            // and submits the auto-renewal consent.
                            if (isHolderActivityAlive() && isViewCreated()) {
                                AuthDialogUtils.showSuccess(requireContext(), null, null);
                                getCurrentPlans();
                                getConsent();
                            }
                        }
                    }.showDialogWithTitle(getActivity(), R.string._updating, R.string._please_wait));
        }
    }

    /**
     * Returns Unit so it can be passed as the Kotlin function that AuthDialogUtils.verifyThen
     * takes. Started from the fragment, so the result comes back to this fragment's
     * onActivityResult.
     */
    private Unit startSensitiveFingerprintCheck() {
        Intent intent = new Intent(getActivity(), SensitiveTransactionActivity.class);
        intent.putExtra("extra_fingerprint_enable_mode", true);
        startActivityForResult(intent, REQUEST_CODE_AUTO_RENEWAL_DISABLE);
        return Unit.INSTANCE;
    }


    @Override
    public void onDisableAutoPayment() {
        AnalyticsTracker.logEvent2("Homepage_AutoRenew_Disable_Clicked");
        // The flow runs in three steps: verification dialog, fingerprint screen, then
        // onActivityResult calls disableAutoRenewal on success.
        AuthDialogUtils.verifyThen(requireContext(), this::startSensitiveFingerprintCheck, null);
    }

    @Override
    public void onEnableAutoPayment() {
        AnalyticsTracker.logEvent2("Homepage_AutoRenew_Enable_Clicked");
        // Needs the next renewal info to be loaded. The product for the next renewal code is
        // fetched, then the confirmation screen opens.
        getProductAndRedirectToPlanConfirmation(currentPlansInfo.getNextRenewalInfo().getNextRenewalProductCode());
    }

    @Override
    public void onPaymentRetryClicked() {
        // The checks run in order and the first match wins. A missing card gives manual payment
        // with the no-card flag; an underage profile gives manual payment with the underage flag;
        // a failure caused by non-recurring items gives plain manual payment; anything else opens
        // the failed-payment screen.
        if (currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null && currentPlansInfo.getNextRenewalInfo().hasLastRenewalFailedDueToMissingCreditCard()) {
            Intent intent = new Intent(getActivity(), ManualPaymentActivity.class);
            intent.putExtra("extra_no_credit_card_manual_payment", true);
            startActivity(intent);
        } else if (SessionManager.getProfile() != null && SessionManager.getProfile().isUnderRecurringPaymentAge()) {
            Intent intent = new Intent(getActivity(), ManualPaymentActivity.class);
            intent.putExtra("extra_underage_manual_payment", true);
            startActivity(intent);

            // Renewal failed because of non-recurring add-ons
        } else if (currentPlansInfo != null && currentPlansInfo.getNextRenewalInfo() != null
                && currentPlansInfo.getNextRenewalInfo().isLastRenewalFailedDueNonRecurring()) {
            startActivity(new Intent(getActivity(), ManualPaymentActivity.class));
        } else {
            startActivity(new Intent(getActivity(), PaymentFailedActivity.class));
        }
    }

    private void getConsent() {
        ApiClient
                .consentService(getActivity())
                .getConsent(ConsentGroupType.AUTO_RENEWAL.getId())
                .d(new ApiCallback<ConsentDetails>() {
                    @Override
                    public void onSuccess(b<ConsentDetails> call, ConsentDetails response, t_2 apiResponse) {
                        // The consent is submitted only with a live, created view and a non-null
                        // body; errors in either step are ignored.
                        if (isHolderActivityAlive() && isViewCreated() && response != null) {
                            submitConsent(response);
                        }
                    }

                    @Override
                    public void onError(b<ConsentDetails> call, e0_2 failure, @NonNull VirginError error) {
                    }
                });
    }

    private void submitConsent(ConsentDetails consentDetails) {
        NumberDetails number = NumberUtils.getNumberDetails();

        // Sends the consent as JSON built from the number, the next renewal total price and date,
        // and false as the last argument.
        ApiClient
                .consentService(getActivity())
                .submitConsent(new Gson().toJson(consentDetails.getSubmissionDetailsForAutoRenewal(
                        number.getMobileNumber().getNumber(),
                        currentPlansInfo.getNextRenewalPackagePrice().getTotalPrice(),
                        currentPlansInfo.getNextRenewalDate(),
                        false)))
                .d(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(b<Void> call, Void response, t_2 apiResponse) {}

                    @Override
                    public void onError(b<Void> call, e0_2 failure, @NonNull VirginError error) {
                    }
                });
    }

    private void getProductAndRedirectToPlanConfirmation(int productId) {
        ApiClient.productService(getActivity()).getProduct(productId).d(new ApiCallback<ProductResponse>() {
            @Override
            public void onError(b<ProductResponse> call, e0_2 failure, @NonNull VirginError error) {
                if (isHolderActivityAlive() && isViewCreated()) {
                    DialogUtils2.showError(getActivity(), error);
                }
            }

            @Override
            public void onSuccess(b<ProductResponse> call, ProductResponse response, t_2 apiResponse) {
                if (!isHolderActivityAlive()) {
                    return;
                }

                if (response != null && response.getProduct() != null) {
                    // Same fallback and join order as disableAutoRenewal, but using each entry's
                    // next renewal plan instead of the current one.
                    PlanDetails voiceLocal = new PlanDetails(PlanType.VOICE_LOCAL);
                    PlanDetails data = new PlanDetails(PlanType.DATA);
                    PlanDetails voiceInternational = new PlanDetails(PlanType.VOICE_INTERNATIONAL);

                    for (CurrentPlanDetails currentPlanDetails : currentPlansInfo.getCurrentPlansDetails()) {
                        if (currentPlanDetails.getNextRenewPlan().getType() == PlanType.DATA) {
                            data = currentPlanDetails.getNextRenewPlan();
                        } else if (currentPlanDetails.getNextRenewPlan().getType() == PlanType.VOICE_LOCAL) {
                            voiceLocal = currentPlanDetails.getNextRenewPlan();
                        } else if (currentPlanDetails.getNextRenewPlan().getType() == PlanType.VOICE_INTERNATIONAL) {
                            voiceInternational = currentPlanDetails.getNextRenewPlan();
                        }
                    }

                    Intent planIntent = new Intent(requireActivity(), UpdatePlanConfirmationActivity.class);
                    planIntent.putExtra("EXTRA_PLAN_DETAILS_LOCAL", voiceLocal);
                    planIntent.putExtra("EXTRA_PLAN_DETAILS_DATA", data);
                    planIntent.putExtra("EXTRA_PLAN_DETAILS_INTERNATIONAL", voiceInternational);
                    planIntent.putExtra("EXTRA_PLAN_PRODUCT", response.getProduct());
                    planIntent.putExtra("EXTRA_PLAN_PRICE", currentPlansInfo.getNextRenewalPackagePrice());
                    planIntent.putExtra("EXTRA_PLAN_SELECTED_IDS", TextUtils.join(",", new Integer[]{voiceLocal.getId(), data.getId(), voiceInternational.getId()}));
                    planIntent.putExtra("EXTRA_NEXT_RENEWAL_INFO", currentPlansInfo.getNextRenewalInfo());
                    planIntent.putExtra("EXTRA_IS_UPGRADE_MODE", false);
                    planIntent.putParcelableArrayListExtra("EXTRA_PLAN_INFO", currentPlansInfo.getRewards());
                    // Consent mode and the enable request code mark this confirmation as the
                    // auto-renewal path rather than an ordinary plan change.
                    planIntent.putExtra("EXTRA_IS_AUTO_RENEWAL_CONSENT_MODE", true);

                    startActivityForResult(planIntent, REQUEST_CODE_AUTO_RENEWAL_ENABLE);
                }
            }
        }.showDialogWithTitle(context, R.string._loading, R.string._please_wait));
    }

    @Override
    public void onDismissQuickTips() {
        // Dismissal goes to the app preference store under a key ending with the user id, matching
        // what both builders read.
        PreferenceStore.getAppPrefs().edit().putBoolean("PREF_QUICK_TIPS_SHOWN" + SessionManager.getProfile().getUserId(), true).apply();
        AnalyticsTracker.logEvent2("quick_tips_dismissed");
        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    @Override
    public void onDismissVoipWidget(AddOn addOn) {
        // The collection's status at click time chooses the key, so a failure card and a normal
        // card are dismissed separately per account.
        if (voipAddOnCollection.getStatus() == AddOnStatus.FAILED) {
            PreferenceStore.getPrefs().edit().putBoolean("PREF_IS_VOIP_WIDGET_FAILED_DISMISSED" + SessionManager.getProfile().getAccountNumber(), true).apply();
        } else {
            PreferenceStore.getPrefs().edit().putBoolean("PREF_IS_VOIP_WIDGET_DISMISSED" + SessionManager.getProfile().getAccountNumber(), true).apply();
        }

        homeEntries = buildHomeListEntries();
        adapter.setItems(homeEntries);
    }

    @Override
    public void onVoipAddServiceClicked(VoipAddOnCollection addOnCollection) {
        Intent intent = new Intent(getActivity(), InternetCallsActivity.class);
        // Sets the collection id from the stored add-on before passing the collection on.
        addOnCollection.setId(voipAddon.getID());
        intent.putExtra("EXTRA_ADD_ONS", addOnCollection);
        startActivity(intent);
    }

    public void onCloseUpdateAppClicked(int position) {
        // Removes the row from the adapter directly and sets the session flag, so the update
        // notification is not built again this session.
        adapter.removeItem(position);
        PreferenceStore.getPrefs().edit().putBoolean("pref_is_plan_view_closed_this_session", true).apply();
    }

    public void onUpdateAppClicked() {
        String appUpdateURL = AppConstants.APP_UPDATE_URL;
        if (appUpdateURL != null) {
            // An ActivityNotFoundException thrown while opening the link is caught and shown as a
            // toast instead of crashing.
            try {
                DeepLinkUtil.openUrl(getActivity(), appUpdateURL);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getActivity(), R.string.label_app_update_redirect_error, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAppUpdateClicked() {
        // Same handling, but the link comes from the server config and the toast text is fixed in
        // code.
        String appDownloadUrl = ConfigManager.getInstance().getConfig().getAppDownloadUrl();
        if (appDownloadUrl != null) {
            try {
                DeepLinkUtil.openUrl(getActivity(), appDownloadUrl);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(getActivity(), "Can't redirect to application update page, please check later on!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    @ColorRes
    protected int getToolBarColorId() {
        return -1;
    }

    @Subscribe
    public void onEvent(ExpiryTime status) {
        // An ExpiryTime event reloads everything; loadData still returns at once when offline.
        loadData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(@NonNull NetworkStatus networkStatus) {
        // Sticky, so registering in onResume at once delivers the last network status and sets the
        // offline bar before any new event.
        offlineBarView.setVisibility(networkStatus.equals(NetworkStatus.NETWORK_DISCONNECTED_TYPE) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no events reach a paused fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing HomeInteractionListener is kept; any other host gets no profile
        // updates.
        if (getActivity() instanceof HomeInteractionListener) {
            interactionListener = (HomeInteractionListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference and the swipe helper when the fragment detaches.
        interactionListener = null;
        itemTouchHelper = null;
    }

    protected void fetchBusinessConfig() {
        // Uses the application instance rather than the activity to build the config service.
        ApiClient.configService(VirginApp.getInstance()).getBusinessConfig().d(businessConfigCallback);
    }

    ApiCallback<BusinessConfig> businessConfigCallback = new ApiCallback<BusinessConfig>() {
        @Override
        public void onSuccess(b<BusinessConfig> call, BusinessConfig response, t_2 r) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // The new config replaces the global one. A major release or a required update
                // then opens the update screen with CLEAR_TASK and NEW_TASK, which replaces the
                // whole task.
                ConfigManager.getInstance().setConfig(response);

                if (ConfigManager.getInstance().getConfig().isMajorAppReleaseAvailable() || AppInfo.isUpdateRequired()) {
                    Intent intent = new Intent(getActivity(), AppUpdateActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onError(b<BusinessConfig> call, e0_2 failure, @NonNull VirginError error) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // Errors are shown as a one-button dialog, and only with a live host and created
                // view.
                DialogUtils2.showErrorDialog(getActivity(),
                        getString(R.string.label_error),
                        error.getMessage(getResources()),
                        getString(R.string.btn_ok),
                        DialogFragment::dismiss, false);
            }
        }
    };


    /**
     * Swipe-only helper: no drag directions, and onMove always refuses.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Only notification rows whose type is dismissable may swipe left or right; every
            // other row returns 0 and cannot be swiped.
            if (viewHolder instanceof HomeAdapter.ViewHolderNotification) {
                //get if notification is dismissable
                final boolean dismissable = ((HomeAdapter.ViewHolderNotification) viewHolder).getNotification().getNotificationType().isDismissable();
                //enable swipe on item if notification is dismissable
                if (dismissable) {
                    return super.getSwipeDirs(recyclerView, viewHolder);
                }
                //disable swipe on item if notification is not dismissable
                else {
                    return 0;
                }
            } else {
                return 0;
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            // Same local removal as onDismissNotification: the entry goes away when its last
            // notification is removed, and nothing is sent to the server.
            if (viewHolder instanceof HomeAdapter.ViewHolderNotification) {
                NotificationDetails notification = ((HomeAdapter.ViewHolderNotification)viewHolder).getNotification();
                NotificationsEntry entry = getNotificationsWidgetEntry();
                entry.getNotifications().remove(notification);
                if (entry.getNotifications().isEmpty()) {
                    homeEntries.remove(entry);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);


    public boolean initSendBirdCall() {
        // Set-up continues only when the SDK reports a successful init with the app id.
        final boolean isInitialized = SendBirdCall.init(context, AppConstants.SENDBIRD_APP_ID);
        if (isInitialized) {
            // Removes every listener before adding one under CallSessionKey, so repeated view
            // creation does not stack listeners.
            SendBirdCall.removeAllListeners();
            SendBirdCall.addListener(CallSessionKey.getKey(), new SendBirdCallListener() {
                @Override
                public void onRinging(@NonNull DirectCall call) {
                    // When the SDK already reports two or more ongoing calls, the ringing call is
                    // ended and no service starts.
                    if (SendBirdCall.getOngoingCallCount() >= 2) {
                        call.end();
                        return;
                    }
                    call.setListener(new DirectCallListener() {
                        @Override
                        public void onEnded(@NonNull DirectCall call) {
                            final int ongoingCallCount = SendBirdCall.getOngoingCallCount();
                            // Every ended call is saved to the local call log; the call service
                            // stops only once no ongoing calls remain.
                            CallLogStore.saveCallLog(context, call.getCallLog());
                            if (ongoingCallCount == 0) {
                                CallService.stop(context);
                            }
                        }

                        @Override
                        public void onConnected(@NonNull DirectCall call) {
                        }
                    });
                    CallService.start(context, call);
                }

                @Override
                public void onInvitationReceived(@NonNull RoomInvitation roomInvitation) {

                }
            });
            // Registers the raw sound resources for dialing, ringing, reconnecting and
            // reconnected.
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.DIALING, R.raw.dialing);
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RINGING, R.raw.ringing);
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTING, R.raw.reconnecting);
            SendBirdCall.Options.addDirectCallSound(SendBirdCall.SoundType.RECONNECTED, R.raw.reconnected);
        }
        return isInitialized;
    }

    private void getSidebarCardDetails() {
        if (sidebarCardFetchingInProgress) {
            return;
        }

        sidebarCardFetchingInProgress = true;

        ApiClient.contentService(context).getSidebarCard(Locale.getDefault().getLanguage()).d(new ApiCallback<SidebarCardResponse>() {
            @Override
            public void onSuccess(b<SidebarCardResponse> call, SidebarCardResponse response, t_2 apiResponse) {
                // Stores the sidebar image and URL in preferences for other code to read; the list
                // is not redrawn.
                PreferenceStore.getPrefs().edit().putString("PREF_SIDEBAR_IMAGE", response.getMarketingCard().getImage()).apply();
                PreferenceStore.getPrefs().edit().putString("PREF_SIDEBAR_URL", response.getMarketingCard().getUrl()).apply();
                sidebarCardFetchingInProgress = false;
            }

            @Override
            public void onError(b<SidebarCardResponse> call, e0_2 failure, @NonNull VirginError error) {
                sidebarCardFetchingInProgress = false;
            }
        });
    }

    private void getMarketingCardDetails() {
        if (marketingCardFetchingInProgress) {
            return;
        }

        marketingCardFetchingInProgress = true;

        ApiClient.contentService(context).getMarketingCard(Locale.getDefault().getLanguage()).d(new ApiCallback<MarketingCardResponse>() {
            @Override
            public void onSuccess(b<MarketingCardResponse> call, MarketingCardResponse response, t_2 apiResponse) {
                marketingCardFetchingInProgress = false;
                // Stores the card and redraws. setupViews returns early if the view is gone, and
                // the card may be null.
                marketingCard = response.getMarketingCard();
                setupViews();
            }

            @Override
            public void onError(b<MarketingCardResponse> call, e0_2 failure, @NonNull VirginError error) {
                marketingCardFetchingInProgress = false;
            }
        });
    }

    /**
     * Implemented by the host activity to hear when a new profile has been saved.
     */
    public interface HomeInteractionListener {
        void onProfileUpdated();
    }

    /**
     * Fixed snapshot of the group summary counts, limits and statuses taken when the list is
     * built.
     */
    public class GroupsWidgetEntry extends HomeEntry {
        protected boolean free;
        protected GroupStatusReason ownerStatusReason;
        protected boolean scheduledTermination;
        protected int ownerGroupCount;
        protected int ownerGroupLimit;
        protected int memberGroupCount;
        protected int memberGroupLimit;

        public GroupsWidgetEntry(boolean free, GroupStatusReason ownerStatusReason, boolean scheduledTermination, int ownerGroupCount, int ownerGroupLimit, int memberGroupCount, int memberGroupLimit) {
            super();
            this.free = free;
            this.ownerStatusReason = ownerStatusReason;
            this.scheduledTermination = scheduledTermination;
            this.ownerGroupCount = ownerGroupCount;
            this.ownerGroupLimit = ownerGroupLimit;
            this.memberGroupCount = memberGroupCount;
            this.memberGroupLimit = memberGroupLimit;
        }

        public int getMemberGroupCount() {
            return memberGroupCount;
        }

        public int getMemberGroupLimit() {
            return memberGroupLimit;
        }

        public int getOwnerGroupCount() {
            return ownerGroupCount;
        }

        public int getOwnerGroupLimit() {
            return ownerGroupLimit;
        }

        public GroupStatusReason getOwnerStatusReason() {
            return ownerStatusReason;
        }

        public boolean isFree() {
            return free;
        }

        public boolean hasScheduledTermination() {
            return scheduledTermination;
        }
    }

    public class BroadbandDetailsEntry extends HomeEntry {
        /**
         * Details may be null; the broadband builder then marks this card failed when the fetch
         * failed.
         */
        protected MobileBroadbandDetails mobileBroadbandDetails;

        public BroadbandDetailsEntry(MobileBroadbandDetails mobileBroadbandDetails) {
            super();
            this.mobileBroadbandDetails = mobileBroadbandDetails;
        }

        public MobileBroadbandDetails getMobileBroadbandDetails() {
            return mobileBroadbandDetails;
        }
    }

    public class MobileBroadbandEntry extends HomeEntry {
        /**
         * Added only when the details carry a non-empty IMEI.
         */
        protected MobileBroadbandDetails mobileBroadbandDetails;

        public MobileBroadbandEntry(MobileBroadbandDetails mobileBroadbandDetails) {
            super();
            this.mobileBroadbandDetails = mobileBroadbandDetails;
        }

        public MobileBroadbandDetails getMobileBroadbandDetails() {
            return mobileBroadbandDetails;
        }
    }

    public class BroadbandPlansEntry extends HomeEntry {
        /**
         * Plans may be null; the card is then marked failed only when the plans fetch failed.
         */
        protected CurrentPlansInfo currentPlansInfo;

        public BroadbandPlansEntry(CurrentPlansInfo currentPlansInfo) {
            super();
            this.currentPlansInfo = currentPlansInfo;
        }

        public CurrentPlansInfo getCurrentPlansInfo() {
            return currentPlansInfo;
        }
    }

    public class LoyaltyCardEntry extends HomeEntry {
        /**
         * Starts expanded; the profile and tiers callbacks collapse it once loading finishes or
         * fails.
         */
        private boolean expanded = true;
        private LoyaltyProfile loyaltyProfile;
        private LoyaltyTiers loyaltyTiers;

        LoyaltyCardEntry(LoyaltyProfile loyaltyProfile, LoyaltyTiers loyaltyTiers) {
            super();
            this.loyaltyProfile = loyaltyProfile;
            this.loyaltyTiers = loyaltyTiers;
        }

        public LoyaltyProfile getLoyaltyProfile() {
            return loyaltyProfile;
        }

        public LoyaltyTiers getLoyaltyTiers() {
            return loyaltyTiers;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        public void setLoyaltyProfile(LoyaltyProfile loyaltyProfile) {
            this.loyaltyProfile = loyaltyProfile;
        }

        public void setLoyaltyTiers(LoyaltyTiers loyaltyTiers) {
            this.loyaltyTiers = loyaltyTiers;
        }
    }

    public class MarketingCardEntry extends HomeEntry {
        /**
         * The dismissal key for this card includes the card's id, see buildMarketingCardWidget.
         */
        MarketingCardResponse.MarketingCard marketingCard;

        MarketingCardEntry(MarketingCardResponse.MarketingCard marketingCard) {
            super();
            this.marketingCard = marketingCard;
        }

        public MarketingCardResponse.MarketingCard getMarketingCard() {
            return marketingCard;
        }
    }

    public class AppleWatchEntry extends HomeEntry {
        protected ArrayList<AddOn> subscriptions;

        public AppleWatchEntry(ArrayList<AddOn> subscriptions, boolean empty, int maxCount) {
            super();
            this.subscriptions = subscriptions;
            // The empty flag is stored as failed, so an add-on with no ACTIVE or FAILED
            // subscription shows the error state. maxCount is the add-on's subscription limit.
            failed = empty;
            this.maxCount = maxCount;
        }

        public ArrayList<AddOn> getSubscriptions() {
            return subscriptions;
        }
    }

    public class AnghamiEntry extends HomeEntry {
        protected AddOn addOn;
        protected CurrentPlansInfo currentPlansInfo;
        protected int addOnId;

        public AnghamiEntry(AddOn addOn, CurrentPlansInfo currentPlansInfo, int addOnId) {
            super();
            this.addOn = addOn;
            this.currentPlansInfo = currentPlansInfo;
            this.addOnId = addOnId;
            // Marked failed when no subscription was passed.
            failed = addOn == null;
        }

        public int getAddOnId() {
            return addOnId;
        }

        public AddOn getAddOn() {
            return addOn;
        }

        public CurrentPlansInfo getCurrentPlansInfo() {
            return currentPlansInfo;
        }
    }

    public class VoipEntry extends HomeEntry {
        protected VoipAddOnCollection addOnCollection;
        protected CurrentPlansInfo currentPlansInfo;

        public VoipEntry(VoipAddOnCollection addOnCollection, CurrentPlansInfo info) {
            super();
            this.addOnCollection = addOnCollection;
            this.currentPlansInfo = HomeFragment.this.currentPlansInfo;
            // Marked failed when no collection was passed.
            failed = addOnCollection == null;
        }

        public VoipAddOnCollection getAddOnCollection() {
            return addOnCollection;
        }
    }

    public class NetflixEntry extends HomeEntry {
        protected AddOn addOn;

        public NetflixEntry(AddOn addOn) {
            super();
            this.addOn = addOn;
            // Marked failed when no subscription was passed.
            failed = addOn == null;
        }

        public AddOn getAddOn() {
            return addOn;
        }
    }

    public class AddonsEntry extends HomeEntry {
        /**
         * Filled through the setter right after construction by both builders.
         */
        private AddonsSummary addonsSummary;

        public AddonsEntry() {
            super();
        }

        public AddonsSummary getAddonsSummary() {
            return addonsSummary;
        }

        public void setAddonsSummary(AddonsSummary addonsSummary) {
            this.addonsSummary = addonsSummary;
        }
    }

    public class QuickTipsEntry extends HomeEntry {
        /**
         * Holds no data; only its dismissed flag, from preferences, decides its place.
         */
        public QuickTipsEntry() {
            super();
        }
    }

    public class NotificationsEntry extends HomeEntry {
        /**
         * Stays null unless set elsewhere; the removal code edits this list in place.
         */
        protected ArrayList<NotificationDetails> notifications;
        protected boolean expanded;

        public ArrayList<NotificationDetails> getNotifications() {
            return notifications;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        protected NotificationsEntry() {
            super();
        }
    }

    public class PlansEntry extends HomeEntry {
        protected CurrentPlansInfo currentPlansInfo;

        /**
         * Plans may be null; the card is then marked failed only when the plans fetch failed.
         */
        public PlansEntry(CurrentPlansInfo currentPlansInfo) {
            super();
            this.currentPlansInfo = currentPlansInfo;
        }

        public CurrentPlansInfo getCurrentPlansInfo() {
            return currentPlansInfo;
        }
    }

    public class LoyaltyHintEntry extends HomeEntry {
        protected LoyaltyHintDetails loyaltyHintDetails;

        public LoyaltyHintDetails getLoyaltyHintDetails() {
            return loyaltyHintDetails;
        }

        protected LoyaltyHintEntry() {
            super();
        }
    }

    public class BalanceEntry extends HomeEntry {
        /**
         * Balance may be null; the card is then marked failed only when the balance fetch failed.
         */
        protected Balance balance;

        public BalanceEntry(Balance balance) {
            super();
            this.balance = balance;
        }

        public Balance getBalance() {
            return balance;
        }
    }

    /**
     * Base of every row. failed marks the error state and dismissed decides front or end placement
     * in the builders. maxCount is only set by AppleWatchEntry. Entries are inner classes, so each
     * holds a reference to this fragment, and with no equals override list contains and remove
     * match only the same instance.
     */
    public class HomeEntry {
        protected boolean failed;
        protected int maxCount;
        protected boolean dismissed;

        public boolean isDismissed() {
            return dismissed;
        }

        public boolean isFailed() {
            return failed;
        }

        public void setDismissed(boolean dismissed) {
            this.dismissed = dismissed;
        }

        public void setFailed(boolean failed) {
            this.failed = failed;
        }
    }
}
