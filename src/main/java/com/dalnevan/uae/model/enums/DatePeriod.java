/*
 * Selectable date ranges, each holding an id, a day offset and a title string resource, all read
 * through plain getters.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

public enum DatePeriod {

    TODAY(0, 0, R.string.label_from_yesterday),
    /**
     * Each offset is one less than its labelled day count, e.g. -6 for 7 days and -29 for 30,
     * which fits counting today as one of the days.
     */
    DAYS7(1, -6, R.string.label_from_previous_7_days),
    DAYS30(2, -29, R.string.label_from_previous_30_days),
    /**
     * CUSTOM has offset 0, like TODAY, so its range is not encoded in this enum.
     */
    CUSTOM(3, 0, R.string.label_from_previous_period);

    private final int id;
    private final int period;
    @StringRes
    private final int titleResId;

    DatePeriod(int id, int period, @StringRes int titleResId) {
        this.id = id;
        this.period = period;
        this.titleResId = titleResId;
    }

    public int getPeriod() {
        return period;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return id;
    }

}
