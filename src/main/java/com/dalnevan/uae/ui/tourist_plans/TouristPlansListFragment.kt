/*
 * Lists tourist plans fetched by the view model and, once a plan is picked through a sticky
 * EventBus event, has a number assigned and starts the sign-up flow. setupView asks for
 * tourist-segment plans. subscribeUI collects plansChannel to fill the list or show an error
 * popup, and numberChannel to toggle a loading dialog and, when a number arrives, log analytics,
 * store the number and start the flow session. The picked plan is kept in selectedPlan so the
 * analytics event can still describe it after the number returns. EventBus registration follows
 * the view's lifetime, from onViewCreated to onDestroyView.
 */
package com.dalnevan.uae.ui.tourist_plans

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.ProgressDialogs
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.util.formatRemainingDetail
import com.dalnevan.uae.databinding.FragmentTouristPlanSelectionBinding
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment as BaseGenericFragment
import dagger.hilt.android.AndroidEntryPoint
import devices.catalogue.CombinedProduct
import devices.catalogue.ProductPlansList as PlanResult
import events.PlanSelectedEvent
import extensions.collect as collectWhenStarted
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.receiveAsFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.afollestad.materialdialogs.MaterialDialog as LoadingDialog

@AndroidEntryPoint
class TouristPlansListFragment :
    BaseGenericFragment<FragmentTouristPlanSelectionBinding, TouristPlansListViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = TouristPlansListFragment()
    }

    override val viewModel: TouristPlansListViewModel by viewModels()

    private var loadingProgressDialog: LoadingDialog? = null

    /**
     * Set in onEvent before the view model call and read later when the number arrives; it becomes
     * null if the event carried no plan.
     */
    var selectedPlan: CombinedProduct? = null
    override val analyticsScreenName: String = "12_tourist_plans"

    override fun setupListeners() {
        // Rebuilds the adapter from the cached touristPlans with the new VAT flag; while
        // touristPlans is null, toggling does nothing.
        binding.vatToggle.setOnCheckChangeListener { showVat ->
            viewModel.touristPlans?.let {
                binding.rcvTouristPlans.adapter = TouristPlansAdapter(it, showVat)
            }
        }
    }

    /**
     * Errors from isShowing or dismiss are ignored, and the reference is cleared either way so the
     * next show creates a fresh dialog.
     */
    private fun dismissLoadingProgressDialog() {
        if (loadingProgressDialog != null) {
            try {
                if (loadingProgressDialog!!.isShowing) loadingProgressDialog!!.dismiss()
            } catch (e: Exception) {
            }
            loadingProgressDialog = null
        }
    }

    /**
     * A null plan fails the isUnlimited check and falls through to formatRemainingDetail, so only
     * an explicit unlimited flag yields the label.
     */
    private fun getFormattedPlanValueText(context: Context, plan: PlanDetails?): String {
        return if (plan?.isUnlimited == true) {
            context.getString(R.string.label_unlimited)
        } else {
            plan.formatRemainingDetail(false, true)
        }
    }

    private fun logAnalyticsEventForTouristPlanSelection() {

        val plan = selectedPlan
        // Only the first combined pack is searched, and each lookup takes the first plan of that
        // type, giving null when the pack has none.
        val dataPlan = plan?.combinedPackPricePlans?.firstOrNull()?.plans?.firstOrNull { it.type == PlanType.DATA }
        val localVoicePlan =
            plan?.combinedPackPricePlans?.firstOrNull()?.plans?.firstOrNull { it.type == PlanType.VOICE_LOCAL }
        val internationalVoicePlan =
            plan?.combinedPackPricePlans?.firstOrNull()?.plans?.firstOrNull { it.type == PlanType.VOICE_INTERNATIONAL }

        val packPrice =
            plan?.combinedPackPricePlans?.firstOrNull()?.packPrice?.packagePrice?.totalPrice?.originalPriceWithoutVAT
        // Validity comes from the first plan of the first pack, whatever its type.
        val validityDays = plan?.combinedPackPricePlans?.firstOrNull()?.plans?.first()?.validity


        val localVoiceValueText = getFormattedPlanValueText(requireContext(), localVoicePlan)

        val dataValueText =
            getFormattedPlanValueText(requireContext(), dataPlan)

        val internationalVoiceValueText =
            getFormattedPlanValueText(requireContext(), internationalVoicePlan)

        // For example, validity 7 with texts "100 Min", "2 GB" and "20 Min" gives "Tour 7d|100
        // Min|2 GB||20 Min"; the empty slot between data and international is literal, and a null
        // validity prints as "null".
        val itemName = "Tour ${validityDays}d|$localVoiceValueText|$dataValueText||$internationalVoiceValueText"


        // Missing values fall back to 0L, 0.0f or converted zero usage, so every parameter is
        // always sent.
        val paramsWithWelcomeMsg = arrayOf(
            AnalyticsParam(FirebaseAnalytics.Param.ITEM_CATEGORY, CustomerSegment.TOURISTS.value),
            AnalyticsParam(FirebaseAnalytics.Param.ITEM_VARIANT, "$validityDays ${requireContext().getString(R.string.s12_8_5_7_TouristPlans_Card_Label_Days)}"),
            AnalyticsParam(FirebaseAnalytics.Param.ITEM_NAME, itemName),
            AnalyticsParam(FirebaseAnalytics.Param.ITEM_ID, plan?.product?.productCode ?: 0L),

            AnalyticsParam("plan_duration", "$validityDays ${requireContext().getString(R.string.s12_8_5_7_TouristPlans_Card_Label_Days)}"),
            AnalyticsParam("plan_data", FormatUtils.convertUsage(dataPlan?.value ?: 0.0f, PlanType.DATA)),
            AnalyticsParam("plan_local", FormatUtils.convertUsage(localVoicePlan?.value ?: 0.0f, PlanType.VOICE_LOCAL)),
            AnalyticsParam("plan_international", FormatUtils.convertUsage(internationalVoicePlan?.value ?: 0.0f, PlanType.VOICE_INTERNATIONAL)),

            AnalyticsParam(FirebaseAnalytics.Param.PRICE, packPrice ?: 0.0f),
            AnalyticsParam(FirebaseAnalytics.Param.CURRENCY, "AED"),
            AnalyticsParam(FirebaseAnalytics.Param.ORIGIN, AnalyticsTracker.getTrackingFlag()),
        )

        AnalyticsTracker.logEvent2("tourist_signup_plan_selected", *paramsWithWelcomeMsg)
    }

    private fun setupTouristPlanList(plans: PlanResult) {
        // An empty product list only shows the popup and leaves whatever adapter was already set.
        if (plans.products.isNotEmpty()) {
            binding.rcvTouristPlans.adapter = TouristPlansAdapter(plans, false)
        } else {
            DialogUtils.showConfirmationDialog(
                    requireContext(),
                    getString(R.string.label_error),
                    getString(R.string.s12_8_5_7_TouristPlans_ErrorPopup_Label_NoPlans),
                    getString(R.string.btn_ok),
            { dialog ->
                dialog.dismiss()
            })
        }
    }

    private fun showLoadingProgressDialog() {
        // Skips creating a second dialog while one is already showing, so repeated events don't
        // stack dialogs.
        if (loadingProgressDialog != null && loadingProgressDialog!!.isShowing) return
        loadingProgressDialog =
            ProgressDialogs.showProgressWithTitle(
                requireContext(),
                getString(R.string._loading),
                getString(R.string._please_wait)
            )
    }

    override fun setupView() {
        // The plan types are sent as one comma-separated string in the order local voice, data,
        // international.
        viewModel.fetchTouristPlans(
            CustomerSegment.TOURISTS.value,
            listOf(
                PlanType.VOICE_LOCAL.value,
                PlanType.DATA.value,
                PlanType.VOICE_INTERNATIONAL.value
            ).joinToString(",")
        )
    }

    override fun subscribeUI() {
        with(viewModel) {
            // A Boolean from the channel toggles the inline progress view, and a plan result goes
            // to setupTouristPlanList.
            this@TouristPlansListFragment.collectWhenStarted(
                plansChannel.receiveAsFlow(),
                { binding.progressView.isVisible = it },
                { setupTouristPlanList(it) }
            )

            // A Boolean here shows or dismisses the modal loading dialog; a number result runs the
            // sign-up hand-off below.
            this@TouristPlansListFragment.collectWhenStarted(
                numberChannel.receiveAsFlow(),
                { if (it) showLoadingProgressDialog() else dismissLoadingProgressDialog() },
                { number ->
                    logAnalyticsEventForTouristPlanSelection()
                    // Analytics is logged first, while selectedPlan still describes the chosen
                    // plan, then session and flow state are updated.
                    MoiStateHolder.clearAuthorization()
                    // The number is added to NumberStore only when a user is logged in and the
                    // flag is on; the other steps run in every case.
                    if (UserSession.isLoggedIn() && FeatureFlags2.isEnabled()) {
                        NumberStore.addNumber(number)
                    }
                    SessionManager.setNumberDetails(number)
                    // All flow parameters and the preference are written before start is called on
                    // the flow session.
                    VirginApp.getFlowSession().params.put("EXTRA_NUMBER_DETAILS", number)
                    VirginApp.getFlowSession().params.put("has_product_tourist", true)
                    Prefs.putBoolean2("PREF_MOI_EID_TYPE_SELECTED", true)
                    VirginApp.getFlowSession().params.put("is_id_passport", true)
                    VirginApp.getFlowSession().start(requireActivity())
                }
            )
        }
    }

    override val helpLinkSlug: String? get() {
        return "tourist-plans"
    }

    override val titleResId: Int get() = R.string.s12_8_5_7_TouristPlans_NavBar_Title

    /**
     * Because the event is sticky, one posted before register in onViewCreated is still delivered
     * on the main thread when registration happens.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlanSelectedEvent) {
        // Consume the sticky event so it is not delivered again.
        EventBus.getDefault().removeStickyEvent(event)

        val plan = event.plan
        selectedPlan = plan
        // With a null plan nothing is loaded or requested; only selectedPlan is cleared.
        plan?.let {
            showLoadingProgressDialog()
            viewModel.assignNumberAndSaveSelectedTouristPlan(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here delivers any pending sticky PlanSelectedEvent right away, after the
        // superclass has set up the view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view keeps events from reaching a fragment whose binding is gone.
        EventBus.getDefault().unregister(this)
    }
}
