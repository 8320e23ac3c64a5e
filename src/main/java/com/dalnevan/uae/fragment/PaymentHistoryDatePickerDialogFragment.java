/*
 * Date-range picker dialog: the user picks a start day and then an end day on a calendar, the
 * chosen dates appear in From and To tabs, and Select posts a DateRangeEvent through EventBus. The
 * calendar calls onDaySelected(a_2), which reads all selected days and passes them to
 * adjustTabsLabels. That method stores the first and last days in the static from and to fields
 * and fills one tab, chosen by isTabFrom. The static from, to and daySelectedBefore fields outlive
 * the dialog instance, and getFrom and getTo read them as seconds.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.dalnevan.uae.R;
import com.dalnevan.uae.util.DateUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import t3.a_2;

import u3.e_2;

import event.DateRangeEvent;

import org.greenrobot.eventbus.EventBus;

public class PaymentHistoryDatePickerDialogFragment extends BasicDialogFragment implements e_2 {

  /**
   * These two values are only compared with each other inside adjustTabSelection.
   */
  private static final int TAB_FROM = 123;
  private static final int TAB_TO = 321;
  /**
   * These are static and are shared across instances. They stay null until a day is selected, and
   * getFrom and getTo need them set before they are called.
   */
  public static a_2 from;
  public static a_2 to;
  public static boolean daySelectedBefore = false;
  @BindView(R.ViewIds.calendar_view)
  protected CalendarView calendarView;
  @BindView(R.ViewIds.indicator_from)
  protected View fromIndicator;
  @BindView(R.ViewIds.indicator_to)
  protected View toIndicator;
  @BindView(R.ViewIds.view_form)
  protected View fromView;
  @BindView(R.ViewIds.view_to)
  protected View toView;
  @BindView(R.ViewIds.view_form_date)
  protected View fromDateView;
  @BindView(R.ViewIds.view_to_date)
  protected View toDateView;
  @BindView(R.ViewIds.label_from_day_number)
  protected TextView fromDayNumberLabel;
  @BindView(R.ViewIds.label_from_day_name)
  protected TextView fromDayNameLabel;
  @BindView(R.ViewIds.label_from_month)
  protected TextView fromMonthLabel;
  @BindView(R.ViewIds.label_to_day_number)
  protected TextView toDayNumberLabel;
  @BindView(R.ViewIds.label_to_day_name)
  protected TextView toDayNameLabel;
  @BindView(R.ViewIds.label_to_month)
  protected TextView toMonthLabel;
  @BindView(R.ViewIds.btn_select)
  protected Button selectButton;
  /**
   * Stays null until the first selection. The select button that reads its size is only made
   * visible after this field has been filled.
   */
  private List<a_2> dayList;
  /**
   * False while the dialog waits for a start day, and true once the From tab shows a date, so the
   * next selection fills the To tab.
   */
  public boolean isTabFrom;

  public static PaymentHistoryDatePickerDialogFragment newInstance() {

    Bundle args = new Bundle();

    PaymentHistoryDatePickerDialogFragment fragment = new PaymentHistoryDatePickerDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Integer division turns milliseconds into whole seconds and drops the remainder, so
   * 1,700,000,000,123 ms becomes 1,700,000,000.
   */
  public static long getFrom() {
    return PaymentHistoryDatePickerDialogFragment.from.a().getTimeInMillis() / 1000;
  }

  public static long getTo() {
    return PaymentHistoryDatePickerDialogFragment.to.a().getTimeInMillis() / 1000;
  }

  @Override
  protected int getContentResource() {
    return R.layout.dialog_payment_history_date_picker;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    calendarView.setShowDaysOfWeekTitle(false);
    calendarView.setShowDaysOfWeek(true);
    calendarView.setOnDaySelectedListener(this);
    calendarView.setNumberOfMonths(13);
    initDisabledDaysList();
    adjustTabSelection(TAB_FROM, true);
  }

  /**
   * Disables 29 days ahead of now and 30 days from 365 to 394 days ago. Each timestamp keeps the
   * current time of day.
   */
  private void initDisabledDaysList() {

    Set<Long> disabledDays = new HashSet<>();

    for (int i = 1; i < 30; i++) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DATE, i);
      disabledDays.add(calendar.getTimeInMillis());
    }

    // i runs from -365 down to -394, which gives 30 values.
    for (int i = -365; i > -365 -30; i--) {
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.DATE, i);
      disabledDays.add(calendar.getTimeInMillis());
    }
    calendarView.setDisabledDays(disabledDays);
  }

  /**
   * The no-argument callback does nothing; all selection handling is in onDaySelected(a_2).
   */
  @Override
  public void onDaySelected() {

  }

  /**
   * Calling TAB_TO and then TAB_FROM, both without reset, leaves only the From indicator visible
   * and keeps the shown dates. Clearing isTabFrom makes the next pick fill the From tab again.
   */
  @OnClick
  void onFromViewClick() {
    calendarView.q();
    adjustTabSelection(TAB_TO, false);
    adjustTabSelection(TAB_FROM, false);
    isTabFrom = false;
  }

  @OnClick
  void onDaySelectButtonClick() {
    daySelectedBefore = true;
    // The day count is dayList.size(). When one day becomes both ends on the To step,
    // adjustTabsLabels appends a duplicate, so the count is 2.
    EventBus.c().j(new DateRangeEvent(from, to, dayList.size()));
    dismiss();
  }

  @Override
  public void onDaySelected(a_2 day) {
    dayList = calendarView.getSelectedDays();
    adjustTabsLabels(dayList);
    calendarView.m(day);
  }

  @OnClick
  protected void onCloseClick() {
    dismiss();
  }

  private void adjustTabsLabels(List<a_2> dayList) {
    // A null or empty list leaves from, to and every label unchanged.
    if (dayList != null && !dayList.isEmpty()) {
      from = dayList.get(0);
      to = dayList.get(dayList.size() - 1);

      // Handling same From & To as one day
      if (from.equals(to) && isTabFrom) {
        // This changes the same list held in the dayList field. For example, [D] becomes [D, D].
        dayList.add(to);
      }

      // From step: fill the From tab and move the indicator to To. The To placeholder is reset
      // only when exactly one day is selected.
      if (from != null && !isTabFrom) {
        fromView.setVisibility(View.INVISIBLE);
        fromDateView.setVisibility(View.VISIBLE);
        fromDayNumberLabel.setText(DateUtils.formatDayNumber(from.a().getTime()));
        fromDayNameLabel.setText(DateUtils.formatDayName(from.a().getTime()));
        fromMonthLabel.setText(DateUtils.formatMonth(from.a().getTime()));
        adjustTabSelection(TAB_TO, dayList.size() == 1);
        isTabFrom = true;
      } else if (to != null) {
        toView.setVisibility(View.GONE);
        toDateView.setVisibility(View.VISIBLE);
        toDayNumberLabel.setText(DateUtils.formatDayNumber(to.a().getTime()));
        toDayNameLabel.setText(DateUtils.formatDayName(to.a().getTime()));
        toMonthLabel.setText(DateUtils.formatMonth(to.a().getTime()));
        selectButton.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Moves the indicator to the given tab. With reset, it shows that tab's placeholder and hides
   * its date view, and for From it also hides the select button. Any other tab value does nothing.
   */
  private void adjustTabSelection(int tab, boolean reset) {
    if (tab == TAB_FROM) {
      fromIndicator.setVisibility(View.VISIBLE);
      toIndicator.setVisibility(View.INVISIBLE);
      if (reset) {
        fromView.setVisibility(View.VISIBLE);
        fromView.setVisibility(View.VISIBLE);
        fromDateView.setVisibility(View.INVISIBLE);
        selectButton.setVisibility(View.GONE);
      }
    } else if (tab == TAB_TO) {
      fromIndicator.setVisibility(View.INVISIBLE);
      toIndicator.setVisibility(View.VISIBLE);
      toIndicator.setVisibility(View.VISIBLE);
      if (reset) {
        toView.setVisibility(View.VISIBLE);
        toDateView.setVisibility(View.INVISIBLE);
      }
    }
  }
}
