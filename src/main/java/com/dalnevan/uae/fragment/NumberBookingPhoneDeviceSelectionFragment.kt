/*
 * Lets the user pick a bundled phone device by model, colour and storage, shows device, plan,
 * total and monthly prices with or without VAT, and saves the matching plan pack. When the view is
 * created it reads the number details and product from the shared flow session and requests the
 * available plans. The success callback stores the first result and builds the pickers. The
 * current selection exists only as the checked option views in the three pickers, read back
 * through their tags. A model click rebinds colours and storage, a colour click reloads the photo
 * pager, and every selection refreshes the prices.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.activity.IPhoneDeviceDetailsActivity
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentDevicePhotoBinding
import com.dalnevan.uae.databinding.FragmentNumberBookingPhoneSelectionBinding
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.StockStatus
import com.dalnevan.uae.util.DeepLinkUtil
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.TextLinkUtils
import com.dalnevan.uae.view.ColorOptionView
import com.dalnevan.uae.view.GreenSwitch
import com.dalnevan.uae.view.ModelOptionView
import com.dalnevan.uae.view.StorageOptionView
import errors.ApiFailure
import network.ApiCall
import network.ApiResponse

/**
 * A simple [Fragment] subclass.
 * Use the [NumberBookingPhoneDeviceSelectionFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class NumberBookingPhoneDeviceSelectionFragment : BasicResultFragment() {

    /**
     * Holds the first entry of the plans response. It stays null until the request succeeds, and
     * setupViews does nothing while it is null.
     */
    @JvmField
    var productAvailablePlans: ProductAvailablePlans? = null
    @JvmField
    var numberDetails: NumberDetails? = null

    private lateinit var binding: FragmentNumberBookingPhoneSelectionBinding

    override fun getContentResource(): Int {
        return 0
    }

    override fun getHelpLinkSlug(): String {
        return "vip-numbers"
    }

    override fun getTitleResId(): Int {
        return R.string.s3_7_VIPDeviceSelection_NavBar_Title
    }

    override fun showInboxMenu(): Boolean {
        return true
    }

    override fun shouldAutoManageTopBarsColor(): Boolean {
        return true
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentNumberBookingPhoneSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The request is only started here. setupViews normally returns at once on first creation
        // and runs again from the success callback. If this field was already filled, the pickers
        // are bound now and the request still runs.
        getProductAvailablePlans()
        setupViews()
    }

    /* views are set after we load product plans */
    private fun setupViews() {
        if (productAvailablePlans == null) return

        bindModels()

        // Toggling VAT rebuilds the model options because each one is bound with the VAT flag for
        // its price. bindModels restores the previous model, colour and storage through their
        // click handlers, then the prices are refreshed for the new flag.
        binding.vatSwitch.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
            override fun onCheckChanged(isChecked: Boolean) {
                bindModels()
                updatePriceView()
            }
        })

        binding.saveButton.setOnClickListener { savePlans() }

        TextLinkUtils.setLinkText(requireContext(), getString(R.string.s3_7_VIPDeviceSelection_Button_Help), binding.helpButton);
        binding.helpButton.setOnClickListener { DeepLinkUtil.openHelpArticle(requireContext(), "what-is-the-iphone-15-and-vip-plan-offer") }

        // Opens the details screen only when some device plan matches all three current
        // selections. Otherwise the tap is ignored.
        binding.deviceDetailsButton.setOnClickListener {
            val selectedPlan = getSelectedDevicePlan()
            if (selectedPlan != null) {
                val intent = Intent(requireActivity(), IPhoneDeviceDetailsActivity::class.java)
                intent.putExtra("EXTRA_DEVICE_DETAILS", selectedPlan.extraDetails)
                startActivity(intent)
            }
        }

        binding.learnMoreButton.setOnClickListener {
            val selectedModel = getSelectedModel()
            // The link is chosen by a case-insensitive search for "pro" in the selected model
            // name. For example, "Model Pro Max" gets the pro link and "Model" gets the regular
            // one.
            val link = if (selectedModel.contains("pro", true)) {
                /* Pro link */
                "https://www.telco.example/iphone15-pro/"
            } else {
                /* Regular link */
                "https://www.telco.example/iphone15/"
            }
            DeepLinkUtil.openUrl(requireContext(), link)
        }
    }

    /**
     * Fills all price labels only when both a device plan and a pack price containing its id are
     * found. Otherwise the labels keep their previous text. Each price uses totalPriceFormatted
     * when the VAT switch is on and originalPriceWithoutVATFormatted when it is off.
     */
    private fun updatePriceView() {
        // update prices
        val dataAccPro = VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] as Product

        val selectedPlan = getSelectedDevicePlan()
        // A pack matches when its plan identification list contains the selected device plan id.
        // For example, a device plan with id "D2" matches a pack listing ["V1", "D2"]. The first
        // match wins.
        val packPrice = productAvailablePlans?.packPrices?.firstOrNull {
            selectedPlan != null && it.planIdentification.contains(selectedPlan.id)
        }

        if (selectedPlan != null && packPrice != null) {
            binding.planName.text = getString(R.string.s3_7_VIPDeviceSelection_Label_PlanName, dataAccPro.vanityLevel.name)

            binding.deviceName.text = selectedPlan.extraDetails?.name
            binding.deviceDescription.text = "${selectedPlan.extraDetails?.storage} - ${selectedPlan.extraDetails?.colour}"

            binding.devicePrice.text = getString(R.string.label_price,
                    if (binding.vatSwitch.isOn())
                        selectedPlan.price.totalPriceFormatted
                    else
                        selectedPlan.price.originalPriceWithoutVATFormatted
            )

            binding.planPrice.text = getString(R.string.label_price,
                    if (binding.vatSwitch.isOn())
                        packPrice.packagePrice.planTotalPrice.totalPriceFormatted
                    else
                        packPrice.packagePrice.planTotalPrice.originalPriceWithoutVATFormatted
            )

            binding.totalPrice.text = getString(R.string.label_price,
                    if (binding.vatSwitch.isOn())
                        packPrice.packagePrice.totalPrice.totalPriceFormatted
                    else
                        packPrice.packagePrice.totalPrice.originalPriceWithoutVATFormatted
            )

            // The monthly label is formatted with the product's commitment duration as well as the
            // monthly price.
            binding.monthlyPrice.text = getString(R.string.s3_7_VIPDeviceSelection_Label_MonthlyPrice2,
                    dataAccPro.commitmentDuration,
                    if (binding.vatSwitch.isOn())
                        packPrice.packagePrice.monthlyPrice.totalPriceFormatted
                    else
                        packPrice.packagePrice.monthlyPrice.originalPriceWithoutVATFormatted
            )
        }
    }

    /**
     * Both session values are cast without a null check, so the cast throws if either one is
     * missing. The progress view covers the content until the callback hides it.
     */
    private fun getProductAvailablePlans() {
        // get models list
        val numberDetails = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails
        val dataAccPro = VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] as Product

        binding.progress.setMainView(binding.content)
        binding.progress.show()

        ApiClient.getInstance(activity)
            .getProductAvailablePlans(numberDetails.mobileNumber.number, dataAccPro.productCode.toString(),
                    TextUtils.join(",", listOf(
                            PlanType.DATA.value,
                            PlanType.VOICE_LOCAL.value,
                            PlanType.VOICE_INTERNATIONAL.value,
                            PlanType.BROADBAND_DEVICE.value)))
        .enqueue(getProductAvailablePlansCallback)
    }

    /**
     * Both branches return early if the activity has gone or the view no longer exists, so the
     * binding is not touched after the view is gone. Success keeps only the first list element. An
     * empty list leaves the field null, and setupViews then binds nothing.
     */
    private val getProductAvailablePlansCallback: ApiCallback<ArrayList<ProductAvailablePlans>> = object : ApiCallback<ArrayList<ProductAvailablePlans>>() {
        override fun onError(call: ApiCall<ArrayList<ProductAvailablePlans>>, error: ApiFailure, virginError: VirginError) {
            if (!isHolderActivityAlive() || !isViewCreated()) return
            binding.progress.hide()
            DialogUtils.showErrorDialog(activity, virginError)
        }

        override fun onSuccess(call: ApiCall<ArrayList<ProductAvailablePlans>>, productsResponse: ArrayList<ProductAvailablePlans>, t: ApiResponse<*>?) {
            if (!isHolderActivityAlive() || !isViewCreated()) return
            binding.progress.hide()
            productAvailablePlans = productsResponse.firstOrNull()
            setupViews()
        }
    }

    /**
     * Builds one model option per distinct device name, ordered by the cheapest total price in
     * each group. For example, if group A's cheapest is 3000 and group B's is 2500, B comes first.
     * toMap keeps this order because it builds an insertion-ordered map.
     */
    private fun bindModels() {
        val marginPx = DimensionUtils.dpToPx(8f, requireContext()).toInt()

        // model: plans
        val map = productAvailablePlans!!
                .plans
                .filter { it.type == PlanType.BROADBAND_DEVICE && it.extraDetails != null }
                .groupBy { it.extraDetails!!.name }
                .toList()
                .sortedBy { model -> model.second.minBy { it.price.totalPrice }.price.totalPrice }
                .toMap()

        // Read before the views are removed so the same model can be re-selected after rebuilding.
        val selectedModel = getSelectedModel()

        binding.modelsPicker.removeAllViews()
        for (planDetailsList in map.entries) {
            val item = ModelOptionView(requireContext())
            item.tag = planDetailsList.key
            // Each option shows the price of the first plan in its group, which need not be the
            // cheapest. It is disabled only when every plan of that model is out of stock.
            item.bind(
                    planDetailsList.key ?: "",
                    planDetailsList.value.first().price,
                    binding.vatSwitch.isOn(),
                    planDetailsList.value.all { x -> x.extraDetails!!.status == StockStatus.OUT_OF_STOCK },
            )
            val itemLayoutParam = GridLayout.LayoutParams()
            itemLayoutParam.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            itemLayoutParam.setMargins(marginPx, marginPx, marginPx, marginPx)
            item.layoutParams = itemLayoutParam
            item.setOnClickListener {
                // Clicks on a checked or disabled option are ignored. Otherwise every other option
                // is unchecked, which keeps the selection to a single model.
                if (item.isChecked || item.disabled) return@setOnClickListener

                for (iv in binding.modelsPicker.children) {
                    if (iv !is ModelOptionView) continue

                    if (!iv.isChecked || iv == item) continue

                    iv.isChecked = false
                }
                item.isChecked = true

                // Order matters. Colours and storage are rebound for the new model before the
                // prices are looked up from all three selections.
                updateSelectedModelUI()
                bindColors()
                bindStorage()
                updatePriceView()
            }
            binding.modelsPicker.addView(item)

            if (selectedModel.isNotEmpty() && item.tag == selectedModel) {
                item.callOnClick()
            }
        }

        // if no model was selected by now select the first
        if (getSelectedModel().isEmpty()) {
            // Falls back to the first enabled model. If every model is out of stock, none is
            // selected, and the colour, storage and price views are not rebound.
            binding.modelsPicker.children.firstOrNull { it is ModelOptionView && !it.disabled }?.callOnClick()
        }
    }

    private fun updateSelectedModelUI() {
        binding.selectedModelName.text = getSelectedModel()
    }

    /**
     * Lists the storage sizes of the selected model across all its colours. Unlike models and
     * colours, storage options are never disabled, so the click guard checks only isChecked.
     */
    private fun bindStorage() {
        // model: plans
        val map = productAvailablePlans!!
                .plans
                .filter { it.type == PlanType.BROADBAND_DEVICE && it.extraDetails != null }
                .groupBy { it.extraDetails!!.name }
                .filter { it.key == getSelectedModel() }
                .flatMap { entry -> entry.value }
                .groupBy { it.extraDetails!!.storage }

        val marginPx = DimensionUtils.dpToPx(12f, requireContext()).toInt()

        // Read before the rebuild so a storage size the new model also offers stays selected.
        // Otherwise the first option is chosen below.
        val selectedStorage = getSelectedStorage()

        binding.storagePicker.removeAllViews()
        for (planDetailsList in map.entries) {
            val item = StorageOptionView(requireContext())
            item.tag = planDetailsList.key
            item.bind(planDetailsList.key ?: "")
            val itemLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemLayoutParam.setMargins(0, 0, 0, marginPx)
            item.layoutParams = itemLayoutParam
            item.setOnClickListener {
                if (item.isChecked) return@setOnClickListener

                for (iv in binding.storagePicker.children) {
                    if (iv !is StorageOptionView) continue

                    if (!iv.isChecked || iv == item) continue

                    iv.isChecked = false
                }
                item.isChecked = true

                updatePriceView()
            }
            binding.storagePicker.addView(item)

            if (selectedStorage.isNotEmpty() && item.tag == selectedStorage) {
                item.callOnClick()
            }
        }

        // if no storage was selected by now select the first
        if (getSelectedStorage().isEmpty()) {
            binding.storagePicker.children.firstOrNull { it is StorageOptionView }?.callOnClick()
        }
    }

    /**
     * One colour view is added per distinct colour of the selected model. The tag is the colour name, which
     * getSelectedColor returns and getSelectedDevicePlan matches on.
     */
    private fun bindColors() {
        // model: plans
        val planDetailsList = productAvailablePlans!!
                .plans
                .filter { it.type == PlanType.BROADBAND_DEVICE && it.extraDetails != null }
                .groupBy { it.extraDetails!!.name }[getSelectedModel()] ?: listOf()

        val marginPx = DimensionUtils.dpToPx(12f, requireContext()).toInt()

        val selectedColor = getSelectedColor()

        binding.colorsPicker.removeAllViews()
        // distinctBy keeps the first plan of each colour, so that plan's hex value is the one
        // shown.
        for (planDetails in planDetailsList.distinctBy { it.extraDetails!!.colour }) {
            val item = ColorOptionView(requireContext())
            item.tag = planDetails.extraDetails!!.colour
            item.bind(
                    colour = planDetails.extraDetails!!.colour ?: "",
                    colourHex = planDetails.extraDetails!!.colorHex ?: "",
                    disabled = planDetailsList.filter { it.extraDetails!!.colour == planDetails.extraDetails!!.colour }
                            .all { it.extraDetails!!.status == StockStatus.OUT_OF_STOCK },
            )
            val itemLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemLayoutParam.setMargins(0, 0, 0, marginPx)
            item.layoutParams = itemLayoutParam
            item.setOnClickListener {
                if (item.isChecked || item.disabled) return@setOnClickListener

                for (iv in binding.colorsPicker.children) {
                    if (iv !is ColorOptionView) continue

                    if (!iv.isChecked || iv == item) continue

                    iv.isChecked = false
                }
                item.isChecked = true

                // Only a colour change reloads the photos, because the pager looks pages up by
                // model and colour.
                bindImage()
                updatePriceView()
            }
            binding.colorsPicker.addView(item)

            if (selectedColor.isNotEmpty() && item.tag == selectedColor) {
                item.callOnClick()
            }
        }

        // if no color was selected by now select the first
        if (getSelectedColor().isEmpty()) {
            // Selecting the first enabled colour here also runs bindImage. If all colours are
            // disabled, the pager keeps its old adapter.
            binding.colorsPicker.children.firstOrNull { it is ColorOptionView && !it.disabled }?.callOnClick()
        }
    }

    private fun bindImage() {
        // A new adapter is set each time so the page count and pages reflect the current model and
        // colour.
        binding.photosPager.adapter = PhotoPagerAdapter(requireActivity());
        binding.photosIndicator.setViewPager2(binding.photosPager)
    }

    private fun getSelectedModel(): String {
        // fold returns the tag of the last checked option, or "" when none is checked. The other
        // pickers use the same pattern, and callers treat "" as no selection.
        return binding.modelsPicker.children.filter { it is ModelOptionView && it.isChecked }.fold("") { _, view -> (view as ModelOptionView).tag as String }
    }

    private fun getSelectedStorage(): String {
        return binding.storagePicker.children.filter { it is StorageOptionView && it.isChecked }.fold("") { _, view -> (view as StorageOptionView).tag as String }
    }

    private fun getSelectedColor(): String {
        return binding.colorsPicker.children.filter { it is ColorOptionView && it.isChecked }.fold("") { _, view -> (view as ColorOptionView).tag as String }
    }

    /**
     * The match uses model name, colour and storage, so the first plan with that name, colour and
     * storage is returned.
     */
    private fun getSelectedDevicePlan(): PlanDetails? {
        return productAvailablePlans?.plans?.firstOrNull {
            it.type == PlanType.BROADBAND_DEVICE &&
                    it.extraDetails != null &&
                    it.extraDetails!!.name == getSelectedModel() &&
                    it.extraDetails!!.colour == getSelectedColor() &&
                    it.extraDetails!!.storage == getSelectedStorage()
        }
    }

    /**
     * The pack is found the same way as in updatePriceView. The session values are cast before the
     * null check, so a missing value throws even when there is nothing to save.
     */
    private fun savePlans() {
        val packPrice = productAvailablePlans?.packPrices?.firstOrNull {
            val selectedPlan = getSelectedDevicePlan()
            selectedPlan != null && it.planIdentification.contains(selectedPlan.id)
        }

        val numberDetails = VirginApp.getFlowSession().params["EXTRA_NUMBER_DETAILS"] as NumberDetails
        val dataAccPro = VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] as Product
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?

        if (packPrice == null) return

        // Sends the pack's plan ids joined with commas, the product code and the account number,
        // which may be null. The progress dialog shows the saving text while the call runs.
        ApiClient.getInstance(activity)
                .saveNumberPlans(numberDetails.mobileNumber.number, TextUtils.join(",", packPrice.planIdentification), dataAccPro.productCode, accountNumber)
                .enqueue(object : ApiCallback<Void>() {
                    override fun onError(call: ApiCall<Void>, error: ApiFailure, virginError: VirginError) {
                        if (!isHolderActivityAlive()) return
                        DialogUtils.showErrorDialog(activity, virginError)
                    }

                    override fun onSuccess(call: ApiCall<Void>, v: Void?, t: ApiResponse<*>?) {
                        // On success the flow leaves this screen by opening home.
                        VirginApp.getInstance().openHome(activity);
                    }
                }.withProgress(activity, R.string._saving_your_plan));
    }

    /**
     * Pages come from the first device plan matching the selected model and colour. Storage is
     * ignored, so every storage size of a colour shows the same photos.
     */
    private inner class PhotoPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int {
            val details = productAvailablePlans?.plans?.firstOrNull {
                it.type == PlanType.BROADBAND_DEVICE &&
                        it.extraDetails != null &&
                        it.extraDetails!!.name == getSelectedModel() &&
                        it.extraDetails!!.colour == getSelectedColor()
            }

            // The count is the number of comma-separated entries in images. For example,
            // "a.jpg,b.jpg" gives 2, and a missing plan or images value gives 0.
            return details?.extraDetails?.images?.split(",")?.size ?: 0
        }

        override fun createFragment(position: Int): Fragment {
            val details = productAvailablePlans?.plans?.firstOrNull {
                it.type == PlanType.BROADBAND_DEVICE &&
                        it.extraDetails != null &&
                        it.extraDetails!!.name == getSelectedModel() &&
                        it.extraDetails!!.colour == getSelectedColor()
            }

            // Each page URL is the images root path followed by the entry at this position. For
            // example, root "r/" with images "a.jpg,b.jpg" at position 1 gives "r/b.jpg". A null
            // root path contributes an empty prefix.
            val imageUrl = (details?.extraDetails?.imagesRootPath ?: "") +
                    (details?.extraDetails?.images?.split(",")?.let { it[position] })

            return DevicePhotoPageFragment.createPage(imageUrl)
        }
    }

    /**
     * Shows one device photo. The URL is kept in the fragment arguments so it is still available
     * when the pager recreates the page.
     */
    class DevicePhotoPageFragment : Fragment() {
        private lateinit var binding: FragmentDevicePhotoBinding

        override fun onCreateView(
                inflater: LayoutInflater,
                container: ViewGroup?,
                savedInstanceState: Bundle?
        ): View {
            binding = FragmentDevicePhotoBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val url = requireArguments().getString(ARG_URL)
            // Picasso loads the image asynchronously into the image view.
            Picasso.get().load(url).into(binding.phoneImage)
        }

        companion object {
            const val ARG_URL = "ARG_URL"
            fun createPage(url: String): DevicePhotoPageFragment {
                val fragment = DevicePhotoPageFragment()
                val args = bundleOf(ARG_URL to url)
                fragment.arguments = args
                return fragment
            }
        }
    }

    /**
     * Takes no arguments. The screen gets its number details and product from the flow session
     * instead.
     */
    companion object {
        @JvmStatic
        fun newInstance(): NumberBookingPhoneDeviceSelectionFragment {
            return NumberBookingPhoneDeviceSelectionFragment()
        }
    }
}
