/*
 * Shows a device picker that drills down from brand to device type, model, colour and storage,
 * then prices the chosen device and saves it as a plan. The view model fetches a BrandCatalogue,
 * and its state stream drives the progress view and bindModels. Each level rebuilds the level
 * below it and then calls preSelectItem, which programmatically clicks a child, so one selection
 * cascades down to storage and the price labels. The current choice lives in the view model fields
 * deviceBrand, deviceModel, deviceColor and deviceStorage, which findSelectedDevice reads when
 * pricing and saving. Continue triggers savePlans, and a value on plansChannel then runs
 * onSavedPlans.
 */
package com.dalnevan.uae.ui.number_booking.phone_selection

import com.dalnevan.uae.ui.base.fragment.ViewModelFragment

import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.viewModels
import analytics.Analytics
import devices.catalogue.BrandCatalogue
import com.google.android.flexbox.FlexboxLayout
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.IPhoneDeviceDetailsActivity
import com.dalnevan.uae.databinding.FragmentNumberBookingPhoneSelectionBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.ui.devicesubscription.info.DeviceSubscriptionInfoDialog
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.PreferenceStore
import com.dalnevan.uae.util.dpToPx
import com.dalnevan.uae.view.PhoneColorOption
import com.dalnevan.uae.view.PhoneModelOption
import com.dalnevan.uae.view.PhoneStorageOption as PhoneStorageButton
import dagger.hilt.android.AndroidEntryPoint
import extensions.collectState
import extensions.collectWithLoading
import extensions.getErrorMessage
import extensions.getScreenWidth
import app.extensions.setGone as hide
import extensions.onClick
import app.extensions.selections
import extensions.clickWithDelay
import extensions.setLinkText
import app.extensions.setVisible as show
import app.dratevo.DevicePhotoAdapter as PhotoPagerAdapter
import kotlinx.coroutines.flow.receiveAsFlow
import loading.LoadingConfig

/**
 * The fragment takes no constructor arguments, so the framework can recreate it, and its view
 * model is obtained through viewModels().
 */
@AndroidEntryPoint
class NumberBookingPhoneDeviceSelectionFragment()
    : ViewModelFragment<FragmentNumberBookingPhoneSelectionBinding, PhoneSelectionViewModel>() {

    companion object {

        /**
         * Returns a bare instance with no arguments bundle; everything the screen needs comes from
         * the view model.
         */
        @JvmStatic
        fun newInstance(): NumberBookingPhoneDeviceSelectionFragment {
            val f = NumberBookingPhoneDeviceSelectionFragment()
            return f
        }
    }

    /**
     * Scoped to this fragment, so the selection fields outlive a view rebuild on configuration
     * change.
     */
    override val viewModel: PhoneSelectionViewModel by viewModels()

    /**
     * Created on the first bindImage call and reused afterwards through setImages, so the pager
     * and indicator are wired only once.
     */
    private var adapterPhoto: PhotoPagerAdapter? = null

    /**
     * Measured once, on first access, and then cached; it is 0 if the fragment has no context at
     * that moment.
     */
    private val screenWidthPx: Int by lazy {
        context?.run { getScreenWidth(this) } ?: 0
    }

    override val titleResId: Int get() = R.string.s3_7_VIPDeviceSelection_NavBar_Title
    override val helpLinkSlug: String? get() = "vip-numbers"
    override fun showInboxMenu(): Boolean = true

    /**
     * Fetching and pricing both use canShowZaam, so the section made visible here matches the
     * update method that updatePriceView later picks.
     */
    override fun setupView() {
        viewModel.fetchDevices(canShowZaam())

        val binding = binding

        // Lets progressView toggle contentLayout, which showProgress relies on when it hides the
        // spinner with or without the main view.
        binding.progressView.setMainView(binding.contentLayout)

        if (canShowZaam()) {
            binding.priceZensionSection.show()
        } else {
            binding.priceRegularSection.show()
        }
    }

    /**
     * On loading, progress is shown only for true. An error hides progress without revealing the
     * content and then shows a dialog. Ready reveals the content.
     */
    override fun subscribeUI() {
        collectState(viewModel.state,
            onLoading = {
                if (it) showProgress(true)
            },
            onSuccess = {
                bindModels(it)
            },
            onError = {
                showProgress(false)
                activity?.apply {
                    DialogUtils.showErrorDialog(this, getErrorMessage(it))
                }
            },
            onReady = {
                showProgress(false, true)
            })

        // plansChannel is consumed as one-shot events: each value sent after savePlans runs
        // onSavedPlans once, with a saving overlay shown meanwhile.
        collectWithLoading(viewModel.plansChannel.receiveAsFlow(),
            onSuccess = { onSavedPlans() },
            loadingConfig = LoadingConfig(messageRes = R.string._saving_your_plan))
    }

    /**
     * An empty brand list returns early and leaves any existing tabs in place. Tabs are added in
     * list order, so a tab's position indexes deviceList.brands directly.
     */
    private fun bindModels(deviceList: BrandCatalogue) {
        if (deviceList.brands.isEmpty()) {
            return
        }
        binding.apply {
            brandTabs.removeAllTabs()
            // Maps a brand key to its tab label; a key missing from the map gives a tab with null
            // text.
            val brandNameMap = AppConfig.getInstance().config.signupDevicesTabsMap
            deviceList.brands.forEach {
                val tab = brandTabs.newTab().apply {
                    tag = it.deviceBrand
                    text = brandNameMap[it.deviceBrand]
                }
                brandTabs.addTab(tab)
            }

            // The listener is attached before tab 0 is selected, so the first brand's selection
            // goes through populateDevicesForBrand.
            selections(brandTabs) { tab ->
                populateDevicesForBrand(deviceList.brands[tab.position])
            }

            //select first tab
            brandTabs.getTabAt(0)?.select()
        }
    }

    /**
     * In-stock catalogues decide the layout. More than one gets a tab each. Exactly one hides the
     * tabs and is bound directly. None in stock falls back to the first unfiltered catalogue, so
     * out-of-stock devices are still listed. Example: three catalogues with one in stock gives no
     * tabs and binds that one.
     */
    fun populateDevicesForBrand(brand: BrandCatalogue.DeviceBrandDetails) {
        binding.apply {
            // The brand is recorded before any lower level is rebuilt, so the cascaded clicks
            // below run with it already set.
            viewModel.deviceBrand = brand.deviceBrand
            layoutTabs.removeAllTabs()

            val catalogueList = brand.listDeviceCatalogue.filter{
                !it.outOfStock
            }

            if (catalogueList.size > 1) {
                // Tabs are built from the in-stock list, which the selection listener below
                // indexes by tab position.
                catalogueList.forEach {
                    val tab = layoutTabs.newTab().apply {
                        tag = it.deviceType
                        text = it.deviceType
                    }
                    layoutTabs.addTab(tab)
                }

                selections(layoutTabs) { tab ->
                    catalogueList.getOrNull(tab.position)?.run {
                        bindDevices(listDevice)
                    }
                }
            } else {
                layoutTabs.hide()

                if (catalogueList.isEmpty()) {
                    brand.listDeviceCatalogue.firstOrNull()?.listDevice?.run {
                        bindDevices(this)
                    }
                } else {
                    catalogueList.firstOrNull()?.listDevice?.run {
                        bindDevices(this)
                    }
                }
            }
        }
    }

    /**
     * Each option is half the screen minus 24dp wide, plus 4dp of margin on every side, so two fit
     * per row. Example: at 1080px and 3x density, 540 - 72 = 468px, and each item takes 492px with
     * margins.
     */
    private fun bindDevices(listDevice: List<BrandCatalogue.DeviceTypeDetails>) {
        val modelItemWidth = (screenWidthPx / 2) - dpToPx(24)
        binding.apply {
            modelsPicker.removeAllViews()

            listDevice.forEach { deviceItem ->
                val modelView = PhoneModelOption(requireContext()).apply {
                    tag = deviceItem.deviceName
                    bindModel(deviceItem.deviceName, deviceItem.startPrice, vatToggle.isChecked, deviceItem.outOfStock)
                }

                val margins = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                    width = modelItemWidth
                    val marginsAll = dpToPx(4)
                    setMargins(marginsAll, marginsAll, marginsAll, marginsAll)
                }

                modelView.layoutParams = margins

                // Keeps a single checked model by unchecking every option first. It then rebuilds
                // the colours, whose preselection clicks through to storage, so the final
                // updatePriceView sees the full cascaded choice.
                onClick(modelView) { view ->
                    viewModel.deviceModel = view.tag as String
                    modelsPicker.children.forEach {
                        if (it is PhoneModelOption) {
                            it.isChecked = false
                        }
                    }
                    modelView.isChecked = true
                    updateSelectedModelUI()
                    bindColors(deviceItem.deviceDetails)
                    updatePriceView()
                }

                modelsPicker.addView(modelView)
            }
            // Reuses the previous deviceModel when a model with that name exists here and is
            // enabled, so switching tabs keeps a matching model; otherwise the fallback rules in
            // preSelectItem apply.
            preSelectItem(modelsPicker, viewModel.deviceModel)
        }
    }

    /**
     * Colour swatches keep their own size and get 16dp of margin only on the right and bottom.
     */
    private fun bindColors(deviceDetails: List<BrandCatalogue.DeviceDetails>) {
        val itemMarging = DimensionUtils.convertDpToPixel(16f, requireContext()).toInt()
        binding.apply {
            colorsPicker.removeAllViews()

            deviceDetails.forEach { deviceDetailsItem ->
                val colorView = PhoneColorOption(requireContext()).apply {
                    tag = deviceDetailsItem.colorName
                    bindColor(deviceDetailsItem.colorHex, deviceDetailsItem.outOfStock)
                }

                val margins = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 0, itemMarging, itemMarging)
                }

                colorView.layoutParams = margins

                // Colour drives both storage and photos: storage options and images are rebuilt
                // from this colour's entry, and the storage preselection updates the price before
                // this handler does.
                onClick(colorView) { view ->
                    viewModel.deviceColor = view.tag as String

                    selectedColorLb.text = getString(R.string.s3_7_1_IphoneSelection_Label_Colour, viewModel.deviceColor)
                    colorsPicker.children.forEach {
                        if (it is PhoneColorOption) {
                            it.isChecked = false
                        }
                    }
                    colorView.isChecked = true

                    //bind data by selected item
                    bindStorage(deviceDetailsItem.capacity)
                    bindImage(deviceDetailsItem.images)
                    updatePriceView()

                }

                colorsPicker.addView(colorView)
            }
            preSelectItem(colorsPicker, viewModel.deviceColor)
        }
    }

    // Clicks the enabled child tagged selectedTag, else the first enabled child, else the first child.
    private fun preSelectItem(viewGroup: ViewGroup, selectedTag: String) {
        // A tag that is absent, or whose child is disabled, falls through to the same fallback as
        // an empty tag. A group with only disabled children still gets its first child clicked,
        // and an empty group gets no click.
        if (selectedTag.isNotEmpty()) {
            val item = viewGroup.children.firstOrNull { it.tag == selectedTag && it.isEnabled }
            item?.run { this.callOnClick() } ?: run {
                (viewGroup.children.firstOrNull { it.isEnabled }
                        ?: viewGroup.children.firstOrNull())?.callOnClick()
            }
        } else {
            (viewGroup.children.firstOrNull { it.isEnabled }
                ?: viewGroup.children.firstOrNull())?.callOnClick()
        }
    }

    /**
     * Uses the same half-width sizing as the model options.
     */
    private fun bindStorage(capacityList: List<BrandCatalogue.DeviceCapacity>) {
        val modelItemWidth = (screenWidthPx / 2) - dpToPx(24)
        binding.apply {
            storagePicker.removeAllViews()

            capacityList.forEach { capacityItem ->
                val storageView = PhoneStorageButton(requireContext()).apply {
                    tag = capacityItem.storage
                    bindStorage(capacityItem.storage, capacityItem.outOfStock)
                }

                val margins = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT).apply {
                    width = modelItemWidth
                    val marginsAll = dpToPx(4)
                    setMargins(marginsAll, marginsAll, marginsAll, marginsAll)
                }

                storageView.layoutParams = margins

                // The tag is stored before the guard, but the check swap and the price refresh run
                // only for an unchecked, enabled option, so repeat clicks on the current choice do
                // nothing visible.
                onClick(storageView) { view ->
                    viewModel.deviceStorage = view.tag as String

                    if (!storageView.isChecked && storageView.isEnabled) {
                        storagePicker.children.forEach {
                            (it as PhoneStorageButton).isChecked = false
                        }
                        storageView.isChecked = true

                        //update price
                        updatePriceView()
                    }

                }

                storagePicker.addView(storageView)
            }
            preSelectItem(storagePicker, viewModel.deviceStorage)

        }
    }

    /**
     * The first call creates the adapter and binds the indicator to the pager. Later calls only
     * swap the image list, keeping those bindings.
     */
    private fun bindImage(image: List<String>) {
        binding.apply {
            if (adapterPhoto == null) {
                adapterPhoto = PhotoPagerAdapter(image).apply {
                    photosPager.adapter = this
                    photosPagerIndicator.setViewPager2(photosPager)
                }
            } else {
                adapterPhoto?.setImages(image)
            }
        }
    }

    override fun setupListeners() {
        binding.apply {
            // Toggling VAT only reprices; the option lists are not rebuilt.
            vatToggle.setOnCheckChangeListener {
                updatePriceView()
            }

            clickWithDelay(continueButton) {
                savePlans()
            }

            // The help link and its button appear only in vanityFlow; otherwise the button is
            // hidden.
            if (viewModel.vanityFlow) {
                faqsButton.setLinkText(getString(R.string.s3_7_VIPDeviceSelection_Button_Help))
                clickWithDelay(faqsButton) {
                    DeepLinkRouter.openHelpCenterArticle(requireContext(), "what-is-the-iphone-15-and-vip-plan-offer")
                }
                faqsButton.show()
            } else {
                faqsButton.hide()
            }

            clickWithDelay(specsButton) {
                // Passes the selected device's extraDetails, which is null when findSelectedDevice
                // finds no match.
                val deviceDetails = viewModel.findSelectedDevice()?.extraDetails

                val intent = Intent(requireActivity(), IPhoneDeviceDetailsActivity::class.java)
                intent.putExtra("EXTRA_DEVICE_DETAILS", deviceDetails)
                startActivity(intent)
            }

            clickWithDelay(discoverButton) {
                // Chooses between two pages by a case-insensitive "pro" match on the model name,
                // so a model name containing "Pro" gets the first page.
                val url = if (viewModel.deviceModel.contains("pro", true)) {
                    "https://www.mobile-operator.example/iphone15-pro/"
                } else {
                    "https://www.mobile-operator.example/iphone15/"
                }
                DeepLinkRouter.openUrl(requireContext(), url)
            }

            clickWithDelay(btnZaamMoreInfo) {
                showZaamInfo()
            }
        }
    }

    /**
     * Returns silently when no device matches the current selection or no product is set. Device
     * ids are joined with commas, so ids a and b are sent as "a,b".
     */
    private fun savePlans() {
        val mobileNumber = viewModel.mobileNumber
        val accountNumber = viewModel.accountNumber
        val device = viewModel.findSelectedDevice() ?: return
        val product = viewModel.product ?: return

        val deviceId = TextUtils.join(",", device.ids)
        viewModel.savePlans(mobileNumber, deviceId, product.productCode, accountNumber)
    }

    /**
     * The flag key is the resource string followed by the mobile number, so the choice is
     * remembered per number. The same property is then sent to analytics and the flow session
     * before the flow is started.
     */
    private fun onSavedPlans() {
        PreferenceStore.putBoolean(requireActivity(),
            getString(R.string.settings_flow_flag_made_device_addon_choice) + viewModel.mobileNumber, true)

        val trackingItems: MutableMap<String, Any?> = HashMap()
        trackingItems["made_device_addon_choice"] = true
        Analytics.setUserProperties(trackingItems)
        VirginApp.getFlowSession().syncUxCamUserProperties(activity, trackingItems)
        VirginApp.getFlowSession().start(activity)
    }

    /**
     * Requires the config switch and excludes vanityFlow; it is evaluated again on each call
     * rather than cached.
     */
    private fun canShowZaam(): Boolean {
        return AppConfig.getInstance().config.isEnableZaam && !viewModel.vanityFlow
    }

    /**
     * Continue is enabled only when a device matches the selection and is in stock. Without a
     * product or a device, the price labels keep their previous text.
     */
    private fun updatePriceView() {
        val deviceDetails = viewModel.findSelectedDevice()

        binding.continueButton.isEnabled = deviceDetails != null && !deviceDetails.outOfStock

        val product = viewModel.product
        if (product != null && deviceDetails != null) {
            if (canShowZaam()) {
                updateZaamPrice(deviceDetails)
            } else {
                updatePriceRegular(product, deviceDetails)
            }
        }
    }

    private fun updateSelectedModelUI() {
        binding.apply {
            modelNameLabel.text = viewModel.deviceModel
        }
    }

    /**
     * A missing zensionTimeline shows a monthly price of 0.0; the one-time price comes from
     * devicePrice.
     */
    private fun updateZaamPrice(deviceDetails: BrandCatalogue.DeviceExtraDetails) {
        binding.apply {
            //update lblZaamMonthlyPrice, lblZaamOnetimePrice
            val zPrice = if (vatToggle.isChecked) deviceDetails.zensionTimeline?.subscriptionPrice ?: 0.0
                                    else deviceDetails.zensionTimeline?.subscriptionPriceVatExc ?: 0.0

            val otPrice = if (vatToggle.isChecked) deviceDetails.devicePrice.totalPrice
                                    else deviceDetails.devicePrice.originalPriceWithoutVAT
            lblZaamMonthlyPrice.text = getString(R.string.s3_7_1_IphoneSelection_Zaam_Label_MonthlyPrice, FormatUtils.formatAmount(zPrice))
            lblZaamOnetimePrice.text = getString(R.string.label_price, FormatUtils.formatAmount(otPrice.toDouble()))
        }
    }

    /**
     * For a non-VIP product, the title uses the commitment duration followed by the plural word
     * from label_month_with_no_value for that count.
     */
    private fun updatePriceRegular(deviceProduct: Product, deviceDetails: BrandCatalogue.DeviceExtraDetails) {
        binding.apply {
            val title = if (deviceProduct.productCategory == CustomerSegment.VIP) {
                getString(R.string.s3_7_VIPDeviceSelection_Label_PlanName, deviceProduct.vanityLevel?.name)
            } else {
                val duration = "${deviceProduct.commitmentDuration} ${resources.getQuantityString(R.plurals.label_month_with_no_value, deviceProduct.commitmentDuration)}"
                getString(R.string.s3_7_VIPDeviceSelection_Label_CommitmentPlanName, duration)
            }
            productNameLabel.text = title

            deviceNameLabel.text = viewModel.deviceModel
            val storageColor = "${viewModel.deviceStorage} - ${viewModel.deviceColor}"
            deviceSpecsLabel.text = storageColor

            // Every package figure below is read through this nullable chain, so a device without
            // packPrice gets null formatted strings, or 0 in the sums.
            val packageProduct = deviceDetails.packPrice?.packagePrice

            val monthlyPlanPrice = if (vatToggle.isChecked) packageProduct?.planTotalPrice?.totalPriceFormatted
                                        else packageProduct?.planTotalPrice?.originalPriceWithoutVATFormatted

            val deviceUpfrontPrice = if (vatToggle.isChecked) deviceDetails.devicePrice.totalPriceFormatted
                                        else deviceDetails.devicePrice.originalPriceWithoutVATFormatted

            planPriceLabel.text = getString(R.string.label_price, monthlyPlanPrice)

            // Both branches set the device price the same way and differ only in the total. VIP
            // uses the package's own total. Other products add the device price to the package
            // total and format the sum to two digits, for example 1000 + 2400 shown as 3400.00.
            if (deviceProduct.productCategory == CustomerSegment.VIP) {
                devicePriceLabel.text = getString(R.string.label_price, deviceUpfrontPrice)
                totalPriceValueLabel.text = getString(R.string.label_price, if (vatToggle.isChecked) packageProduct?.totalPrice?.totalPriceFormatted
                                                                                else packageProduct?.totalPrice?.originalPriceWithoutVATFormatted
                )
            } else {
                devicePriceLabel.text = getString(R.string.label_price, deviceUpfrontPrice)
                totalPriceValueLabel.text = getString(R.string.label_price, if (vatToggle.isChecked)
                                                                                FormatUtils.formatAmountWithDigits((deviceDetails.devicePrice.totalPrice + (packageProduct?.totalPrice?.totalPrice ?: 0f)).toDouble(), 2)
                                                                                else FormatUtils.formatAmountWithDigits((deviceDetails.devicePrice.originalPriceWithoutVAT + (packageProduct?.totalPrice?.originalPriceWithoutVAT ?: 0f)).toDouble(), 2)
                )
            }

            // Fills the monthly label with the commitment duration and the package monthly price,
            // following the VAT toggle.
            monthlyPriceLabel.text = getString(R.string.s3_7_VIPDeviceSelection_Label_MonthlyPrice2,
                deviceProduct.commitmentDuration,
                if (vatToggle.isChecked) deviceDetails.packPrice?.packagePrice?.monthlyPrice?.totalPriceFormatted
                                            else deviceDetails.packPrice?.packagePrice?.monthlyPrice?.originalPriceWithoutVATFormatted
            )
        }
    }

    /**
     * showMainView matters only when hiding: the error path passes false and the ready path passes
     * true.
     */
    private fun showProgress(show: Boolean, showMainView: Boolean = false) {
        if (show) {
            binding.progressView.showProgress()
        } else {
            binding.progressView.hideProgressWithMain(showMainView)
        }
    }

    /**
     * Tags the dialog with its class's simple name in the parent fragment manager.
     */
    private fun showZaamInfo() {
        DeviceSubscriptionInfoDialog.newInstance().show(parentFragmentManager, DeviceSubscriptionInfoDialog::class.java.simpleName)
    }


}
