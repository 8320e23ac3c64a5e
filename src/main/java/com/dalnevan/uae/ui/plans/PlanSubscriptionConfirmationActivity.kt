/*
 * Shows a confirmation screen where the user picks a commitment product for plans chosen earlier,
 * and returns the picked product code to the calling activity. The companion's launch runs an
 * Apptimize test: its baseline builds an Intent for this activity and its variation1 builds one
 * for the A/B test activity, and either Intent is handed to the caller's callback. The activity
 * reads its extras lazily through the companion's private getters and builds list rows from the
 * available plans and commitment products. Each product selection recomputes the plan bar and logs
 * an analytics event. A per-user do-not-show-again preference is read in initData and written in
 * onContinueClicked.
 */
package com.dalnevan.uae.ui.plans

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.widget.Button
import android.widget.CheckBox
import ui.base.activity.ViewBindingActivity
import com.apptimize.Apptimize
import com.apptimize.ApptimizeTest
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.CommitmentProductAdapter as PlanAdapter
import com.dalnevan.uae.databinding.ActivityPlanSubscriptionConfirmationBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.RewardsCollection
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.PreferenceStore
import com.dalnevan.uae.util.UserSession
import extensions.ViewVisibility
import extensions.onClick

class PlanSubscriptionConfirmationActivity : ViewBindingActivity<ActivityPlanSubscriptionConfirmationBinding>(),
    PlanAdapter.OnProductSelectedListener {

    companion object PlanNavigator {
        /**
         * Reads the PRODUCTS list extra, using the typed overload from API 33 and the deprecated
         * untyped call on older releases. Returns null when the activity has no Intent or the
         * extra is absent.
         */
        private fun getCommitmentProducts(start: PlanSubscriptionConfirmationActivity): ArrayList<Product>? {
            val i = start.getIntent()
            if (i == null) {
                return null
            }
            return if (Build.VERSION.SDK_INT >= 33) {
                i.getParcelableArrayListExtra("PRODUCTS", Product::class.java)
            } else {
                @Suppress("DEPRECATION")
                i.getParcelableArrayListExtra<Product>("PRODUCTS")
            }
        }

        private fun getAvailablePlans(start: PlanSubscriptionConfirmationActivity): ArrayList<ProductAvailablePlans>? {
            val i = start.getIntent()
            if (i == null) {
                return null
            }
            return if (Build.VERSION.SDK_INT >= 33) {
                i.getParcelableArrayListExtra(
                    "PRODUCTS_AVAILABLE_PLANS",
                    ProductAvailablePlans::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                i.getParcelableArrayListExtra<ProductAvailablePlans>("PRODUCTS_AVAILABLE_PLANS")
            }
        }

        /**
         * On older releases the extra is read as a Parcelable and cast with as?, so a value of
         * another type gives null instead of throwing.
         */
        private fun getDataPlan(start: PlanSubscriptionConfirmationActivity): PlanDetails? {
            val i = start.getIntent()
            if (i == null) {
                return null
            }
            return if (Build.VERSION.SDK_INT >= 33) i.getParcelableExtra(
                "SELECTED_PLAN_DATA",
                PlanDetails::class.java
            ) else i.getParcelableExtra<Parcelable>("SELECTED_PLAN_DATA") as? PlanDetails
        }

        /**
         * Follows the same pattern as getDataPlan, using the SELECTED_PLAN_LOCAL key.
         */
        private fun getLocalPlan(start: PlanSubscriptionConfirmationActivity): PlanDetails? {
            val i = start.getIntent()
            if (i == null) {
                return null
            }
            return if (Build.VERSION.SDK_INT >= 33) i.getParcelableExtra(
                "SELECTED_PLAN_LOCAL",
                PlanDetails::class.java
            ) else i.getParcelableExtra<Parcelable>("SELECTED_PLAN_LOCAL") as? PlanDetails
        }

        private fun getInternationalPlan(start: PlanSubscriptionConfirmationActivity): PlanDetails? {
            val i = start.getIntent()
            if (i == null) {
                return null
            }
            return if (Build.VERSION.SDK_INT >= 33) i.getParcelableExtra(
                "SELECTED_PLAN_INTERNATIONAL",
                PlanDetails::class.java
            ) else i.getParcelableExtra<Parcelable>("SELECTED_PLAN_INTERNATIONAL") as? PlanDetails
        }

        /**
         * A missing extra yields false, which hides the do-not-show-again checkbox.
         */
        private fun getHasDoNotShowAgain(start: PlanSubscriptionConfirmationActivity): Boolean {
            return start.getIntent().getBooleanExtra("HAS_DO_NOT_SHOW_AGAIN", false)
        }

        private fun getTriggeredFromFlow(start: PlanSubscriptionConfirmationActivity): Boolean {
            return start.getIntent().getBooleanExtra("EXTRA_TRIGGERED_FROM_FLOW", false)
        }

        /**
         * Starts nothing itself. Apptimize picks which PlanUpsellTest branch runs, and that branch
         * passes its Intent to callback. selectedProduct is used only by variation1.
         */
        fun launch(
            context: Context,
            dataPlan: PlanDetails,
            localPlan: PlanDetails,
            internationalPlan: PlanDetails,
            productAvailablePlans: ArrayList<ProductAvailablePlans>,
            commitmentProducts: ArrayList<Product>,
            selectedProduct: Product,
            hasDoNotShowAgain: Boolean,
            triggeredFromFlow: Boolean,
            callback: (Intent) -> Unit
        ) {
            Apptimize.runTest(
                "S222 - plan upsell screen",
                PlanUpsellTest(
                    callback,
                    context,
                    dataPlan,
                    localPlan,
                    internationalPlan,
                    productAvailablePlans,
                    commitmentProducts,
                    hasDoNotShowAgain,
                    triggeredFromFlow,
                    selectedProduct
                )
            )
        }

        /**
         * Holds every launch argument so that whichever branch Apptimize invokes can build its
         * Intent.
         */
        class PlanUpsellTest(
            private val callback: (Intent) -> Unit,
            private val context: Context,
            private val dataPlan: PlanDetails,
            private val localPlan: PlanDetails,
            private val internationalPlan: PlanDetails,
            private val productAvailablePlans: ArrayList<ProductAvailablePlans>,
            private val products: ArrayList<Product>,
            private val hasDoNotShowAgain: Boolean,
            private val triggeredFromFlow: Boolean,
            private val selectedProduct: Product
        ) : ApptimizeTest() {

            /**
             * Puts every launch argument except selectedProduct under the keys that the companion
             * getters read back.
             */
            override fun baseline() {
                val intent = Intent(context, PlanSubscriptionConfirmationActivity::class.java)
                intent.putExtra("SELECTED_PLAN_DATA", dataPlan)
                intent.putExtra("SELECTED_PLAN_LOCAL", localPlan)
                intent.putExtra("SELECTED_PLAN_INTERNATIONAL", internationalPlan)
                intent.putExtra("PRODUCTS_AVAILABLE_PLANS", productAvailablePlans)
                intent.putExtra("PRODUCTS", products)
                intent.putExtra("HAS_DO_NOT_SHOW_AGAIN", hasDoNotShowAgain)
                intent.putExtra("EXTRA_TRIGGERED_FROM_FLOW", triggeredFromFlow)
                callback(intent)
            }

            // Invoked by Apptimize by name for the first variation
            fun variation1() {
                // Sends only the two lists and the selected product. The plan details and both
                // boolean flags are not passed to this activity.
                val intent = Intent(context, PlanSubscriptionConfirmationAbTestActivity::class.java)
                intent.putExtra("PRODUCTS_AVAILABLE_PLANS", productAvailablePlans)
                intent.putExtra("PRODUCTS", products)
                intent.putExtra("EXTRA_SELECTED_PRODUCT", selectedProduct)
                callback(intent)
            }
        }
    }

    /**
     * Stays null until the adapter reports a selection. While it is null, findMatchingPlan returns
     * the passed plans unchanged, findRewards accepts any product, no analytics event is logged,
     * and continuing returns no product code.
     */
    private var selectedProduct: Product? = null

    /**
     * Lazy, so the Intent is read on first access from initData or later callbacks rather than
     * during construction.
     */
    private val commitmentProducts: ArrayList<Product>? by lazy {
        getCommitmentProducts(this)
    }

    private val availablePlans: ArrayList<ProductAvailablePlans>? by lazy {
        getAvailablePlans(this)
    }

    private val dataPlan: PlanDetails? by lazy {
        getDataPlan(this)
    }

    private val localPlan: PlanDetails? by lazy {
        getLocalPlan(this)
    }

    private val internationalPlan: PlanDetails? by lazy {
        getInternationalPlan(this)
    }

    private val doNotShowAgain: Boolean by lazy {
        getHasDoNotShowAgain(this)
    }

    private val triggeredFromFlow: Boolean by lazy {
        getTriggeredFromFlow(this)
    }

    override fun getScreenName(): String = "add-money-virgin-mobile-wallet"
    override fun isBackEnabled(): Boolean = true

    override fun isNavigationEnabled(): Boolean = true

    /**
     * Example: if triggeredFromFlow is true, the new SIM flow is off and isStSignup() is true, the
     * result is "ST_12.8.5_Annual_plan". Without the flow flag, the other checks are skipped.
     */
    override fun getAnalyticsScreenName(): String {
        return if (triggeredFromFlow) {
            if (FeatureFlags2.isNewSimFlow()) {
                "12.8.5.a_Annual_offer_new_SIM"
            } else if (AnalyticsTracker.isStSignup()) {
                "ST_12.8.5_Annual_plan"
            } else {
                "OL_12.8.5_Annual_plan"
            }
        } else {
            "12.8.5_Annual_plan"
        }
    }

    /**
     * Adapter callback. Each selection, including a repeated one, rebuilds the summary and logs
     * the event again.
     */
    override fun onProductSelected(product: Product) {
        selectedProduct = product
        refreshSummary()
    }

    override fun initViews() {
        onClick(*arrayOf<Button>(binding.btnContinue)) { onContinueClicked() }
    }

    override fun initData() {
        enableHomeUpButton()
        setActionBarTitle(title)
        // Runs before the adapter exists, so selectedProduct is still null. The bar therefore
        // shows the plans as passed in, with rewards from the first available-plan entry that has
        // a matching pack price.
        refreshSummary()

        binding.list.setHasFixedSize(true)
        val adapter = PlanAdapter(this)
        adapter.setItems(buildPlanItems())
        binding.list.setAdapter(adapter)

        val checkbox: CheckBox = this.binding.checkDoNotShowAgain
        // The checkbox is visible only when the caller requested it and the user has not dismissed
        // the screen before. The preference key is the resource string with the user id appended,
        // so each user's dismissal is kept separately.
        ViewVisibility.setVisible(
            checkbox,
            this@PlanSubscriptionConfirmationActivity.doNotShowAgain && !PreferenceStore.getBoolean(
                this@PlanSubscriptionConfirmationActivity,
                (this@PlanSubscriptionConfirmationActivity.getString(R.string.settings_user_dismissed_commitment_products_confirmation_screen) + UserSession.getUserProfile().getUserId()),
                false
            )
        )
    }

    private fun refreshSummary() {
        // Clears earlier values so the bar does not mix figures from a previously selected
        // product.
        binding.viewPlanBar.resetValues()
        val rewards = RewardsCollection()
        val data = findMatchingPlan(dataPlan)
        val local = findMatchingPlan(localPlan)
        val international = findMatchingPlan(internationalPlan)
        rewards.addAll(findRewards(selectedProduct))
        binding.viewPlanBar.bindPlanDetails(data, local, international, rewards)

        // The item name joins the duration and three formatted values with bars. If there is no
        // international match, the string ends with an empty segment after the last bar.
        selectedProduct?.let { product ->
            val planDeatils = String.format(
                "%s|%s|%s|%s",
                product.commitmentDuration,
                data?.getValueFormatted() ?: "",
                local?.getValueFormatted() ?: "",
                international?.getValueFormatted() ?: ""
            )
            AnalyticsTracker.logEvent2(
                "signup_plan_upsell",
                *arrayOf<AnalyticsParam>(
                    AnalyticsParam(
                        "origin",
                        AnalyticsTracker.getTrackingFlag()
                    ),
                    AnalyticsParam("item_category", product.productCategory.value),
                    AnalyticsParam("item_id", product.productCode),
                    AnalyticsParam("item_name", planDeatils),
                    AnalyticsParam("plan_duration", product.commitmentDuration)
                )
            )
        }
    }

    /**
     * Builds one row for each available-plan entry whose product code matches a commitment
     * product. Entries without a matching product are skipped. packagePrice may be null when no
     * pack price equals the one built from the plan ids.
     */
    private fun buildPlanItems(): ArrayList<ProductEntry> {
        val list = ArrayList<ProductEntry>()
        // Reuses the same id list as findRewards, so rows and rewards are matched against the same
        // PackPrice.
        val planIds = collectPlanIds()
        val branchId = PackPrice(planIds)
        availablePlans?.forEach { plans ->
            val packagePrice = plans.getPackPrices()
                ?.takeIf { it.size > 0 }
                ?.firstOrNull { it == branchId }
                ?.packagePrice
            // Calls findRewards twice per row, and each call scans availablePlans again.
            commitmentProducts
                ?.firstOrNull { it.productCode == plans.getProductCode() }
                ?.let { product ->
                    list.add(
                        ProductEntry(
                            product, packagePrice,
                            findRewards(product).anghamiReward != null,
                            findRewards(product).entertainerReward != null
                        )
                    )
                }
        }
        return list
    }

    /**
     * Returns the rewards of the first entry that both matches the product and has a pack price
     * equal to branchId. A null product matches every entry. If nothing is found, the result is an
     * empty collection.
     */
    private fun findRewards(product: Product?): RewardsCollection {
        val planIds = collectPlanIds()
        val branchId = PackPrice(planIds)
        availablePlans?.forEach { plans ->
            if (product == null || plans.getProductCode() == product.productCode) {
                val packPrice = plans.getPackPrices()?.firstOrNull { it == branchId }
                if (packPrice != null) {
                    // Returning from inside forEach exits findRewards itself, since the lambda is
                    // inlined.
                    return packPrice.getRewards(plans.getRewards())
                }
            }
        }
        return RewardsCollection()
    }

    /**
     * Maps a passed plan to the entry with the same id in the selected product's plan list. Every
     * entry with the selected product's code overwrites result, so the last one wins. The result
     * is null when no entry has that code or that id.
     */
    private fun findMatchingPlan(plan: PlanDetails?): PlanDetails? {
        if (plan == null) {
            return null
        }
        if (selectedProduct == null) {
            return plan
        }
        var result: PlanDetails? = null
        availablePlans?.forEach { plans ->
            if (plans.productCode == selectedProduct!!.productCode) {
                result = plans.plans.find { it.id == plan.id }
            }
        }
        return result
    }

    /**
     * Collects the data, local and international plan ids in that order, skipping negative ids.
     * Example: ids 5, -1 and 9 give [5, 9].
     */
    private fun collectPlanIds(): List<Int> {
        val list = ArrayList<Int>()
        dataPlan?.takeIf { it.id >= 0 }?.let { list.add(it.id) }
        localPlan?.takeIf { it.id >= 0 }?.let { list.add(it.id) }
        internationalPlan?.takeIf { it.id >= 0 }?.let { list.add(it.id) }
        return list
    }

    /**
     * Row model for the adapter. The two flags record whether findRewards found each reward type
     * for the product.
     */
    inner class ProductEntry(
        val product: Product,
        val packagePrice: PackagePrice?,
        val hasAnghamiRewards: Boolean,
        val hasEntertainerRewards: Boolean
    )

    private fun onContinueClicked() {
        /**
         * Writes the dismissal only when the checkbox was offered and is checked. Nothing in this
         * class clears it.
         */
        if (doNotShowAgain && binding.checkDoNotShowAgain.isChecked) {
            PreferenceStore.putBoolean(
                this@PlanSubscriptionConfirmationActivity,
                getString(R.string.settings_user_dismissed_commitment_products_confirmation_screen) + UserSession.getUserProfile().getUserId(),
                true
            )
        }

        /**
         * Both branches return RESULT_OK. The two outcomes differ only in whether
         * SELECTED_PRODUCT_CODE is present in the result Intent.
         */
        if (selectedProduct != null) {
            val intent = Intent()
            intent.putExtra("SELECTED_PRODUCT_CODE", if (selectedProduct != null) selectedProduct!!.productCode else 0L)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }
}
