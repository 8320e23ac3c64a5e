/*
 * Feeds booster values to a wheel picker: the item count comes from the list, and each item's
 * TextView gets a label and a text size chosen from its BoosterDetails.
 */
package com.dalnevan.uae.adapter

import wheel.AbstractWheelTextAdapter
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.dalnevan.uae.R
import com.dalnevan.uae.model.BoosterDetails
import com.dalnevan.uae.model.enums.PlanType
import java.util.ArrayList

class BoosterAdapter2(
    context: Context, itemResource: Int,
    private val data: ArrayList<BoosterDetails>,
    private val showRoundValues: Boolean,
    private val planType: PlanType
) : AbstractWheelTextAdapter(context, itemResource) {

    override fun getItemsCount(): Int = data.size

    override fun configureItemView(item: View, position: Int) {
        val tv = item as TextView
        val booster = data[position]

        tv.text = getBoosterLabel(booster)
        // Unlimited labels are drawn at 18sp and numeric values at 35sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (booster.isUnlimited) 18f else 35f)
    }

    /**
     * The checks run in order, so unlimited wins over showRoundValues. An unlimited booster on a
     * DATA plan gets the data label and on any other plan the calls label, both uppercased;
     * otherwise the rounded or plain formatted value is used.
     */
    private fun getBoosterLabel(booster: BoosterDetails) = when {
        booster.isUnlimited && planType == PlanType.DATA -> context.getString(R.string.label_unlimited_data_with_break).uppercase()
        booster.isUnlimited -> context.getString(R.string.label_unlimited_calls_with_break).uppercase()
        showRoundValues -> booster.roundValueFormatted
        else -> booster.valueFormatted
    }
}
