package device.catalogue

import com.dalnevan.uae.R

enum class PlanTerm(val months: Int, val totalPriceSuffixRes: Int, val discountOverride: Double? = null) {
    MONTHLY(1, R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix1Month),
    MONTHS_12(12, R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix12Months),
    /**
     * Only this term overrides the discount; the others default to null.
     */
    MONTHS_15(15, R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix15Months, discountOverride = 50.0);

    companion object {
        /** Returns the term with the given number of months, or [MONTHLY] if none matches. */
        fun fromMonths(months: Int): PlanTerm {
            // Months are unique across entries, so at most one matches; fromMonths(24) gives
            // MONTHLY.
            return values().firstOrNull { it.months == months } ?: MONTHLY
        }
    }
}
