// Stand-in for cosmocalendar (com.applikeysolutions.cosmocalendar.view.CalendarView): a framework date picker that reports the tapped day.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.OnDaySelectedListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CalendarView extends FrameLayout {
  private final android.widget.CalendarView calendar;
  private OnDaySelectedListener onDaySelectedListener;
  /** Tapped days in order; a third tap starts a new range. */
  private final List<Day> selectedDays = new ArrayList<>();

  public CalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    calendar = new android.widget.CalendarView(context);
    addView(calendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    calendar.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
      Calendar day = Calendar.getInstance();
      day.clear();
      day.set(year, month, dayOfMonth);
      if (selectedDays.size() >= 2) selectedDays.clear();
      selectedDays.add(new Day(day));
      if (onDaySelectedListener != null) onDaySelectedListener.onDaySelected(new Day(day));
    });
  }

  public void setShowDaysOfWeekTitle(boolean show) {}

  public void setShowDaysOfWeek(boolean show) {}

  /** Days before minDate and after monthsRange months from it cannot be picked. */
  public void F(Date minDate, int monthsRange) {
    Calendar max = Calendar.getInstance();
    max.setTime(minDate);
    max.add(Calendar.MONTH, monthsRange);
    calendar.setMinDate(minDate.getTime());
    calendar.setMaxDate(max.getTimeInMillis());
  }

  public void setSelectionType(int selectionType) {}

  public void setOnDaySelectedListener(OnDaySelectedListener listener) {
    this.onDaySelectedListener = listener;
  }

  /** The framework picker cannot grey out single days, so these stay pickable. */
  public void setDisabledDays(Set<Long> disabledDays) {}

  public void setNumberOfMonths(int numberOfMonths) {}

  public List<Day> getSelectedDays() {
    return new ArrayList<>(selectedDays);
  }

  /** Clears the selection. */
  public void q() {
    selectedDays.clear();
  }

  /** Redraws the selection after [day] was picked; the framework picker draws its own. */
  public void m(Day day) {}
}
