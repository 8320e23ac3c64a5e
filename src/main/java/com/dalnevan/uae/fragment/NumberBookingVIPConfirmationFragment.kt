/*
 * Shows the confirmation screen for a VIP vanity number and reserves that number once the user
 * confirms. onViewCreated calls setupViews, which reads the vanity plan, the chosen number and the
 * product from the shared flow session params. It uses them to fill the labels, icon tints, price
 * and a list of localized feature lines. The continue button opens a dialog whose yes action first
 * releases any initial reservation kept in NumberStore, then registers the number again; if none
 * is kept, it registers the number directly. A successful registration is saved as the initial
 * reserved number, tracked, and passed to the flow session to move to the next step.
 */
package com.dalnevan.uae.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import analytics.Analytics
import com.lokalise.sdk.LokaliseResources
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingVipConfirmationBinding
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.MobileNumberWithVanity
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.VanityPlansDetails
import com.dalnevan.uae.model.enums.NumberVanity
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.GreenSwitch
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import extensions.ViewVisibility

class NumberBookingVIPConfirmationFragment : BasicResultFragment() {

    /**
     * Set in onCreateView; setupViews and updatePriceView read it, and they only run from
     * onViewCreated or later, so it is already initialized by then.
     */
    private lateinit var binding: FragmentNumberBookingVipConfirmationBinding

    /**
     * Shared by every registerNumber request made in makeInitialReservation. The request is
     * enqueued and answers later, so both branches skip their UI work unless the activity is alive
     * and the view exists.
     */
    private var initialReservationCallback: VirginCallback<NumberDetails> =
        object : VirginCallback<NumberDetails>() {
            override fun onError(
                call: Call<NumberDetails>,
                error: ResponseBody,
                virginError: VirginError
            ) {
                if (isHolderActivityAlive() && isViewCreated) {
                    DialogUtils.showErrorDialog(activity, virginError)
                }
            }

            override fun onSuccess(
                call: Call<NumberDetails>,
                numberDetailsResponse: NumberDetails,
                response: Response<*>
            ) {
                if (isHolderActivityAlive() && isViewCreated) {
                    // The number goes into the store's list only for logged-in users with the
                    // feature flag on. It is recorded as the initial reserved number in every
                    // case, so the next confirm attempt can release it.
                    if (UserSession.isLoggedIn() && FeatureFlags2.isFeatureEnabled()) {
                        NumberStore.addNumber(numberDetailsResponse)
                    }
                    NumberStore.setInitialReservedNumber(numberDetailsResponse)

                    val map: MutableMap<String, Any> = HashMap()
                    map["has_vip"] = true
                    map["EXTRA_NUMBER_DETAILS"] = numberDetailsResponse
                    Analytics.track(map)
                    // Analytics gets the map itself, while the flow session gets a HashMap copy of
                    // it. Both carry the has_vip flag and the reserved NumberDetails to the next
                    // step.
                    VirginApp.getFlowSession().proceed(requireContext(), HashMap(map))
                }
            }
        }

    /**
     * Releases the number held by an earlier reservation, then reserves again.
     * makeInitialReservation runs only from the success branch, so a failed release shows an error
     * and keeps the stored reservation as it was.
     */
    private fun cancelInitialReservationAndProceedToReservation(numberDetails: NumberDetails) {
        // The account number may be missing from the params; null is passed to the API as is.
        val accountNumber =
            VirginApp.getFlowSession().params["account_number"] as String?

        ApiClient.forActivity(activity)
            .releaseNumber(
                numberDetails.mobileNumber.number,
                accountNumber
            )
            .enqueue(
                object : VirginCallback<Void?>() {
                    override fun onError(
                        call: Call<Void?>,
                        error: ResponseBody,
                        virginError: VirginError
                    ) {
                        if (isHolderActivityAlive() && isViewCreated) {
                            DialogUtils.showErrorDialog(activity, virginError)
                        }
                    }

                    override fun onSuccess(
                        call: Call<Void?>,
                        v: Void?,
                        response: Response<*>
                    ) {
                        if (isHolderActivityAlive() && isViewCreated) {
                            if (UserSession.isLoggedIn()) {
                                NumberStore.addNumber(
                                    numberDetails
                                )
                            }
                            // Clears the stored reservation before the new request, so that a
                            // later confirm does not try to release the number that was just
                            // released.
                            NumberStore.setInitialReservedNumber(null)
                            makeInitialReservation()
                        }
                    }
                }
                    .showDialogWithTitle(
                        requireContext(),
                        R.string._reserving,
                        R.string._please_wait
                    )
            )
    }

    /**
     * Entry point of the yes action in the continue dialog. It chooses between
     * release-then-reserve and a direct reservation, based on whether NumberStore holds an initial
     * reserved number.
     */
    internal fun cancelInitialReservationIdNecessaryAndProceed() {
        if (NumberStore.getInitialReservedNumber() != null) {
            cancelInitialReservationAndProceedToReservation(NumberStore.getInitialReservedNumber()!!)
        } else {
            makeInitialReservation()
        }
    }

	/**
	 * Registers the chosen number and its vanity value for the optional account number, with
	 * initialReservationCallback handling the reply.
	 */
	private fun makeInitialReservation() {
		val numberWithVanity =
			VirginApp.getFlowSession().params["DATA_NUMBER_WITH_VANITY"] as MobileNumberWithVanity
		val accountNumber =
			VirginApp.getFlowSession().params["account_number"] as String?
		ApiClient.forActivity(activity)
			.registerNumber(
				numberWithVanity.number,
				numberWithVanity.vanity.value,
				accountNumber
			)
			.enqueue(
				initialReservationCallback.showDialogWithTitle(
					requireContext(),
					R.string._reserving,
					R.string._please_wait
				)
			)
	}

    private fun setupViews() {
        // All three params are hard-cast, so the screen needs the vanity plan, the number and the
        // product to be in the flow session before its view is created.
        val vanityPlan =
            VirginApp.getFlowSession().params["DATA_VANITY_PLAN"] as VanityPlansDetails
        val numberWithVanity =
            VirginApp.getFlowSession().params["DATA_NUMBER_WITH_VANITY"] as MobileNumberWithVanity
        val product =
            VirginApp.getFlowSession().params["DATA_VANITY_PRODUCT"] as Product

        val binding = this@NumberBookingVIPConfirmationFragment.binding
        // Populate basic info
        binding.vipLogoImage.setImageResource(
            numberWithVanity.vanity.logoResId
        )
        val text = getString(
            R.string.s3_5_Number_VIPConfirmation_Label_VIPType,
            numberWithVanity.vanity.getName()
        )
        HtmlUtils.setHtmlTextWithColor(
            requireContext(),
            text, binding.numberTypeLabel,
            numberWithVanity.vanity.colorResId
        )

        // Hides the phone number label from UXCam session recordings.
        UXCam.occludeSensitiveView(binding.numberLabel)
        binding.numberLabel.text = numberWithVanity.numberForDisplay
        binding.planDescriptionLabel.text =
            getString(
                R.string.s3_5_Number_VIPConfirmation_Label_SubtitleDynamic,
                product.commitmentDuration
            )
        // Default tint, kept for every vanity level other than GOLD and BRONZE, which get their
        // own values.
        var color = "#ffeded"

        when (numberWithVanity.vanity) {
            NumberVanity.GOLD -> color = "#fff6e6"
            NumberVanity.BRONZE -> color = "#ffece6"
            else -> {}
        }
        val logoColor = ColorStateList.valueOf(Color.parseColor(color))

        binding.dataIconBackground.backgroundTintList = logoColor
        binding.localIconBackground.backgroundTintList = logoColor
        binding.internationalIconBackground.backgroundTintList = logoColor

        val planData = vanityPlan.getPlan(PlanType.DATA)
        val planVoice = vanityPlan.getPlan(PlanType.VOICE_LOCAL)
        val planVoiceIntl = vanityPlan.getPlan(PlanType.VOICE_INTERNATIONAL)
        // Free reward amounts are added to each plan's base amount. A type shows the plus/free
        // form only when its total is above zero.
        val dataFreebie = vanityPlan.rewards.getFreePlanRewardsTotalValue(PlanType.DATA)

        if (dataFreebie > 0) {
            // Builds base amount, plus sign, free amount, then one unit that is always resolved
            // from the base amount. For example, with a base of 10 and a freebie of 5, the text is
            // the formatted 10, then " + ", the formatted 5 followed by the unit for 10, then "
            // Free". A missing data plan counts as 0.
            binding.dataPlanValueLabel.text = String.format(
                "%s + %s%s Free",
                FormatUtils.formatUsage(planData?.value ?: 0F, PlanType.DATA),
                FormatUtils.formatUsage(dataFreebie, PlanType.DATA),
                FormatUtils.resolveUsageUnit(
                    planData?.value ?: 0F,
                    PlanType.DATA,
                    true,
                    true
                )
            )
        } else {
            val dataValue = planData?.value ?: 0F

            // -1 stands for an unlimited amount, shown without a unit
            binding.dataPlanValueLabel.text = if (dataValue == -1F) {
                FormatUtils.formatUsage(dataValue, PlanType.DATA)
            } else {
                String.format(
                    "%s%s",
                    FormatUtils.formatUsage(dataValue, PlanType.DATA),
                    FormatUtils.resolveUsageUnit(
                        planData?.value ?: 0F,
                        PlanType.DATA,
                        true,
                        true
                    )
                )
            }
        }

        val voiceFreebie = vanityPlan.rewards.getFreePlanRewardsTotalValue(PlanType.VOICE_LOCAL)

        if (voiceFreebie > 0) {
            // Voice amounts are shown without a separate unit string, unlike data.
            binding.localPlanValueLabel.text = String.format(
                "%s + %s Free",
                FormatUtils.formatUsage(planVoice?.value ?: 0F, PlanType.VOICE_LOCAL),
                FormatUtils.formatUsage(voiceFreebie, PlanType.VOICE_LOCAL)
            )
        } else {
            binding.localPlanValueLabel.text =
                FormatUtils.formatUsage(planVoice?.value ?: 0F, PlanType.VOICE_LOCAL)
        }

        val voiceIntlFreebie =
            vanityPlan.rewards.getFreePlanRewardsTotalValue(PlanType.VOICE_INTERNATIONAL)

        if (voiceIntlFreebie > 0) {
            binding.internationalPlanValueLabel.text = String.format(
                "%s + %s Free",
                FormatUtils.formatUsage(planVoiceIntl?.value ?: 0F, PlanType.VOICE_INTERNATIONAL),
                FormatUtils.formatUsage(voiceIntlFreebie, PlanType.VOICE_INTERNATIONAL)
            )
        } else {
            binding.internationalPlanValueLabel.text =
                FormatUtils.formatUsage(planVoiceIntl?.value ?: 0F, PlanType.VOICE_INTERNATIONAL)
        }

        binding.priceDurationLabel.text = getString(
            R.string.s3_5_Number_VIPConfirmation_Label_PriceDuration,
            product.commitmentDuration
        )

        val price = vanityPlan.packagePrice
        // Draws the starting price; the VAT toggle listener below redraws it on every change.
        updatePriceView(price.totalPrice)

        binding.vatToggle.setOnCheckChangeListener(object : GreenSwitch.OnCheckChangeListener {
            override fun onCheckChanged(checked: Boolean) {
                // The checked argument is ignored; updatePriceView reads vatToggle.isChecked
                // itself and picks the text with or without VAT.
                updatePriceView(vanityPlan.packagePrice.totalPrice)
            }

        })

        val shouldShowEntertainerLabel = vanityPlan.rewards.entertainerReward != null

        ViewVisibility.setVisible(binding.entertainerFeatureLabel, shouldShowEntertainerLabel)
        // The text is set even when there is no entertainer reward, in which case the label is
        // just hidden.
        ViewVisibility.setText(
            binding.entertainerFeatureLabel, getString(
                R.string.Generic_PlanSelector_Label_PlanFeatures_Entertainer
            )
        )

        // Matches the panel to the checkbox's starting state, since the listener set further down
        // only reacts to later changes.
        binding.planFeaturesLayout.visibility = if (binding.planFeaturesCheckBox.isChecked) View.VISIBLE else View.GONE

        // Counts how many feature lines have been added, so that only the first one skips the top
        // margin.
        var index = -1

        val loc = LokaliseResources(requireContext())

        // Feature lines are read from localized keys per vanity level; empty keys are skipped
        for (i in 0..<8) {
            // For example, vanity value 3 and i = 2 give the key
            // "Generic_PlanFeatures_VIP3_Label_2". Locale.US keeps the digits ASCII on any device
            // locale, so the key can match. If key 1 is empty but keys 0 and 2 are not, index
            // becomes 0 and then 1, and only the line for key 2 gets the margin.
            val locForVip = String.format(
                Locale.US,
                "Generic_PlanFeatures_VIP%d_Label_%d",
                numberWithVanity.vanity.value,
                i
            )
            if (!TextUtils.isEmpty(loc.getString(locForVip))) {
                index++

                val featureText = TextView(requireContext())
                HtmlUtils.setHtmlText(
                    requireContext(),
                    loc.getString(
                        String.format(
                            Locale.US,
                            "Generic_PlanFeatures_VIP%d_Label_%d",
                            numberWithVanity.vanity.value,
                            i
                        )
                    ),
                    featureText
                )
                featureText.typeface =
                    ResourcesCompat.getFont(requireContext(), R.font.tajawal_regular)
                featureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                featureText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_green_tick_small,
                    0,
                    0,
                    0
                    )
                featureText.setCompoundDrawablePadding(DimensionUtils.dpToPx(8))

                // The view must be added before the margin step: before addView its layoutParams
                // are not yet set. The parent then supplies default params, which the cast below
                // expects to be LinearLayout.LayoutParams.
                binding.planDynamicFeaturesLayout.addView(featureText)

                if (index > 0) {
                    val params = featureText.layoutParams as LinearLayout.LayoutParams
                    params.topMargin = DimensionUtils.dpToPx(10)
                    featureText.layoutParams = params
                }
            }
        }

        // Shows or hides the features panel and swaps the disclosure arrow to point up when open
        // and down when closed.
        binding.planFeaturesCheckBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.planFeaturesLayout.visibility = View.VISIBLE
                binding.planFeaturesCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_disclose_up_red,
                    0
                )
            } else {
                binding.planFeaturesLayout.visibility = View.GONE
				binding.planFeaturesCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(
					0,
					0,
					R.drawable.ic_disclose_down_red,
					0)
            }
        }

        // Only the yes button starts a reservation; the no button's action is empty.
        binding.continueButton.setOnClickListener { v: View? ->
            DialogUtils.showConfirmationDialog(
                context,
                requireContext().getString(R.string.s3_5_Number_VIPConfirmation_EIDPopup_Label_Title),
                requireContext().getString(R.string.s3_5_Number_VIPConfirmation_EIDPopup_Label_Text),
                requireContext().getString(R.string.s3_5_Number_VIPConfirmation_EIDPopup_Button_Yes),
                { cancelInitialReservationIdNecessaryAndProceed() },
                requireContext().getString(R.string.s3_5_Number_VIPConfirmation_EIDPopup_Button_No),
                { }
            )
        }

        HtmlUtils.setHtmlText(
            requireContext(),
            getString(R.string.s3_5_Number_VIPConfirmation_Button_Help),
            binding.faqsButton
        )
        // Opens a fixed help center article slug, separate from the slug returned by
        // getHelpLinkSlug.
        binding.faqsButton.setOnClickListener { v: View? ->
            DeepLinkRouter.openHelpCenterArticle(
                requireContext(),
                "what-is-the-iphone-15-and-vip-plan-offer"
            )
        }
    }

    /**
     * With the VAT toggle on, the label shows the total price text; with it off, it shows the
     * original price without VAT. Either text is inserted into the label_price string.
     */
    private fun updatePriceView(price: Price) {
        val binding = this@NumberBookingVIPConfirmationFragment.binding
        binding.priceLabel.text = getString(
            R.string.label_price, if (binding.vatToggle.isChecked)
                price.totalPriceFormatted
            else
                price.originalPriceWithoutVATFormatted
        )
    }

    override fun getContentResource(): Int {
        return 0
    }

    override fun getHelpLinkSlug(): String {
        return "vip-numbers"
    }

    override fun getTitleResId(): Int {
        return R.string.s3_5_Number_VIPConfirmation_NavBar_Title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment returns the root, and the
        // fragment system attaches it.
        this.binding =
            FragmentNumberBookingVipConfirmationBinding.inflate(inflater, container, false)

        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding exists at this point, so setupViews can read the views.
        setupViews()
    }

    override fun shouldAutoManageTopBarsColor(): Boolean {
        return true
    }

    override fun showInboxMenu(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(): NumberBookingVIPConfirmationFragment {
            return NumberBookingVIPConfirmationFragment()
        }
    }
}
