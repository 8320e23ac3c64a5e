/*
 * Bottom-sheet dialog for picking a start and end day on a CalendarView, with the chosen range
 * sent to the rest of the app through EventBus. ButterKnife binds the views in onCreateView.
 * onViewCreated configures the calendar, blocks a set of days and shows the empty start tab. Each
 * tap reaches onDaySelected, which reads the calendar's selected days and lets adjustTabsLabels
 * fill the start labels on the first tap and the end labels afterwards. The isTabFrom flag carries
 * that step between taps. The static from, to and daySelectedBefore fields keep the last range
 * readable by other classes after the sheet is gone.
 */
package com.dalnevan.uae.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applikeysolutions.cosmocalendar.view.CalendarView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalnevan.uae.R;
import com.dalnevan.uae.util.DateUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import com.applikeysolutions.cosmocalendar.model.Day;

import com.applikeysolutions.cosmocalendar.selection.OnDaySelectedListener;

import events.DateRangeEvent;

public class DatePickerFragmentDialog extends BottomSheetDialogFragment implements OnDaySelectedListener {

    @BindView(R.id.calendar_view)
    protected CalendarView calendarView;

    @BindView(R.id.indicator_from)
    protected View fromIndicator;

    @BindView(R.id.indicator_to)
    protected View toIndicator;

    @BindView(R.id.view_form)
    protected View fromView;

    @BindView(R.id.view_to)
    protected View toView;

    @BindView(R.id.view_form_date)
    protected View fromDateView;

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

    @BindView(R.id.btn_select)
    protected Button selectButton;

    /**
     * Tags telling adjustTabSelection which tab to highlight; only the fact that they differ is
     * used.
     */
    private static final int TAB_FROM = 123;
    private static final int TAB_TO = 321;

    /**
     * Static, so it is shared by every instance and survives dismissal; it is set once a range has
     * been confirmed with the select button.
     */
    public static boolean daySelectedBefore = false;
    /**
     * False while the next tap picks the start day, and true once the start is set and the next
     * tap picks the end day.
     */
    public boolean isTabFrom = false;

    private List<Day> dayList;

    /**
     * Static and null until the first selection, so getFrom and getTo rely on a selection having
     * happened first.
     */
    public static Day from;
    public static Day to;

    /**
     * Moves the indicator to the given tab. With fake true it also resets that tab to its empty
     * placeholder, hiding its date labels, and for the start tab it hides the select button.
     */
    private void adjustTabSelection(int index, boolean fake) {
        if (index == TAB_FROM) {
            fromIndicator.setVisibility(View.VISIBLE);
            toIndicator.setVisibility(View.INVISIBLE);
            if (fake) {
                fromView.setVisibility(View.VISIBLE);
                fromView.setVisibility(View.VISIBLE);
                fromDateView.setVisibility(View.INVISIBLE);

                selectButton.setVisibility(View.GONE);
            }
        } else if (index == TAB_TO) {
            fromIndicator.setVisibility(View.INVISIBLE);
            toIndicator.setVisibility(View.VISIBLE);
            toIndicator.setVisibility(View.VISIBLE);
            if (fake) {
                toView.setVisibility(View.VISIBLE);
                toDateView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void adjustTabsLabels(List<Day> daysList) {
        if (daysList == null || daysList.isEmpty()) {
            return;
        }

        // The first and last selected days are the ends of the range; for a single selected day
        // both refer to the same Day.
        from = daysList.get(0);
        to = daysList.get(daysList.size() - 1);

        // When the end is being picked and only one day is selected, that day is appended again,
        // so dayList.size() later reports 2 for a one-day range.
        if (from.equals(to) && isTabFrom) {
            daysList.add(to);
        }

        // First tap: fill the start labels and move to the end tab. fake is true only when a
        // single day is selected, which resets the end tab to its placeholder.
        if (from != null && !isTabFrom) {
            fromView.setVisibility(View.INVISIBLE);
            fromDateView.setVisibility(View.VISIBLE);
            fromDayNumberLabel.setText(DateUtils.getDayNumber(from.getCalendar().getTimeInMillis()));
            fromDayNameLabel.setText(DateUtils.getDayName(from.getCalendar().getTimeInMillis()));
            fromMonthLabel.setText(DateUtils.getMonthName(from.getCalendar().getTimeInMillis()));

            adjustTabSelection(TAB_TO, daysList.size() == 1);
            isTabFrom = true;
        } else if (to != null) {
            toView.setVisibility(View.GONE);
            toDateView.setVisibility(View.VISIBLE);
            toDayNumberLabel.setText(DateUtils.getDayNumber(to.getCalendar().getTimeInMillis()));
            toDayNameLabel.setText(DateUtils.getDayName(to.getCalendar().getTimeInMillis()));
            toMonthLabel.setText(DateUtils.getMonthName(to.getCalendar().getTimeInMillis()));

            selectButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Seconds since the epoch, by integer division of the millisecond value; for example,
     * 1,700,000,000,123 ms gives 1,700,000,000.
     */
    public static long getFrom() {
        return from.getCalendar().getTimeInMillis() / 1000;
    }

    public static long getTo() {
        return to.getCalendar().getTimeInMillis() / 1000;
    }

    private void initDisabledDaysList() {
        // Each entry is a millisecond timestamp at the current time of day. There are 29 days
        // forward from tomorrow (i = 1..29) and 30 days from 90 to 119 days back (i = -90..-119).
        Set<Long> disabledDays = new HashSet<>();
        for (int i = 1; i < 30; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            disabledDays.add(calendar.getTimeInMillis());
        }

        for (int i = -90; i > -120; i--) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            disabledDays.add(calendar.getTimeInMillis());
        }

        calendarView.setDisabledDays(disabledDays);
    }

    public DatePickerFragmentDialog() {
        // empty constructor
    }

    public static DatePickerFragmentDialog newInstance() {
        Bundle arguments = new Bundle();

        DatePickerFragmentDialog datePickerFragment = new DatePickerFragmentDialog();
        datePickerFragment.setArguments(arguments);
        return datePickerFragment;
    }

    /**
     * No id is given here; the binding class attaches this handler to the close button.
     */
    @OnClick
    protected void onCloseClick() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_picker, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick
    void onDaySelectButtonClick() {
        daySelectedBefore = true;
        // dayList is set in onDaySelected, and the select button only becomes visible after a
        // selection, so dayList is non-null by the time this runs.
        EventBus.getDefault().post(new DateRangeEvent(from, to, dayList.size()));
        dismiss();
    }

    @OnClick
    void onFromViewClick() {
        calendarView.q();
        // Called in this order so the start indicator ends up visible. Setting isTabFrom to false
        // then makes the next tap pick the start day again.
        adjustTabSelection(TAB_TO, false);
        adjustTabSelection(TAB_FROM, false);
        isTabFrom = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            // Stretches the sheet container to full height.
            bottomSheet.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        View view = getView();
        if (view != null) {
            // Posted so it runs after layout, when the measured height is known. Using that height
            // as the peek height opens the sheet at its full content height rather than partly
            // collapsed.
            view.post(() -> {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
                int behaviouHeight = view.getMeasuredHeight();
                behavior.setPeekHeight(behaviouHeight);
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        calendarView.setShowDaysOfWeekTitle(false);
        calendarView.setShowDaysOfWeek(true);

        calendarView.setOnDaySelectedListener(this);
        calendarView.setNumberOfMonths(4);

        // Needs calendarView, so it must run after the view has been bound.
        initDisabledDaysList();

        adjustTabSelection(TAB_FROM, true);
    }

    @Override
    public void onDaySelected(Day day) {
        // The selected days are re-read on every tap and kept in dayList for the event posted by
        // the select button.
        dayList = calendarView.getSelectedDays();

        dayList = calendarView.getSelectedDays();
        adjustTabsLabels(dayList);

        calendarView.m(day);
    }

    @Override
    public void onDaySelected() {

    }
}
