/*
 * Shows the platform date picker as a dialog fragment, set up from a Bundle built by the static
 * getInstance factories. The factories split a Date into year, zero-based month and day, and store
 * them with a request code. The four-argument form also stores optional lower and upper bounds as
 * epoch milliseconds, with -1 meaning none. onCreateDialog reads these arguments back into the
 * protected fields and builds the dialog with its own OK and Cancel buttons. It then applies the
 * bounds to the dialog's DatePicker through initDatePickerCompat.
 */
package com.dalnevan.uae.fragment;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.dalnevan.uae.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment {
    private DatePickerDialog datePickerDialog;
    private DatePickerListener datePickerListener;

    /**
     * Picker inside datePickerDialog. It stays null if neither the accessor nor the reflective
     * lookup in onCreateDialog finds it, and then no bounds are applied.
     */
    private DatePicker datePicker;

    private static final String EXTRA_YEAR = "EXTRA_YEAR";
    private static final String EXTRA_MONTH = "EXTRA_MONTH";
    private static final String EXTRA_DAY = "EXTRA_DAY";
    private static final String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";

    /**
     * Bound keys hold epoch milliseconds, or -1 when the caller passed no date. Instances made by
     * the two-argument factory have no bound keys at all.
     */
    private static final String EXTRA_MIN_DATE = "EXTRA_MIN_DATE";
    private static final String EXTRA_MAX_DATE = "EXTRA_MAX_DATE";

    protected int currentYear;
    protected int currentMonth;
    protected int currentDay;
    protected int requestCode;
    protected Date minDate;
    protected Date maxDate;

    public DatePickerFragment() {
        // empty constructor
    }

    public static DatePickerFragment getInstance(int requestCode, Date date, Date startDate, Date endDate) {
        // Builds through the two-argument factory first, which is what makes getArguments()
        // non-null on the next lines.
        DatePickerFragment datePickerFragment = getInstance(requestCode, date);
        datePickerFragment.getArguments().putLong(EXTRA_MIN_DATE, startDate != null ? startDate.getTime() : -1);
        datePickerFragment.getArguments().putLong(EXTRA_MAX_DATE, endDate != null ? endDate.getTime() : -1);
        return datePickerFragment;
    }

    public static DatePickerFragment getInstance(int requestCode, Date date) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle arguments = new Bundle();

        // A null date falls back to the current moment, so the picker opens on today.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (March gives 2), which is the form DatePickerDialog takes,
        // so no conversion is done.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        arguments.putInt(EXTRA_REQUEST_CODE, requestCode);
        arguments.putInt(EXTRA_YEAR, year);
        arguments.putInt(EXTRA_MONTH, month);
        arguments.putInt(EXTRA_DAY, day);

        datePickerFragment.setArguments(arguments);

        return datePickerFragment;
    }

    /**
     * Applies the bounds to the picker. The lower bound is always set, the upper one only when
     * given.
     */
    private void initDatePickerCompat(Calendar minDateCalendar, Calendar maxDateCalendar) {
        if (datePicker != null) {
            if (minDateCalendar == null) {
                // no lower bound given: start at the epoch
                minDateCalendar = Calendar.getInstance();
                minDateCalendar.setTimeInMillis(0);
            }

            datePicker.setMinDate(minDateCalendar.getTimeInMillis());
            if (maxDateCalendar != null) {
                datePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is discarded; only the DatePickerDialog built below is returned.
        super.onCreateDialog(savedInstanceState);

        Bundle arguments = getArguments();
        requestCode = arguments.getInt(EXTRA_REQUEST_CODE);
        currentYear = arguments.getInt(EXTRA_YEAR);
        currentMonth = arguments.getInt(EXTRA_MONTH);
        currentDay = arguments.getInt(EXTRA_DAY);
        // A missing key reads as 0, and the -1 marker fails the > 0 test, so both become null. For
        // example, getInstance(7, d) gives minDate = maxDate = null. A bound of exactly 0 ms is
        // treated as absent too.
        long minDateMs = arguments.getLong(EXTRA_MIN_DATE);
        minDate = minDateMs > 0 ? new Date(minDateMs) : null;
        long maxDateMs = arguments.getLong(EXTRA_MAX_DATE);
        maxDate = maxDateMs > 0 ? new Date(maxDateMs) : null;

        // No OnDateSetListener is passed; the positive button below reports the date by reading
        // the picker directly.
        datePickerDialog = new DatePickerDialog(getActivity(), null, currentYear, currentMonth, currentDay);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogCancel();
                dialog.dismiss();
            }
        });

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the datePicker field that is assigned further down in this method; clicks
                // only happen after onCreateDialog has returned.
                onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                dialog.dismiss();
            }
        });

        // getDatePicker() is tried first. A NoSuchMethodError falls back to reading the dialog's
        // declared datePicker field by reflection, and any exception there leaves datePicker null.
        try {
            datePicker = datePickerDialog.getDatePicker();
        } catch (NoSuchMethodError error) {
            try {
                // get datePicker via reflection
                Field datePickerField = datePickerDialog.getClass().getDeclaredField("datePicker");
                datePickerField.setAccessible(true);
                datePicker = (DatePicker) datePickerField.get(datePickerDialog);
            } catch (Exception e) {
            }
        }

        if (datePicker != null) {
            // Dates are wrapped in Calendars only to pass their millisecond values on. Null stays
            // null so initDatePickerCompat can choose its defaults.
            Calendar minDateCalendar = null;
            if (minDate != null) {
                minDateCalendar = Calendar.getInstance();
                minDateCalendar.setTime(minDate);
            }

            Calendar maxDateCalendar = null;
            if (maxDate != null) {
                maxDateCalendar = Calendar.getInstance();
                maxDateCalendar.setTime(maxDate);
            }

            initDatePickerCompat(minDateCalendar, maxDateCalendar);
        }

        return datePickerDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    }

    private void onDialogCancel() {
    }

    public DatePickerFragment setDatePickerListener(DatePickerListener datePickerListener) {
        return this;
    }

    public interface DatePickerListener {
    }
}
