/*
 * Lets the user switch the active number's broadband plan to another commitment product, showing
 * its price with or without VAT. On start it chains three requests: broadband products (which
 * build the tabs), then the available data plans for those products, then the latest plan info for
 * the number; each callback stores its result in a field and refreshes the price display.
 * Continuing either submits the update at once (monthly products) or first asks for confirmation
 * and a sensitive-transaction check (commitment longer than one month). A successful update opens
 * the plan summary screen and closes this one.
 */
package com.dalnevan.uae.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dalnevan.uae.R
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.MBPlanUpdateActivityBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.MobileBroadbandLimitedOfferDialogFragment
import com.dalnevan.uae.model.LatestPlansInfo
import com.dalnevan.uae.model.PaymentBreakdown
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.PlanCache
import com.dalnevan.uae.view.CommitmentProductTabViewV2
import com.dalnevan.uae.view.GreenSwitch
import com.dalnevan.uae.view.TabsView
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * The tab index is the key to all selection logic: products, the tabs and the selected index share
 * one order, and productPlans is matched to a product by product code.
 */
class MBPlanUpdateActivity : VirginBaseActivity() {

    private lateinit var binding: MBPlanUpdateActivityBinding

    /**
     * Set only by latestPlansCallback; openPlanSummary reads it without a check, and
     * updatePriceDisplay only enables the button once it is initialized.
     */
    lateinit var latestPlansInfo: LatestPlansInfo

    // Request code for the sensitive transaction confirmation screen
    private val sensitiveRequestCode = 8000
    /**
     * Replaced wholesale by plansCallback; entries are looked up by product code, and an absent
     * entry means the product has no price or plan ids.
     */
    var productPlans = ArrayList<ProductAvailablePlans>()
    /**
     * Kept in the same order as the tabs built from it, so products[getSelectedIndex()] is the
     * selected product.
     */
    var products = ArrayList<Product>()

    /**
     * First link of the load chain; a successful, non-null list builds the tabs before plans are
     * requested, because loadAvailablePlans needs every product code.
     */
    private val productsCallback = object : VirginCallback<ArrayList<Product>>() {
        override fun onError(
            call: Call<ArrayList<Product>>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            // Skips UI work when the screen is no longer active or is closing, so no dialog is
            // shown on a dead activity.
            if (isActivityActive() && !isFinishing) {
                binding.progressView.hideProgress()
                DialogFactory.errorDialogFor(this@MBPlanUpdateActivity, virginError)
            }
        }

        override fun onSuccess(
            call: Call<ArrayList<Product>>?,
            list: ArrayList<Product>?,
            response: Response<*>?
        ) {
            if (isActivityActive() && !isFinishing) {
                // A null list stops the chain here, so neither plans nor latest plan info are
                // requested.
                list?.let {
                    this@MBPlanUpdateActivity.products = it
                    setupProductTabs()
                    loadAvailablePlans()
                }
            }
        }
    }

    /**
     * The category string selects which products the server returns; the result goes to
     * productsCallback.
     */
    private fun loadBroadbandProducts() {
        val api = ApiClient2.createProductsApi(this)
        api.getAvailableProducts("Broadband")
            .enqueue(productsCallback)
    }

    /**
     * Second link of the chain; latest plans are requested even when the list is null, so the
     * renewal info still arrives.
     */
    private val plansCallback = object : VirginCallback<ArrayList<ProductAvailablePlans>>() {
        override fun onError(
            call: Call<ArrayList<ProductAvailablePlans>>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            if (isActivityActive() && !isFinishing) {
                binding.progressView.hideProgress()
                DialogFactory.errorDialogFor(this@MBPlanUpdateActivity, virginError)
            }
        }

        override fun onSuccess(
            call: Call<ArrayList<ProductAvailablePlans>>?,
            list: ArrayList<ProductAvailablePlans>?,
            response: Response<*>?
        ) {
            if (isActivityActive() && !isFinishing) {
                list?.let {
                    this@MBPlanUpdateActivity.productPlans = it
                    // The price is refreshed now, but the continue button stays disabled until
                    // latestPlansInfo exists.
                    updatePriceDisplay()
                }
                loadLatestPlans()
            }
        }
    }

    private fun loadAvailablePlans() {
        // Without an active number, nothing is requested and the chain stops silently.
        val activeNumber = NumberStore.getActiveNumber() ?: return

        val api = ApiClient2.createServiceY(this)
        // Product codes and plan types are sent as comma-joined lists; products with codes A and B
        // give "A,B", and only the DATA plan type is requested.
        api.getAvailableProductPlans(
            activeNumber.mobileNumber.number,
            TextUtils.join(",", products.map { it.productCode }),
            TextUtils.join(",", listOf(PlanType.DATA.value))
        ).enqueue(plansCallback)
    }

    /**
     * Last link of the chain and the only success path here that hides the progress view.
     */
    private val latestPlansCallback = object : VirginCallback<LatestPlansInfo>() {
        override fun onError(
            call: Call<LatestPlansInfo>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            // Uses isDestroyed instead of isActivityActive, but with the same aim of not touching
            // a closed screen.
            if (!isFinishing && !isDestroyed) {
                binding.progressView.hideProgress()
                DialogFactory.errorDialogFor(this@MBPlanUpdateActivity, virginError)
            }

        }

        override fun onSuccess(
            call: Call<LatestPlansInfo>?,
            info: LatestPlansInfo,
            response: Response<*>?
        ) {
            if (isFinishing || isDestroyed) {
                return
            }

            binding.progressView.hideProgress()
            this@MBPlanUpdateActivity.latestPlansInfo = info
            // Refreshing here is what can first enable the choose button, since the active product
            // code is now known.
            updatePriceDisplay()
        }
    }

    private fun loadLatestPlans() {
        val activeNumber = NumberStore.getActiveNumber() ?: return

        val api = ApiClient2.createServiceY(this)
        api.getLatestPlans(activeNumber.mobileNumber.number).enqueue(latestPlansCallback)
    }

    /**
     * With no products, the tabs are left as they were and no listener is set.
     */
    private fun setupProductTabs() {
        if (products.isEmpty()) {
            return
        }

        binding.productTabs.run {
            val views = products.mapTo(ArrayList<TabsView.TabItem>()) { tab ->
                val tabView = CommitmentProductTabViewV2.createDefault(this@MBPlanUpdateActivity)
                tabView.setBackgroundResource(R.drawable.bg_product_tab)
                tabView.setCommitment(tab.commitmentDuration, tab.commitmentDiscountPercentage)
                TabsView.ViewTab(tabView)
            }

            setOnTabClickListener { onProductTabClicked(it) }

            // Old tabs are cleared first so that a repeated load does not append duplicates and
            // break the index-to-product mapping.
            clearTabs()
            setTabs(views)
            // The 12-month commitment tab is the default. The first tab is selected when no
            // product has that duration.
            setSelectedIndex(products.indexOfFirst { it.commitmentDuration == 12 }.coerceAtLeast(0))
        }

    }

    /**
     * The clicked item is not used; the display reads the selected index from the tab view itself.
     */
    private fun onProductTabClicked(tab: TabsView.TabItem) {
        updatePriceDisplay()
    }

    private fun setupListeners() {
        binding.apply {

            // The limited-offer label appears only when the business config enables it, matching
            // the struck-through price shown in updatePriceDisplay.
            limitedOfferLabel.visibility =
                if (BusinessConfigManager.getInstance().getConfig().isBroadbandLimitedOfferEnabled) View.VISIBLE else View.GONE
            limitedOfferLabel.setOnClickListener {
                showLimitedOfferDialog(it)
            }

            // Toggling VAT only re-renders the prices; no request is made.
            vatToggle.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
                override fun onCheckChanged(checked: Boolean) {
                    updatePriceDisplay()
                }
            })

            choosePlanButton.setOnClickListener {
                onContinueClicked(it)
            }
        }
    }

    private fun showLimitedOfferDialog(it: View?) {
        MobileBroadbandLimitedOfferDialogFragment.newInstance().show(
            supportFragmentManager,
            MobileBroadbandLimitedOfferDialogFragment::class.java.simpleName
        )
    }

    /**
     * The plan lookup is by the selected tab's product code; with no matching plans entry, nothing
     * happens.
     */
    private fun onContinueClicked(it: View?) {
        val selectedProduct = products[binding.productTabs.getSelectedIndex()]
        val selectedPlans =
            productPlans.find { it.getProductCode() == selectedProduct.productCode }
        val selectedPlanIds = selectedPlans?.getPlans()?.map { it.getId() }

        if (selectedPlanIds == null) {
            return
        }

        val plan = productPlans.find { it.getProductCode() == selectedProduct.productCode }
        val selectedPrice = plan?.getPackPrices()?.firstOrNull()?.getPackagePrice()

        // Commitment products (duration above one month) need a price for the confirmation text,
        // so a missing pack price also stops here; monthly products skip the dialog and the
        // sensitive check.
        if (selectedProduct.commitmentDuration > 1) {
            if (selectedPrice == null) {
                return
            }
            // The dialog body shows the total plan price with VAT and the renewal date in dotted
            // form; confirming starts the sensitive-transaction screen.
            DialogFactory.showDialogWithCancel(
                this,
                getString(R.string.s12_5_Plan_UpdateTo612Popup_Label_Title),
                getString(
                    R.string.s12_5_Plan_UpdateTo612Popup_Label_Body,
                    if (selectedProduct.commitmentDuration > 1) getString(
                        R.string.label_price,
                        selectedPrice!!.getPlanTotalPrice().getTotalPriceFormatted()
                    ) else getString(
                        R.string.label_price,
                        selectedPrice!!.getPlanTotalPrice().getTotalPriceFormatted()
                    ),
                    FormatUtils.formatDateDotted(PlanCache.getRenewalDate())
                ),
                getString(R.string.s12_5_Plan_UpdateTo612Popup_Button_Confirm),
                SensitiveTransactionLauncher(this),
                getString(R.string.s12_5_Plan_UpdateTo612Popup_Button_Cancel),
                DismissDialogListener()
            )
        } else {
            submitPlanUpdate()
        }
    }

    /**
     * Only closes the dialog, so cancelling leaves the selection unchanged.
     */
    class DismissDialogListener internal constructor(
    ) : AppDialog.ClickListener {
        override fun onClick(dialog: AppDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Launches the sensitive-transaction screen for a result; the outcome is handled in
     * onActivityResult with sensitiveRequestCode.
     */
    class SensitiveTransactionLauncher internal constructor(
        private val activity: MBPlanUpdateActivity
    ) : AppDialog.ClickListener {
        override fun onClick(dialog: AppDialog) {
            val intent = Intent(activity, SensitiveTransactionActivity::class.java)
            activity.startActivityForResult(intent, activity.sensitiveRequestCode)
        }
    }

    /**
     * Only a RESULT_OK for this screen's own request code submits the update; a cancel or any
     * other code does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ((requestCode == sensitiveRequestCode) && (resultCode == RESULT_OK)) {
            submitPlanUpdate()
        }
    }

    /**
     * The selection is read again from the tabs, because this also runs after returning from the
     * sensitive screen.
     */
    private fun submitPlanUpdate() {
        val product = products[binding.productTabs.getSelectedIndex()]
        val selectedPlans =
            productPlans.find { it.getProductCode() == product.productCode }?.getPlans()
        val selectedPlanIds = selectedPlans?.map { it.getId() }
        val activeNumber = NumberStore.getActiveNumber()

        if (selectedPlanIds == null || activeNumber == null) {
            return
        }

        // Sends all plan ids of the selected product, comma-joined (ids 3 and 7 give "3,7"), with
        // its product code; the callback is passed through showDialogWithTitle with the updating
        // and please-wait strings.
        ApiClient2.createServiceY(this)
            .updatePlanProduct(
                activeNumber.mobileNumber.number,
                TextUtils.join(",", selectedPlanIds),
                product.productCode
            )
            .enqueue(
                paymentBreakdownCallback.showDialogWithTitle(
                    this,
                    R.string._updating,
                    R.string._please_wait
                )
            )
    }

    /**
     * Unlike the load callbacks, this one does not check the activity state, and the returned
     * breakdown is not read.
     */
    private val paymentBreakdownCallback = object : VirginCallback<PaymentBreakdown>() {
        override fun onError(
            call: Call<PaymentBreakdown>?,
            body: ResponseBody?,
            virginError: VirginError
        ) {
            DialogFactory.errorDialogFor(this@MBPlanUpdateActivity, virginError)
        }

        override fun onSuccess(
            call: Call<PaymentBreakdown>?,
            breakdown: PaymentBreakdown?,
            response: Response<*>?
        ) {
            openPlanSummary()
        }

    }

    /**
     * Relies on latestPlansInfo being set, which the button's enabled rule ensures before the
     * update can start.
     */
    private fun openPlanSummary() {
        val selectedProduct = products[binding.productTabs.getSelectedIndex()]
        val plan = productPlans.find { it.getProductCode() == selectedProduct.productCode }
        val selectedPrice = plan?.getPackPrices()?.firstOrNull()?.getPackagePrice()

        val intent = Intent(this, UpdatePlanSummaryActivity::class.java).apply {
            putExtra(
                "extra_days_to_to_activate",
                latestPlansInfo.nextRenewalInfo.renewalRemainingDays
            )
            putExtra(
                "extra_last_payment_failed",
                latestPlansInfo.nextRenewalInfo.lastRenewalFailed
            )
            putExtra("extra_plan_price", selectedPrice)
            putExtra("extra_plan_selected_product", selectedProduct)
            // Both flags are always false from this screen.
            putExtra("EXTRA_SHOW_NETFLIX_PROMO", false)
            putExtra("EXTRA_IS_UPGRADE", false)
            putExtra(
                "EXTRA_PAYMENT_DATE",
                latestPlansInfo.nextRenewalInfo.nextPaymentDate
            )
            putExtra(
                "EXTRA_REMAINING_MONTHS",
                latestPlansInfo.nextRenewalInfo.renewalRemainingMonths
            )
        }
        startActivity(intent)
        // Finishing removes this screen from the back stack, so Back from the summary skips it.
        finish()
    }

    /**
     * Re-run on tab changes, VAT toggles and each load step; if the selected index does not match
     * a loaded product, nothing changes.
     */
    private fun updatePriceDisplay() {
        val selectedProduct = products.getOrNull(binding.productTabs.getSelectedIndex()) ?: return
        val plan = productPlans.find { it.getProductCode() == selectedProduct.productCode }
        val selectedPrice = plan?.getPackPrices()?.firstOrNull()?.getPackagePrice()

        binding.run {

            // The VAT switch picks between the formatted total and the formatted price without VAT
            // for every label below.
            val withVAT = vatToggle.isChecked

            // With no pack price, the price labels keep their old values, but the button state
            // below is still set.
            if (selectedPrice != null) {
                // A duration of 12 shows the commitment layout with the original, total and
                // monthly prices, and a duration label of 12; a duration of 1 shows the monthly
                // layout.
                if (selectedProduct.commitmentDuration > 1) {

                    commitmentPlanOriginalPriceLabel.text = getString(
                        R.string.label_price, if (withVAT) selectedPrice.getTotalOriginalPrice().getTotalPriceFormatted()
                        else selectedPrice.getTotalOriginalPrice()
                            .getOriginalPriceWithoutVATFormatted()
                    )

                    commitmentPlanPriceLabel.text = getString(
                        R.string.label_price,
                        if (withVAT) selectedPrice.getPlanTotalPrice().getTotalPriceFormatted()
                        else selectedPrice.getPlanTotalPrice()
                            .getOriginalPriceWithoutVATFormatted()
                    )

                    commitmentPlanMonthlyPriceLabel.text = getString(
                        R.string.s12_5_Plan_Custom_Price_BodyCommitment,
                        if (withVAT) selectedPrice.getMonthlyPrice().getTotalPriceFormatted()
                        else selectedPrice.getMonthlyPrice()
                            .getOriginalPriceWithoutVATFormatted()

                    )

                    commitmentPlanDurationLabel.text = getString(
                        R.string.s12_5_Plan_Custom_Price_TitleCommitment,
                        selectedProduct.commitmentDuration
                    )
                    commitmentPlanPriceLayout.visibility = View.VISIBLE
                    monthlyPlanPriceLayout.visibility = View.GONE

                } else {

                    // The monthly "original" price comes from business config, not from the plan
                    // response, and is shown only while the limited offer is enabled.
                    if (BusinessConfigManager.getInstance().getConfig().isBroadbandLimitedOfferEnabled) {
                        monthlyOriginalPriceLabel.text = FormatUtils.buildSizedText(
                            this@MBPlanUpdateActivity,
                            R.string.label_product_price_per_month,
                            FormatUtils.formatAmount(
                                if (withVAT) BusinessConfigManager.getInstance()
                                    .getConfig().broadbandOriginalPriceIncludingVAT else
                                    BusinessConfigManager.getInstance().getConfig().broadbandOriginalPrice
                            ),
                            1.0f
                        )
                        monthlyOriginalPriceLayout.visibility = View.VISIBLE
                    } else {
                        monthlyOriginalPriceLayout.visibility = View.GONE
                    }

                    monthlyPlanPriceLabel.text = getString(
                        R.string.label_price,
                        if (withVAT) selectedPrice.getPlanTotalPrice().getTotalPriceFormatted()
                        else selectedPrice.getPlanTotalPrice()
                            .getOriginalPriceWithoutVATFormatted()
                    )
                    commitmentPlanPriceLayout.visibility = View.GONE
                    monthlyPlanPriceLayout.visibility = View.VISIBLE
                }
            }

            // Only allow choosing a product that differs from the one already active
            binding.choosePlanButton.isEnabled =
                this@MBPlanUpdateActivity::latestPlansInfo.isInitialized &&
                    (selectedProduct.productCode != latestPlansInfo.nextRenewalInfo.nextRenewalProductCode)
        }
    }

    /**
     * Returns the layout resource id; onCreate itself sets the content from the view binding.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_mb_plan_update
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be assigned before any callback or listener uses it, since every UI path
        // goes through it.
        binding = MBPlanUpdateActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(true)
            supportActionBar!!.title = getString(R.string.s26_10_MBB_Plan_Update_Navbar_Title)
        }
        // Starts the products → plans → latest-plans chain; the listeners below only react to user
        // input and need no loaded data to be attached.
        loadBroadbandProducts()
        setupListeners()
    }
}
