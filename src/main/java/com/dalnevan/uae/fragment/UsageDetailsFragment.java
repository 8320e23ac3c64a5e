/*
 * Shows one usage category's chart and a paged list of usage records for the current account, over
 * either a fixed period ending now or a custom range chosen in a date dialog. Each full reload
 * starts with getChartDetails, whose success callback fetches list page paginationIndex; the list
 * callback then hides the loading view and passes the records to the adapter. Scrolling to the
 * bottom appends a null placeholder and requests the next page, so loadMore, hasMoreData,
 * paginationIndex and usageDetailsList are shared between the scroll handler and the list
 * callback. Tab selections and DateRangeEvent posts reset paging to page 1, and events arrive only
 * between onStart and onStop.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applikeysolutions.cosmocalendar.model.Day;

import com.dalnevan.uae.R;
import com.dalnevan.uae.adapter.UsageDetailsAdapter;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.UsageChartDetails;
import com.dalnevan.uae.model.UsageDetails;
import com.dalnevan.uae.model.UsageDetailsResponse;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.model.enums.UsageCategory;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.view.ChartDetailsView;

import events.DateRangeEvent;

import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xms.g.utils.GlobalEnvSetting;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Receives tab changes from the chart view and scroll positions from the nested scroll view, both
 * registered in setupViews.
 */
public class UsageDetailsFragment extends BasicFragment implements ChartDetailsView.TabSelectListener,
        NestedScrollView.OnScrollChangeListener {

    /**
     * Bundle keys written by newInstance and read back in onViewCreated.
     */
    private static final String ARGS_USAGE_DATA_REQUEST_TYPE = "ARGS_USAGE_DATA_REQUEST_TYPE";
    private static final String ARGS_USAGE_TYPE = "ARGS_USAGE_TYPE";
    /**
     * Day offset that getCalculatedDate treats as "now" rather than as a midnight.
     */
    private static final int TODAY = 0;

    @BindView(R.id.view_form_date)
    protected View fromDateView;
    @BindView(R.id.view_form)
    protected View fromView;
    @BindView(R.id.container_date_tabs)
    protected View dateTabsContainer;
    @BindView(R.id.container_select_dates)
    protected View selectDateContainer;
    @BindView(R.id.view_chart_details)
    protected ChartDetailsView chartDetailsView;
    @BindView(R.id.view_nested_scroll)
    protected NestedScrollView nestedScrollView;
    @BindView(R.id.view_recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.view_main)
    protected View mainView;
    @BindView(R.id.view_loading)
    protected View loadingView;
    @BindView(R.id.view_to)
    protected View toView;
    @BindView(R.id.view_to_date)
    protected View toDateView;
    @BindView(R.id.label_from_day_number)
    protected TextView fromDayNumberLabel;
    @BindView(R.id.label_from_day_name)
    protected TextView fromDayNameLabel;
    @BindView(R.id.label_from_month)
    protected TextView fromMonthLabel;
    @BindView(R.id.label_to_day_number)
    protected TextView toDayNumberLabel;
    @BindView(R.id.label_to_day_name)
    protected TextView toDayNameLabel;
    @BindView(R.id.label_to_month)
    protected TextView toMonthLabel;

    @BindView(R.id.settingsHintContainer)
    protected View settingsHintContainer;
    @BindView(R.id.step1Label)
    protected TextView step1Label;
    @BindView(R.id.step2Label)
    protected TextView step2Label;
    @BindView(R.id.step3Label)
    protected TextView step3Label;
    @BindView(R.id.step4Label)
    protected TextView step4Label;
    @BindView(R.id.step5Label)
    protected TextView step5Label;

    protected UsageCategory usageType;
    protected DatePeriod dataRequestType;
    protected String accountId;
    /**
     * One-based number of the last list page requested; raised before a next-page request and
     * lowered again if that request fails.
     */
    private int paginationIndex = 1;
    /**
     * Loaded records, plus one trailing null placeholder while loadMore is true; created in
     * setupViews.
     */
    private List<UsageDetails> usageDetailsList;
    /**
     * True while a next-page request is in flight, which keeps the scroll handler from sending a
     * second one.
     */
    protected boolean loadMore;
    /**
     * False until a page arrives, then false again once a page comes back empty, which stops
     * further scroll-triggered requests.
     */
    protected boolean hasMoreData;
    private UsageDetailsAdapter adapter;

    /**
     * Converts the period index to a DatePeriod before storing it, so the fragment only ever reads
     * the enum back.
     */
    public static UsageDetailsFragment newInstance(int statisticPeriodIndex, UsageCategory usageType) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_USAGE_DATA_REQUEST_TYPE, getDataRequestType(statisticPeriodIndex));
        args.putSerializable(ARGS_USAGE_TYPE, usageType);
        UsageDetailsFragment fragment = new UsageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_usage_details;
    }

    @Override
    public String getHelpLinkSlug() {
        return "detailed-usage";
    }

    /**
     * A new custom range hides the date prompt, resets paging and reloads the chart, whose
     * callback then reloads page 1 of the list.
     */
    @Subscribe
    public void onEvent(DateRangeEvent event) {
        selectDateContainer.setVisibility(View.GONE);
        paginationIndex = 1;
        adjustCustomTabsLabels(event.getFrom(), event.getTo());
        getChartDetails(this.usageType, event.getFromTimestamp(), event.getToTimestamp());

        // The settings hint applies only to the two data categories.
        if (usageType == UsageCategory.DATA || usageType == UsageCategory.DATA_ROAMING)
            settingsHintContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Pairs with the registration in onStart, so range events are only handled while the fragment
     * is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the next list page when the user scrolls down to the bottom of the scroll view's last
     * child.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = v.getChildAt(v.getChildCount() - 1);
        if (view == null) return;
        View contentView = v.getChildAt(v.getChildCount() - 1);
        // With 2000 px of content and an 800 px viewport, this fires at scrollY 1200 or more, and
        // only on downward movement.
        if ((scrollY >= (contentView.getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
            if (!loadMore && hasMoreData) {
                loadMore = true;
                // placeholder item, removed again when the next page arrives
                usageDetailsList.add(null);
                adapter.notifyItemInserted(usageDetailsList.size() - 1);
                // The index is raised before the request so the callback's error path can undo it
                // and the next scroll retries the same page.
                getUsageDetails(++paginationIndex);
            }
        }
    }

    /**
     * Bound to both the date tabs container and the select-dates button; shows the picker as a
     * child fragment.
     */
    @OnClick
    void onSelectDateButtonClick() {
        if (getChildFragmentManager() == null) return;
        DatePickerFragmentDialog dialog = DatePickerFragmentDialog.newInstance();
        dialog.show(getChildFragmentManager(), DatePickerFragmentDialog.class.getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Switching category resets paging and reloads the chart; the custom case reuses the range
     * held by the picker dialog.
     */
    @Override
    public void onTabSelect(UsageCategory type, boolean isCustom) {
        this.usageType = type;
        paginationIndex = 1;
        if (!isCustom) {
            getChartDetails(type, getCalculatedDate(dataRequestType.getPeriod()), getCalculatedDate(TODAY));
        } else {
            getChartDetails(type, DatePickerFragmentDialog.getFrom(), DatePickerFragmentDialog.getTo());
        }
    }

    /**
     * Arguments are read before setupViews because setupViews needs both the category and the
     * period to pick its branch and its dates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            dataRequestType = (DatePeriod) getArguments().getSerializable(ARGS_USAGE_DATA_REQUEST_TYPE);
            usageType = (UsageCategory) getArguments().getSerializable(ARGS_USAGE_TYPE);
        }
        accountId = NumberStore.getSimDetails().getAccountNumber();
        setupViews();
    }

    /**
     * Fills only the ends that are non-null, leaving the other end's labels as they were.
     */
    private void adjustCustomTabsLabels(Day from, Day to) {
        dateTabsContainer.setVisibility(View.VISIBLE);
        if (from != null) {
            // The from placeholder is made INVISIBLE and keeps its space, while the to placeholder
            // below is removed with GONE.
            fromView.setVisibility(View.INVISIBLE);
            fromDateView.setVisibility(View.VISIBLE);
            fromDayNumberLabel.setText(DateUtils.getDayNumber(from.getCalendar().getTimeInMillis()));
            fromDayNameLabel.setText(DateUtils.getDayName(from.getCalendar().getTimeInMillis()));
            fromMonthLabel.setText(DateUtils.getMonthName(from.getCalendar().getTimeInMillis()));
        }
        if (to != null) {
            toView.setVisibility(View.GONE);
            toDateView.setVisibility(View.VISIBLE);
            toDayNumberLabel.setText(DateUtils.getDayNumber(to.getCalendar().getTimeInMillis()));
            toDayNameLabel.setText(DateUtils.getDayName(to.getCalendar().getTimeInMillis()));
            toMonthLabel.setText(DateUtils.getMonthName(to.getCalendar().getTimeInMillis()));
        }
    }

    // Seconds since the epoch (GMT+4): the current time for TODAY, else midnight of the day offset by days.
    private static long getCalculatedDate(int days) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+4"));
        // An offset of -7, for example, moves seven days back and then clears the time to
        // midnight.
        if (days != TODAY) {
            c.add(Calendar.DAY_OF_YEAR, days);
            // With AM set, HOUR 0 means midnight, so the day starts at 00:00:00.
            c.set(Calendar.AM_PM, Calendar.AM);
            c.set(Calendar.HOUR, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
        }
        // Milliseconds are not cleared, but the integer division drops them; 1,700,000,000,123 ms
        // becomes 1,700,000,000 s.
        return c.getTimeInMillis() / 1000L;
    }

    private void getChartDetails(UsageCategory type, long from, long to) {
        // The main view stays hidden until a list page arrives or the chart request fails.
        showLoading(true);
        // The request is queued asynchronously, so the callbacks run after the calling method has
        // returned.
        ApiClient2.createUsageApi(getActivity()).getUsageChartDetails(accountId, type.getValue(), from, to)
                .enqueue(usageChartDetailsCallback);
    }

    /**
     * Maps the caller's period index; 1, 2 and 3 select seven days, thirty days and a custom
     * range, while 0 or any other value gives today.
     */
    private static DatePeriod getDataRequestType(int statisticPeriodIndex) {
        switch (statisticPeriodIndex) {
            case 1:
                return DatePeriod.DAYS7;
            case 2:
                return DatePeriod.DAYS30;
            case 3:
                return DatePeriod.CUSTOM;
            case 0:
            default:
                return DatePeriod.TODAY;
        }
    }

    /**
     * For fixed periods the range is recomputed on every call, so the end moves forward to the
     * current time for each later page.
     */
    private void getUsageDetails(int page) {
        long from = dataRequestType != DatePeriod.CUSTOM ? getCalculatedDate(dataRequestType.getPeriod()) :
                DatePickerFragmentDialog.getFrom();
        long to = dataRequestType != DatePeriod.CUSTOM ? getCalculatedDate(TODAY) :
                DatePickerFragmentDialog.getTo();
        ApiClient2.createUsageApi(getActivity()).getUsageDetails(accountId, usageType.getValue(),
                from, to, page).enqueue(usageDetailsCallback);
    }

    /**
     * If no category was passed, nothing is set up: no request, adapter, list or listeners.
     */
    private void setupViews() {
        if (usageType == null) return;

        // A custom period shows the date prompt and loads data only if the picker already holds
        // both ends; otherwise it waits for a DateRangeEvent.
        if (dataRequestType == DatePeriod.CUSTOM) {
            dateTabsContainer.setVisibility(View.VISIBLE);
            selectDateContainer.setVisibility(View.VISIBLE);
            settingsHintContainer.setVisibility(View.GONE);
            if (DatePickerFragmentDialog.from != null && DatePickerFragmentDialog.to != null) {
                if (usageType == UsageCategory.DATA || usageType == UsageCategory.DATA_ROAMING)
                    settingsHintContainer.setVisibility(View.VISIBLE);
                selectDateContainer.setVisibility(View.GONE);

                getChartDetails(usageType, DatePickerFragmentDialog.getFrom(), DatePickerFragmentDialog.getTo());
                adjustCustomTabsLabels(DatePickerFragmentDialog.from, DatePickerFragmentDialog.to);
            }
        } else {
            dateTabsContainer.setVisibility(View.GONE);
            selectDateContainer.setVisibility(View.GONE);
            if (usageType == UsageCategory.DATA || usageType == UsageCategory.DATA_ROAMING)
                settingsHintContainer.setVisibility(View.VISIBLE);
            getChartDetails(usageType, getCalculatedDate(dataRequestType
                            .getPeriod()),
                    getCalculatedDate(TODAY));
        }

        // The chart request above is asynchronous, so the adapter and list created here exist
        // before its callbacks use them.
        chartDetailsView.setTabInteractionListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UsageDetailsAdapter();
        recyclerView.setAdapter(adapter);
        usageDetailsList = new ArrayList<>();
        nestedScrollView.setOnScrollChangeListener(this);

        // In the HMS environment the first three hint steps get alternate strings and the last two
        // are hidden.
        if (GlobalEnvSetting.isHms()) {
            step1Label.setText(getString(R.string.s11_2_1_Usage_SettingHint_Huawei_step1_Label));
            step2Label.setText(R.string.s11_2_1_Usage_SettingHint_Huawei_step2_Label);
            step3Label.setText(R.string.s11_2_1_Usage_SettingHint_Huawei_step3_Label);
            step4Label.setVisibility(View.GONE);
            step5Label.setVisibility(View.GONE);
        }
    }

    @OnClick
    void onGoThereButtonClick() {
        // The data usage settings screen is opened only on Android P and later; earlier versions
        // fall back to the general settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            startActivity(new Intent(Settings.ACTION_DATA_USAGE_SETTINGS));
        } else {
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * Loading and main views are always shown exclusively of each other.
     */
    private void showLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        mainView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Handles the chart response and, on success, starts the first list request of the chain.
     */
    private VirginCallback<UsageChartDetails> usageChartDetailsCallback = new VirginCallback<UsageChartDetails>() {

        @Override
        public void onError(Call<UsageChartDetails> call, ResponseBody errorBody, @NonNull VirginError error) {
            // Callbacks can arrive after the screen is gone, so views are touched only while both
            // the activity and the view still exist.
            if (isHolderActivityAlive() && isViewCreated()) {
                showLoading(false);
                DialogFactory.errorDialogFor(getActivity(), error);
            }
        }

        @Override
        public void onSuccess(Call<UsageChartDetails> call, UsageChartDetails response, Response rawResponse) {
            if (isHolderActivityAlive() && isViewCreated()) {
                // For a custom period the chart is always refreshed; for fixed periods it is set
                // only when isNotCustom() returns false.
                if (dataRequestType == DatePeriod.CUSTOM) {
                    dateTabsContainer.setVisibility(View.VISIBLE);
                    chartDetailsView.setChartDetails(response, usageType, dataRequestType);
                } else {
                    if (!chartDetailsView.isNotCustom())
                        chartDetailsView.setChartDetails(response, usageType, dataRequestType);
                    dateTabsContainer.setVisibility(View.GONE);
                }
                // Loading stays visible until this list request succeeds.
                getUsageDetails(paginationIndex);
            }
        }
    };

    /**
     * Handles both the first list page and appended pages, using loadMore to tell them apart.
     */
    private VirginCallback<UsageDetailsResponse> usageDetailsCallback = new VirginCallback<UsageDetailsResponse>() {

        @Override
        public void onError(Call<UsageDetailsResponse> call, ResponseBody errorBody, @NonNull VirginError error) {
            // A failed next page removes its placeholder and rolls the page index back, letting a
            // later scroll retry it.
            if (loadMore) {
                usageDetailsList.remove(usageDetailsList.size() - 1);
                adapter.notifyItemRemoved(usageDetailsList.size());
                loadMore = false;
                paginationIndex--;
            }
            if (isViewCreated() && isHolderActivityAlive())
                DialogFactory.errorDialogFor(getActivity(), error);
        }


        @Override
        public void onSuccess(Call<UsageDetailsResponse> call, UsageDetailsResponse response, Response rawResponse) {
            // hasMoreData is set from this page, so one empty page stops further scroll requests
            // until the next reload.
            if (isViewCreated() && isHolderActivityAlive()) {
                showLoading(false);
                hasMoreData = !response.getUsageDetails().isEmpty();
                if (loadMore) {
                    // After removal the list size equals the placeholder's former index, which is
                    // the position reported to the adapter.
                    usageDetailsList.remove(usageDetailsList.size() - 1);
                    adapter.notifyItemRemoved(usageDetailsList.size());
                    usageDetailsList.addAll(response.getUsageDetails());
                    loadMore = false;
                } else {
                    // A first page replaces the whole list, dropping records from an earlier range
                    // or category.
                    usageDetailsList = response.getUsageDetails();
                }
                // The adapter always receives the full list, not just the newly added page.
                adapter.setDetails(usageType, usageDetailsList);
            }
        }
    };
}
