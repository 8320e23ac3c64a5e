/*
 * Shows a usage summary for the SIM held in NumberStore over a period fixed when the fragment is
 * created: today, 7 days, 30 days or a custom range. Once the view exists, setupViews does one of
 * three things: it works out start and end timestamps for a fixed period, reuses a range held in
 * DatePickerFragmentDialog's static fields, or shows the date-selection prompt. getMyUsage fetches
 * the summary, flattens it into UsageEntry rows and installs a new UsageAdapter. EventBus delivers
 * DateRangeEvent and AccountChangedEvent only between onResume and onPause; a picked range
 * triggers a fetch, and an account change reloads the SIM and reruns setupViews.
 */
package com.dalnevan.uae.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.activity.UsageDetailsActivity;
import com.dalnevan.uae.adapter.UsageAdapter;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.domain.models.sim.SIMDetails;
import com.dalnevan.uae.model.Usage;
import com.dalnevan.uae.model.UsageEntry;
import com.dalnevan.uae.model.enums.DatePeriod;
import com.dalnevan.uae.model.enums.ServiceRequestType;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ProductStore;
import com.dalnevan.uae.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import com.applikeysolutions.cosmocalendar.model.Day;

import events.DateRangeEvent;
import events.AccountChangedEvent;

public class UsageFragment extends BasicFragment implements UsageAdapter.UsageItemClickListener {

    /**
     * Key under which newInstance stores the DatePeriod and onFirstLaunch reads it back.
     */
    private static final String ARGS_DATA_REQUEST_TYPE = "args_data_request_type";
    /**
     * Day offset meaning "now": getCalculatedDate returns the current instant for it without
     * rounding to midnight.
     */
    private static final int TODAY = 0;

    @BindView(R.id.loading_view)
    protected View loadingView;

    @BindView(R.id.container_select_dates)
    protected View selectDatesContainer;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    @BindView(R.id.view_form)
    protected View fromView;

    @BindView(R.id.view_to)
    protected View toView;

    @BindView(R.id.view_form_date)
    protected View fromDateView;

    @BindView(R.id.view_to_date)
    protected View toDateView;

    @BindView(R.id.container_tabs)
    protected View tabsContainer;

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

    /**
     * Stays null if there were no arguments; null or CUSTOM both send setupViews down the
     * custom-range path.
     */
    protected DatePeriod dataRequestType;
    /**
     * Reloaded from NumberStore in onViewCreated and on account change; it decides whether rows
     * are expanded and whether taps open details.
     */
    protected SIMDetails selectedSIM;

    /**
     * Replaced by a new instance on every successful fetch, so changes made to the old one are
     * lost.
     */
    private UsageAdapter adapter;

    /**
     * Each non-null end swaps its placeholder for the formatted day number, day name and month,
     * and a null end leaves that side untouched. The "from" placeholder becomes INVISIBLE, so it
     * keeps its space, while the "to" placeholder becomes GONE.
     */
    private void adjustTabsLabels(Day fromDate, Day toDate) {
        tabsContainer.setVisibility(View.VISIBLE);
        if (fromDate != null) {
            fromView.setVisibility(View.INVISIBLE);
            fromDateView.setVisibility(View.VISIBLE);
            fromDayNumberLabel.setText(DateUtils.getDayNumber(fromDate.getCalendar().getTimeInMillis()));
            fromDayNameLabel.setText(DateUtils.getDayName(fromDate.getCalendar().getTimeInMillis()));
            fromMonthLabel.setText(DateUtils.getMonthName(fromDate.getCalendar().getTimeInMillis()));
        }

        if (toDate != null) {
            toView.setVisibility(View.GONE);
            toDateView.setVisibility(View.VISIBLE);
            toDayNumberLabel.setText(DateUtils.getDayNumber(toDate.getCalendar().getTimeInMillis()));
            toDayNameLabel.setText(DateUtils.getDayName(toDate.getCalendar().getTimeInMillis()));
            toMonthLabel.setText(DateUtils.getMonthName(toDate.getCalendar().getTimeInMillis()));
        }
    }

    /**
     * Returns epoch seconds in GMT+4. A nonzero offset shifts by that many days and snaps to
     * midnight; for example, days = -7 at 15:30:20 on the 10th gives the 3rd at 00:00:00.
     */
    private static long getCalculatedDate(int days) {
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+4"));
        if (days != TODAY) {
            today.add(Calendar.DAY_OF_YEAR, days);
            // Clearing AM_PM as well as HOUR is what gives midnight; clearing HOUR alone in the
            // afternoon would land on noon.
            today.set(Calendar.AM_PM, 0);
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
        }

        // Milliseconds are never cleared, but integer division to seconds drops them.
        return today.getTimeInMillis() / 1000;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_usage;
    }

    /**
     * @return Feature's help link page name (the slug from the URL)
     */
    @Override
    public String getHelpLinkSlug() {
        return "my-usage";
    }

    /**
     * Any position outside 0 to 3 hits the default label, which shares case 0, so for example -1
     * or 5 both yield TODAY.
     */
    private static DatePeriod getDataRequestType(int self) {
        switch (self) {
            default:
            case 0:
                return DatePeriod.TODAY;
            case 1:
                return DatePeriod.DAYS7;
            case 2:
                return DatePeriod.DAYS30;
            case 3:
                return DatePeriod.CUSTOM;
        }
    }

    private void getMyUsage(long from, long to) {
        showLoading();
        // Reads the number from NumberStore at call time rather than from selectedSIM.
        final String number = NumberStore.getSimDetails().getMobileNumber2().getNumber();
        ApiClient2.createUsageApi(getActivity()).getUsageSummary(number, from, to).enqueue(new VirginCallback<Usage>() {

            @Override
            public void onError(Call<Usage> call, ResponseBody body, @NonNull VirginError error) {
                // The response can arrive after the screen is gone, so the error dialog is shown
                // only while the activity and view are alive.
                if (isHolderActivityAlive() && isViewCreated()) {
                    DialogFactory.errorDialogFor(getActivity(), error);
                }
            }

            @Override
            public void onSuccess(Call<Usage> call, Usage result, Response response) {
                // A null result returns before hideLoading, so the loading view stays up.
                if (result == null) {
                    return;
                }

                // unbind nulls the bound views, so a response that arrives after the view is
                // destroyed is dropped here.
                if (recyclerView == null || tabsContainer == null) {
                    return;
                }

                hideLoading();

                List<UsageEntry> dataForAdapter = new ArrayList<>();
                // Row order: local data, then local calls with local SMS as their secondary entry,
                // then international calls with international SMS.
                dataForAdapter.add(result.getDataUsage().getLocal());

                result.getCallsUsage().getLocal().setSecondaryEntry(result.getSmsUsage().getLocal());
                dataForAdapter.add(result.getCallsUsage().getLocal());

                result.getCallsUsage().getInternational().setSecondaryEntry(result.getSmsUsage().getInternationl());
                dataForAdapter.add(result.getCallsUsage().getInternational());

                // Only when the current product lacks the ROAMING feature is a roaming section
                // appended: a separator row, roaming data, and roaming calls paired with roaming
                // SMS.
                if (!ProductStore.currentProductHasFeature(ServiceRequestType.ROAMING)) {
                    UsageEntry roaming = new UsageEntry();
                    roaming.setSeparator(true);
                    roaming.setSeparatorTitle(getString(R.string.label_roaming_usage));
                    dataForAdapter.add(roaming);
                    dataForAdapter.add(result.getRoamingUsage().getData());
                    result.getRoamingUsage().getCalls().setSecondaryEntry(result.getRoamingUsage().getSms());
                    dataForAdapter.add(result.getRoamingUsage().getCalls());
                }

                // Both branches build the same adapter and differ only in the tabs: they are shown
                // for a custom range so it can be changed, and hidden for fixed periods.
                if (dataRequestType == DatePeriod.CUSTOM) {
                    adapter = new UsageAdapter(UsageFragment.this, dataRequestType, dataForAdapter);
                    tabsContainer.setVisibility(View.VISIBLE);
                } else {
                    adapter = new UsageAdapter(UsageFragment.this, dataRequestType, dataForAdapter);
                    tabsContainer.setVisibility(View.GONE);
                }

                // Rows start expanded only for a primary or merged-single SIM.
                adapter.setExpanded(selectedSIM.isPrimaryOrMergedSingle());
                recyclerView.setAdapter(adapter);
            }
        });
    }

    private void hideLoading() {
        // Skipped when the views have been unbound.
        if (loadingView != null && recyclerView != null) {
            loadingView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Factory method used to instantiate a usage fragment
     *
     * @param spinnerPosition - the usage request type for which the fragment is instantiated
     * @return the fragment
     */
    public static UsageFragment newInstance(int spinnerPosition) {
        UsageFragment fragment = new UsageFragment();
        Bundle arguments = new Bundle();
        // The spinner position is turned into a DatePeriod here, so the arguments carry the enum
        // itself.
        arguments.putSerializable(ARGS_DATA_REQUEST_TYPE, getDataRequestType(spinnerPosition));
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // A fixed period fetches from the start of the offset day up to the current moment.
        if (dataRequestType != null && dataRequestType != DatePeriod.CUSTOM) {
            long from = getCalculatedDate(dataRequestType.getPeriod());
            long to = getCalculatedDate(TODAY);
            getMyUsage(from, to);
        } else if (DatePickerFragmentDialog.from != null && DatePickerFragmentDialog.to != null) {
            getMyUsage(DatePickerFragmentDialog.getFrom(), DatePickerFragmentDialog.getTo());
            adjustTabsLabels(DatePickerFragmentDialog.from, DatePickerFragmentDialog.to);
        } else {
            selectDatesContainer.setVisibility(View.VISIBLE);
            tabsContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showLoading() {
        if (loadingView != null && recyclerView != null) {
            loadingView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(DateRangeEvent event) {
        // Hides the prompt, fills the tab labels from the picked days, then fetches using the
        // event's timestamps.
        selectDatesContainer.setVisibility(View.GONE);
        adjustTabsLabels(event.getFrom(), event.getTo());
        getMyUsage(event.getFromTimestamp(), event.getToTimestamp());
    }

    @Override
    protected void onFirstLaunch() {
        super.onFirstLaunch();
        if (getArguments() != null) {
            dataRequestType = (DatePeriod) getArguments().getSerializable(ARGS_DATA_REQUEST_TYPE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.container_tabs, R.id.btn_select_dates})
    void onSelectDateButtonClick() {
        // Opens the date picker as a child dialog, tagged with its class name.
        DatePickerFragmentDialog.newInstance()
                .show(getChildFragmentManager(), DatePickerFragmentDialog.class.getSimpleName());
    }

    /**
     * Events reach this fragment only between onResume and onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onUsageItemClick(DatePeriod requestType, UsageEntry tappedEntry) {
        // Taps are ignored unless a SIM is loaded and it is primary or merged single.
        if (selectedSIM == null || !selectedSIM.isPrimaryOrMergedSingle()) {
            return;
        }

        Intent intent = new Intent(getActivity(), UsageDetailsActivity.class);
        // Passes the entry's type and the period to the details screen under these extra keys.
        intent.putExtra("EXTRA_USAGE_TYPE", tappedEntry.getType());
        intent.putExtra("EXTRA_USAGE_REQUEST_TYPE", requestType);
        startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The SIM is loaded before setupViews so the fetch handlers can read it.
        selectedSIM = NumberStore.getSimDetails();
        setupViews();
    }

    @Override
    public boolean showInboxMenu() {
        return true;
    }

    @Subscribe
    public void onEvent(AccountChangedEvent event) {
        // The current adapter is updated at once; setupViews then fetches again where it can, and
        // that replaces the adapter.
        selectedSIM = NumberStore.getSimDetails();
        if (selectedSIM != null && adapter != null) {
            adapter.setExpanded(selectedSIM.isPrimaryOrMergedSingle());
        }
        setupViews();
    }
}
