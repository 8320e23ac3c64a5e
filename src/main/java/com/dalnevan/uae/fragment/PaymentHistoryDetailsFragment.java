/*
 * Shows payment history for a chosen period. It works out a date range, requests the history for
 * the current number over the API, and then turns the returned transactions into a chart, a
 * year/month/transaction list and a total. setupViews runs from onViewCreated after the arguments
 * are read. It fills the category spinner and starts the request; for a custom period it waits
 * until a date range is known, either from the picker's static fields or from a
 * DateRangeSelectedEvent. The callback stores the result and calls populatePaymentHistory, which
 * runs again on every spinner change. startDate and endDate, set by getPaymentHistory, bound every
 * chart and list builder.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mikepenz.fastadapter.expandable.c_2;
import com.mikepenz.fastadapter.p_2;
import com.mikepenz.fastadapter.q;
import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.PaymentHistory;
import com.dalnevan.uae.model.PaymentHistoryPaymentsChartEntry;
import com.dalnevan.uae.model.PaymentHistoryTransaction;
import com.dalnevan.uae.model.PaymentHistoryWalletChartEntry;
import com.dalnevan.uae.model.enums.PaymentHistoryType;
import com.dalnevan.uae.model.enums.TransactionType;
import com.dalnevan.uae.model.enums.UsagePeriod;
import com.dalnevan.uae.util.AppConfig;
import com.dalnevan.uae.util.DateUtils;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.FormatUtils;
import com.dalnevan.uae.util.SessionManager;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.view.chart.PaymentHistoryBarChartView;
import com.dalnevan.uae.view.chart.PaymentHistoryLineChartView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import calendar.CalendarDate;

import cashback.PaymentHistoryMonthItem;
import cashback.PaymentHistoryTransactionItem;
import cashback.PaymentHistoryYearItem;

import event.DateRangeSelectedEvent;

import oe.a_2;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.Months;

import retrofit2.Call;
import retrofit2.Response;

import service.PaymentHistoryService;

public class PaymentHistoryDetailsFragment extends BasicFragment {

	private static final String ARG_PAYMENT_HISTORY_TYPE = "ARG_PAYMENT_HISTORY_TYPE";

	private static final String ARG_PAYMENT_HISTORY_REQUEST_TYPE = "ARG_PAYMENT_HISTORY_REQUEST_TYPE";

	@BindView(R.id.view_content)
	protected View contentView;

	@BindView(R.id.view_loading)
	protected View loadingView;

	@BindView(R.id.label_spend_title)
	protected TextView spendTitleLabel;

	@BindView(R.id.label_total)
	protected TextView totalLabel;

	@BindView(R.id.spinner_payment_history_type)
	protected Spinner paymentHistoryTypesSpinner;

	@BindView(R.id.label_no_payments)
	protected TextView noPaymentsLabel;

	@BindView(R.id.view_recycler)
	protected RecyclerView list;
	/**
	 * Replaced with a new instance on every populatePaymentHistory call, so no state carries over
	 * between categories or requests.
	 */
	private a_2 adapter;

	@BindView(R.id.view_chart_wallet)
	protected PaymentHistoryLineChartView chartWallet;

	@BindView(R.id.view_chart_others)
	protected PaymentHistoryBarChartView chartOthers;

	@BindView(R.id.view_chart_empty)
	protected PaymentHistoryBarChartView emptyChart;

	@BindView(R.id.view_nested_scroll)
	protected NestedScrollView nestedScrollView;

	@BindView(R.id.container_select_dates)
	protected View selectDateContainer;

	@BindView(R.id.view_form)
	protected View fromView;

	@BindView(R.id.view_to)
	protected View toView;

	@BindView(R.id.view_form_date)
	protected View fromDateView;

	@BindView(R.id.label_from_day_number)
	protected TextView fromDayNumberLabel;

	@BindView(R.id.label_from_day_name)
	protected TextView fromDayNameLabel;

	@BindView(R.id.label_from_month)
	protected TextView fromMonthLabel;

	@BindView(R.id.view_to_date)
	protected View toDateView;

	@BindView(R.id.label_to_day_number)
	protected TextView toDayNumberLabel;

	@BindView(R.id.label_to_day_name)
	protected TextView toDayNameLabel;

	@BindView(R.id.label_to_month)
	protected TextView toMonthLabel;

	@BindView(R.id.container_date_tabs)
	protected View dateTabsContainer;

	/**
	 * Category from the arguments; it only preselects the spinner, and from then on the spinner
	 * position decides which category is shown.
	 */
	protected PaymentHistoryType paymentHistoryType;

	/**
	 * Period from the arguments; it decides the requested date range, the title text and the chart
	 * granularity.
	 */
	protected UsagePeriod paymentHistoryRequestType;

	private ArrayAdapter<String> paymentHistoryTypesAdapter;

	/**
	 * Stays null until the first successful response; populatePaymentHistory does nothing while it
	 * is null.
	 */
	protected PaymentHistory paymentHistory;

	/**
	 * Inclusive range, rewritten on each request; the chart and list builders read it, so it must
	 * be set before data is populated.
	 */
	protected LocalDate startDate;

	protected LocalDate endDate;

	/**
	 * Both outcomes hide the loading view first, so the content view comes back even when the
	 * request fails.
	 */
	private VirginCallback<PaymentHistory> paymentHistoryCallback = new VirginCallback<PaymentHistory>() {

		@Override
		public void onSuccess(Call<PaymentHistory> call, PaymentHistory history, Response<PaymentHistory> response) {
			showLoading(false);
			paymentHistory = history;
			populatePaymentHistory();
		}

		@Override
		public void onError(Call<PaymentHistory> call, ResponseBody responseBody, @NonNull VirginError error) {
			showLoading(false);
			DialogUtils.showErrorDialog(getActivity(), error);
		}
	};

	/**
	 * Fills the from/to date tabs for a custom range; either end may be null, and that side then
	 * keeps its placeholder view.
	 */
	private void adjustCustomTabsLabels(CalendarDate from, CalendarDate to) {
		dateTabsContainer.setVisibility(View.VISIBLE);
		if (from != null) {
			fromView.setVisibility(View.INVISIBLE);
			fromDateView.setVisibility(View.VISIBLE);
			// When the two dates fall in different years, the day-name label holds the year
			// instead, e.g. from 2023 and to 2024 shows "2023" and "2024".
			fromDayNumberLabel.setText(DateUtils.formatDayOfMonth(from.getCalendar().getTime()));
			// show the year instead of the day name when the range spans different years
			if (to != null && to.getCalendar().get(Calendar.YEAR) != from.getCalendar().get(Calendar.YEAR)) {
				fromDayNameLabel.setText(String.format(Locale.US, "%d", from.getCalendar().get(Calendar.YEAR)));
			} else {
				fromDayNameLabel.setText(DateUtils.formatDayName(from.getCalendar().getTime()));
			}
			fromMonthLabel.setText(DateUtils.formatMonthName(from.getCalendar().getTime()));
		}
		if (to != null) {
			toView.setVisibility(View.GONE);
			toDateView.setVisibility(View.VISIBLE);
			toDayNumberLabel.setText(DateUtils.formatDayOfMonth(to.getCalendar().getTime()));
			if (from != null && from.getCalendar().get(Calendar.YEAR) != to.getCalendar().get(Calendar.YEAR)) {
				toDayNameLabel.setText(String.format(Locale.US, "%d", to.getCalendar().get(Calendar.YEAR)));
			} else {
				toDayNameLabel.setText(DateUtils.formatDayName(to.getCalendar().getTime()));
			}
			toMonthLabel.setText(DateUtils.formatMonthName(to.getCalendar().getTime()));
		}
	}

	/**
	 * Maps the spinner position straight to an enum index, which holds only because setupViews
	 * adds the titles in PaymentHistoryType.values() order.
	 */
	private PaymentHistoryType getCurrentlySelectedPaymentHistoryType() {
		return PaymentHistoryType.values()[paymentHistoryTypesSpinner.getSelectedItemPosition()];
	}

	/**
	 * Builds one bar entry per day from startDate to endDate inclusive. For example, Mar 1 to Mar
	 * 31 gives 31 entries, each summing the selected category's transactions dated that day.
	 */
	private ArrayList<PaymentHistoryPaymentsChartEntry> getDailyChartData(PaymentHistory paymentHistory) {
		ArrayList<PaymentHistoryPaymentsChartEntry> entries = new ArrayList<>();
		PaymentHistoryPaymentsChartEntry entry;
		PaymentHistoryType paymentHistoryType = getCurrentlySelectedPaymentHistoryType();
		LocalDate date = startDate;
		while (!date.isAfter(endDate)) {
			entry = new PaymentHistoryPaymentsChartEntry(date.toDate(), 0f, 0f);
			for (PaymentHistoryTransaction transaction: paymentHistory.getPaymentTransactions()) {
				if (transaction.getCategory() == paymentHistoryType && date.compareTo(LocalDate.fromDateFields(transaction.getDate())) == 0) {
					// Refunds and credits add to the refund bar and debits to the payment bar; any
					// other transaction type is left out.
					if (transaction.getType() == TransactionType.REFUND || transaction.getType() == TransactionType.CREDIT) {
						entry.setRefunds(entry.getRefunds() + transaction.getAmount());
					} else if (transaction.getType() == TransactionType.DEBIT) {
						entry.setPayments(entry.getPayments() + transaction.getAmount());
					}
				}
			}
			entries.add(entry);
			date = date.plusDays(1);
		}
		return entries;
	}

	/**
	 * Builds a running wallet balance per day, counting only wallet transactions whatever the
	 * spinner shows. For example, an initial balance of 100 with a debit of 30 and a credit of 10
	 * on day one gives 80; a day with no transactions then stays at 80.
	 */
	private ArrayList<PaymentHistoryWalletChartEntry> getDailyWalletChartData(PaymentHistory paymentHistory) {
		ArrayList<PaymentHistoryWalletChartEntry> entries = new ArrayList<>();
		PaymentHistoryWalletChartEntry entry;
		LocalDate date = startDate;
		while (!date.isAfter(endDate)) {
			float balance;
			ArrayList<PaymentHistoryTransaction> transactions = new ArrayList<>();
			for (PaymentHistoryTransaction transaction: paymentHistory.getPaymentTransactions()) {
				if (date.compareTo(LocalDate.fromDateFields(transaction.getDate())) == 0 && transaction.getCategory() == PaymentHistoryType.WALLET_PAYMENTS) {
					transactions.add(transaction);
				}
			}
			// Sorted by the transactions' own ordering so each day's amounts are applied in a
			// fixed order before the closing balance is recorded.
			Collections.sort(transactions);
			// each day starts from the previous day's balance
			if (entries.size() == 0) {
				balance = (float) paymentHistory.getInitialBalance();
			} else {
				balance = entries.get(entries.size() - 1).getBalance();
			}
			for (PaymentHistoryTransaction transaction: transactions) {
				if (transaction.getType() == TransactionType.REFUND || transaction.getType() == TransactionType.CREDIT) {
					balance += transaction.getAmount();
				} else {
					balance -= transaction.getAmount();
				}
			}
			entry = new PaymentHistoryWalletChartEntry(date.toDate(), balance);
			entries.add(entry);
			date = date.plusDays(1);
		}
		return entries;
	}

	/**
	 * Builds one entry per month stepping from startDate's day. For example, Jan 15 to Mar 10
	 * gives Jan 15, Feb 15 and Mar 15, and each sums transactions by year and month only.
	 */
	private ArrayList<PaymentHistoryPaymentsChartEntry> getMonthlyChartData(PaymentHistory paymentHistory) {
		ArrayList<PaymentHistoryPaymentsChartEntry> entries = new ArrayList<>();
		PaymentHistoryPaymentsChartEntry entry;
		PaymentHistoryType paymentHistoryType = getCurrentlySelectedPaymentHistoryType();
		LocalDate date = startDate;
		// The bound is the last day of endDate's month, so a month whose step date lands after
		// endDate's day is still included.
		while (!date.isAfter(endDate.withDayOfMonth(endDate.dayOfMonth().getMaximumValue()))) {
			entry = new PaymentHistoryPaymentsChartEntry(date.toDate(), 0f, 0f);
			for (PaymentHistoryTransaction transaction: paymentHistory.getPaymentTransactions()) {
				if (transaction.getCategory() == paymentHistoryType) {
					LocalDate transactionDate = LocalDate.fromDateFields(transaction.getDate());
					if (date.getYear() == transactionDate.getYear() && date.getMonthOfYear() == transactionDate.getMonthOfYear()) {
						if (transaction.getType() == TransactionType.REFUND || transaction.getType() == TransactionType.CREDIT) {
							entry.setRefunds(entry.getRefunds() + transaction.getAmount());
						} else if (transaction.getType() == TransactionType.DEBIT) {
							entry.setPayments(entry.getPayments() + transaction.getAmount());
						}
					}
				}
			}
			entries.add(entry);
			date = date.plusMonths(1);
		}
		return entries;
	}

	/**
	 * Builds a tree of years newest first, each holding its months newest first, each holding the
	 * selected category's transactions.
	 */
	private ArrayList<q<?>> getPaymentHistoryItems() {
		ArrayList<q<?>> items = new ArrayList<>();
		PaymentHistoryType paymentHistoryType = getCurrentlySelectedPaymentHistoryType();
		for (int y = endDate.getYear(); y >= startDate.getYear(); y--) {
			PaymentHistoryYearItem yearItem = new PaymentHistoryYearItem().withDate(new LocalDate(y, 1, 1).toDate());
			ArrayList<q<?>> yearSubItems = new ArrayList<>();
			for (int m = 12; m >= 1; m--) {
				// Keeps only months inside the range. For example, Nov 2023 to Feb 2024 gives
				// 2024: Feb, Jan and 2023: Dec, Nov; a month with no transactions is still added,
				// with an empty list.
				if ((y == endDate.getYear() && m > endDate.getMonthOfYear()) || (y == startDate.getYear() && m < startDate.getMonthOfYear())) {
					continue;
				}
				PaymentHistoryMonthItem monthItem = new PaymentHistoryMonthItem()
					.withDate(new LocalDate(y, m, 1).toDate())
					.withPaymentHistoryType(paymentHistoryType);
				ArrayList<q<?>> monthSubItems = new ArrayList<>();
				// Reads the breakdown list, not the payment transactions that the charts and the
				// total use.
				for (PaymentHistoryTransaction transaction: paymentHistory.getPaymentHistoryTransactionsWithBreakdown()) {
					LocalDate date = LocalDate.fromDateFields(transaction.getDate());
					if (date.getYear() == y && date.getMonthOfYear() == m && transaction.getCategory() == paymentHistoryType) {
						PaymentHistoryTransactionItem transactionItem = new PaymentHistoryTransactionItem().withTransaction(transaction);
						monthSubItems.add(transactionItem);
					}
				}
				monthItem.setSubItems(monthSubItems);
				yearSubItems.add(monthItem);
			}
			yearItem.setSubItems(yearSubItems);
			items.add(yearItem);
		}
		return items;
	}

	/**
	 * Builds one entry per seven-day window starting at startDate, not at calendar week starts.
	 */
	private ArrayList<PaymentHistoryPaymentsChartEntry> getWeeklyChartData(PaymentHistory paymentHistory) {
		ArrayList<PaymentHistoryPaymentsChartEntry> entries = new ArrayList<>();
		PaymentHistoryPaymentsChartEntry entry;
		PaymentHistoryType paymentHistoryType = getCurrentlySelectedPaymentHistoryType();
		LocalDate date = startDate;
		while (!date.isAfter(endDate)) {
			entry = new PaymentHistoryPaymentsChartEntry(date.toDate(), 0f, 0f);
			for (PaymentHistoryTransaction transaction: paymentHistory.getPaymentTransactions()) {
				if (transaction.getCategory() == paymentHistoryType) {
					LocalDate transactionDate = LocalDate.fromDateFields(transaction.getDate());
					// A window covers its start day up to, but not including, the same weekday a
					// week later. The last window may run past endDate and still counts
					// transactions there.
					if (transactionDate.isEqual(date) || (transactionDate.isAfter(date) && transactionDate.isBefore(date.plusWeeks(1)))) {
						if (transaction.getType() == TransactionType.REFUND || transaction.getType() == TransactionType.CREDIT) {
							entry.setRefunds(entry.getRefunds() + transaction.getAmount());
						} else if (transaction.getType() == TransactionType.DEBIT) {
							entry.setPayments(entry.getPayments() + transaction.getAmount());
						}
					}
				}
			}
			entries.add(entry);
			date = date.plusWeeks(1);
		}
		return entries;
	}

	/**
	 * Returns true once any month in the tree holds a transaction item, which tells an empty
	 * period apart from months that were merely listed.
	 */
	private boolean hasTransactions(ArrayList<q<?>> paymentHistoryItems) {
		boolean hasTransaction = false;
		for (q<?> item: paymentHistoryItems) {
			PaymentHistoryYearItem yearItem = (PaymentHistoryYearItem) item;
			for (Object subItem: yearItem.f()) {
				PaymentHistoryMonthItem monthItem = (PaymentHistoryMonthItem) subItem;
				for (Object monthSubItem: monthItem.f()) {
					if (monthSubItem instanceof PaymentHistoryTransactionItem) {
						hasTransaction = true;
						break;
					}
				}
			}
		}
		return hasTransaction;
	}

	/**
	 * Both enums travel as Serializable arguments, so they survive fragment re-creation and are
	 * read back in onViewCreated.
	 */
	public static PaymentHistoryDetailsFragment newInstance(PaymentHistoryType paymentHistoryType,
															UsagePeriod paymentHistoryRequestType) {
		PaymentHistoryDetailsFragment fragment = new PaymentHistoryDetailsFragment();
		Bundle args = new Bundle();
		args.putSerializable(ARG_PAYMENT_HISTORY_TYPE, paymentHistoryType);
		args.putSerializable(ARG_PAYMENT_HISTORY_REQUEST_TYPE, paymentHistoryRequestType);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Draws the chart, the list and the total for the category selected in the spinner, using the
	 * stored response and the current startDate/endDate.
	 */
	private void populatePaymentHistory() {
		if (paymentHistory != null) {
			ArrayList<PaymentHistoryPaymentsChartEntry> chartEntries = null;
			ArrayList<PaymentHistoryWalletChartEntry> walletChartEntries;
			if (getCurrentlySelectedPaymentHistoryType() == PaymentHistoryType.WALLET_PAYMENTS) {
				// Wallet points are always daily; only the line chart's granularity follows the
				// period.
				walletChartEntries = getDailyWalletChartData(paymentHistory);
				PaymentHistoryLineChartView.LineChartGranularity lineChartGranularity = null;
				switch (paymentHistoryRequestType) {
					case ONE_MONTH:
						lineChartGranularity = PaymentHistoryLineChartView.LineChartGranularity.DAILY;
						break;
					case THREE_MONTHS:
					case SIX_MONTHS:
						lineChartGranularity = PaymentHistoryLineChartView.LineChartGranularity.WEEKLY;
						break;
					case CUSTOM:
						// monthsBetween counts whole months, so Jan 5 to Jan 28 gives 0+1 = 1
						// (daily), Jan 5 to Mar 4 gives 1+1 = 2 (weekly), and Jan 1 to Jul 31
						// gives 6+1 = 7 (monthly).
						int months = Months.monthsBetween(startDate, endDate).getMonths() + 1;
						if (months == 1) {
							lineChartGranularity = PaymentHistoryLineChartView.LineChartGranularity.DAILY;
						} else if (months <= 6) {
							lineChartGranularity = PaymentHistoryLineChartView.LineChartGranularity.WEEKLY;
						} else {
							lineChartGranularity = PaymentHistoryLineChartView.LineChartGranularity.MONTHLY;
						}
						break;
				}
				chartWallet.setData(walletChartEntries, lineChartGranularity);
				chartOthers.setVisibility(View.GONE);
				chartWallet.setVisibility(View.VISIBLE);
			} else {
				PaymentHistoryBarChartView.BarChartGranularity barChartGranularity = null;
				switch (paymentHistoryRequestType) {
					case ONE_MONTH:
						chartEntries = getDailyChartData(paymentHistory);
						barChartGranularity = PaymentHistoryBarChartView.BarChartGranularity.DAILY;
						break;
					case THREE_MONTHS:
					case SIX_MONTHS:
						chartEntries = getWeeklyChartData(paymentHistory);
						barChartGranularity = PaymentHistoryBarChartView.BarChartGranularity.WEEKLY;
						break;
					case CUSTOM:
						int months = Months.monthsBetween(startDate, endDate).getMonths() + 1;
						if (months == 1) {
							chartEntries = getDailyChartData(paymentHistory);
							barChartGranularity = PaymentHistoryBarChartView.BarChartGranularity.DAILY;
						} else if (months <= 6) {
							chartEntries = getWeeklyChartData(paymentHistory);
							barChartGranularity = PaymentHistoryBarChartView.BarChartGranularity.WEEKLY;
						} else {
							chartEntries = getMonthlyChartData(paymentHistory);
							barChartGranularity = PaymentHistoryBarChartView.BarChartGranularity.MONTHLY;
						}
						break;
				}
				chartOthers.setData(chartEntries, barChartGranularity);
				chartOthers.setVisibility(View.VISIBLE);
				chartWallet.setVisibility(View.GONE);
			}
			// The click handler opens a details dialog only when a transaction row is clicked;
			// other rows do nothing.
			adapter = new a_2<>();
			adapter.U((view, adapter, item, position) -> {
				if (item instanceof PaymentHistoryTransactionItem) {
					PaymentHistoryTransactionDetailsDialogFragment.newInstance(((PaymentHistoryTransactionItem)item).getTransaction())
						.show(getChildFragmentManager(), PaymentHistoryTransactionDetailsDialogFragment.class.getSimpleName());
				}
				return true;
			});
			c_2.a(adapter);
			ArrayList<q<?>> paymentHistoryItems = getPaymentHistoryItems();
			// When no month holds a transaction, the list is given the empty adapter and the
			// empty label is shown.
			if (hasTransactions(paymentHistoryItems)) {
				// skip the year and month headers when there is only one of them
				if (paymentHistoryItems.size() == 1) {
					paymentHistoryItems = new ArrayList<>(((p_2) paymentHistoryItems.get(0)).f());
					if (paymentHistoryItems.size() == 1) {
						paymentHistoryItems = new ArrayList<>(((p_2) paymentHistoryItems.get(0)).f());
					}
				}
				adapter.V(paymentHistoryItems);
				list.setAdapter(adapter);
				noPaymentsLabel.setVisibility(View.GONE);
			} else {
				list.setAdapter(adapter);
				noPaymentsLabel.setVisibility(View.VISIBLE);
			}
			// Debits add and refunds subtract, except that wallet refunds are ignored; credits
			// never count. For example, a debit of 50 and a refund of 20 gives 30.
			double total = 0;
			PaymentHistoryType paymentHistoryType = getCurrentlySelectedPaymentHistoryType();
			for (PaymentHistoryTransaction transaction: paymentHistory.getPaymentTransactions()) {
				if (transaction.getCategory() == paymentHistoryType) {
					if (transaction.getType() == TransactionType.REFUND && transaction.getCategory() != PaymentHistoryType.WALLET_PAYMENTS) {
						total -= transaction.getAmount();
					} else if (transaction.getType() == TransactionType.DEBIT) {
						total += transaction.getAmount();
					}
				}
			}
			totalLabel.setText(FormatUtils.buildSizedText(getContext(), R.string.label_amount_positive, FormatUtils.formatMoney(total), 1.4f));
		}
	}

	/**
	 * Does nothing when no category came in the arguments; otherwise it sets up the spinner and
	 * the title, and then starts or defers the request.
	 */
	private void setupViews() {
		if (paymentHistoryType != null) {
			ArrayList<String> titles = new ArrayList<>();
			int selectedElement = 0;
			for (int i = 0; i < PaymentHistoryType.values().length; i++) {
				PaymentHistoryType type = PaymentHistoryType.values()[i];
				titles.add(getString(type.getTitleResId()));
				if (type == paymentHistoryType) {
					selectedElement = i;
				}
			}
			// Titles are added in enum order, which getCurrentlySelectedPaymentHistoryType depends
			// on.
			paymentHistoryTypesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_payment_history_type, R.id.label, titles);
			paymentHistoryTypesSpinner.setAdapter(paymentHistoryTypesAdapter);
			paymentHistoryTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					populatePaymentHistory();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
			// If the selection listener fires before any response arrives, populatePaymentHistory
			// returns at once because paymentHistory is still null.
			paymentHistoryTypesSpinner.setSelection(selectedElement);
			paymentHistoryTypesSpinner.setVisibility(AppConfig.getInstance().getConfig().isPaymentHistoryTypesEnabled() ? View.VISIBLE : View.GONE);
			switch (paymentHistoryRequestType) {
				case ONE_MONTH:
					// The month name comes from today's date in the device's default zone, while
					// the request itself uses a fixed zone.
					spendTitleLabel.setText(getString(R.string.label_payment_history_spent_in_month, LocalDate.now().toString("MMMM")));
					break;
				case THREE_MONTHS:
					spendTitleLabel.setText(R.string.label_payment_history_spent_in_3_month);
					break;
				case SIX_MONTHS:
					spendTitleLabel.setText(R.string.label_payment_history_spent_in_6_month);
					break;
				case CUSTOM:
					spendTitleLabel.setText(R.string.label_payment_history_spent_in_custom_period);
					break;
			}
			if (paymentHistoryRequestType == UsagePeriod.CUSTOM) {
				dateTabsContainer.setVisibility(View.VISIBLE);
				selectDateContainer.setVisibility(View.VISIBLE);
				// A range already held in the picker's static fields is fetched right away;
				// otherwise the select-date prompt stays until a DateRangeSelectedEvent arrives.
				if (PaymentHistoryDatePickerDialogFragment.from != null && PaymentHistoryDatePickerDialogFragment.to != null) {
					selectDateContainer.setVisibility(View.GONE);
					getPaymentHistory();
					adjustCustomTabsLabels(PaymentHistoryDatePickerDialogFragment.from, PaymentHistoryDatePickerDialogFragment.to);
				}
			} else {
				dateTabsContainer.setVisibility(View.GONE);
				selectDateContainer.setVisibility(View.GONE);
				getPaymentHistory();
			}
			// The layout manager is set only when a category was given, along with the rest of the
			// setup.
			list.setLayoutManager(new LinearLayoutManager(getActivity()));
		}
	}

	/**
	 * While loading, the empty chart is reset to no data with daily granularity.
	 */
	private void showLoading(boolean loading) {
		this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		this.contentView.setVisibility(loading ? View.GONE : View.VISIBLE);
		if (loading) {
			emptyChart.updateData(new ArrayList<>(), PaymentHistoryBarChartView.BarChartGranularity.DAILY, false);
		}
	}

	@Override
	protected int getContentResource() {
		return R.layout.fragment_payment_history_details;
	}

	@Override
	public String getHelpLinkSlug() {
		return "payment-history";
	}

	/**
	 * Works out the range in a fixed time zone and requests history for it; any period outside the
	 * four handled cases returns without sending a request.
	 */
	protected void getPaymentHistory() {
		showLoading(true);
		DateTimeZone timezone = DateTimeZone.forID("Asia/Dubai");
		startDate = null;
		// Preset periods end on the last day of the current month. For example, today Jun 10 gives
		// endDate Jun 30, and three months gives Jun 30 minus 2 months = Apr 30, then Apr 1.
		endDate = LocalDate.now(timezone).dayOfMonth().withMaximumValue();
		switch (paymentHistoryRequestType) {
			case ONE_MONTH:
				startDate = endDate.withDayOfMonth(1);
				break;
			case THREE_MONTHS:
				startDate = endDate.minusMonths(2);
				startDate = startDate.withDayOfMonth(1);
				break;
			case SIX_MONTHS:
				startDate = endDate.minusMonths(5);
				startDate = startDate.withDayOfMonth(1);
				break;
			case CUSTOM:
				// The picker values are multiplied by 1000, so they are taken as seconds, and they
				// are turned into dates in the device's default zone.
				startDate = new LocalDate(PaymentHistoryDatePickerDialogFragment.getFrom() * 1000L);
				endDate = new LocalDate(PaymentHistoryDatePickerDialogFragment.getTo() * 1000L);
				break;
			default:
				return;
		}
		PaymentHistoryService service = ApiClient.getService(getActivity());
		// Both bounds are sent as second timestamps: the start of startDate and 23:59:59 on
		// endDate, in the fixed zone.
		service.getPaymentHistory(NumberStore.getSimDetails().getMobileNumber2().getNumber(),
			String.format(Locale.US, "%d", startDate.toDateTimeAtStartOfDay(timezone).getMillis() / 1000),
			String.format(Locale.US, "%d", endDate.toDateTime(new LocalTime(23, 59, 59), timezone).getMillis() / 1000))
			.enqueue(paymentHistoryCallback);
	}

	@Subscribe
	public void onEvent(DateRangeSelectedEvent event) {
		if (paymentHistoryRequestType == UsagePeriod.CUSTOM) {
			selectDateContainer.setVisibility(View.GONE);
			adjustCustomTabsLabels(event.getFrom(), event.getTo());
			getPaymentHistory();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering on pause means date-range events are received only while the fragment is
		// resumed.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getDefault().register(this);
	}

	@OnClick
	void onSelectDateButtonClick() {
		// Opens the date picker as a child dialog of this fragment.
		PaymentHistoryDatePickerDialogFragment.newInstance().show(getChildFragmentManager(), PaymentHistoryDatePickerDialogFragment.class.getSimpleName());
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without arguments both enums stay null, and setupViews then sets nothing up.
		if (getArguments() != null) {
			paymentHistoryType = (PaymentHistoryType) getArguments().getSerializable(ARG_PAYMENT_HISTORY_TYPE);
			paymentHistoryRequestType = (UsagePeriod) getArguments().getSerializable(ARG_PAYMENT_HISTORY_REQUEST_TYPE);
		}
		setupViews();
	}
}
