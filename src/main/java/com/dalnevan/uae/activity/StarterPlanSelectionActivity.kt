/*
 * Shows two starter packs side by side and returns the one the user picks to the calling screen.
 * The plans, pack prices, product and rewards are read from intent extras into lateinit fields,
 * and setupViews relies on them being set. setupViews wires the toggles, builds the feature list
 * and renders prices and details once. After that, vatToggle re-runs updatePriceLabels and
 * planToggle re-runs updatePlanDetails. packPrices is sorted in place, highest price first, so
 * index 0 and index 1 mean the same pack for display and for the result built in
 * onContinueClicked.
 */
package com.dalnevan.uae.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.lokalise.sdk.LokaliseResources
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.StarterPlanSelectionActivityBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.DataCarryOverInfoDialogFragment
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.dpToPx
import com.dalnevan.uae.util.FormatUtils.formatUsage
import com.dalnevan.uae.util.FormatUtils.formatUsageAmount
import com.dalnevan.uae.util.FormatUtils.formatUsageUnit
import com.dalnevan.uae.util.FormatUtils.resolveUsageUnit
import com.dalnevan.uae.view.ArrowSwitch
import com.dalnevan.uae.view.GreenSwitch
import java.util.Locale

class StarterPlanSelectionActivity : BaseActivity2() {

    /**
     * Upper bound on how many feature label keys are probed; with 8 the indices 0 through 7 are
     * tried.
     */
    private val maxFeatureCount = 8

    /**
     * Must hold at least two entries, because the price and detail code reads indices 0 and 1
     * directly; the order is changed in place by updatePriceLabels.
     */
    private lateinit var packPrices: ArrayList<PackPrice>
    private lateinit var plans: ArrayList<PlanDetails>
    private lateinit var rewards: RewardsCollection
    private lateinit var product: Product
    private lateinit var binding: StarterPlanSelectionActivityBinding

    // Orders pack prices by total original price, highest first
    class PriceComparator : Comparator<PackPrice> {
        /**
         * The arguments are passed to compareValues in reverse; for totals 50 and 30,
         * compareValues(30, 50) is negative, so the 50 pack sorts ahead of the 30 pack.
         */
        override fun compare(o1: PackPrice, o2: PackPrice): Int {
            return compareValues(o2.packagePrice.totalOriginalPrice.totalPrice,
                    o1.packagePrice.totalOriginalPrice.totalPrice)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_starter_plan_selection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupViews, since every view access below goes
        // through it.
        binding = StarterPlanSelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The close icon stands in for the up arrow, but it is still handled as
            // android.R.id.home in onOptionsItemSelected.
            setHomeAsUpIndicator(R.drawable.ic_close_black)
            title = ""
        }

        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing here sets no result, so the caller receives Activity.RESULT_CANCELED
            // rather than a selection.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun readIntentExtras() {
        super.readIntentExtras()

        // Each `!!` throws NullPointerException when extras are absent or a key is missing, so all
        // four extras are required.
        plans = intent.extras?.getParcelableArrayList("EXTRA_PRODUCT_PLANS")!!
        packPrices = intent.extras?.getParcelableArrayList("EXTRA_PACKAGE_PRICES")!!
        product = intent.extras?.getParcelable("EXTRA_PRODUCT")!!
        rewards = intent.extras?.getParcelable("EXTRA_REWARDS")!!
    }

    private fun setupViews() {
        with (binding) {
            // The click handlers live in the companion object, so the activity instance is passed
            // to them explicitly.
            choosePlanButton.setOnClickListener { onContinueClicked(this@StarterPlanSelectionActivity, it) }
            // Only the price labels depend on vatToggle, so a change re-renders prices without
            // touching plan details.
            vatToggle.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
                override fun onCheckChanged(checked: Boolean) {
                    this@StarterPlanSelectionActivity.updatePriceLabels()
                }
            })
            planToggle.setOnCheckChangeListener(object : ArrowSwitch.OnCheckChangeListener {
                override fun onCheckChanged(checked: Boolean) {
                    updatePlanDetails()
                }
            })

            // `this` here is the binding from the enclosing with block, which
            // updateDisclosureState needs to reach the layout and checkbox.
            planFeaturesCheckbox.setOnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
                updateDisclosureState(this, button, isChecked)
            }
            // The listener fires only on changes, so planFeaturesLayout's starting visibility is matched to planFeaturesCheckbox's
            // current state here.
            planFeaturesLayout.visibility = if (planFeaturesCheckbox.isChecked) View.VISIBLE else View.GONE

            // Existing children are cleared first, so building the list again does not duplicate
            // feature rows.
            planDynamicFeaturesLayout.removeAllViews()
            val localePackages = LokaliseResources(this@StarterPlanSelectionActivity)

            // Keys are built with Locale.US so the index is written with plain ASCII digits
            // whatever the device locale; keys whose string is empty or null are skipped.
            for (index in 0 until maxFeatureCount) {
                val detailStringKey = String.format(Locale.US,
                        "Generic_PlanFeatures_ValuePlans_Label_%d", index)
                if (!TextUtils.isEmpty(localePackages.getString(detailStringKey))) {
                    val textView = TextView(this@StarterPlanSelectionActivity)
                    textView.text = localePackages.getString(String.format(Locale.US,
                            "Generic_PlanFeatures_ValuePlans_Label_%d", index))
                    textView.typeface = ResourcesCompat.getFont(this@StarterPlanSelectionActivity,
                            R.font.tajawal_regular)
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_green_tick_small, 0, 0, 0)
                    textView.compoundDrawablePadding = dpToPx(8)

                    planDynamicFeaturesLayout.addView(textView)

                    // The margin is keyed on the loop index rather than on the number of rows
                    // added. If label 0 is empty, the first row shown still gets the 10dp top
                    // margin.
                    if (index > 0) {
                        // The cast holds because addView on a LinearLayout parent assigns
                        // LinearLayout.LayoutParams; reassigning the params applies the changed
                        // margin.
                        val params = textView.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = dpToPx(10)
                        textView.layoutParams = params
                    }
                }
            }

            carryoverFeatureLabel.setOnClickListener { showDataCarryOverInfo(this@StarterPlanSelectionActivity, it) }

            // updatePriceLabels sorts packPrices before updatePlanDetails indexes it, so the
            // highlighted price and the shown details refer to the same pack.
            updatePriceLabels()
            this@StarterPlanSelectionActivity.updatePlanDetails()
        }
    }

    private fun updatePriceLabels() {
        with(binding) {
            // Sorting an already sorted list leaves it unchanged, so re-sorting on every VAT
            // toggle keeps the indices stable.
            if (packPrices.size > 1) {
                packPrices.sortWith(PriceComparator())
            }
            // A checked toggle shows totalPriceFormatted and an unchecked one shows
            // originalPriceWithoutVATFormatted, for both packs.
            val isMonthly = vatToggle.isChecked
            price1Label.text = getString(R.string.label_price, if (isMonthly) {
                packPrices[0].packagePrice.totalOriginalPrice.totalPriceFormatted
            } else {
                packPrices[0].packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
            })
            price2Label.text = getString(R.string.label_price, if (isMonthly) {
                packPrices[1].packagePrice.totalOriginalPrice.totalPriceFormatted
            } else {
                packPrices[1].packagePrice.totalOriginalPrice.originalPriceWithoutVATFormatted
            })
        }
    }

    private fun updatePlanDetails() {
        with(binding) {
            // Checked selects index 1, which is the cheaper pack after sorting. The unselected
            // price label is dimmed to half opacity.
            val pack = if (planToggle.isChecked()) {
                price1Label.alpha = 0.5f
                price2Label.alpha = 1f
                packPrices[1]
            } else {
                price1Label.alpha = 1f
                price2Label.alpha = 0.5f
                packPrices[0]
            }

            // A plan belongs to the pack when its id is in the pack's planIdentification. find
            // returns the first match, and null leaves that row's labels as they were.
            val dataPlan = plans.find { it.type == PlanType.DATA && pack.planIdentification.contains(it.id) }
            val outNetPlan = plans.find { it.type == PlanType.VOICE_LOCAL && pack.planIdentification.contains(it.id) }
            val internationalPlan = plans.find { it.type == PlanType.VOICE_INTERNATIONAL && pack.planIdentification.contains(it.id) }

            // Only the pack's non-user promotion rewards are copied into a fresh collection, and
            // the free totals below are summed from that copy per plan type.
            val packRewards = RewardsCollection()
            packRewards.addAll(pack.getRewards(rewards).nonUserPromotionRewards)
            carryoverFeatureLabel.visibility = if (pack.isEligibleForDataCarryOver) View.VISIBLE else View.GONE

            if (dataPlan != null) {
                // With free data, the main label shows the amount only and the promo label carries
                // " + " amount unit " Free". Without it, the main label joins amount and unit with
                // no space between them.
                if (packRewards.getFreePlanRewardsTotalValue(PlanType.DATA) > 0) {
                    dataValueLabel.text = formatUsageAmount(dataPlan.value, dataPlan.type, true)
                    dataPromoValueLabel.text = String.format(" + %s%s Free",
                            formatUsageAmount(packRewards.getFreePlanRewardsTotalValue(dataPlan.type),
                                    dataPlan.type, true),
                            resolveUsageUnit(packRewards.getFreePlanRewardsTotalValue(dataPlan.type),
                                    dataPlan.type, false, true))
                    dataPromoValueLabel.visibility = View.VISIBLE
                } else {
                    dataValueLabel.text = String.format("%s%s",
                            formatUsageAmount(dataPlan.value, dataPlan.type, true),
                            resolveUsageUnit(dataPlan.value, dataPlan.type, false,
                                    true))
                    dataPromoValueLabel.visibility = View.GONE
                }
            }

            // Voice rows use formatUsage for the base value, and their amount and unit are
            // separated by a space, unlike the data row.
            if (outNetPlan != null) {
                if (packRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL) > 0) {
                    localValueLabel.text = formatUsage(outNetPlan.value, outNetPlan.type)
                    localPromoValueLabel.text = String.format(" + %s %s Free",
                            formatUsageAmount(packRewards.getFreePlanRewardsTotalValue(outNetPlan.type),
                                    outNetPlan.type, true),
                            formatUsageUnit(packRewards.getFreePlanRewardsTotalValue(outNetPlan.type),
                                    outNetPlan.type, true))
                    localPromoValueLabel.visibility = View.VISIBLE
                } else {
                    localValueLabel.text = String.format("%s %s",
                            formatUsageAmount(outNetPlan.value, outNetPlan.type, true),
                            formatUsageUnit(outNetPlan.value, outNetPlan.type, true))
                    localPromoValueLabel.visibility = View.GONE
                }
            }

            // Same rule as the local voice row: a positive free total shows the promo label,
            // otherwise the base amount and unit are shown alone.
            if (internationalPlan != null) {
                if (packRewards.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL) > 0) {
                    internationalValueLabel.text = formatUsage(internationalPlan.value, internationalPlan.type)
                    internationalPromoValueLabel.text = String.format(" + %s %s Free",
                            formatUsageAmount(packRewards.getFreePlanRewardsTotalValue(internationalPlan.type),
                                    internationalPlan.type, true),
                            formatUsageUnit(packRewards.getFreePlanRewardsTotalValue(internationalPlan.type),
                                    internationalPlan.type, true))
                    internationalPromoValueLabel.visibility = View.VISIBLE
                } else {
                    internationalValueLabel.text = String.format("%s %s",
                            formatUsageAmount(internationalPlan.value, internationalPlan.type, true),
                            formatUsageUnit(internationalPlan.value, internationalPlan.type, true))
                    internationalPromoValueLabel.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        /**
         * The feature list visibility and the checkbox's end-side arrow drawable are switched
         * together, up when expanded and down when collapsed.
         */
        private fun updateDisclosureState(binding: StarterPlanSelectionActivityBinding, button: CompoundButton, checked: Boolean) {
            with(binding) {
                if (checked) {
                    planFeaturesLayout.visibility = View.VISIBLE
                    planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0)
                } else {
                    planFeaturesLayout.visibility = View.GONE
                    planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0)
                }
            }
        }

        /**
         * The dialog is shown on the activity's supportFragmentManager under the tag the fragment
         * class supplies.
         */
        private fun showDataCarryOverInfo(activity: StarterPlanSelectionActivity, v: View) {
            val dialog = DataCarryOverInfoDialogFragment.newInstance()
            dialog.show(activity.supportFragmentManager, DataCarryOverInfoDialogFragment.getTag())
        }

        /**
         * The pack is chosen with the same toggle-to-index rule as updatePlanDetails, so the
         * returned plan ids match the pack on screen.
         */
        private fun onContinueClicked(activity: StarterPlanSelectionActivity, v: View) {
            val pack = if (activity.binding.planToggle.isChecked()) {
                activity.packPrices[1]
            } else {
                activity.packPrices[0]
            }

            val data = Intent()
            data.putExtra("EXTRA_PRODUCT", activity.product)
            // The ids are copied into a new ArrayList, because putIntegerArrayListExtra takes an
            // ArrayList<Int>.
            data.putIntegerArrayListExtra("EXTRA_SELECTED_PLANS_IDS", ArrayList(pack.planIdentification))
            // RESULT_OK with the product and plan ids is the only path in this class that reports
            // a selection back to the caller.
            activity.setResult(Activity.RESULT_OK, data)
            activity.finish()
        }
    }
}
