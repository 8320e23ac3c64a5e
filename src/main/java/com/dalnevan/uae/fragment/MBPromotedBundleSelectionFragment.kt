/*
 * Shows a promoted mobile broadband bundle and lets the user buy it, pick other plans or back out.
 * onViewCreated wires the views and starts a chain: products are fetched, then plans for the
 * number in the arguments, restricted to products whose commitment term equals the promoted term.
 * The plans callback either fills in prices or skips the screen with is_plan_selected false.
 * availableProducts and availablePlans are the shared state read by pricing, saving, device specs
 * and analytics, and each repeats the same term and configured-plan-id matching. Buy now can pass
 * through an EID prompt before savePlans; declining the prompt releases the number reservation
 * instead.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.MBDeviceDetailsActivity
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentMbPromotedBundleSelectionBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.enums.InventoryStatus as AvailabilityStatus
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.Logger2
import com.dalnevan.uae.util.RenewalUtils as PlanPreferences
import com.dalnevan.uae.util.Prefs
import device.catalogue.PlanTerm
import plans2.PlanRewardChecks
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import extensions.ViewVisibility
import java.util.HashMap
import java.util.Locale

class MBPromotedBundleSelectionFragment : BaseBindingFragment<FragmentMbPromotedBundleSelectionBinding>() {
    companion object {
        private val TAG = MBPromotedBundleSelectionFragment::class.java.name;
        /**
         * Key for the NumberDetails parcelable; fetchAvailablePlans and savePlans read it, while
         * cancelInitialReservation takes the number from the flow session params instead.
         */
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"
        @JvmStatic
        fun newInstance(numberDetails: NumberDetails?) : MBPromotedBundleSelectionFragment{
            val args = bundleOf(
                ARG_NUMBER_DETAILS to numberDetails
            )
            return MBPromotedBundleSelectionFragment().apply {
                arguments = args
            }
        }
    }

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> FragmentMbPromotedBundleSelectionBinding
        get() = FragmentMbPromotedBundleSelectionBinding::inflate
    /**
     * Read once when the fragment object is constructed with default false, so the promoted term
     * stays fixed for this instance even if the preference changes later.
     */
    val shouldShow15MonthsMbPlan = Prefs.getBoolean("PREF_SHOULD_SHOW_15MONTH_MB_PLAN", false)
    /**
     * true maps to MONTHS_15 and false to MONTHS_12; every promoted-product lookup compares
     * PlanTerm.fromMonths(commitmentDuration) against this value.
     */
    val promotedCommitmentPlan = shouldShow15MonthsMbPlan.let{
        if(it) PlanTerm.MONTHS_15 else PlanTerm.MONTHS_12
    }

    /**
     * Both lists are replaced whole by the callbacks and stay empty until the responses arrive, so
     * clicks before loading find no promoted product.
     */
    var availableProducts = ArrayList<Product>()
    var availablePlans = ArrayList<ProductAvailablePlans>()
    override val titleResId: Int get() {
        return R.string.s26_3_MBB_Plan_Navbar_Title
    }

    /**
     * Views are wired before fetching so listeners exist from the start; prices stay unset until
     * the plans callback runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        fetchAvailableProducts()
    }

    private fun fetchAvailableProducts(){
        val service = ApiClient.getProductService(activity)
        service.getAvailableProducts("Broadband").enqueue(getAvailableProductsCallback)
    }

    private fun fetchAvailablePlans(){
        // Without the argument the chain stops here silently.
        val numberDetails = requireArguments().getParcelable<NumberDetails>(ARG_NUMBER_DETAILS) ?: return
        val service = ApiClient.getPlanService(activity)
        // Collects the product codes of every product with the promoted term; two matching codes
        // "A" and "B" are sent as "A,B".
        val commitmentPeriods = availableProducts.filter {
            PlanTerm.fromMonths(it.commitmentDuration) == promotedCommitmentPlan
        }.map { it.productCode }
        // Only data and broadband-device plans are requested, joined the same comma-separated way.
        val planCategories = listOf(
            PlanType.DATA.value,
            PlanType.BROADBAND_DEVICE.value
        )
        service.getAvailableProductPlans(numberDetails.mobileNumber.number, TextUtils.join(",", commitmentPeriods), TextUtils.join(",", planCategories)).enqueue(getProductAvailablePlansCallback)
    }

    /**
     * onError is skipped when the activity is gone or the view is not created; onSuccess only
     * checks the activity, and a null list ends the chain with no message.
     */
    private val getAvailableProductsCallback = object: VirginCallback<ArrayList<Product> >() {
        override fun onError(
            call: Call<ArrayList<Product>>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            if(!isHolderActivityAlive || !isViewCreated){
                return
            }
            DialogUtils.showErrorDialog(activity, virginError)
        }

        override fun onSuccess(
            call: Call<ArrayList<Product>>?,
            list: ArrayList<Product>?,
            response: Response<*>?
        ) {
            if(!isHolderActivityAlive){
                return
            }
            if(list!=null) {
                availableProducts = list
                fetchAvailablePlans()
            }
        }
    }

    /**
     * Decides whether the bundle can be shown once plans arrive; a null list leaves the screen
     * without prices and the flow does not advance.
     */
    private val getProductAvailablePlansCallback = object: VirginCallback<ArrayList<ProductAvailablePlans>>() {
        override fun onError(
            call: Call<ArrayList<ProductAvailablePlans>>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            if(!isHolderActivityAlive || !isViewCreated){
                return
            }
            DialogUtils.showErrorDialog(activity, virginError)
        }

        override fun onSuccess(
            call: Call<ArrayList<ProductAvailablePlans>>?,
            list: ArrayList<ProductAvailablePlans>?,
            response: Response<*>?
        ) {
            if(!isHolderActivityAlive){
                return
            }

            if(list != null) {
                availablePlans = list

                // Without a product with the promoted term no plans are looked up, and the
                // no-plan-selected branch below is taken.
                val promotedBBProduct = availableProducts.firstOrNull {
                    PlanTerm.fromMonths(it.commitmentDuration) == promotedCommitmentPlan
                }
                val promotedBBAvailablePlans = promotedBBProduct?.let { product -> availablePlans.firstOrNull { it.productCode == product.productCode } }
                // No price is found here if no pack price's identifications match the configured plan
                // ids. savePlans uses the same `firstOrNull` lookup.
                val packagePrice = promotedBBAvailablePlans?.packPrices?.firstOrNull {
                    PlanPreferences.sameIds(it.planIdentification, AppConfig.getInstance().config.promotedMobileBroadbandBundlePlansIds)
                }?.packagePrice
                // The device plan is the first broadband-device plan whose id is among the
                // configured promoted plan ids.
                val deviceFeePlan = promotedBBAvailablePlans?.plans?.firstOrNull {
                    it.type == PlanType.BROADBAND_DEVICE && AppConfig.getInstance().config.promotedMobileBroadbandBundlePlansIds.contains(it.id)
                }
                // A null status counts as available, so only an explicit OUT_OF_STOCK excludes the
                // device; a missing device plan is caught by the null check below.
                val isDeviceAvailable = deviceFeePlan?.extraDetails?.status != AvailabilityStatus.OUT_OF_STOCK
                // All three must hold to show the bundle; an out-of-stock device, for example,
                // advances the flow with is_plan_selected false so the user goes on without this
                // bundle.
                if(packagePrice != null && deviceFeePlan != null && isDeviceAvailable) {
                    updateProductPriceView()
                }else{
                    val context = HashMap<String,Any>()
                    context["is_plan_selected"] = false
                    VirginApp.getFlowSession().proceed(activity, context)
                }
            }
        }
    }

    /**
     * Plan selection is logged before advancing; logPlanSelectionEvent catches its own exceptions,
     * so an analytics failure cannot stop the flow.
     */
    private val savePlansCallback = object: VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>?, result: Void?, response: Response<*>?) {
            if(!isHolderActivityAlive){
                return
            }
            logPlanSelectionEvent()
            val context = HashMap<String, Any>()
            context["is_plan_selected"] = true
            VirginApp.getFlowSession().proceed(activity, context)
        }

        override fun onError(call: Call<Void>, errorMessage: ResponseBody?, virginError: VirginError) {
            if(!isHolderActivityAlive){
                return
            }
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Reads the number details and account number from the flow session, releases the number by
     * its short form without spacing, and shows an updating progress dialog while the call runs.
     */
    private fun cancelInitialReservation(){
        val numberDetails = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails?
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
        val service = ApiClient.forActivity(context)
        service.releaseNumber(numberDetails?.mobileNumber?.shortNumberWithoutSpacing, accountNumber).enqueue(MBPromotedBundleSelectionFragmentCancelReservationCallback(numberDetails, this).showDialogWithTitle(context, R.string._updating, R.string._please_wait))
    }

    /**
     * Uses first, which throws when no promoted-term product exists; that and any later lookup or
     * formatting error is caught and logged.
     */
    private fun logPlanSelectionEvent() {
        try {
            val promotedBBProduct = availableProducts.first {
                PlanTerm.fromMonths(it.commitmentDuration) == promotedCommitmentPlan
            }
            var deviceFeePlan: PlanDetails? = null
            var dataPlan: PlanDetails? = null
            val promotedBBAvailablePlans = availablePlans.firstOrNull { it.productCode == promotedBBProduct.productCode }
            if (promotedBBAvailablePlans != null) {
                // Plans are matched against the first pack price's identifications; an empty pack
                // price list throws and is caught below.
                val packPrice = promotedBBAvailablePlans.packPrices[0]
                deviceFeePlan = promotedBBAvailablePlans.plans.firstOrNull {
                    it.type == PlanType.BROADBAND_DEVICE && packPrice.planIdentification.contains(it.id)
                }
                dataPlan = promotedBBAvailablePlans.plans.firstOrNull {
                    it.type == PlanType.DATA && packPrice.planIdentification.contains(it.id)
                }
            }

            // Without a device plan the SKU is empty and the variant becomes DataSIM.
            val sku: String = deviceFeePlan?.extraDetails?.sKU ?: ""
            // With sku "X" this yields "Broadband 1m|data|X".
            val planNameFormatted = String.format(Locale.US, "Broadband %dm|%s|%s", 1, "data", sku)
            val category = CustomerSegment.BROADBAND.value
            // A missing data plan gives 0 as the amount and a null type before conversion.
            val dataUsageAmount = dataPlan?.`value` ?: 0F
            val dataUsageType = dataPlan?.type
            val dataUsage = FormatUtils.convertUsage(dataUsageAmount, dataUsageType)

            // Prices are sent without VAT and default to 0 when a plan is missing.
            val priceNoVat = dataPlan?.price?.originalPriceWithoutVAT ?: 0f
            val deviceSelectedNoVat = deviceFeePlan?.price?.originalPriceWithoutVAT ?: 0f

            // A general selection event is sent first, then one variant event; only the device
            // variant carries price_device. Each event is also logged by name through logEvent2.
            AnalyticsTracker.trackAdjustEvent(
                "MBB_signup_plan_selected",
                AnalyticsParam("item_category", category),
                AnalyticsParam("item_variant", if(deviceFeePlan != null) "DataSIMdevice" else "DataSIM"),
                AnalyticsParam("plan_duration", 1),
                AnalyticsParam("item_id", "190"),
                AnalyticsParam("item_name", planNameFormatted),
                AnalyticsParam("plan_data", dataUsage),
                AnalyticsParam("price", priceNoVat),
                AnalyticsParam("price_device", deviceSelectedNoVat),
                AnalyticsParam("currency", "AED"),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )
            AnalyticsTracker.logEvent2("MBB_signup_plan_selected")
            if (deviceFeePlan != null) {
                AnalyticsTracker.trackAdjustEvent(
                    "MBB_signup_plan_dataSIManddevice",
                    AnalyticsParam("item_category", category),
                    AnalyticsParam("item_variant", "DataSIMdevice"),
                    AnalyticsParam("plan_duration", 1),
                    AnalyticsParam("item_id", "190"),
                    AnalyticsParam("item_name", planNameFormatted),
                    AnalyticsParam("plan_data", dataUsage),
                    AnalyticsParam("price", priceNoVat),
                    AnalyticsParam("price_device", deviceSelectedNoVat),
                    AnalyticsParam("currency", "AED"),
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                )
                AnalyticsTracker.logEvent2("MBB_signup_plan_dataSIManddevice")
            } else {
                AnalyticsTracker.trackAdjustEvent(
                    "MBB_signup_plan_dataSIM",
                    AnalyticsParam("item_category", category),
                    AnalyticsParam("item_variant", "DataSIM"),
                    AnalyticsParam("plan_duration", 1),
                    AnalyticsParam("item_id", "190"),
                    AnalyticsParam("item_name", planNameFormatted),
                    AnalyticsParam("plan_data", dataUsage),
                    AnalyticsParam("price", priceNoVat),
                    AnalyticsParam("currency", "AED"),
                    AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
                )
                AnalyticsTracker.logEvent2("MBB_signup_plan_dataSIM")
            }
        } catch (e: Exception) {
            Logger2.logException("Error logging Firebase plan selection event", e)
        }
    }

    /**
     * With the EID prompt flag on, the dialog's positive button saves the plans and its negative
     * button releases the number reservation; otherwise plans are saved at once.
     */
    private fun proceed(){
        if(FeatureFlags.isEidPromptRequired()) {
            MobileBroadbandEIDPromptDialogFragment.newInstance().apply {
                setPositiveClickHandler{
                    savePlans()
                }
                setNegativeClickHandler{
                    cancelInitialReservation()
                }
            }.show(childFragmentManager, MobileBroadbandEIDPromptDialogFragment.TAG)
        }else{
            savePlans()
        }
    }

    /**
     * Returns without feedback when there is no promoted product or no pack price matching the
     * configured ids. The number comes from the fragment arguments, while the account number comes
     * from the flow session.
     */
    private fun savePlans(){
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?
        val selectedNumberDetails = requireArguments().getParcelable<NumberDetails>(ARG_NUMBER_DETAILS)
        val promotedBBProduct = availableProducts.firstOrNull {
            PlanTerm.fromMonths(it.commitmentDuration) == promotedCommitmentPlan
        } ?: return
        val promotedBBAvailablePlans = availablePlans.firstOrNull { it.productCode == promotedBBProduct.productCode }
        val packagePrice = promotedBBAvailablePlans?.packPrices?.firstOrNull{
            PlanPreferences.sameIds(it.planIdentification, AppConfig.getInstance().config.promotedMobileBroadbandBundlePlansIds)
        }
        if(packagePrice != null) {
            // The saved plan ids are the matched pack price's identifications, comma-joined.
            val planIDs = TextUtils.join(",", packagePrice.planIdentification)
            val service = ApiClient.getPlanService(activity)
            service.savePlans(selectedNumberDetails?.mobileNumber?.number, planIDs, promotedBBProduct.productCode, accountNumber).enqueue(savePlansCallback.showDialog(activity, R.string._saving_your_plan))
        }
    }

    private fun setupViews(){
        with(binding) {
            // Any term other than 15 months shows the 12-month image.
            when (promotedCommitmentPlan) {
                PlanTerm.MONTHS_12 -> icDevice.setImageResource(R.drawable.ic_12month_mbb_plan)
                PlanTerm.MONTHS_15 -> icDevice.setImageResource(R.drawable.ic_15month_mbb_plan)
                else -> icDevice.setImageResource(R.drawable.ic_12month_mbb_plan)
            }
            // The limited-offer label is visible only when the config flag is on.
            limitedOfferLabel.visibility = if(AppConfig.getInstance().config.isBroadbandLimitedOfferEnabled)View.VISIBLE else View.GONE
            limitedOfferLabel.setOnClickListener {
                AnalyticsTracker.trackAdjustEvent("MBB_SignUp_BundleScreen_Info_Clicked")
                MobileBroadbandLimitedOfferDialogFragment.newInstance().show(
                    childFragmentManager,
                    MobileBroadbandLimitedOfferDialogFragment::class.java.simpleName
                )
            }

            // updateProductPriceView reads the toggle itself, so each change redraws all prices in
            // the new VAT mode.
            vatToggle.setOnCheckChangeListener { isChecked->
                updateProductPriceView()
            }

            choosePlanButton.setOnClickListener {
                AnalyticsTracker.trackAdjustEvent(
                    "MBB_SignUp_BundleScreen_BuyNow_Clicked",
                    AnalyticsParam("value", getString(R.string.s26_3_1_MBB_Bundle_Button_BuyNow))
                )
                proceed()
            }
            // Takes the same path as an unavailable bundle: the flow advances with
            // is_plan_selected false.
            otherPlansButton.setOnClickListener {
                AnalyticsTracker.trackAdjustEvent(
                    "MBB_SignUp_BundleScreen_OtherPlans_Clicked",
                    AnalyticsParam("value", getString(R.string.s26_3_1_MBB_Bundle_Button_OtherPlans))
                )
                val context = HashMap<String,Any>()
                context["is_plan_selected"] = false
                VirginApp.getFlowSession().proceed(activity, context)
            }
            deviceSpecsButton.setOnClickListener {
                AnalyticsTracker.trackAdjustEvent("MBB_SignUp_BundleScreen_Specs_Clicked")
                // This lookup needs the products to be loaded. Without a promoted-term product the
                // click only records analytics.
                val promotedBBProduct = availableProducts.firstOrNull {
                    PlanTerm.fromMonths(it.commitmentDuration) == promotedCommitmentPlan
                } ?: return@setOnClickListener
                val promotedBBAvailablePlans = availablePlans.firstOrNull { it.productCode == promotedBBProduct.productCode }
                val deviceFeePlan = promotedBBAvailablePlans?.plans?.firstOrNull {
                    it.type == PlanType.BROADBAND_DEVICE && AppConfig.getInstance().config.promotedMobileBroadbandBundlePlansIds.contains(it.id)
                }
                // The device details screen opens only when a device plan matches, receiving that
                // plan's extraDetails.
                if(deviceFeePlan != null) {
                    val intent = Intent(requireActivity(), MBDeviceDetailsActivity::class.java)
                    intent.putExtra("EXTRA_DEVICE_DETAILS", deviceFeePlan.extraDetails)
                    startActivity(intent)
                }
            }
            HtmlUtils.setLinkedText(requireContext(), R.string.s26_3_1_MBB_Bundle_Label_FAQs, faqLabel)
            // Opens a fixed help-center article whatever the label text contains.
            faqLabel.setOnClickListener {
                DeepLinkRouter.openHelpCenterArticle(activity, "home-internet-everything-to-know")
            }
        }
    }

    /**
     * Online signup takes precedence over the ST check, and all other cases get the OL prefix.
     */
    override val analyticsScreenName: String get() {
        return if(FeatureFlags.isOnlineSignup()) {
            "26.3.1_MBB_SignUp_BundleScreen"
        } else if(AnalyticsTracker.isStSignup()){
            "ST_26.3.1_MBB_SignUp_BundleScreen"
        } else {
            "OL_26.3.1_MBB_SignUp_BundleScreen"
        }
    }

    /**
     * Sent on every resume, so returning to the screen records another view.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackAdjustEvent(
            "MBB_SignUp_BundleScreen_Viewed"
        )
    }

    /**
     * Before the plans have loaded, every lookup gives null, and only the reward labels change.
     */
    private fun updateProductPriceView(){
        with(binding) {
            val promotedBBProduct = availableProducts.firstOrNull {
                PlanTerm.fromMonths(it.commitmentDuration) == promotedCommitmentPlan
            }
            val promotedBBAvailablePlans = promotedBBProduct?.let { product -> availablePlans.firstOrNull { it.productCode == product.productCode } }
            val packagePrice = promotedBBAvailablePlans?.packPrices?.first {
                PlanPreferences.sameIds(it.planIdentification, AppConfig.getInstance().config.promotedMobileBroadbandBundlePlansIds)
            }?.packagePrice
            val deviceFeePlan = promotedBBAvailablePlans?.plans?.firstOrNull {
                it.type == PlanType.BROADBAND_DEVICE && AppConfig.getInstance().config.promotedMobileBroadbandBundlePlansIds.contains(
                    it.id
                )
            }
            val showVat = vatToggle.isChecked
            if (packagePrice != null) {
                commitmentPlanOriginalPriceLabel.text = getString(
                    R.string.label_price,
                    Price(packagePrice.totalOriginalPrice.totalPrice + (deviceFeePlan?.price?.totalPrice ?: 0F)).let {
                        if (showVat) it.totalPriceFormatted else it.originalPriceWithoutVATFormatted
                    })
                commitmentPlanPriceLabel.text = getString(
                    R.string.label_price, packagePrice.totalPrice.let {
                        if (showVat) it.totalPriceFormatted else it.originalPriceWithoutVATFormatted
                    })
                // The monthly price divides the pack total by the term, so 1200 shows 100 over 12
                // months or 80 over 15.
                commitmentPlanMonthlyPriceLabel.text = Price(packagePrice.totalPrice.totalPrice / promotedCommitmentPlan.months).let {
                    if (showVat) getString(R.string.s26_3_1_MBB_Bundle_Label_MonthlyPrice, it.totalPriceFormatted) else
                        getString(R.string.s26_3_1_MBB_Bundle_Label_MonthlyPrice, it.originalPriceWithoutVATFormatted)
                }
            }
            // Both reward labels are checked against the whole availablePlans list through
            // PlanRewardChecks.
            ViewVisibility.setVisible(lblBotimPromo, PlanRewardChecks.hasBotimAddOnInFirstPlan(availablePlans))
            // A 15-month term gets its own reward label text.
            lblEntertainerPromo.setText(if(promotedCommitmentPlan.months == 15)R.string.s26_3_1_MBB_Bundle_Label_Entertainer15MonthsPlan else R.string.s26_3_1_MBB_Bundle_Label_Entertainer)
            ViewVisibility.setVisible(lblEntertainerPromo, PlanRewardChecks.hasEntertainerAddOnInFirstPlan(availablePlans))
        }
    }

    override val helpLinkSlug: String get() {
        return "home-internet-plans-info"
    }

}
