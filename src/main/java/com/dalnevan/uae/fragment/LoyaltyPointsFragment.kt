/*
 * Shows a loyalty screen with a gauge of the user's progress through reward tiers and a list of
 * ways to earn more points, each of which opens another screen. The profile and tiers come either
 * from fragment arguments or from two chained requests, profile first and then tiers, behind one
 * reused progress dialog. In parallel, default addons are fetched, and then VAS services are
 * fetched and matched to them by ID. Once that finishes the list is rebuilt, so the internet
 * calling entry appears only when a VOIP addon has matched VAS details.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.CreditCardExpiryActivity
import com.dalnevan.uae.activity.LoyaltyActivity
import com.dalnevan.uae.activity.RoamingCountriesSearchActivity
import com.dalnevan.uae.activity.VASDetailsActivity
import com.dalnevan.uae.adapter.LoyaltyPointsAdapter
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.databinding.FragmentLoyaltyBinding
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.model.LoyaltyPoints
import com.dalnevan.uae.model.LoyaltyProfile
import com.dalnevan.uae.model.LoyaltyTiers
import com.dalnevan.uae.model.VASResponse
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.CreditCardStore
import com.dalnevan.uae.util.HelpNavigator as DeepLinkNavigator
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.ProgressDialogs
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import com.afollestad.materialdialogs.MaterialDialog

class LoyaltyPointsFragment : BaseBindingFragment<FragmentLoyaltyBinding>() {

    /**
     * Assigned only when the addons request succeeds with a non-null result; until then hasVOIP
     * checks isInitialized before reading it.
     */
    private lateinit var addons: AddonsDetails
    private lateinit var profile: LoyaltyProfile
    private lateinit var tiers: LoyaltyTiers
    private lateinit var morePointsAdapter: LoyaltyPointsAdapter
    private lateinit var progressDialog: MaterialDialog

    /**
     * On success this stores the profile and starts the tiers request. The progress dialog stays
     * up, because getLoyaltyTiers shows the same dialog again. On error the dialog is hidden and
     * an error dialog is shown.
     */
    private val loyaltyProfileCallback = object : VirginCallback<LoyaltyProfile>() {
        override fun onError(
            call: Call<LoyaltyProfile>?,
            error: ResponseBody?,
            virginError: VirginError
        ) {
            hideProgress()
            DialogFactory.errorDialogFor(activity, virginError)
        }

        override fun onSuccess(
            call: Call<LoyaltyProfile>?,
            profile: LoyaltyProfile?,
            response: Response<*>?
        ) {
            this@LoyaltyPointsFragment.profile = profile!!
            // Tiers are requested only after the profile arrives, because setupGauge needs both to
            // place the user inside a tier.
            getLoyaltyTiers()
        }
    }

    private val loyaltyTiersCallback = object : VirginCallback<LoyaltyTiers>() {
        override fun onError(
            call: Call<LoyaltyTiers>?,
            error: ResponseBody?,
            virginError: VirginError
        ) {
            hideProgress()
            DialogFactory.errorDialogFor(activity, virginError)
        }

        override fun onSuccess(
            call: Call<LoyaltyTiers>?,
            tiers: LoyaltyTiers?,
            response: Response<*>?
        ) {
            this@LoyaltyPointsFragment.tiers = tiers!!
            // The tiers are stored first, but views and the gauge are built only while the host
            // activity is alive.
            if (!isHolderActivityAlive) return
            setupViews()
            setupGauge()
        }
    }

    private val addonsCallback = object : VirginCallback<AddonsDetails>() {
        // Failures are ignored, so addons stays unset and hasVOIP returns false, which leaves
        // internet calling out of the list.
        override fun onError(call: Call<AddonsDetails>?, body: ResponseBody?, virginError: VirginError) {
        }

        override fun onSuccess(call: Call<AddonsDetails>?, result: AddonsDetails?, response: Response<*>?) {
            if (!isHolderActivityAlive) return
            if (result != null) {
                addons = result
                // VAS details are fetched only once addons are known, because the matching step
                // needs them.
                fetchVASDetails()
            }
        }
    }

    private fun fetchVASDetails() {
        ApiClient2.createServiceH2(requireContext()).getVasServices().enqueue(fetchVASDetailsCallback)
    }

    private var fetchVASDetailsCallback = object : VirginCallback<VASResponse>() {
        override fun onError(call: Call<VASResponse>, error: ResponseBody, virginError: VirginError) {
        }

        override fun onSuccess(
            call: Call<VASResponse>,
            vasResponse: VASResponse,
            response: Response<*>?
        ) {
            if (!isHolderActivityAlive) return
            // Each addon gets the first VAS service with the same iD, or null. For example, an
            // addon with iD 5 and services with iDs 3 and 5 gets service 5, while an addon with iD
            // 7 gets null.
            addons.forEach { item -> item.vasDetails = vasResponse.vasServices.firstOrNull {vas -> vas.iD == item.iD}}
            // Rebuilds the list now that hasVOIP may be true.
            setupViews()
        }
    }

    private fun fetchAddons() {
        ApiClient2.createAddonsApi(activity).getDefaultAddons().enqueue(addonsCallback)
    }

    private fun getLoyaltyProfile() {
        showProgress()
        ApiClient2.createLoyaltyApi(context).getProfile().enqueue(loyaltyProfileCallback)
    }

    private fun getLoyaltyTiers() {
        showProgress()
        ApiClient2.createLoyaltyApi(context).getLoyaltyTiers().enqueue(loyaltyTiersCallback)
    }

    /**
     * True only when addons have loaded and at least one VOIP addon has matched VAS details.
     */
    private fun hasVOIP(): Boolean = ::addons.isInitialized && addons.any { it.vasDetails != null && it.type == AddonsDetails.AddonsItem.Type.VOIP }

    private fun hideProgress() {
        // The dialog is hidden rather than discarded, so showProgress can show it again.
        if (::progressDialog.isInitialized) progressDialog.hide()
    }

    private fun onItemClick(points: LoyaltyPoints) {
        when (points.type) {
            LoyaltyPoints.Type.BOOSTERS -> {
                DeepLinkNavigator.openBoosterPurchase(context, PlanType.DATA)
            }
            LoyaltyPoints.Type.ADD_SIM -> {
                // The host activity is finished before the deep link is handled.
                activity!!.finish()
                DeepLinkNavigator.handleDeepLink(context, "add_sim")
            }
            LoyaltyPoints.Type.INTERNET_CALLING -> {
                activity!!.finish()
                // Uses the first VOIP addon and passes its VAS details and its first subscription.
                // If there is no VOIP addon, nothing opens after the activity finishes.
                addons.find { it.type == AddonsDetails.AddonsItem.Type.VOIP }?.let {
                    val intent = Intent(requireActivity(), VASDetailsActivity::class.java)
                    intent.putExtra("EXTRA_VAS_DETAILS", it.vasDetails)
                    intent.putExtra("EXTRA_ADDON_SUBSCRIPTION", it.subscriptions[0] as Parcelable)
                    startActivity(intent)
                }
            }
            LoyaltyPoints.Type.ROAMING_DATA -> startRoamingScreen(PlanType.DATA_ROAMING)
            LoyaltyPoints.Type.ROAMING_VOICE -> startRoamingScreen(PlanType.VOICE_OUT_ROAMING)
            // This entry only closes the host activity.
            LoyaltyPoints.Type.NETFLIX -> {
                activity?.finish()
            }
        }
    }

    private fun setupGauge() {
        // Fill fraction within the current tier: with minPoints 1000, maxPoints 3000 and
        // currentPoints 1500, it is 500 / 2000 = 0.25. The highest tier is always drawn full, and
        // its label omits a maximum.
        val currentTier = tiers.currentTier(profile.data.currentTierId)
        val gauge = binding.pointsGauge
        gauge.setTotalPointText(
            if (currentTier.isHighestTier) getString(R.string.label_points)
            else getString(R.string.label_of_n_points, currentTier.maxPoints)
        )
        gauge.setTiers(tiers)
        gauge.updateGauge(
            currentTier.order,
            if (currentTier.isHighestTier) 1f else (profile.data.currentPoints - currentTier.minPoints) * 1f / (currentTier.maxPoints - currentTier.minPoints),
            currentTier.isHighestTier,
            profile.data.currentPoints
        )
        gauge.startAnimation()
    }

    private fun setupViews() {
        hideProgress()
        binding.morePointsRecycler.layoutManager = LinearLayoutManager(activity)
        // Entries come from business config; internet calling is dropped unless hasVOIP is true.
        val morePoints = if (hasVOIP()) {
            BusinessConfigManager.getInstance().getConfig().loyaltyPoints
        } else {
            BusinessConfigManager.getInstance().getConfig().loyaltyPoints
                .filter { it.type != LoyaltyPoints.Type.INTERNET_CALLING }
        }
        // Entries are shown in ascending order, and a tap goes to onItemClick.
        morePointsAdapter = LoyaltyPointsAdapter(morePoints!!.sortedBy { it.order }) {
            onItemClick(it)
        }
        binding.morePointsRecycler.adapter = morePointsAdapter
    }

    private fun showProgress() {
        // The dialog is created on the first call and reused on every later call.
        if (::progressDialog.isInitialized)
            progressDialog.show()
        else {
            progressDialog =
                ProgressDialogs.showProgressWithTitle(requireContext(), getString(R.string._loading), getString(R.string._please_wait))
            progressDialog.show()
        }
    }

    private fun startRoamingScreen(planType: PlanType) {
        activity?.finish()
        // With an expired card, the user goes first to CreditCardExpiryActivity in block-action
        // mode, carrying the roaming search class as the destination and the plan type. Otherwise
        // the roaming search opens directly with the plan type.
        val intent = if (CreditCardStore.isCreditCardExpired()) {
            Intent(
                activity,
                CreditCardExpiryActivity::class.java
            ).apply {
                putExtra("IS_BLOCK_ACTION_MODE", true)
                putExtra(
                    "intent_destination_class_key",
                    RoamingCountriesSearchActivity::class.java
                )
                putExtra("EXTRA_PLAN_TYPE", planType)
            }
        } else {
            Intent(activity, RoamingCountriesSearchActivity::class.java).apply {
                putExtra("EXTRA_PLAN_TYPE", planType)
            }
        }
        startActivity(intent)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoyaltyBinding get() =
        FragmentLoyaltyBinding::inflate

    override val helpLinkSlug: String get() {
        // Slug used by the base fragment for this screen's help link.
        return "what-are-virgin-mobile-rewards";
    }

    override fun onFirstLaunch() {
        super.onFirstLaunch()
        // Profile and tiers are taken from the arguments only when both keys are present.
        // Otherwise neither is set, and onViewCreated fetches them.
        arguments?.let {
            if (it.containsKey(LoyaltyActivity.PROFILE_EXTRA_KEY) && it.containsKey(
                    LoyaltyActivity.TIERS_EXTRA_KEY
                )
            ) {
                profile = it.getParcelable<LoyaltyProfile>(LoyaltyActivity.PROFILE_EXTRA_KEY)!!
                tiers = it.getParcelable<LoyaltyTiers>(LoyaltyActivity.TIERS_EXTRA_KEY)!!
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With both already set, the screen is built at once without any request.
        if (::profile.isInitialized && ::tiers.isInitialized) {
            setupViews()
            setupGauge()
        } else {
            getLoyaltyProfile()
        }

        // Addons are fetched on every view creation, whichever path the profile took, and they may
        // finish before or after the tiers.
        fetchAddons()

        // Records that this screen was viewed.
        AnalyticsTracker.logEvent2("loyalty_getpoints_viewed")
    }
}
