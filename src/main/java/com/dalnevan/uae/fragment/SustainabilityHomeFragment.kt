/*
 * Shows the sustainability home screen, where a "carbon negative until" label gets the renewal
 * date of the user's sustainability add-on. On view creation, setupViews reads the postPayment
 * argument, picks which of the close and learn-more buttons to show, and fills the label with an
 * empty date. Then fetchAddon asks the add-ons API about the SIM's number. addonsCallback replaces
 * the label text when an active subscription comes back.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SustainabilityLearnMoreActivity
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentSustainabilityHomeBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.enums.AddOnType
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.IntentHelper
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.ViewUtils2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class SustainabilityHomeFragment : BaseBindingFragment<FragmentSustainabilityHomeBinding>() {

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentSustainabilityHomeBinding
        get() = FragmentSustainabilityHomeBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupViews runs first, so the label already holds its empty-date text before the
        // asynchronous request can overwrite it.
        fetchAddon()
    }

    private fun fetchAddon() {
        val mobileNo = NumberStore.getSimDetails().mobileNumber.number
        // The list has one element, so addonTypes is just the sustainability type's value as text,
        // with no comma.
        val addonTypes = TextUtils.join(",", listOf(AddOnType.SUSTAINABILITY.value.toString()))

        val request = ApiClient2.createAddonsApi(activity)
            .getAddons(mobileNo, addonTypes)
        // enqueue returns at once; the result arrives later in addonsCallback.
        request.enqueue(addonsCallback)
    }

    /**
     * Property initialisers run when the fragment is constructed, so this callback exists before
     * onViewCreated calls fetchAddon.
     */
    private val addonsCallback = object : VirginCallback<AddonsDetails>() {
        override fun onSuccess(call: Call<AddonsDetails>, details: AddonsDetails?, response: Response<*>) {
            // The callback can arrive after the user has left. The steps below call
            // requireContext() and binding, which need the fragment to still be attached, so they
            // are skipped unless isHolderActivityAlive is true.
            if (!isHolderActivityAlive) return
            // A null details or no matching item gives null here, and the label keeps the empty
            // date that setupViews set.
            val addon = details?.firstOrNull { it.type == AddonsDetails.AddonsItem.Type.SUSTAINABILITY }
            // Show the renewal date if there is an active subscription
            if (addon != null && addon.type == AddonsDetails.AddonsItem.Type.SUSTAINABILITY
                && addon.subscriptions.isNotEmpty()
            ) {
                // The date shown is the renewal date of the first subscription in the list; the
                // others are not looked at.
                val largestDate = addon.subscriptions[0].renewalDate
                // This uses the same string resource as setupViews, now with the date formatted by
                // FormatUtils.formatDateDotted instead of an empty string.
                ViewUtils2.setLabelText(
                    requireContext(),
                    getString(
                        R.string.s28_1_EcoHome_Active_Label_CarbonNegativeUntil,
                        FormatUtils.formatDateDotted(largestDate)
                    ),
                    binding.carbonNegativeLabel
                )
            }
        }

        // On failure the label keeps the empty-date text set in setupViews.
        override fun onError(call: Call<AddonsDetails>, body: ResponseBody?, virginError: VirginError) {
            // silently fail
        }
    }

    private fun setupViews() {
        // requireArguments() throws if the fragment was started without an arguments bundle.
        val args = SustainabilityHomeFragmentArgs.fromBundle(requireArguments())
        val showFromPayment = args.postPayment
        // The two conditions are opposites, so exactly one button is visible: postPayment true
        // shows close, false shows learn more.
        binding.closeButton.visibility = if (showFromPayment) View.VISIBLE else View.GONE
        binding.learnMoreButton.visibility = if (!showFromPayment) View.VISIBLE else View.GONE

        ViewUtils2.setLabelText(requireContext(),
            getString(R.string.s28_1_EcoHome_Active_Label_CarbonNegativeUntil, ""),
            binding.carbonNegativeLabel)

        binding.shareButton.setOnClickListener {
            // item_variant records the button's current text.
            AnalyticsTracker.logEvent2("sustainability_share", AnalyticsParam("item_id", "Sustainability_share"),
                AnalyticsParam("item_name", "Sustainability_share"), AnalyticsParam("item_variant", binding.shareButton.text.toString()))

            // The link is added after a blank line, below the localized share text.
            IntentHelper.shareTextWithSubject(requireContext(),
                getString(R.string.s28_6_EcoSubscribed_Label_ShareTitle),
                getString(R.string.s28_6_EcoSubscribed_Label_ShareText) + "\n\nhttps://www.telco.example/sustainability")
        }

        binding.closeButton.setOnClickListener {
            // This finishes the whole host activity instead of only leaving this fragment.
            requireActivity().finish()
        }

        binding.learnMoreButton.setOnClickListener {
            startActivity(Intent(requireContext(), SustainabilityLearnMoreActivity::class.java))
        }
    }
}
