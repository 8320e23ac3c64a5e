/*
 * Shows the broadband plan picker: it asks the view model for combined products for the number
 * passed in the arguments, then builds one commitment tab per product and one pager page per pack
 * price option of the selected tab. Price labels, totals, rewards and the choose button state are
 * all recomputed from the selected tab index, the current pager page and the VAT toggle. Those
 * values are read fresh through computed properties, so nothing about the selection is cached.
 * Pressing choose may show a router disclaimer and then an EID prompt before plans are saved and
 * the flow session advances. setupPageAdapter must run before any updatePageAdapter call, because
 * updatePageAdapter returns early while deviceAdapter is null.
 */
package com.dalnevan.uae.ui.mb.plan_selection

import android.text.TextUtils
import kotlinx.coroutines.flow.receiveAsFlow
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.os.Build
import android.os.Parcelable
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import extensions.checkedChanges
import extensions.clickWithDelay
import com.dalnevan.uae.app.extensions.observeFragmentFlow
import extensions.ViewVisibility.hide
import extensions.ViewVisibility.setText
import extensions.ViewVisibility.show
import extensions.ViewVisibility.setVisible as setVisibleOrGone
import app.calvolin.CalvoLinPagerAdapter
import com.dalnevan.uae.databinding.FragmentMbPlanSelectionBinding
import devices.catalogue.CombinedPackPricePlans
import devices.catalogue.CombinedProduct
import com.dalnevan.uae.fragment.EntertainerInfoDialogFragment
import com.dalnevan.uae.fragment.MobileBroadbandEIDPromptDialogFragment
import com.dalnevan.uae.fragment.MobileBroadbandLimitedOfferDialogFragment
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PackagePrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.InventoryStatus
import com.dalnevan.uae.model.enums.DiscountType as OfferType
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.PromotionType
import plans2.PlanRewardChecks
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FlowManager
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.view.CommitmentProductTabViewV2
import com.dalnevan.uae.view.TabsView
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

@AndroidEntryPoint
class MBPlanSelectionFragment : ViewModelFragment<FragmentMbPlanSelectionBinding, MbViewModel>() {


    /**
     * Scoped to this fragment; every product, pack price and plan lookup goes through it using the
     * tab index and the page index.
     */
    override val viewModel: MbViewModel by viewModels()
    /**
     * Read once on first use; it is null when there are no arguments or the stored value is not a
     * NumberDetails, since the pre-33 branch uses a safe cast.
     */
    private val numberDetails by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(ARG_NUMBER_DETAILS, NumberDetails::class.java)
            } else {
                args.getParcelable<Parcelable>(ARG_NUMBER_DETAILS) as? NumberDetails
            }
        }
    }
    /**
     * Assigned only in setupPageAdapter; while it is null, updatePageAdapter does nothing and
     * updateStateButton treats the page as in stock.
     */
    private var deviceAdapter: CalvoLinPagerAdapter? = null


    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////

    override val analyticsScreenName: String? get() {
        // Picks the analytics name by environment: the default environment first, then ST signup,
        // and otherwise the OL-prefixed name.
        return if (FlowManager.isDefaultEnvironment()) {
            "26.3_MBB_Plan"
        } else if (AnalyticsTracker.isStSignup()) {
            "ST_26.3_MBB_Plan"
        } else {
            "OL_26.3_MBB_Plan"
        }
    }

    override val helpLinkSlug: String? get() = "home-internet-plans-info"

    override val titleResId: Int get() = R.string.s26_3_MBB_Plan_Navbar_Title

    /**
     * Each listener re-renders only the views whose inputs it changes; all of them read the
     * selection at call time rather than keeping a copy.
     */
    override fun setupListeners() = binding.run {
        clickWithDelay(lblEntertainer) {
            EntertainerInfoDialogFragment
                    .create(R.string.s10_21_2_Plan_EntertainerPopup_Label_Title_MBB)
                    .show(requireActivity().supportFragmentManager, EntertainerInfoDialogFragment.TAG)
        }

        // Starts the chain disclaimer, then proceed, then savePlans; each step may stop at a
        // dialog.
        clickWithDelay(choosePlanButton) {
            showDeviceDisclaimerPopup()
        }

        clickWithDelay(limitedOfferLabel) {
            MobileBroadbandLimitedOfferDialogFragment.newInstance()
                    .show(childFragmentManager, MobileBroadbandLimitedOfferDialogFragment::class.java.simpleName)
        }

        // Expands or collapses the features section and swaps the arrow drawable so it points up
        // when open and down when closed.
        checkedChanges(planFeaturesCheckbox) { isChecked ->
            if (isChecked) {
                show(planFeaturesLayout)
                planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_up_red, 0)
            } else {
                hide(planFeaturesLayout)
                planFeaturesCheckbox.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_disclose_down_red, 0)
            }
        }

        // Page changes keep the same product, but prices depend on the page, so the price labels,
        // the total and the out-of-stock button state need refreshing.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateProductPriceView()
                updateTotalPriceView()
                updateStateButton()
            }
        })

        // The pages are rebuilt too, because the adapter receives the toggle state through
        // setEnabled in updatePageAdapter.
        vatToggle.setOnCheckChangeListener {
            updateProductPriceView()
            updateTotalPriceView()
            updatePageAdapter()
        }

        // A new tab has its own list of pages, so the pager is rebuilt before the price views read
        // pager.currentItem.
        productTabs.setOnTabClickListener {
            updatePageAdapter()
            updateProductPriceView()
            updateTotalPriceView()
        }
    }

    /**
     * Shared by every save; both branches return early once the holder activity is gone, so no
     * dialog or navigation runs on a dead screen.
     */
    private val savePlansCallback = object : VirginCallback<Void?>() {
        override fun onSuccess(call: Call<Void?>?, v: Void?, response: Response<*>?) {
            if (!isHolderActivityAlive) return
            // Logs the plan details of the selection as it stands when the response arrives, then
            // moves the flow on with the is_plan_selected flag.
            viewModel.logPlanSelectionEvent(combinedPackPricePlans)
            VirginApp.getFlowSession().proceed(activity, hashMapOf<String, Any>("is_plan_selected" to true))
        }

        override fun onError(call: Call<Void?>, body: ResponseBody?, virginError: VirginError) {
            if (!isHolderActivityAlive) return
            DialogFactory.errorDialogFor(activity, virginError)
        }
    }

    /**
     * The adapter is created before the fetch so it already exists when the plans arrive and
     * updatePageAdapter runs.
     */
    override fun setupView() {
        binding.run {
            setVisibleOrGone(limitedOfferLabel, BusinessConfigManager.getInstance().config.isBroadbandLimitedOfferEnabled)
            setText(lblEntertainer, getString(R.string.Generic_PlanSelector_Label_PlanFeatures_Entertainer))
        }
        setupPageAdapter()
        // An absent number is sent as an empty string; the two plan type values are sent as one
        // comma-separated string.
        viewModel.fetchProductsPlans(
            numberDetails?.mobileNumber?.number.orEmpty(),
            CustomerSegment.BROADBAND.value,
            listOf(PlanType.DATA.value, PlanType.BROADBAND_DEVICE.value).joinToString(",")
        )
    }

    override fun subscribeUI() {
        viewModel.plansFlow
        // Loading toggles the progress view; on success the tabs are built first because their
        // selected index drives every later lookup.
        observeFragmentFlow(viewModel.plansFlow.receiveAsFlow(), onLoading = { loading ->
                setVisibleOrGone(binding.progressView, loading)
            }, onSuccess = { data ->
                setupProductsTabsBar(data.products)
                updateProductPriceView()
                updateTotalPriceView()
                updatePageAdapter()
            })

    }

    /**
     * Reads the number and account number from flow session params rather than from the arguments,
     * and releases the number using its short form without spacing.
     */
    private fun cancelInitialReservation() {
        // Release the number reserved for this order
        val number = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?
        val customerOrderNumber = VirginApp.getFlowSession().params["account_number"] as String?
        val api = ApiClient2.getNumberApi(context)
        // SubmitCallback receives the number and this fragment and shows an updating dialog while
        // the request runs.
        api.releaseNumber(number?.mobileNumber?.shortNumberWithoutSpacing, customerOrderNumber).enqueue(SubmitCallback(number, this).showDialogWithTitle(context, R.string._updating, R.string._please_wait))
    }

    /**
     * Sends the plan ids of the current pack price as a comma-separated string, and product code 0
     * when no product is selected.
     */
    private fun savePlans() {
        val customerOrderNumber = VirginApp.getFlowSession().params["account_number"] as String?
        val api = ApiClient2.getPlanApi(activity)
        api.savePlans(numberDetails?.mobileNumber?.number, planIds?.joinToString(","), selectedCombinedProduct?.product?.productCode ?: 0, customerOrderNumber)
            .enqueue(savePlansCallback.showDialog(activity, R.string._saving_your_plan))
    }


    ///////////////////////////////////////////////////////////////////////////
    // Private functions
    ///////////////////////////////////////////////////////////////////////////

    private fun setupProductsTabsBar(list: List<CombinedProduct>) {
        // One tab view per combined product, labelled with its commitment duration and discount
        // percentage.
        val itemTabs = mutableListOf<TabsView.TabItem>()
        list.forEach { productPricePlans ->
            val view = CommitmentProductTabViewV2.createDefault(context).apply {
                setBackgroundResource(R.drawable.bg_product_tab)
                setCommitment(productPricePlans.product.commitmentDuration, productPricePlans.product.commitmentDiscountPercentage)
            }
            itemTabs.add(TabsView.ViewTab(view))
        }

        binding.run {
            productTabs.clearTabs()
            // Clearing first keeps a repeated delivery from appending tabs; on the next line,
            // indexOfFirst gives -1 when no product has a 12-month commitment, and coerceAtLeast
            // turns that into the first tab.
            productTabs.setTabs(itemTabs)
            // set to 12 months tab by default
            productTabs.selectedIndex = list.indexOfFirst { it.product.commitmentDuration == 12 }.coerceAtLeast(0)
        }
    }

    /**
     * Looked up by tab and page, for example tab 1 and page 2; null when the view model has no
     * match.
     */
    private val packPrice: PackPrice?
        get() = viewModel.getPackPrice(binding.productTabs.selectedIndex, binding.pager.currentItem)

    private val selectedCombinedProduct: CombinedProduct?
        get() = viewModel.getPlanGroup(binding.productTabs.selectedIndex)

    /**
     * Prefers the broadband device plan on the current page and otherwise takes its first plan;
     * null when the page has no plans.
     */
    private val selectedPlan: PlanDetails?
        get() {
            val plan = combinedPackPricePlans?.plans
            return if (plan.isNullOrEmpty()) null else plan.find { it.type == PlanType.BROADBAND_DEVICE } ?: plan.first()
        }

    private val combinedPackPricePlans: CombinedPackPricePlans?
        get() = viewModel.getPlanDetails(binding.productTabs.selectedIndex, binding.pager.currentItem)

    private val planIds: List<Int?>?
        get() = packPrice?.planIdentification

    /**
     * Any commitment above 1 month uses the yearly card; 1 month, a missing duration or no product
     * (counted as 0) uses the monthly card.
     */
    private fun updateTotalPriceView() {
        val selectedCombinedProduct = selectedCombinedProduct
        val packagePrice = packPrice?.packagePrice
        if ((selectedCombinedProduct?.product?.commitmentDuration ?: 0) > 1) {
            // yearly plan total price card
            setupYearlyPlanTotalPriceCard(packagePrice, selectedCombinedProduct)
        } else {
            // monthly plans total price card
            setupMonthlyPlansTotalPriceCard()
        }
    }

    /**
     * The monthly card shows the plan and router rows that the yearly card hides, so each card
     * must set the visibility of all four rows.
     */
    private fun setupMonthlyPlansTotalPriceCard(): Unit = binding.run {
        show(planPriceLabel)
        show(planPriceValueLabel)
        show(routerPriceLabel)
        show(routerPriceValueLabel)

        val combinedProduct = selectedCombinedProduct
        val isVatIncluded = vatToggle.isChecked
        packPrice?.also { packPrice ->
            val packagePrice = packPrice.packagePrice

            // topMargin is in pixels, so the total label sits 12 px lower here and at 0 in the
            // yearly card.
            val params = totalLabel.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = (12)
            totalLabel.layoutParams = params

            // Total Value
            totalValueLabel.text = FormatUtils.buildSizedText(requireContext(), R.string.label_price, if (isVatIncluded) packagePrice.totalPrice.totalPriceFormatted else packagePrice.totalPrice.originalPriceWithoutVATFormatted, 1.4f)
            val is12Months = combinedProduct?.product?.commitmentDuration == 12
            totalSuffixLabel.text = getString(if (is12Months) R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix12Months else R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix1Month)

            val selectedPlan = selectedPlan
            // Device
            var devicePrice = Price(0f)
            val suffix = if (selectedPlan != null && selectedPlan.type == PlanType.BROADBAND_DEVICE) {
                devicePrice = selectedPlan.price
                " " + getString(R.string.s26_3_MBB_Plan_Price_Label_DeviceSuffixOneTime)
            } else ""
            // Shows the device price with or without VAT, followed by the one-time suffix when a
            // device plan is present.
            routerPriceValueLabel.text = TextUtils.concat(FormatUtils.buildSizedText(requireContext(), R.string.label_price, FormatUtils.formatAmount((if (isVatIncluded) devicePrice.totalPrice else devicePrice.originalPriceWithoutVAT).toDouble()), 1.4f), suffix)
            // Plan price
            val planSuffix = getString(if (is12Months) R.string.Generic_PriceSuffix_Yearly else R.string.Generic_PriceSuffix_Monthly)
            // The plan row uses planTotalPrice, which is kept separately from totalPrice shown as
            // the total.
            planPriceValueLabel.text = TextUtils.concat(FormatUtils.buildSizedText(requireContext(), R.string.label_price, FormatUtils.formatAmount((if (isVatIncluded) packagePrice.planTotalPrice.totalPrice else packagePrice.planTotalPrice.originalPriceWithoutVAT).toDouble()), 1.4f), planSuffix)

            updateRewards(combinedProduct, packPrice)
        }
    }

    /**
     * The price argument may be null; the total text is then built from a null amount.
     */
    private fun setupYearlyPlanTotalPriceCard(price: PackagePrice?, combinedProduct: CombinedProduct?): Unit = binding.run {
        hide(planPriceLabel)
        hide(planPriceValueLabel)
        hide(routerPriceLabel)
        hide(routerPriceValueLabel)

        val params = totalLabel.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = (0)
        totalLabel.layoutParams = params

        val isVatIncluded = vatToggle.isChecked
        totalValueLabel.text = FormatUtils.buildSizedText(requireContext(), R.string.label_price, if (isVatIncluded) price?.totalPrice?.totalPriceFormatted else price?.totalPrice?.originalPriceWithoutVATFormatted, 1.4f)
        val is12Months = combinedProduct?.product?.commitmentDuration == 12
        totalSuffixLabel.text = getString(if (is12Months) R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix12Months else R.string.s26_3_MBB_Plan_Label_TotalPriceSuffix1Month)


        // When packPrice is null, updateRewards is not called, so the reward labels keep their
        // last visibility.
        packPrice?.also { packPrice ->
            updateRewards(combinedProduct, packPrice)
        }
    }

    /**
     * Scans the selected product's pages in order and returns the first page index that holds a
     * device plan, together with that plan. For example, pages [data only, data with router] give
     * (1, router plan).
     */
    private val devicePlanWithRouterIndex: Pair<Int, PlanDetails>?
        get() {
            // ignore no router combined plan
            val combinedProduct = selectedCombinedProduct ?: return null
            val combinedPackPricePlans = combinedProduct.combinedPackPricePlans ?: return null
            return combinedPackPricePlans
                .withIndex()
                .firstNotNullOfOrNull { (index, plan) ->
                    plan.plans.find { it.type == PlanType.BROADBAND_DEVICE }?.let { index to it }
                }
        }

    /**
     * The disclaimer is offered only when the current page has no device, some page of this
     * product has one, and that device is not out of stock; otherwise the flow goes straight to
     * proceed.
     */
    private fun showDeviceDisclaimerPopup() {
        val devicePlanWithRouterIndex = devicePlanWithRouterIndex
        val device = devicePlanWithRouterIndex?.second
        if (selectedPlan?.type != PlanType.BROADBAND_DEVICE && device != null && device.extraDetails?.status != InventoryStatus.OUT_OF_STOCK) {
            val dialog = MBRouterDisclaimerDialogFragment.newInstance(device)
            // Moving the pager before proceed matters because savePlans reads the pack price from
            // pager.currentItem, so the router page's plan ids get saved.
            dialog.addRouterHandler = {
                devicePlanWithRouterIndex?.let { binding.pager.currentItem = it.first }
                proceed()
            }
            dialog.continueWithoutRouterHandler = {
                proceed()
            }
            dialog.show(childFragmentManager, MBRouterDisclaimerDialogFragment.TAG)
        } else {
            proceed()
        }
    }

    /**
     * In the alternate environment the EID prompt decides: positive saves the plans and negative
     * releases the reserved number; otherwise the plans are saved straight away.
     */
    private fun proceed() {
        if (FlowManager.isAlternateEnvironment()) {
            val dialog = MobileBroadbandEIDPromptDialogFragment.newInstance()
            dialog.setPositiveClickHandler {
                savePlans()
            }
            dialog.setNegativeClickHandler {
                cancelInitialReservation()
            }
            dialog.show(childFragmentManager, MobileBroadbandEIDPromptDialogFragment.TAG)
        } else savePlans()
    }

    private fun setupPageAdapter() {
        // Uses the child fragment manager so the pages' fragments belong to this fragment.
        val adapter = CalvoLinPagerAdapter(childFragmentManager, requireContext())
        binding.run {
            deviceAdapter = adapter.also { pager.adapter = it }
            // Keeps up to 10 pages on each side alive; clipToPadding false lets the neighbouring
            // page show inside the padding.
            pager.offscreenPageLimit = 10
            pager.clipToPadding = false
            devicesTabs.setUpWithViewPager(pager)
        }
    }

    /**
     * The count is set before the plans and notifyDataSetChanged comes last, so the pager redraws
     * with both in place.
     */
    private fun updatePageAdapter() {
        val adapter = deviceAdapter ?: return
        val selectedCombinedProduct = selectedCombinedProduct
        val plans = selectedCombinedProduct?.combinedPackPricePlans
        adapter.count = plans?.size ?: 0
        adapter.setPlans(plans)
        // Receives the commitment duration, 0 when no product is selected, not a page position.
        adapter.setDeviceIndex(selectedCombinedProduct?.product?.commitmentDuration ?: 0)
        adapter.setEnabled(binding.vatToggle.isChecked)
        adapter.notifyDataSetChanged()
        // Runs after the rebuild because the out-of-stock map it reads lives in the adapter.
        updateStateButton()

        updatePaddingsForPageAdapter(plans?.size ?: 0)

        // The page indicator appears only for two or more pages; with one page or none it is gone.
        setVisibleOrGone(binding.devicesTabs, plans != null && plans.size > 1)
    }

    /**
     * With more than one page, the end padding is 32 dp and the page margin 16 dp so the next page
     * peeks in. The start padding is 0 in both cases, so a single page gets no padding or margin.
     */
    private fun updatePaddingsForPageAdapter(adapterSize: Int) {
        val extraPaddings = adapterSize > 1
        binding.run {
            pager.setPadding(if (extraPaddings) DimensionUtils.dpToPx(0f, requireContext()).toInt() else 0,
                    0, if (extraPaddings) DimensionUtils.dpToPx(32f, requireContext()).toInt() else 0,
                    0)
            pager.pageMargin = if (extraPaddings) DimensionUtils.dpToPx(16f, requireContext()).toInt() else 0
        }
    }

    /**
     * Does nothing until a package price exists; commitment above 1 month fills the commitment
     * layout, otherwise the monthly layout.
     */
    private fun updateProductPriceView(): Unit = binding.run {
        val product = selectedCombinedProduct
        val packPrice = packPrice
        val packagePrice = packPrice?.packagePrice
        val selectedPlan = selectedPlan
        val isVatIncluded = vatToggle.isChecked
        packagePrice?.also {
            if ((product?.product?.commitmentDuration ?: 0) > 1) {
                // commitment plans
                val devicePrice = selectedPlan?.price?.totalPrice ?: 0f
                // The struck original price adds the device's VAT-inclusive price to the package's
                // original total.
                val priceIncludingVat = Price(packagePrice.totalOriginalPrice.totalPrice + devicePrice)
                commitmentPlanOriginalPriceLabel.text = getString(R.string.label_price, if (isVatIncluded) priceIncludingVat.totalPriceFormatted else priceIncludingVat.originalPriceWithoutVATFormatted)
                commitmentPlanPriceLabel.text = getString(R.string.label_price, if (isVatIncluded) packagePrice.totalPrice.totalPriceFormatted else packagePrice.totalPrice.originalPriceWithoutVATFormatted)
                // monthly total price
                val monthlyTotalPrice = Price(packagePrice.totalPrice.totalPrice / 12)
                commitmentPlanMonthlyPriceLabel.text = getString(R.string.s26_3_MBB_Plan_Label_BundleMonthlyPrice, if (isVatIncluded) monthlyTotalPrice.totalPriceFormatted else monthlyTotalPrice.originalPriceWithoutVATFormatted)

                commitmentPlanDurationLabel.text = getString(R.string.s12_5_Plan_Custom_Price_TitleCommitment, product?.product?.commitmentDuration)

                commitmentPlanPriceLayout.isVisible = true
                monthlyPlanPriceLayout.isVisible = false
            } else {
                // monthly plan
                if (BusinessConfigManager.getInstance().config.isBroadbandLimitedOfferEnabled) {
                    monthlyOriginalPriceLabel.text = FormatUtils.buildSizedText(
                            requireContext(), R.string.label_product_price_per_month,
                            FormatUtils.formatAmount(if (isVatIncluded) BusinessConfigManager.getInstance().config.broadbandOriginalPriceIncludingVAT else BusinessConfigManager.getInstance().config.broadbandOriginalPrice),
                            1f
                    )
                    monthlyOriginalPriceLayout.isVisible = true
                } else {
                    monthlyOriginalPriceLayout.isVisible = false
                }
                monthlyPlanPriceLabel.text = getString(R.string.label_price, if (isVatIncluded) packagePrice.planTotalPrice.totalPriceFormatted else packagePrice.planTotalPrice.originalPriceWithoutVATFormatted)

                hide(commitmentPlanPriceLayout)
                show(monthlyPlanPriceLayout)
            }
        }
    }

    /**
     * Null inputs hide only the Entertainer label; the Botim container keeps its last state.
     */
    private fun updateRewards(combinedProduct: CombinedProduct?, packPrice: PackPrice?) {
        if (combinedProduct == null || packPrice == null) {
            setVisibleOrGone(binding.lblEntertainer, false)
            return
        }

        // Entertainer needs a reward that is in this pack's rewardsIds and is an ADD_ON of type
        // ENTERTAINER; Botim is checked against the whole product collection, whichever pack is
        // selected.
        val entertainer = combinedProduct.rewardsCollection.find { promo -> packPrice.rewardsIds.contains(promo.id) && promo.category == OfferType.ADD_ON && promo.type == PromotionType.ENTERTAINER }
        binding.run {
            setVisibleOrGone(lblEntertainer, entertainer != null)
            setVisibleOrGone(containerBotim, PlanRewardChecks.hasBotimAddOn(combinedProduct.rewardsCollection))
        }
    }

    /**
     * The out-of-stock map is keyed by page index; a missing entry or missing adapter leaves the
     * button enabled.
     */
    private fun updateStateButton() = binding.run {
        // check OOS state on current page and update the button state
        val isOutOfStock = deviceAdapter?.outOfStockMap?.getOrDefault(pager.currentItem, false) ?: false
        choosePlanButton.isEnabled = !isOutOfStock
    }


    ///////////////////////////////////////////////////////////////////////////
    // Companion
    ///////////////////////////////////////////////////////////////////////////

    companion object {

        /**
         * Private and not read anywhere in this class; the dialogs use their own tags.
         */
        private val TAG = MBPlanSelectionFragment::class.java.name
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"

        /**
         * Stores the details under the same key that numberDetails reads back.
         */
        @JvmStatic
        fun newInstance(numberDetails: NumberDetails): MBPlanSelectionFragment {
            return MBPlanSelectionFragment().apply {
                arguments = bundleOf(ARG_NUMBER_DETAILS to numberDetails)
            }
        }
    }
}
