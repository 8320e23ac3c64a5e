/*
 * Usage period tabs, each with an id and a tab title string resource. No Gson mapping is used.
 */
package com.dalnevan.uae.model.enums;

import androidx.annotation.StringRes;

import com.dalnevan.uae.R;

public enum UsagePeriod {

    /**
     * Ids 0 to 3 follow declaration order, so getValue() equals ordinal(). Reordering the
     * constants without renumbering them would break that match.
     */
    ONE_MONTH(0, R.string.tab_1_month), THREE_MONTHS(1, R.string.tab_3_months), SIX_MONTHS(2, R.string.tab_6_months), CUSTOM(3, R.string.tab_custom);

    private final int id;
    @StringRes
    protected final int titleResId;

    UsagePeriod(int id, @StringRes int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getValue() {
        return id;
    }
}
