/*
 * Lets the user search available mobile numbers, page through the results, pick one and book it,
 * then passes the booked number on through the flow session. The typed pattern and the dropdown's
 * vanity tiers feed getData, which sends a Retrofit search. A full refresh replaces the shared
 * list and starts again at page 1, while the adapter's load-more callback appends the next page.
 * Tapping a number either sends a VIP tier through a plan and product lookup into the flow
 * session, or opens a free-number overlay whose confirm step calls reserveNumber. reserveNumber
 * may first release a number already held, and reserveNumberCallback then stores the result and
 * moves the flow on. On first launch, unless checks are bypassed, the user's existing numbers are
 * loaded and an existing initial reservation can redirect the screen.
 */
package com.dalnevan.uae.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ao.NavigationEvent;
import invitation.ScrimInsetsContainer;
import invitation.BookNumberListener;

import kotlin.Unit;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.lokalise.sdk.LokaliseResources;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.uxcam.UXCam;
import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.activity.InitialNumberDetailsActivity;
import com.dalnevan.uae.adapter.AvailableNumbersRecyclerAdapter;
import com.dalnevan.uae.adapter.BaseEndlessRecyclerAdapter;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.domain.models.config.BusinessConfig;
import com.dalnevan.uae.domain.models.product.Product;
import com.dalnevan.uae.model.AnalyticsParam;
import com.dalnevan.uae.model.MobileNumber;
import com.dalnevan.uae.model.MobileNumberWithVanity;
import com.dalnevan.uae.model.MyNumbers;
import com.dalnevan.uae.model.NumberDetails;
import com.dalnevan.uae.model.NumberSearchResponse;
import com.dalnevan.uae.model.VanityPlansDetails;
import com.dalnevan.uae.model.enums.OrderState;
import com.dalnevan.uae.model.enums.NumberVanity;
import com.dalnevan.uae.model.enums.RefreshMode;
import com.dalnevan.uae.util.Logger2;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.UserSession;
import com.dalnevan.uae.util.FeatureFlags2;
import com.dalnevan.uae.util.KeyboardUtils;
import com.dalnevan.uae.util.AnalyticsTracker;
import com.dalnevan.uae.view.FlingTrackingRecyclerView;
import com.dalnevan.uae.view.NumberSearchOptionsDropdownListView;
import com.dalnevan.uae.view.VirginProgress;
import com.dalnevan.uae.view.BookingConfirmationListener;
import com.dalnevan.uae.view.StepperIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import events.NumberSelectedEvent;

import decoration.ItemSpacingDecoration;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class NumberBookingFragment extends BasicResultFragment implements BookNumberListener, BaseEndlessRecyclerAdapter.OnLoadMoreListener, BookingConfirmationListener {
    /**
     * Argument keys written by newInstance and read back once in onFirstLaunch.
     */
    private static final String ARG_BYPASS_RESERVED_NUMBER_CHECKS = "arg_bypass_reserved_number_checks";
    private static final String ARG_BYPASS_NUMBER_RESERVATION = "arg_bypass_number_reservation";
    private static final String ARG_VERIFICATION_CODE = "arg_verification_code";
    private static final String ARG_FILTER_VIP_NUMBERS = "arg_filter_vip_numbers";
    /**
     * Request code matched in onActivityResult; a RESULT_OK result reserves the number last
     * tapped.
     */
    public static final int CONFIRMATION_REQUEST_CODE = 1;

    @BindView(R.id.edit_search) protected MaterialEditText txtSearch;
    @BindView(R.id.btn_search) protected Button btnSearch;
    @BindView(R.id.label_search_mnc_prefix) protected TextView searchMncPrefixLabel;
    @BindView(R.id.availableNumbersRecyclerView) protected FlingTrackingRecyclerView availableNumbersRecyclerView;
    @BindView(R.id.massage_search_empty) protected TextView searchEmptyMessage;
    @BindView(R.id.container_free_number_confirmation) protected View freeNumberConfirmationView;
    @BindView(R.id.optionsList) protected NumberSearchOptionsDropdownListView optionsList;
    @BindView(R.id.label_title) protected TextView numberTitle;
    @BindView(R.id.view_progress) protected VirginProgress progressView;
    @BindView(R.id.card_search_empty) protected View emptyCard;
    @BindView(R.id.label_number) protected TextView numberLabel;

    /**
     * Read only by logNumberConfirmedEvent to choose the analytics category; when it is null the
     * category stays Regular.
     */
    protected MobileNumberWithVanity selectedVanityNumber;
    /**
     * Set by reserveNumber so reserveNumberCallback can copy its vanity onto the response, and
     * cleared when the reservation succeeds or fails.
     */
    protected MobileNumberWithVanity numberWhichReserveInProgress;
    /**
     * Set by cancelInitialReservation so its success callback knows which number to drop from
     * NumberStore.
     */
    protected NumberDetails numberWhichCancelingInProgress;
    /**
     * Comes from the arguments; in getMyNumbersCallback an empty code opens the initial-number
     * details screen, while a non-empty one returns the held number straight to the flow.
     */
    protected String verificationCode;

    /**
     * Backing list shared by reference with the adapter, so clear() in getData reaches the adapter
     * directly; a successful full search swaps in a new list and hands it to the adapter again.
     */
    protected ArrayList<MobileNumberWithVanity> availableNumbersForSearch = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private AvailableNumbersRecyclerAdapter availableNumbersRecyclerAdapter;
    private StepperIndicator indicator;

    /**
     * Page requested from the search API: -1 until the first getData, reset to 1 by a full refresh
     * and incremented by each load-more, so a refresh followed by two load-mores requests pages 1,
     * 2 and 3.
     */
    protected int paginationIndex = -1;
    /**
     * Outcome of the last full search, set in the search success callback.
     */
    protected volatile boolean searchHasFailed;
    protected volatile boolean searchReturnedSimilarNumbers;
    private Toolbar toolbar;
    private ScrimInsetsContainer scrimInsetsContainer;

    protected NumberDetails reservedNumberDetails;

    /**
     * Pending requests are kept so onDestroy can cancel them; searchCall is also cancelled at the
     * start of every full refresh.
     */
    private Call<NumberSearchResponse> searchCall;
    private Call<NumberDetails> reservationCall;
    private Call<MyNumbers> myNumberCall;

    /**
     * getAnalyticsScreenName returns a name only while both flags are true.
     */
    protected boolean fragmentedResumed, fragmentSelected;

    protected boolean bypassReservedNumberChecks = false;
    protected boolean bypassNumberReservation = false;
    protected boolean isSearchHitOnce = false;
    protected boolean filterVIPNumbers;

    /**
     * Number last tapped in onBookNumber; the free overlay's Next button, onActivityResult and the
     * VIP lookup all act on this field.
     */
    protected MobileNumberWithVanity number;
    protected boolean listeningToInputEvent = false;

    /**
     * These two flags pick the analytics screen name and change with the confirmation overlay and
     * the no-results card.
     */
    protected boolean confirmationFreeOverlayShown;
    protected boolean noResultsCardShown;
    /**
     * Null until the search text first changes; the text watcher keeps it trimmed and puts a fixed
     * default in place of an empty entry.
     */
    protected String searchPattern;

    /**
     * this will call cancel initial reservation api to remove the held number
     */
    private void cancelInitialReservation(NumberDetails numberDetails) {
        // The account number comes from the flow session params and is null when that key is
        // absent; it is passed to the release call as is.
        String accountNumber = (String) VirginApp.getFlowSession().getParams().get("account_number");

        // Stored before the null check so the success callback works on the same details the
        // request was built from.
        numberWhichCancelingInProgress = numberDetails;

        // With no details or no mobile number, no request is sent and nothing else changes.
        if (numberWhichCancelingInProgress == null || numberDetails.getMobileNumber() == null)
            return;

        Call<Void> call = ApiClient.getNumberService(getActivity()).releaseNumber(numberDetails.getMobileNumber().getShortNumberWithoutSpacing(), accountNumber);
        // The shared callback is set up to show an updating dialog and is then used as the
        // request's callback.
        call.enqueue(cancelInitialReservationCallback.showDialogWithTitle(getActivity(), R.string._updating, R.string._please_wait));
    }

    /**
     * Shared callback for releasing an initial reservation. The store, the session and the fields
     * are cleared before the activity check, so local state is dropped even when the screen is
     * gone; only the back navigation depends on the activity.
     */
    VirginCallback<Void> cancelInitialReservationCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody rawBody, VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<Void> call, Void body, Response response) {
            if (UserSession.isLoggedIn()) {
                NumberStore.removeNumber(numberWhichCancelingInProgress);
            }

            SessionManager.setNumberDetails(null);
            numberWhichCancelingInProgress = reservedNumberDetails = null;

            if (!isHolderActivityAlive()) return;
            getActivity().onBackPressed();
        }
    };

    /**
     * Shared by every reservation path in reserveNumber. A failure clears the in-progress number
     * and shows the error. A success stores the details and moves the flow on through
     * returnResultsToParentActivity.
     */
    VirginCallback<NumberDetails> reserveNumberCallback = new VirginCallback<NumberDetails>() {
        @Override
        public void onError(Call<NumberDetails> call, ResponseBody rawBody, VirginError error) {
            if (!isHolderActivityAlive()) return;

            numberWhichReserveInProgress = null;

            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<NumberDetails> call, NumberDetails body, Response response) {
            if (!isHolderActivityAlive()) return;

            // The vanity tier is known from the list entry, so it is copied onto the returned
            // details before they are stored.
            if (body != null && numberWhichReserveInProgress != null) {
                body.setVanityLevel(numberWhichReserveInProgress.getVanity());
            }

            logNumberConfirmedEvent();

            // The number is added to the local store only when the user is logged in and guest
            // reservation is enabled; the session copy at the next step is always set.
            if (UserSession.isLoggedIn() && FeatureFlags2.isGuestReservationEnabled()) {
                NumberStore.addNumber(body);
            }

            SessionManager.setNumberDetails(body);

            returnResultsToParentActivity(body, false);

            numberWhichReserveInProgress = null;
        }
    };

    /**
     * Result of getMyNumbers. It caches the user's numbers and looks for one already held at the
     * initial stage. It then either leaves this screen, returns that number, or starts a search.
     */
    VirginCallback<MyNumbers> getMyNumbersCallback = new VirginCallback<MyNumbers>() {
        @Override
        public void onError(Call<MyNumbers> call, ResponseBody rawBody, VirginError error) {
            if (!isHolderActivityAlive()) return;
            DialogUtils.showErrorDialog(getActivity(), error);
        }

        @Override
        public void onSuccess(Call<MyNumbers> call, MyNumbers body, Response response) {
            if (!isHolderActivityAlive()) return;

            if (body != null && body.getNumbers() != null) {
                NumberStore.saveClientNumbers(body.getNumbers());
            }

            NumberDetails initialReserved = null;
            if (body != null && body.getNumbers() != null) {
                // The first number flagged as initial-reserved, or in the INITIAL_N_CHANGE state,
                // wins, and the loop stops there.
                for (NumberDetails number : body.getNumbers()) {
                    if (number.isInitialReserved() ||
                            number.getStatus() == OrderState.INITIAL_N_CHANGE) {
                        initialReserved = number;
                        break;
                    }
                }
            }

            // Without a verification code the held number is shown in InitialNumberDetailsActivity
            // and this activity finishes. With a code, the held number goes straight to the flow
            // as if it had been picked from the list.
            if (initialReserved != null && TextUtils.isEmpty(verificationCode)) {
                Intent i = new Intent(getActivity(), InitialNumberDetailsActivity.class);
                i.putExtra("EXTRA_NUMBER_DETAILS", initialReserved);
                startActivity(i);
                getActivity().finish();
            } else if (initialReserved != null) {
                returnResultsToParentActivity(initialReserved, true);
            } else {
                // A search runs only if the list is still empty, because onResume may already have
                // filled it.
                if (availableNumbersForSearch.isEmpty()) {
                    getData(RefreshMode.FORCE_REFRESH_ALL);
                }
            }
        }
    };

    /**
     * Packs the four options into the arguments; onFirstLaunch reads them back with false as the
     * default for the flags.
     */
    public static NumberBookingFragment newInstance(boolean bypassReservedNumberChecks, boolean bypassNumberReservation, String verificationCode, boolean filterVIPNumbers) {
        NumberBookingFragment fragment = new NumberBookingFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_BYPASS_RESERVED_NUMBER_CHECKS, bypassReservedNumberChecks);
        args.putBoolean(ARG_BYPASS_NUMBER_RESERVATION, bypassNumberReservation);
        args.putString(ARG_VERIFICATION_CODE, verificationCode);
        args.putBoolean(ARG_FILTER_VIP_NUMBERS, filterVIPNumbers);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_number_booking;
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();

        bypassReservedNumberChecks = getArguments().getBoolean(ARG_BYPASS_RESERVED_NUMBER_CHECKS, false);
        bypassNumberReservation = getArguments().getBoolean(ARG_BYPASS_NUMBER_RESERVATION, false);
        verificationCode = getArguments().getString(ARG_VERIFICATION_CODE);
        filterVIPNumbers = getArguments().getBoolean(ARG_FILTER_VIP_NUMBERS, false);

        if (!bypassReservedNumberChecks) {
            getMyNumbers();
        }
    }

    @Override
    @Nullable
    protected String getAnalyticsScreenName() {
        // A name is reported only while the fragment is both resumed and selected. The open
        // free-confirmation overlay takes priority over the no-results card, which takes priority
        // over the default booking name; the scope prefix comes from the tracker's signup type.
        if (fragmentedResumed && fragmentSelected) {
            String scope = AnalyticsTracker.isStSignup() ? "ST_" : "OL_";
            if (confirmationFreeOverlayShown) {
                return FeatureFlags2.isNewSimFlow() ? "3.1.1.d_Confirm_number_new_SIM" :
                        scope + "3.1.1.a_Number_booking";
            } else if (noResultsCardShown) {
                return scope + "3.1.3.a_NB_no_results";
            }
            return FeatureFlags2.isNewSimFlow() ? "3.1.1.c_Number_booking_new_SIM" :
                    scope + "3.1.1_Number_booking";
        }
        return null;
    }

    /**
     * Keeps the call for cancellation in onDestroy and sets up the shared callback's loading
     * dialog before the request is sent.
     */
    protected void getMyNumbers() {
        myNumberCall = ApiClient.getNumberService(getActivity()).getMyNumbers();
        getMyNumbersCallback.showDialogWithTitle(getActivity(), R.string._loading, R.string._please_wait);
        myNumberCall.enqueue(getMyNumbersCallback);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        availableNumbersRecyclerView.setLayoutManager(this.linearLayoutManager);
        availableNumbersRecyclerView.setHasFixedSize(true);

        int spaceResourceId = R.dimen.view_horizontal_margin_default;
        // Adds the default horizontal margin as spacing between items through the custom
        // decoration.
        availableNumbersRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, getResources().getDimensionPixelSize(spaceResourceId), true));

        // The adapter is given availableNumbersForSearch by reference, so later clear() and
        // addAll() calls on that list change what the adapter shows.
        availableNumbersRecyclerAdapter = new AvailableNumbersRecyclerAdapter(availableNumbersRecyclerView, this, this);
        availableNumbersRecyclerAdapter.setItems(availableNumbersForSearch);
        availableNumbersRecyclerView.setAdapter(availableNumbersRecyclerAdapter);

        availableNumbersRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int lastScrollState = -1;

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (this.lastScrollState != newState && (rv instanceof FlingTrackingRecyclerView)) {
                    this.lastScrollState = newState;
                }
            }
        });

        // The network prefix from the business config is shown beside the search field.
        String prefixCode = getBusinessConfig().getMncPrefixCode();
        searchMncPrefixLabel.setText(prefixCode);


        LokaliseResources lokalise = new LokaliseResources(requireContext());
        // Config map whose keys name a VIP tier for the label lookup and whose values are the
        // tiers sent to the search.
        Map<String, NumberVanity> vanityOptions = AppConfig.getInstance().getConfig().getNumberSearchVIPVanities();
        ArrayList<NumberSearchOptionsDropdownListView.DropdownItem> optionsList = new ArrayList<>();

        // Dropdown positions: 0 is all tiers, 1 is FREE only, 2 is every configured VIP tier when
        // the config has any, and each configured tier follows from position 3 on.
        optionsList.add(new NumberSearchOptionsDropdownListView.DropdownItem("All numbers", 0, new NumberVanity[]{NumberVanity.GOLD, NumberVanity.BRONZE, NumberVanity.RED, NumberVanity.FREE}));
        optionsList.add(new NumberSearchOptionsDropdownListView.DropdownItem("No VIP numbers", 0, new NumberVanity[]{NumberVanity.FREE}));
        if (vanityOptions != null && !vanityOptions.isEmpty()) {
            optionsList.add(new NumberSearchOptionsDropdownListView.DropdownItem("VIP only", 0, vanityOptions.values().toArray(new NumberVanity[0])));
            vanityOptions.entrySet().stream().forEach(entry -> addVanityOptionEntry(lokalise, optionsList, entry));
        }

        this.optionsList.setItems(optionsList);

        // Picking any option starts the search again from page 1; Unit.INSTANCE is returned
        // because the listener is a Kotlin function type.
        this.optionsList.setOnItemClick(item -> {
            getData(RefreshMode.FORCE_REFRESH_ALL);
            return Unit.INSTANCE;
        });

        // When a vanity product is already in the flow session, the dropdown starts on a per-tier
        // entry. Positions 3, 4 and 5 are the first three per-tier items, so which tier each one
        // is depends on the size and iteration order of the config map.
        Product product = (Product) VirginApp.getFlowSession().getParams().get("DATA_VANITY_PRODUCT");
        if (product != null) {
            if (product.getVanityLevel() == NumberVanity.GOLD) {
                this.optionsList.setSelectedItem(5);
            } else if (product.getVanityLevel() == NumberVanity.BRONZE) {
                this.optionsList.setSelectedItem(4);
            } else if (product.getVanityLevel() == NumberVanity.RED) {
                this.optionsList.setSelectedItem(3);
            }
        }

        // Registers for the sticky NumberSelectedEvent; the matching unregister is in
        // onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);

        // The search field and the chosen-number label are marked as sensitive views for the
        // screen-capture library.
        UXCam.occludeSensitiveView(txtSearch);
        UXCam.occludeSensitiveView(numberLabel);
    }

    /**
     * Used as a method reference in getData to turn the selected tiers into the numeric values
     * sent to the search API.
     */
    private static Integer getVanityValue(NumberVanity vanity) {
        return vanity.getValue();
    }

    /**
     * The label is looked up as "Generic_NumberVanity_" plus the lower-cased key (a key "Gold"
     * becomes "Generic_NumberVanity_gold"), first in Lokalise and then in the app's string
     * resources. A label containing "red" gets no icon, and every other label gets the badge
     * drawable.
     */
    private void addVanityOptionEntry(LokaliseResources lokalise, ArrayList optionsList, Map.Entry entry) {
        String vanityText1 = lokalise.getString("Generic_NumberVanity_" + ((String) entry.getKey()).toLowerCase());
        if (vanityText1 == null) {
            vanityText1 = BasicFragment.getStringResourceByName(context, "Generic_NumberVanity_" + ((String) entry.getKey()).toLowerCase());
        }

        optionsList.add(new NumberSearchOptionsDropdownListView.DropdownItem(vanityText1, vanityText1.toLowerCase().contains("red") ? 0 : R.drawable.ic_iphone_badge, new NumberVanity[]{(NumberVanity) entry.getValue()}));
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Marks the fragment as not selected so analytics stops reporting this screen once its
        // view is gone.
        fragmentSelected = false;

        // Remove EventBus registrations
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the event is sticky, the last posted selection is delivered as soon as registration
     * happens, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(NumberSelectedEvent event) {
        reservedNumberDetails = event.getNumberDetails();
    }

    @Override
    public void onPause() {
        super.onPause();
        fragmentedResumed = false;
        // The overlay is hidden on pause so that returning to the screen does not show a stale
        // confirmation.
        freeNumberConfirmationView.setVisibility(View.GONE);
        confirmationFreeOverlayShown = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        fragmentedResumed = true;
        invokeAnalyticsScreenUpdate();

        // Every resume runs a fresh search from page 1.
        getData(RefreshMode.FORCE_REFRESH_ALL);

        if (!listeningToInputEvent) {
            listeningToInputEvent = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (searchCall != null) {
            searchCall.cancel();
        }

        if (reservationCall != null) {
            reservationCall.cancel();
        }
        if (myNumberCall != null) {
            myNumberCall.cancel();
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onSearchFieldTextChanged(CharSequence text) {

        if (txtSearch != null && btnSearch != null) {

            // The button is enabled only for non-empty text, but searchPattern falls back to a
            // default, so a search can still run with an empty field through other triggers.
            btnSearch.setEnabled(!TextUtils.isEmpty(text));
            // The typed text is taken on every change, and any search sent before the first
            // change passes null.
            if (txtSearch.getText() != null) {
                searchPattern = txtSearch.getText().toString().trim();
            }
            if (TextUtils.isEmpty(searchPattern)) {
                searchPattern = "******";
            }
        }
    }

    @Override
    public void onLoadMore() {
        getData(RefreshMode.GET_MORE);
    }

    @Override
    public StepperIndicator getStepperIndicator() {
        // The indicator, insets container and toolbar are each fetched from the base class once
        // and then reused from a field.
        if (indicator == null) {
            indicator = super.getStepperIndicator();
        }

        return indicator;
    }

    @Override
    public ScrimInsetsContainer getScrimInsetsContainer() {
        if (scrimInsetsContainer == null) {
            scrimInsetsContainer = super.getScrimInsetsContainer();
        }
        return scrimInsetsContainer;
    }

    @Override
    public Toolbar getToolbar() {
        if (toolbar == null) {
            toolbar = super.getToolbar();
        }
        return toolbar;
    }

    @Override
    protected int getTitleResId() {
        return FeatureFlags2.isNewSimFlow() ? R.string.title_number_booking_step_number_new_sim : R.string.s3_1_Number_Search_Label_Title;
    }

    @Override
    protected boolean shouldAutoManageTopBarsColor() {
        return false;
    }

    @Override
    public String getHelpLinkSlug() {
        return "choose-number";
    }

    @Override
    public void onSelected() {
        // Analytics is updated only on the change from deselected to selected; focus is requested
        // on every selection once the view exists.
        if (!fragmentSelected) {
            fragmentSelected = true;
            invokeAnalyticsScreenUpdate();
        }

        if (isHolderActivityAlive() && isViewCreated()) {
            txtSearch.requestFocus();
        }
    }

    public void onDeselected() {
        fragmentSelected = false;
    }

    public boolean isSelected() {
        return fragmentSelected;
    }

    @OnClick
    protected void onSearchClicked() {
        // The search uses searchPattern as kept by the text watcher; the field text is read again
        // here only for the logged search term.
        isSearchHitOnce = true;
        KeyboardUtils.hideSoftInput(getActivity());
        AnalyticsTracker.logEvent2("signup_search_executed", new AnalyticsParam("search_term", txtSearch.getText().toString().trim()));

        getData(RefreshMode.FORCE_REFRESH_ALL);

    }

    @OnEditorAction
    protected boolean onSearchFieldEditorAction(int actionId) {
        // The keyboard's search action behaves like the Search button, and returning true consumes
        // the action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearchClicked();
            return true;
        }

        return false;
    }

    /**
     * Shows the no-results card or hides it, with a matching fade, and records its state for the
     * screen name. The message changes even when the card is hidden: similar numbers give the
     * no-results info text, otherwise the no-numbers message is shown.
     */
    public void setSearchFailedVisibility(boolean failed, boolean similarNumbers) {
        if (emptyCard != null) {
            if (failed) {
                emptyCard.setVisibility(View.VISIBLE);
                emptyCard.animate().alpha(1.0f).start();
                noResultsCardShown = true;
            } else {
                emptyCard.setVisibility(View.GONE);
                emptyCard.animate().alpha(0.0f).start();
                noResultsCardShown = false;
            }

            searchEmptyMessage.setText(
                    similarNumbers
                            ? R.string.s3_1_Number_Search_Label_NoResultsInfo
                            : R.string.message_no_numbers_available
            );
            invokeAnalyticsScreenUpdate();
        }
    }

    /**
     * Runs a search for the current pattern and dropdown tiers. FORCE_REFRESH_ALL cancels the
     * pending search, empties the list, shows progress and asks for page 1. GET_MORE asks for the
     * next page and appends it.
     */
    private void getData(final RefreshMode mode) {
        if (mode.equals(RefreshMode.FORCE_REFRESH_ALL)) {
            if (searchCall != null) {
                searchCall.cancel();
            }
            if (availableNumbersForSearch != null) {
                availableNumbersForSearch.clear();
            }
            availableNumbersRecyclerAdapter.notifyDataSetChanged();
        }

        if (mode.equals(RefreshMode.FORCE_REFRESH_ALL)) {
            paginationIndex = 1;
        } else {
            paginationIndex++;
        }

        if (mode.equals(RefreshMode.FORCE_REFRESH_ALL)) {
            progressView.showProgress();
        }

        // The callback keeps the mode it was created with, so a late page response still appends
        // instead of replacing.
        VirginCallback<NumberSearchResponse> callback = new VirginCallback<NumberSearchResponse>() {
            @Override
            public void onError(Call<NumberSearchResponse> call, ResponseBody rawBody, VirginError error) {
                if (!isHolderActivityAlive()) return;
                // This checks the call this callback belongs to, not the latest stored search call.
                if (call != null && call.isCanceled()) return;

                progressView.hideProgress();
                if (!isViewCreated()) return;

                // Errors whose code equals Integer.MAX_VALUE hide the progress view but show no
                // dialog.
                if (error.getErrorCode() != Integer.MAX_VALUE) {
                    DialogUtils.showErrorDialog(getActivity(), error);

                }
            }

            @Override
            public void onSuccess(Call<NumberSearchResponse> call, NumberSearchResponse body, Response response) {
                if (!isHolderActivityAlive()) return;
                // With no view the response is dropped and the progress view is left as it is.
                if (!isViewCreated()) return;
                if (availableNumbersForSearch == null) {
                    availableNumbersForSearch = new ArrayList<>();
                }
                // The adapter is given the pattern that was searched with these results.
                availableNumbersRecyclerAdapter.setSearchQuery(searchPattern);
                if (mode.equals(RefreshMode.FORCE_REFRESH_ALL)) {
                    // A full search has three outcomes: no numbers shows the empty card with the
                    // no-numbers text, recommended numbers show it with the similar-numbers text,
                    // and real matches hide it; in every case the title is hidden and only its
                    // text changes.
                    if (body == null || body.getNumbers() == null || body.getNumbers().size() <= 0) {
                        searchHasFailed = true;
                        searchReturnedSimilarNumbers = false;
                        setSearchFailedVisibility(true, false);
                        numberTitle.setVisibility(View.GONE);
                        numberTitle.setText(R.string.s3_1_Number_Search_Label_Header_Suggested);
                    } else if (body.isRecommendedNumbers()) {
                        searchHasFailed = true;
                        searchReturnedSimilarNumbers = true;
                        setSearchFailedVisibility(true, true);
                        numberTitle.setVisibility(View.GONE);
                        numberTitle.setText(R.string.s3_1_Number_Search_Label_Header_Similar);
                    } else {
                        searchHasFailed = false;
                        searchReturnedSimilarNumbers = false;
                        setSearchFailedVisibility(false, false);
                        numberTitle.setVisibility(View.GONE);
                        numberTitle.setText(R.string.label_available_numbers);
                    }

                    // The list is replaced only when numbers came back; an empty result keeps the
                    // list cleared at the start of getData. setItems is called either way, because
                    // the field may now point to a new list.
                    if (body != null && body.getNumbers() != null && body.getNumbers().size() > 0) {
                        availableNumbersForSearch = new ArrayList<>(body.getNumbers());
                    }
                    availableNumbersRecyclerAdapter.setItems(availableNumbersForSearch);
                    availableNumbersRecyclerView.scrollToPosition(0);
                } else {
                    if (body != null && body.getNumbers() != null) {
                        // The insert position is the adapter's size before the append. For
                        // example, 20 shown items plus a page of 20 notifies an insert of 20 items
                        // starting at position 20.
                        int startSize = availableNumbersRecyclerAdapter.getDataSize();
                        availableNumbersForSearch.addAll(body.getNumbers());
                        availableNumbersRecyclerAdapter.notifyItemRangeInserted(startSize, body.getNumbers().size());
                    }
                }

                // get the current result size and update the upper bound of our availableNumbersForSearch adapter for pagination
                int resultSize = 0;
                if (body != null && body.getNumbers() != null) {
                    resultSize = body.getNumbers().size();
                }
                availableNumbersRecyclerAdapter.onPageSizeChanged(resultSize);

                progressView.hideProgress();
            }
        };
        // The selected dropdown item's tiers are mapped to their numeric values and joined with
        // commas, so two tiers are sent as their two values separated by a comma.
        List vanities = Arrays.stream(optionsList.getSelectedItem().getVanities()).map(NumberBookingFragment::getVanityValue).collect(Collectors.toList());
        // Page size comes from the adapter, and the stored call lets the next full refresh or
        // onDestroy cancel it.
        searchCall = ApiClient.getNumberService(getActivity()).searchNumbers(searchPattern, paginationIndex, availableNumbersRecyclerAdapter.getPageSize(), TextUtils.join(",", vanities), false);
        searchCall.enqueue(callback);
    }

    @Override
    public boolean onBackPressed() {
        Bundle result = new Bundle();
        if (FeatureFlags2.isSignupFlow() && SessionManager.getNumberDetails() != null) {
            result.putParcelable("EXTRA_NUMBER_DETAILS", SessionManager.getNumberDetails());
        }

        setResults(this, result);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CONFIRMATION_REQUEST_CODE) {
            confirmationFreeOverlayShown = false;
            if (resultCode == Activity.RESULT_OK) {
                reserveNumber(this.number);
            }
        }
    }

    @Override
    public void onBookNumber(int adapterPosition, MobileNumberWithVanity number, View view) {
        this.number = number;
        if (number.getVanity() == NumberVanity.GOLD || number.getVanity() == NumberVanity.RED || number.getVanity() == NumberVanity.BRONZE) {
            getVanityPlansDetails(number.getVanity());
        } else {
            showFreeConfirmation(number);
        }

    }

    /**
     * Two requests run in a chain: plans for the tier, then the "vip" products, keeping the first
     * product whose vanity value matches the tier. If no product matches, nothing happens and no
     * message is shown. The number passed on is the field as it stands when the products arrive.
     */
    private void getVanityPlansDetails(NumberVanity EXTRA) {

        Call<VanityPlansDetails> call = ApiClient.getVanityService(getActivity()).getPlansByVanityLevel(EXTRA.getValue());
        VirginCallback<VanityPlansDetails> callback = new VirginCallback<VanityPlansDetails>() {
            @Override
            public void onError(Call<VanityPlansDetails> call, ResponseBody rawBody, @NonNull VirginError error) {
                if (!isHolderActivityAlive()) return;
                DialogUtils.showErrorDialog(getActivity(), error);
            }

            @Override
            public void onSuccess(Call<VanityPlansDetails> call, VanityPlansDetails body, Response response) {
                if (!isHolderActivityAlive()) return;
                ApiClient.getProductService(getActivity()).getAvailableProducts("vip").enqueue(new VirginCallback<ArrayList<Product>>() {
                    @Override
                    public void onError(Call<ArrayList<Product>> call, ResponseBody rawBody, @NonNull VirginError error) {
                        if (!isHolderActivityAlive()) return;
                        DialogUtils.showErrorDialog(getActivity(), error);
                    }

                    @Override
                    public void onSuccess(Call<ArrayList<Product>> call, ArrayList<Product> products, Response response) {
                        if (!isHolderActivityAlive()) return;
                        Product product = null;
                        for (Product item : products) {
                            if (item.getVanityLevel() != null && item.getVanityLevel().getValue() == EXTRA.getValue()) {
                                product = item;
                                break;
                            }
                        }
                        if (product != null) {
                            proceedToVIPConfirmation(body, number, product);
                        }

                    }
                }.showDialog(getActivity(), R.string._loading_details));
            }
        };
        call.enqueue(callback.showDialog(getActivity(), R.string._loading_details));
    }

    /**
     * For a VIP tier the plan, the number, the product and the VIP flag go into the flow session,
     * which moves on; any other tier falls back to the free-number overlay.
     */
    private void proceedToVIPConfirmation(VanityPlansDetails plans, MobileNumberWithVanity number, Product vanityProduct) {
        if (number == null) {
            return;
        }

        if (number.getVanity() == NumberVanity.BRONZE || number.getVanity() == NumberVanity.GOLD || number.getVanity() == NumberVanity.RED) {

            HashMap<String, Object> data = new HashMap<>();
            data.put("DATA_VANITY_PLAN", plans);
            data.put("DATA_NUMBER_WITH_VANITY", number);
            data.put("DATA_VANITY_PRODUCT", vanityProduct);
            data.put("chose_VIP_number", true);

            VirginApp.getFlowSession().proceed(getActivity(), data);

        } else {
            showFreeConfirmation(number);
        }
    }

    @OnClick
    protected void onCloseButtonClick() {
        freeNumberConfirmationView.setVisibility(View.GONE);
        confirmationFreeOverlayShown = false;
    }

    @OnClick
    protected void onNextButtonClick() {
        freeNumberConfirmationView.setVisibility(View.GONE);
        confirmationFreeOverlayShown = false;
        reserveNumber(this.number);
    }

    /**
     * Fills in the number, shows the overlay and sets the flag before the analytics update so the
     * confirmation screen name is reported.
     */
    private void showFreeConfirmation(MobileNumberWithVanity number) {
        numberLabel.setText(number.getNumberForDisplay());
        freeNumberConfirmationView.setVisibility(View.VISIBLE);
        confirmationFreeOverlayShown = true;
        invokeAnalyticsScreenUpdate();
    }

    private BusinessConfig getBusinessConfig() {
        return AppConfig.getInstance().getConfig();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // The close dialog gets two actions: the first finishes the activity, the second calls
            // cancelNewSIM.
            DialogUtils.showCloseDialog(getActivity(), new NavigationEvent() {
                @Override
                public void onAction() {
                    if (getActivity() != null)
                        getActivity().finish();
                }
            }, new NavigationEvent() {
                @Override
                public void onAction() {
                    cancelNewSIM();
                }
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setFilterVIPNumbers(boolean filterVIPNumbers) {
        this.filterVIPNumbers = filterVIPNumbers;
    }

    @Override
    public boolean shouldShowCloseMenuOption() {
        return FeatureFlags2.isNewSimFlow();
    }


    /**
     * Books a number along one of several paths. With bypass on, no request is sent and details
     * built from the raw number go straight to the flow. Otherwise an already held number is
     * looked up, in the store first when logged in and then in the session. Outside
     * signup-with-guest-reservation, with nothing held, registerNumber is called with the tier and
     * account. If a number is held, it is released first and the reservation follows. In signup
     * with guest reservation and nothing held, reserveNumberWithoutCheck is used.
     */
    private void reserveNumber(MobileNumberWithVanity number) {
        numberWhichReserveInProgress = number;

        if (bypassNumberReservation) {
            returnResultsToParentActivity(NumberDetails.newInstance(new MobileNumber(number.getNumber())), false);
        } else {
            // The shared reservation callback's dialog is set up before any request; on the
            // release path the release callback also shows its own updating dialog.
            reserveNumberCallback.showDialog(getActivity(), R.string._reserving);

            NumberDetails reservedNumber = null;
            reservedNumber = UserSession.isLoggedIn() ? NumberStore.findInitialReserved() : null;
            if (reservedNumber == null) {
                reservedNumber = SessionManager.getNumberDetails();
            }

            final NumberDetails finalReservedNumber = reservedNumber;

            String accountNumber = (String) (VirginApp.getFlowSession().getParams().get("account_number"));
            if (!FeatureFlags2.isSignupFlow() || !FeatureFlags2.isGuestReservationEnabled() || finalReservedNumber != null) {
                if (finalReservedNumber == null) {
                    reservationCall = ApiClient.getNumberService(getActivity()).registerNumber(number.toString(), number.getVanity().getValue(), accountNumber);
                    reservationCall.enqueue(reserveNumberCallback);
                    return;
                }

                Call<Void> call = ApiClient.getNumberService(getActivity()).releaseNumber(finalReservedNumber.getMobileNumber().getShortNumberWithoutSpacing(), accountNumber);
                VirginCallback<Void> cancelNumberCallback = new VirginCallback<Void>() {
                    @Override
                    public void onError(Call<Void> call, ResponseBody rawBody, VirginError error) {
                        if (!isHolderActivityAlive()) return;
                        DialogUtils.showErrorDialog(getActivity(), error);
                    }

                    @Override
                    public void onSuccess(Call<Void> call, Void body, Response response) {
                        // Once the release succeeds, the old number is dropped from the store
                        // (when logged in), the session and the sticky-event field, and only then
                        // is the new number reserved. The release success repeats the
                        // signup-with-guest check to choose between the unchecked reservation and
                        // registerNumber.
                        if (!isHolderActivityAlive()) return;
                        if (UserSession.isLoggedIn()) {
                            NumberStore.removeNumber(finalReservedNumber);
                        }
                        SessionManager.setNumberDetails(null);
                        reservedNumberDetails = null;

                        if (FeatureFlags2.isSignupFlow() && FeatureFlags2.isGuestReservationEnabled()) {
                            reservationCall = ApiClient.getNumberService(getActivity()).reserveNumberWithoutCheck(number.toString());
                            reservationCall.enqueue(reserveNumberCallback);
                        } else {

                            reservationCall = ApiClient.getNumberService(getActivity()).registerNumber(number.toString(), number.getVanity().getValue(), accountNumber);
                            reservationCall.enqueue(reserveNumberCallback);
                        }
                    }
                };
                call.enqueue(cancelNumberCallback.showDialogWithTitle(getActivity(), R.string._updating, R.string._please_wait));
                return;
            }
            reservationCall = ApiClient.getNumberService(getActivity()).reserveNumberWithoutCheck(number.toString());
            reservationCall.enqueue(reserveNumberCallback);
        }
    }

    /**
     * Category mapping: each VIP tier has its own label, and anything else, including no
     * selection, stays Regular. Any exception while logging is caught and reported, so the
     * reservation success path continues.
     */
    private void logNumberConfirmedEvent() {
        try {
            String itemCategory = "Regular";
            if (selectedVanityNumber != null) {
                switch (selectedVanityNumber.getVanity()) {
                    case GOLD:
                        itemCategory = "VIP-Gold";
                        break;
                    case SILVER:
                        itemCategory = "VIP-Silver";
                        break;
                    case PLATINUM:
                        itemCategory = "VIP-Platinum";
                        break;
                    case DIAMOND:
                        itemCategory = "VIP-Diamond";
                        break;
                    case RED:
                        itemCategory = "VIP-Red";
                        break;
                    case BRONZE:
                        itemCategory = "VIP-Bronze";
                        break;
                    default:
                        break;
                }
            }

            AnalyticsTracker.logEvent2("signup_num_confirmed",
                    new AnalyticsParam("item_name", "Number"),
                    new AnalyticsParam("item_variant", "Custom"),
                    new AnalyticsParam("item_category", itemCategory),
                    new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));

            // A selection whose tier is not FREE logs the VIP event; FREE or no selection logs the
            // custom event.
            if (selectedVanityNumber != null && selectedVanityNumber.getVanity() != NumberVanity.FREE) {
                AnalyticsTracker.logEvent2("signup_num_VIP_confirmed",
                        new AnalyticsParam("item_name", "Number"),
                        new AnalyticsParam("item_variant", "Custom"),
                        new AnalyticsParam("item_category", itemCategory),
                        new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
            } else {
                AnalyticsTracker.logEvent2("signup_num_custom_confirmed",
                        new AnalyticsParam("item_name", "Number"),
                        new AnalyticsParam("item_variant", "Custom"),
                        new AnalyticsParam("item_category", itemCategory),
                        new AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag()));
            }
        } catch (Exception ex) {
            Logger2.logException("Error logging Firebase signup_number_confirmed event", ex);
        }
    }

    /**
     * The details go to the flow with no product id and the VIP flag false. The VIP keys are
     * removed from the session params first, so an earlier VIP choice does not carry over into a
     * regular booking.
     */
    private void returnResultsToParentActivity(NumberDetails numberDetails, boolean selectedFromList) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("EXTRA_NUMBER_DETAILS", numberDetails);
        data.put("product_id", null);
        data.put("chose_VIP_number", false);

        VirginApp.getFlowSession().getParams().remove("DATA_NUMBER_WITH_VANITY");
        VirginApp.getFlowSession().getParams().remove("DATA_VANITY_PLAN");
        VirginApp.getFlowSession().getParams().remove("DATA_VANITY_PRODUCT");

        VirginApp.getFlowSession().proceed(getActivity(), data);
    }

}
