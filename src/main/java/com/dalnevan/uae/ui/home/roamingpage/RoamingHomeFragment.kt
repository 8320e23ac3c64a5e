/*
 * Shows roaming plans for the currently selected SIM, or a "not available" layout for broadband
 * products. setupView wires the lists, starts the image and current-plan requests and subscribes
 * to SimNumberStore; each selected SIM reaches loadData, which clears stale details when the
 * number changes and requests roaming plans. The network callbacks store results in fields and
 * call updateView, which chooses between the plan adapter, the FAQ adapter and the "not available"
 * views. Row actions from the two adapters open activities or dialogs, or send plan-service calls
 * whose callbacks reload the screen. Hand-offs to the surrounding screens go through the nullable
 * lambda properties, which do nothing while unset.
 */
package com.dalnevan.uae.ui.home.roamingpage

import com.dalnevan.uae.ui.base.fragment.ViewBindingFragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CalendarView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.BoosterPurchaseActivity
import com.dalnevan.uae.activity.ObteRexListActivity
import com.dalnevan.uae.activity.CreditCardExpiryActivity
import com.dalnevan.uae.activity.ManualPaymentActivity
import com.dalnevan.uae.activity.PaymentFailedActivity
import com.dalnevan.uae.activity.ResumePlanActivity
import com.dalnevan.uae.activity.RoamingCountriesSearchActivity
import com.dalnevan.uae.adapter.FaqsAdapter
import com.dalnevan.uae.adapter.RoamingHomeAdapter
import com.dalnevan.uae.adapter.SIMsRecyclerAdapter
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentRoamingHomeBinding
import com.dalnevan.uae.domain.models.plans.CurrentRoamingPlanDetails
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.fragment.CalenderDatePickerFragmentDialog
import com.dalnevan.uae.model.CurrentPlansInfo
import com.dalnevan.uae.model.HelpCenterArticle
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.RoamingImageDetails
import com.dalnevan.uae.model.SIMDetailsResponse
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.model.enums.BalanceType
import com.dalnevan.uae.model.enums.CustomerSegment
import com.dalnevan.uae.model.enums.FaqGroup
import com.dalnevan.uae.model.enums.PlanType
import com.dalnevan.uae.model.enums.RequestStatus
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.ui.home.HomeUiState
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.AppUtil
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.DimensionUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.HtmlUtils
import com.dalnevan.uae.util.KeyboardUtils
import com.dalnevan.uae.util.NetworkUtils
import com.dalnevan.uae.util.PlanPreferences
import com.dalnevan.uae.util.Prefs
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserPlanUtil
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.HelpMenuDialog
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import extensions.FlowExtensions
import extensions.LifecycleFlowCollector
import extensions.ObjectChecks
import extensions.ViewVisibility
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.onEach
import checkout.PaymentHandler as PaymentProcessor
import numbers.NumberModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import app.uistate.SimNumberStore

/**
 * Implements both adapter listener interfaces, so row actions from the plan list and the SIM list
 * are handled here; both adapters are built with this fragment as their listener when the fragment
 * is constructed.
 */
@AndroidEntryPoint
class RoamingHomeFragment : ViewBindingFragment<FragmentRoamingHomeBinding>(),
    RoamingHomeAdapter.HomeAdapterInteractionListener,
    SIMsRecyclerAdapter.SimItemListener<SIMDetails> {
    /**
     * Invoked with ?. so a click does nothing until a handler is assigned; the same holds for
     * every lambda property below.
     */
    var onAddSimFlow: (() -> Unit)? = null

    var onManageNumber: ((SIMDetailsResponse) -> Unit)? = null

    /**
     * Each NumberModel passed to these lambdas comes from SimNumberStore.findNumberDetails, and a
     * lambda is skipped when that lookup returns null.
     */
    var onSelectedSim: ((NumberModel) -> Unit)? = null
    var onResumeFlow: ((NumberModel) -> Unit)? = null
    var onTerminateSim: ((NumberModel) -> Unit)? = null
    var onSaveTagName: ((NumberModel, name: String) -> Unit)? = null

    /**
     * Plan list adapter; updateView swaps binding.k between this and faqsAdapter depending on
     * whether any current plans exist.
     */
    private var adapter = RoamingHomeAdapter(this)
    private var simsAdapter = SIMsRecyclerAdapter<SIMDetails>(this)

    /**
     * Null before the first successful response and again after resetData; buildListEntries then
     * returns one PlansEntry(null), and updateView hides the plan views.
     */
    private var currentRoamingPlanDetails: CurrentRoamingPlanDetails? = null
    /**
     * Stays null until the FAQ request succeeds, so the no-plans branch of updateView assigns a
     * null adapter until then; each success replaces it with a new FaqsAdapter.
     */
    private var faqsAdapter: FaqsAdapter? = null
    /**
     * Filled only by getCurrentPlan; onPaymentRetryClicked returns without doing anything while
     * this is null.
     */
    private var currentPlansInfo: CurrentPlansInfo? = null
    /**
     * Number handled by the previous loadData; loadData compares it with the store's number to
     * tell when the selected SIM has changed.
     */
    private var currentlySelectedNumber: String? = null
    /**
     * Together with roamingPlanFetchingNumber, blocks a duplicate request for the same number
     * while one is pending; a request for another number still goes out.
     */
    private var roamingPlanFetchingInProgress: Boolean = false
    private var roamingPlanFetchingNumber: String? = null
    /**
     * Latest enqueued roaming-plans call. Both callback methods compare by identity and drop any
     * other call, so if number A is requested and then B, a late reply for A is ignored instead of
     * overwriting B's plans.
     */
    private var roamingPlansCall: Call<CurrentRoamingPlanDetails>? = null
    /**
     * Set by the error callback and cleared on success; buildListEntries copies it into the
     * PlansEntry it creates when details are null.
     */
    private var currentRoamingPlanDetailsRetrievalFailed: Boolean = false

    /**
     * Flipped only by toggleNumbersList, and only when the SIM counts allow it; it picks both the
     * visibility of binding.j and the expand/collapse icon.
     */
    private var simsListExpanded = false

    private var paymentProcessor: PaymentProcessor? = null
    private var homeEntries: ArrayList<HomeEntry>? = null

    /**
     * Plan targeted by the auto-renewal and payment-retry flows; -1 until an adapter callback or
     * onAutoRenewalSwitchChecked sets it, and it is sent as a string by
     * updateAutoRenewalFlagStatus.
     */
    private var planId: Int = -1
    /**
     * -1 means no date was picked; onRoamingEditDateClicked resets all three and onDateChange
     * fills them.
     */
    private var year = -1
    private var month = -1
    private var day = -1

    /**
     * Shared FAQ callback; getRoamingFAQs shows its loading dialog before enqueuing.
     */
    private val roamingFAQsCallback = object :
        VirginCallback<List<HelpCenterArticle>>() {
        override fun onSuccess(
            call: Call<List<HelpCenterArticle>>,
            faqsResponse: List<HelpCenterArticle>,
            response: Response<*>?,
        ) {
            faqsAdapter = FaqsAdapter()
            faqsAdapter!!.items = faqsResponse
            // updateView returns early on its own when the view is not created.
            updateView()
        }

        override fun onError(
            call: Call<List<HelpCenterArticle>>?, error: ResponseBody, virginError: VirginError,
        ) {
            if (!isHolderActivityAlive) return
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    private val roamingImageCallback = object :
        VirginCallback<RoamingImageDetails>() {
        override fun onSuccess(
            call: Call<RoamingImageDetails>, responseData: RoamingImageDetails,
            response: Response<*>?,
        ) {
            // Loads the featured image only when it is non-empty; otherwise binding.r keeps
            // whatever it already shows.
            if (!TextUtils.isEmpty(responseData.roamingImage?.featuredImage)) Picasso.get().load(
                responseData.roamingImage.featuredImage,
            ).into(binding.r)
        }

        // Image errors are ignored, with no dialog.
        override fun onError(
            call: Call<RoamingImageDetails>?, error: ResponseBody, virginError: VirginError,
        ) {
        }
    }

    private val roamingPlansCallback = object :
        VirginCallback<CurrentRoamingPlanDetails>() {
        override fun onSuccess(
            call: Call<CurrentRoamingPlanDetails>, responseData: CurrentRoamingPlanDetails,
            response: Response<*>?,
        ) {
            // Stale replies are dropped before the in-progress flag is touched, so they cannot
            // clear the flag of the newer request.
            if (call !== roamingPlansCall) return
            // Cleared before the activity check so a later request is not blocked even when this
            // reply is discarded.
            roamingPlanFetchingInProgress = false
            if (!isHolderActivityAlive) return
            currentRoamingPlanDetails = responseData
            // Also saved to PlanPreferences, so the plans stay readable outside this fragment.
            PlanPreferences.roamingPlans = currentRoamingPlanDetails
            currentRoamingPlanDetailsRetrievalFailed = false
            // FAQs are fetched when the plan list is empty or the response is null; in the empty
            // case updateView then shows the FAQ adapter.
            if (currentRoamingPlanDetails != null) {
                if (currentRoamingPlanDetails!!.currentPlans.size == 0) {
                    getRoamingFAQs()
                }
            } else {
                getRoamingFAQs()
            }
            updateView()
        }

        override fun onError(
            call: Call<CurrentRoamingPlanDetails>, error: ResponseBody, virginError: VirginError,
        ) {
            // Same stale-call guard as onSuccess.
            if (call !== roamingPlansCall) return
            roamingPlanFetchingInProgress = false
            if (!isHolderActivityAlive) return
            // Keeps the previous currentRoamingPlanDetails; only the failure flag changes, and
            // buildListEntries reads it only when details are null.
            currentRoamingPlanDetailsRetrievalFailed = true
            updateView()
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Both outcomes reload the roaming plans, so the auto-renewal state shown always comes from
     * the server and not from the local switch.
     */
    private val updateAutoRenewalStatusCallBack = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, responseData: Void, response: Response<*>?) {
            getCurrentRoamingPlans() // Refresh screen
        }

        override fun onError(call: Call<Void>?, error: ResponseBody, virginError: VirginError) {
            getCurrentRoamingPlans() // Refresh screen
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    private val currentPlansCallback = object :
        VirginCallback<CurrentPlansInfo>() {
        override fun onSuccess(
            call: Call<CurrentPlansInfo>, responseData: CurrentPlansInfo, response: Response<*>?,
        ) {
            // Stored without redrawing; only the payment retry flow reads it.
            currentPlansInfo = responseData
        }

        override fun onError(
            call: Call<CurrentPlansInfo>?, error: ResponseBody, virginError: VirginError,
        ) {
            if (!isHolderActivityAlive) return
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Shared by activate-now and edit-date; on success it reloads with the store's selected SIM
     * through loadData rather than calling getCurrentRoamingPlans directly.
     */
    private var scheduleRoamingPassCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, responseData: Void, response: Response<*>?) {
            if (!isHolderActivityAlive) return
            // loadData touches binding, so it only runs once the view exists.
            if (isViewCreated) {
                loadData(SimNumberStore.instance.selectedSimDetails)
            }
        }

        override fun onError(call: Call<Void>?, error: ResponseBody, virginError: VirginError) {
            if (!isHolderActivityAlive) return
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    private fun getCurrentPlan() {
        // Without a number no request is made and currentPlansInfo stays as it was.
        val number = NumberStore.getSimDetails().mobileNumber2.number ?: return
        val planService = ApiClient.planService(activity)
        val call = planService.getCurrentPlans(number)
        call.enqueue(currentPlansCallback)
    }

    private fun getCurrentRoamingPlans() {
        // A second request for the same number is dropped while one is in flight. The flag is set
        // after the number check, so returning early never leaves it set.
        val number = NumberStore.getSimDetails().mobileNumber2.number ?: return
        if (roamingPlanFetchingInProgress && number == roamingPlanFetchingNumber) return
        roamingPlanFetchingInProgress = true
        roamingPlanFetchingNumber = number
        roamingPlansCallback.setProgress(binding.y)
        val planService = ApiClient.planService(activity)
        val call = planService.getCurrentRoamingPlans(number)
        // Stored before enqueue so that the callback's identity check matches this call.
        roamingPlansCall = call
        call.enqueue(roamingPlansCallback)
    }

    private fun activateScheduleRoamingPass(planDetails: PlanDetails) {
        // The loading dialog is attached to the callback, which is the same object used by
        // editRoamingActivationDate.
        scheduleRoamingPassCallback.showDialogWithTitle(
            activity,
            R.string._loading,
            R.string._please_wait,
        )
        val planService = ApiClient.planService(
            activity,
        )
        // The server call needs both the plan id and its subscription id.
        val call = planService.activateRoamingPass(planDetails.id, planDetails.subscriptionID)
        call.enqueue(scheduleRoamingPassCallback)
    }

    /**
     * Does not touch binding.d; updateView sets its visibility right after this in the
     * not-broadband path.
     */
    private fun hideRoamingNotAvailable() {
        ViewVisibility.hide(binding.o)
        ViewVisibility.show(binding.q)
        ViewVisibility.hide(binding.g)
        ViewVisibility.hide(binding.c)
    }

    private fun showRoamingNotAvailable() {
        ViewVisibility.show(binding.o)
        ViewVisibility.hide(binding.q)
        ViewVisibility.hide(binding.d)
        ViewVisibility.show(binding.g)
        ViewVisibility.hide(binding.d)
        ViewVisibility.hide(binding.c)
    }

    /**
     * Builds the screen only from fields and never starts a request, so callbacks, onResume and
     * loadData can all call it repeatedly.
     */
    private fun updateView() {
        if (!isViewCreated) return

        val activeSim = NumberStore.getSimDetails()
        // Broadband products get the "not available" layout regardless of any loaded plan details.
        if (activeSim != null && activeSim.product != null &&
            activeSim.product?.productCategory === CustomerSegment.BROADBAND
        ) {
            showRoamingNotAvailable()
            binding.y.reset()
        } else {
            hideRoamingNotAvailable()
            // Entries are rebuilt from scratch on every call and kept in homeEntries.
            homeEntries = buildListEntries()
            adapter.submitEntries(homeEntries!!)

            // Local copy so the null check smart-casts without further !!.
            val currentRoamingPlanDetails = currentRoamingPlanDetails
            if (currentRoamingPlanDetails != null) {
                ViewVisibility.show(binding.q)
                ViewVisibility.show(binding.k)
                // With at least one plan, binding.k shows the grouped plan entries; with an empty
                // list it shows the FAQs fetched by the roaming-plans callback.
                if (currentRoamingPlanDetails.currentPlans.size > 0) {
                    binding.k.adapter = adapter
                    ViewVisibility.hide(binding.d)
                    binding.u.text = getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Title_Packs)
                    binding.b.text = getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Body_Packs)
                    ViewVisibility.hide(binding.r)
                    ViewVisibility.show(binding.c)
                } else {
                    binding.k.adapter = faqsAdapter
                    ViewVisibility.show(binding.d)
                    binding.u.text = getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Title_NoPacks)
                    binding.b.text = getString(R.string.s19_6_Roaming_RoamHeaderCard_Label_Body_NoPacks)
                    ViewVisibility.show(binding.r)
                    ViewVisibility.hide(binding.c)
                }
            } else {
                // Reached before the first load, after resetData, or when the request failed with
                // nothing loaded before.
                ViewVisibility.hide(binding.q)
                ViewVisibility.hide(binding.d)
                ViewVisibility.hide(binding.k)
            }
        }
    }

    /**
     * Turns the flat plan list into adapter entries. DATA_ROAMING and VOICE_OUT_ROAMING plans are
     * grouped by regionsSet into PlansEntry items; ROAMING_PASS_DATA and ROAMING_PASS_VOICE plans
     * are grouped the same way into RoamingPassEntry items; other types only skip grouping.
     * Example: [data on R1, voice-out on R1, pass-data on R2] gives groups {R1: [data, voice-out]}
     * and groups2 {R2: [pass-data]}, so the list is [PlansEntry(R1), RoamingPassEntry(R2)], and
     * the final reverse puts the pass entry first.
     */
    private fun buildListEntries(): ArrayList<HomeEntry> {
        val list = ArrayList<HomeEntry>()

        // No details yet: a single entry carrying the failure flag lets the adapter show either a
        // failure or a pending state.
        if (currentRoamingPlanDetails == null) {
            val entry = PlansEntry(null)
            entry.retrievalFailed = currentRoamingPlanDetailsRetrievalFailed
            list.add(entry)
            return list
        }

        // HashSet keys compare by contents, so plans with equal region sets share a group, and a
        // null set is a valid key. Group order follows HashMap iteration, not the order of the
        // plans.
        val groups: MutableMap<HashSet<*>?, ArrayList<PlanDetails>> = HashMap()
        val groups2: MutableMap<HashSet<*>?, ArrayList<PlanDetails>> = HashMap()

        var hasRoamingData = false
        var hasRoamingPassData = false
        var hasRoamingPassVoice = false
        // A null plan list yields an empty entry list.
        val roamingPlansList = currentRoamingPlanDetails!!.currentPlans ?: return list
        for (details in roamingPlansList) {
            if (details.type === PlanType.DATA_ROAMING || details.type === PlanType.VOICE_OUT_ROAMING) {
                val countriesSet = details.regionsSet
                if (!groups.containsKey(countriesSet)) groups[countriesSet] = ArrayList()
                val group = groups[countriesSet]
                group?.add(details)
            }

            // Each flag latches to true once a matching plan is seen and is never reset within
            // this call.
            if (!hasRoamingData) {
                hasRoamingData = details.type === PlanType.DATA_ROAMING ||
                    details.type === PlanType.VOICE_OUT_ROAMING
            }
            if (!hasRoamingPassVoice) {
                hasRoamingPassVoice = details.type === PlanType.ROAMING_PASS_VOICE
            }
            if (!hasRoamingPassData) {
                hasRoamingPassData = details.type === PlanType.ROAMING_PASS_DATA
            }
        }

        if (hasRoamingData) {
            for (planDetails in groups.values) {
                list.add(PlansEntry(planDetails))
            }
        }

        var hasRoamingPlans = false
        for (details in roamingPlansList) {
            if (details.type === PlanType.ROAMING_PASS_DATA || details.type === PlanType.ROAMING_PASS_VOICE) {
                hasRoamingPlans = true
                val countriesSet = details.regionsSet
                if (!groups2.containsKey(countriesSet)) groups2[countriesSet] = ArrayList()
                val group = groups2[countriesSet]
                group?.add(details)
            }
        }

        // Both pass flags are computed over all plans, so each RoamingPassEntry knows whether any
        // voice or data pass exists, not only within its own region group.
        if (hasRoamingPlans) {
            for (planDetails in groups2.values) {
                list.add(
                    RoamingPassEntry(
                        planDetails,
                        hasRoamingPassVoice,
                        hasRoamingPassData,
                    ),
                )
            }
        }

        // Reversing puts the pass entries ahead of the plan entries and also reverses the order of
        // groups within each kind.
        list.reverse()
        return list
    }

    private fun editRoamingActivationDate(activateDate: Date, planDetails: PlanDetails) {
        scheduleRoamingPassCallback.showDialogWithTitle(
            activity,
            R.string._loading,
            R.string._please_wait,
        )
        val planService = ApiClient.planService(
            activity,
        )
        // The server takes whole seconds as a string; for example 90,500 ms becomes "90", with the
        // milliseconds truncated.
        val activationDateInSeconds = activateDate.time / 1000L
        val call = planService.setRoamingActivationDate(
            planDetails.id,
            planDetails.subscriptionID,
            activationDateInSeconds.toString(),
        )
        call.enqueue(scheduleRoamingPassCallback)
    }

    /**
     * Base class for adapter rows; retrievalFailed is only set on the PlansEntry made when no
     * details are loaded.
     */
    open inner class HomeEntry {
        var retrievalFailed: Boolean = false
    }

    /**
     * One region group of pass plans; the two flags describe all current plans, not only this
     * group.
     */
    inner class RoamingPassEntry(
        val roamingPlans: ArrayList<PlanDetails>?,
        val hasRoamingVoice: Boolean,
        val hasRoamingData: Boolean,
    ) : HomeEntry() {
        /**
         * Returns a new list of plans in this group with the given type, and an empty list when
         * roamingPlans is null.
         */
        fun filterPlansByType(
            planType: PlanType,
        ): ArrayList<PlanDetails> {
            val list = ArrayList<PlanDetails>()
            if (roamingPlans != null) {
                for (planDetails in roamingPlans) {
                    if (planDetails.type === planType) {
                        list.add(planDetails)
                    }
                }
            }
            return list
        }
    }

    /**
     * A null roamingPlans marks the placeholder entry used before details are loaded.
     */
    inner class PlansEntry(val roamingPlans: ArrayList<PlanDetails>?) :
        HomeEntry() {
        fun filterPlansByType(
            planType: PlanType,
        ): ArrayList<PlanDetails> {
            val list = ArrayList<PlanDetails>()
            if (roamingPlans != null) {
                for (planDetails in roamingPlans) {
                    if (planDetails.type === planType) {
                        list.add(planDetails)
                    }
                }
            }
            return list
        }
    }

    private fun activateLater(activationDate: Date, planDetails: PlanDetails) {
        editRoamingActivationDate(activationDate, planDetails)
    }

    /**
     * Dismissing a roaming payment turns auto-renewal off for that plan; planId is stored first
     * because updateAutoRenewalFlagStatus reads the field.
     */
    override fun onDismissRoamingPayment(planId: Int) {
        this.planId = planId
        updateAutoRenewalFlagStatus(false)
    }

    override fun onInternationalRatesClick() {
        startActivity(Intent(activity, ObteRexListActivity::class.java))
    }

    override fun onRoamingActivateNowClicked(planDetails: PlanDetails) {
        activateScheduleRoamingPass(planDetails)
    }

    override fun onRoamingEditDateClicked(planDetails: PlanDetails) {
        // Cleared each time so a date picked in an earlier dialog is not reused when confirming
        // without a new pick.
        year = -1; month = -1; day = -1
        CalenderDatePickerFragmentDialog(object : CalenderDatePickerFragmentDialog.OnDateSelectedListener {
            override fun onConfirm() {
                // Only schedule once a date has been picked
                if (year != -1 && month != -1 && day != -1) {
                    val calendar = Calendar.getInstance()
                    // Calendar.getInstance() starts at the current moment and set only changes the
                    // date fields, so the time of day is kept. The month is zero-based as
                    // CalendarView reports it: month 2, day 5 means the fifth of March.
                    calendar.set(year, month, day)
                    val date = Date(calendar.toInstant().toEpochMilli())
                    activateLater(date, planDetails)
                }
            }

            override fun onDateChange(calendarView: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
                this@RoamingHomeFragment.year = year
                this@RoamingHomeFragment.month = month
                this@RoamingHomeFragment.day = dayOfMonth
            }
        }).show(childFragmentManager, CalenderDatePickerFragmentDialog.TAG)
    }

    override fun onAddSimClick() {
        onAddSimFlow?.invoke()
    }

    /**
     * The SIM list is collapsed whether or not a matching number was found.
     */
    override fun onTerminateClick(simDetails: SIMDetails) {
        val numberDetails = SimNumberStore.instance.findNumberDetails(simDetails)
        numberDetails?.let { onTerminateSim?.invoke(numberDetails) }
        toggleNumbersList()
    }

    override fun onReactivatePlan() {
        startResumePlanActivity()
    }

    /**
     * Shows an info dialog only for the two pass types; the analytics event is logged for the
     * voice pass only.
     */
    override fun onExpiryDateClicked(planDetails: PlanDetails) {
        if (planDetails.type === PlanType.ROAMING_PASS_DATA) {
            DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleData),
                getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyData),
                getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close),
            ) { dialog -> dialog.dismiss() }
        } else if (planDetails.type === PlanType.ROAMING_PASS_VOICE) {
            DialogUtils.showConfirmationDialog(
                activity,
                getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_TitleMinutes),
                getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Label_BodyMinutes),
                getString(R.string.s19_6_Roaming_RoamPassInfoPopup_Button_Close),
            ) { dialog -> dialog.dismiss() }
            AnalyticsTracker.logEvent2("Roamingpass_details_viewed")
        }
    }

    /**
     * planId is set before the retry flow so the chosen plan is stored for later calls.
     */
    override fun onRetryFailedRoamingPayment(planId: Int) {
        this.planId = planId
        onPaymentRetryClicked()
    }

    /**
     * Needs currentRoamingPlanDetails to be loaded, because !! throws otherwise. When a card
     * expiry check is required, the expiry screen gets the block flag, the search screen as its
     * destination class and the same extras as the direct route.
     */
    override fun onAddRoaming(planType: PlanType) {
        val intent: Intent
        if (AppUtil.requiresCardExpiry()) {
            intent = Intent(activity, CreditCardExpiryActivity::class.java)
            intent.putExtra("IS_BLOCK_ACTION_MODE", true)
            intent.putExtra(
                "intent_destination_class_key",
                RoamingCountriesSearchActivity::class.java,
            )
            intent.putExtra(
                "EXTRA_CURRENT_PLANS",
                currentRoamingPlanDetails!!.currentPlans,
            )
            intent.putExtra("EXTRA_PLAN_TYPE", planType)
        } else {
            intent = Intent(activity, RoamingCountriesSearchActivity::class.java)
            intent.putExtra(
                "EXTRA_CURRENT_PLANS",
                currentRoamingPlanDetails!!.currentPlans,
            )
            intent.putExtra("EXTRA_PLAN_TYPE", planType)
        }
        startActivity(intent)
    }

    /**
     * Unlike onAddRoaming, no current plans are attached; without a card expiry check it goes to
     * startBoosterPurchaseActivity instead of the country search.
     */
    override fun onBuyRoamingPlan(planType: PlanType) {
        if (AppUtil.requiresCardExpiry()) {
            val intent = Intent(activity, CreditCardExpiryActivity::class.java)
            intent.putExtra("IS_BLOCK_ACTION_MODE", true)
            intent.putExtra(
                "intent_destination_class_key",
                RoamingCountriesSearchActivity::class.java,
            )
            intent.putExtra("EXTRA_PLAN_TYPE", planType)
            startActivity(intent)
            return
        }
        startBoosterPurchaseActivity(planType)
    }

    /**
     * Builds the same intents as onAddRoaming and has the same need for loaded plan details.
     */
    override fun onActivatePlan(planType: PlanType) {
        val intent: Intent
        if (AppUtil.requiresCardExpiry()) {
            intent = Intent(activity, CreditCardExpiryActivity::class.java)
            intent.putExtra("IS_BLOCK_ACTION_MODE", true)
            intent.putExtra(
                "intent_destination_class_key",
                RoamingCountriesSearchActivity::class.java,
            )
            intent.putExtra(
                "EXTRA_CURRENT_PLANS",
                currentRoamingPlanDetails!!.currentPlans,
            )
            intent.putExtra("EXTRA_PLAN_TYPE", planType)
        } else {
            intent = Intent(activity, RoamingCountriesSearchActivity::class.java)
            intent.putExtra(
                "EXTRA_CURRENT_PLANS",
                currentRoamingPlanDetails!!.currentPlans,
            )
            intent.putExtra("EXTRA_PLAN_TYPE", planType)
        }
        startActivity(intent)
    }

    private fun getRoamingImage() {
        val call = ApiClient.imageService(activity).getRoamingImage()
        call.enqueue(roamingImageCallback)
    }

    /**
     * Called only from the roaming-plans success callback, when there are no current plans.
     */
    private fun getRoamingFAQs() {
        roamingFAQsCallback.showDialogWithTitle(
            activity,
            R.string._loading,
            R.string._please_wait,
        )
        val call = ApiClient.helpService(activity).getRoamingFaqs()
        call.enqueue(roamingFAQsCallback)
    }

    override fun getHelpLinkSlug(): String {
        return "roaming-plans"
    }

    override fun showInboxMenu(): Boolean = true

    /**
     * binding.l and binding.j both toggle the SIM list.
     */
    override fun setupListeners() {
        FlowExtensions.setClicks(this, binding.c) {
            DeepLinkRouter.openHelpCenterArticle(activity, "my-roaming-isnt-working-what-should-i-do")
        }

        FlowExtensions.setClicks(this, binding.e) {
            onGetDataButtonClicked()
        }

        FlowExtensions.setClicks(this, binding.f) {
            onGetMinutesButtonClicked()
        }

        FlowExtensions.setClicks(this, binding.l) {
            toggleNumbersList()
        }

        FlowExtensions.setClicks(this, binding.j) {
            toggleNumbersList()
        }

        // Does nothing until the store holds a SIM details response.
        FlowExtensions.setClicks(this, binding.m) {
            val simDetailsResponse = SimNumberStore.instance.simDetailsResponse
            simDetailsResponse?.let {
                onManageNumber?.invoke(simDetailsResponse)
            }
        }
    }

    /**
     * Clears only the plan details; faqsAdapter and the failure flag keep their values.
     */
    private fun resetData() {
        currentRoamingPlanDetails = null
    }

    /**
     * Requires loaded plan details, as do the minutes button and the other plan handlers.
     */
    private fun onGetDataButtonClicked() {
        startActivity(
            Intent(requireActivity(), RoamingCountriesSearchActivity::class.java)
                .putExtra(
                    "EXTRA_SELECTION_TYPE",
                    BalanceType.DATA,
                )
                .putExtra(
                    "EXTRA_CURRENT_PLANS",
                    currentRoamingPlanDetails!!.currentPlans,
                ),
        )
    }

    private fun onGetMinutesButtonClicked() {
        startActivity(
            Intent(requireActivity(), RoamingCountriesSearchActivity::class.java)
                .putExtra(
                    "EXTRA_SELECTION_TYPE",
                    BalanceType.MINUTES,
                )
                .putExtra(
                    "EXTRA_CURRENT_PLANS",
                    currentRoamingPlanDetails!!.currentPlans,
                ),
        )
    }

    /**
     * Starts the purchase only when the renewal date, renewal info and data-doubling eligibility
     * are all present; otherwise the tap has no effect.
     */
    private fun startBoosterPurchaseActivity(planType: PlanType) {
        if (PlanPreferences.nextRenewalDate != null &&
            PlanPreferences.nextRenewalInfo != null &&
            PlanPreferences.nextRenewalInfo != null &&
            PlanPreferences.dataDoublingEligibility != null
        ) {
            val intent = Intent(activity, BoosterPurchaseActivity::class.java)
            intent.putExtra("EXTRA_PLAN_TYPE", planType)
            intent.putExtra(
                "EXTRA_RENEWAL_DATE",
                PlanPreferences.nextRenewalDate,
            )
            intent.putExtra(
                "EXTRA_RENEWAL_REMAINING_DAYS",
                PlanPreferences.nextRenewalInfo!!.remainingDays,
            )
            intent.putExtra(
                "EXTRA_SHOULD_SHOW_UNLIMITED_BOOSTER_TAB",
                false,
            )
            intent.putExtra(
                "EXTRA_SHOW_DID_YOU_KNOW_INFO_IN_CONFIRMATION",
                false,
            )
            startActivity(intent)
        }
    }

    private fun startResumePlanActivity() {
        startActivity(Intent(activity, ResumePlanActivity::class.java))
    }

    /**
     * Uses the planId field, so every caller sets it first; returns without a request when the
     * number is null.
     */
    private fun updateAutoRenewalFlagStatus(isAutoRenewal: Boolean) {
        val number = NumberStore.getSimDetails().mobileNumber2.number ?: return
        updateAutoRenewalStatusCallBack.showDialogWithTitle(
            activity,
            R.string._loading,
            R.string._please_wait,
        )
        val planService = ApiClient.planService(
            activity,
        )
        val call = planService.updateRoamingAutoRenewal(
            isAutoRenewal, number,
            planId.toString(),
        )
        call.enqueue(updateAutoRenewalStatusCallBack)
    }

    /**
     * The label reflects the state after the change: a checked switch asks about turning it off.
     * On confirmation the request sends the opposite of the current state and performClick then
     * flips the switch, so a checked switch sends false and ends unchecked. Returns true in every
     * case.
     */
    fun onAutoRenewalSwitchChecked(
        autoRenewalSwitch: SwitchCompat, planId: Int,
    ): Boolean {
        this.planId = planId
        val isOnStr = if (!autoRenewalSwitch.isChecked) {
            getString(R.string.label_on)
        } else {
            getString(R.string.label_off)
        }
        DialogUtils.showConfirmationDialog(
            activity,
            null,
            getString(R.string.label_auto_renewal_turn_on_off, isOnStr),
            getString(R.string.btn_yes),
            { dialog: AppDialog ->
                dialog.dismiss()
                updateAutoRenewalFlagStatus(!autoRenewalSwitch.isChecked)
                autoRenewalSwitch.performClick()
                Unit
            },
            getString(R.string.btn_cancel),
            { dialog: DialogFragment ->
                dialog.dismiss()
                Unit
            },
        )
        return true
    }

    /**
     * Picks the payment screen in a fixed order: payment failed leads to the no-card manual
     * payment, under the recurring-payment age to the underage manual payment, retry required to
     * plain manual payment, and anything else to PaymentFailedActivity.
     */
    private fun onPaymentRetryClicked() {
        val getInfo = currentPlansInfo ?: return
        val isNoCreditCardFlow = getInfo.nextRenewalInfo != null &&
            getInfo.nextRenewalInfo!!.isPaymentFailed

        if (isNoCreditCardFlow) {
            val intent = Intent(activity, ManualPaymentActivity::class.java)
            intent.putExtra(
                "extra_no_credit_card_manual_payment",
                true,
            )
            startActivity(intent)
            return
        }

        // Counts as false when there is no profile or the flag is null.
        val isUnder18 = UserSession.getUserProfile()?.isUnderRecurringPaymentAge == true
        if (isUnder18) {
            val intent = Intent(activity, ManualPaymentActivity::class.java)
            intent.putExtra("extra_underage_manual_payment", true)
            startActivity(intent)
            return
        }

        val isManualPayment = currentPlansInfo != null &&
            currentPlansInfo!!.nextRenewalInfo != null &&
            currentPlansInfo!!.nextRenewalInfo!!.isRetryRequired
        if (isManualPayment) {
            startActivity(Intent(activity, ManualPaymentActivity::class.java))
            return
        }
        startActivity(Intent(activity, PaymentFailedActivity::class.java))
    }

    /**
     * Order matters: the adapters are attached before the data arrives, and subscribeUI runs last
     * because its collectors call loadData, which touches binding.
     */
    override fun setupView() {
        binding.k.adapter = adapter
        binding.k.setHasFixedSize(false)
        binding.t.adapter = simsAdapter
        binding.t.setHasFixedSize(true)
        // Measured with UNSPECIFIED specs before layout so its natural height can be used as the
        // spacing between SIM rows.
        binding.i.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        binding.t.addItemDecoration(SpacingItemDecoration(binding.i.measuredHeight))

        if (FeatureFlags.isNotAvailable(ServiceRequestType.ROAMING)) {
            showRoamingNotAvailable()
        } else {
            hideRoamingNotAvailable()
        }
        // Both requests run once per view setup; the roaming plans come later through subscribeUI
        // and loadData.
        getRoamingImage()
        getCurrentPlan()

        HtmlUtils.setTextWithLinks(
            activity,
            getString(R.string.s19_6_Roaming_Label_FAQ),
            binding.c,
        )

        val statusBarHeight = DimensionUtils.getStatusBarHeight(context)
        val toolBarparams = binding.v.layoutParams
        // The height grows by the status bar height and the same amount is added as top padding,
        // so the content keeps its size below the status bar.
        toolBarparams.height += statusBarHeight
        binding.v.layoutParams = toolBarparams
        binding.v.setPadding(0, statusBarHeight, 0, 0)
        binding.v.inflateMenu(R.menu.menu_help_link_dark)
        val helpBtn = binding.v.menu.findItem(R.id.action_help).actionView
        FlowExtensions.setClicks(this, helpBtn) {
            context?.let { cxt ->
                HelpMenuDialog.showHelpMenu(
                    cxt,
                    helpLinkSlug,
                )
            }
        }

        subscribeUI()
    }

    /**
     * Two collectors tied to the fragment lifecycle: the UI-state flow redraws the SIM list and
     * header, and the selected-SIM flow drives the data loading.
     */
    private fun subscribeUI() {
        val state = SimNumberStore.instance.uiStateFlow.onEach {
            uiState: HomeUiState ->
            uiState.simDetailsResponse?.let { simsDetails -> bindSIMs(simsDetails) }
            uiState.selectedSim?.let { sim ->
                setCurrentNumber(sim, simDetailsResponse = uiState.simDetailsResponse)
                setTransferringStatus(sim)
            }
        }
        LifecycleFlowCollector(this, state)

        val state1 = SimNumberStore.instance.simDetailsFlow.onEach {
                selected: SIMDetails? ->
            loadData(selected)
        }
        LifecycleFlowCollector(this, state1)
    }

    /**
     * The stored SIM count only ever goes up. The primary or merged-single SIM is inserted at
     * index 0; child SIMs, non-primary broadband SIMs and non-primary merged SIMs are appended;
     * any other SIM is left out. Example: [child C, primary P, other O] gives [P, C].
     */
    private fun bindSIMs(simsDetails: SIMDetailsResponse) {
        val simsList = mutableListOf<SIMDetails>()
        if (simsDetails.simDetailsList.size > Prefs.getDefaultPrefs()
                .getInt("PREF_CURRENT_SIMS_COUNT", 0)
        ) {
            Prefs.getDefaultPrefs()
                .edit()
                .putInt(
                    "PREF_CURRENT_SIMS_COUNT",
                    simsDetails.simDetailsList.size,
                )
                .apply()
        }
        for (simDetails in simsDetails.simDetailsListWithNumbers) {
            if (simDetails.isPrimaryOrMergedSingle) {
                simsList.add(0, simDetails)
            }
            if (simDetails.accountType == AccountLinkType.CHILD ||
                (simDetails.productCategory === CustomerSegment.BROADBAND && !simDetails.isPrimaryOrMergedSingle) ||
                (simDetails.isMerged && !simDetails.isPrimaryOrMergedSingle)
            ) {
                simsList.add(simDetails)
            }

            // These preference flags are only ever set to true here and never cleared.
            if (simDetails.productCategory === CustomerSegment.BROADBAND) {
                Prefs.getDefaultPrefs()
                    .edit()
                    .putBoolean("PREF_USER_HAS_MOBILE_BROADBAND_PLAN", true)
                    .apply()
            }

            if (simDetails.accountType == AccountLinkType.PRIMARY ||
                simDetails.accountType == AccountLinkType.CHILD
            ) {
                Prefs.getDefaultPrefs()
                    .edit()
                    .putBoolean("PREF_USER_HAS_MOBILE_PLAN", true)
                    .apply()
            }
        }
        simsAdapter.submitList(simsList)
    }

    /**
     * Does nothing while offline or with no selection. When the store's number differs from the
     * previous one, the old details are cleared and drawn before the new request, so plans for
     * number A are never shown under number B.
     */
    private fun loadData(selectedSim: SIMDetails?) {
        if (!NetworkUtils.isConnectedToNetworkType(activity)) return
        if (selectedSim == null) return

        if (currentlySelectedNumber != null && !currentlySelectedNumber.equals(
                NumberStore.getSimDetails().mobileNumber2.number,
                ignoreCase = true,
            )
        ) {
            resetData()
            updateView()
        }

        // Recorded before the broadband check, so switching from a broadband SIM still counts as a
        // change on the next call.
        currentlySelectedNumber = selectedSim.mobileNumber2.number
        if (selectedSim.product != null &&
            selectedSim.product!!.productCategory === CustomerSegment.BROADBAND
        ) {
            showRoamingNotAvailable()
            ViewVisibility.hide(binding.k)
        } else {
            hideRoamingNotAvailable()
            getCurrentRoamingPlans()
        }
    }

    /**
     * Broadband SIMs show only their name. Other SIMs fall back to the parent number's name when
     * their own name is not valid, and if that is missing too, binding.x keeps its previous text.
     */
    private fun setCurrentNumber(selectedNumber: SIMDetails, simDetailsResponse: SIMDetailsResponse?) {
        if (selectedNumber.productCategory === CustomerSegment.BROADBAND) {
            binding.x.text = selectedNumber.
                name
            ViewVisibility.hide(binding.w)
        } else {
            if (ObjectChecks.isValidName(selectedNumber.name)) {
                binding.x.text = selectedNumber.
                    name
            } else {
                val parentNumberDetails = simDetailsResponse?.parentNumber
                if (parentNumberDetails != null && parentNumberDetails.name != null) {
                    binding.x
                        .text = parentNumberDetails.name
                }
            }
            ViewVisibility.show(binding.w)
            binding.w.text = selectedNumber.mobileNumber2.numberForDisplay
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws from cached fields in case data changed while the fragment was paused.
        updateView()
        AnalyticsTracker.trackScreen(
            "19.1_Plan_roaming_uae",
        )
    }

    /**
     * Leaves edit mode without saving; the item keeps its old name.
     */
    override fun onCancelClick(position: Int) {
        KeyboardUtils.hideKeyboard(activity)
        simsAdapter.setEditMode(false)
        simsAdapter.setItemEditing(position, false)
    }

    /**
     * The adapter shows the new name even when no NumberModel matches the item, in which case
     * onSaveTagName is not called.
     */
    override fun onSaveClick(name: String, position: Int, item: SIMDetails) {
        KeyboardUtils.hideKeyboard(activity)
        val model = SimNumberStore.instance.findNumberDetails(item)
        model?.let { onSaveTagName?.invoke(model, name) }
        simsAdapter.updateItemName(position, name)
        simsAdapter.setEditMode(false)
        simsAdapter.setItemEditing(position, false)
    }

    /**
     * Activated SIMs are selected; others start the resume flow. The list is collapsed either way.
     */
    override fun onItemClick(position: Int, item: SIMDetails) {
        val model = SimNumberStore.instance.findNumberDetails(item)
        model?.let {
            if (item.isSimActivated) {
                onSelectedSim?.invoke(model)
            } else
                onResumeFlow?.invoke(model)
        }
        toggleNumbersList()
    }

    /**
     * Expands or collapses only when the maximum or remaining SIM count is non-zero; the keyboard
     * is hidden in every case.
     */
    private fun toggleNumbersList() {
        val state =
            SimNumberStore.instance.uiStateFlow.value as HomeUiState
        val simsDetails = state.simDetailsResponse
        if (simsDetails != null) {
            if (simsDetails.maximumSIMCount != 0 || simsDetails.remainingSIMCount != 0) {
                simsListExpanded = !simsListExpanded
                ViewVisibility.setVisibility(binding.j, simsListExpanded)
                updateNumbersListExpandCollapseIcon()
            }
        }
        KeyboardUtils.hideKeyboard(activity)
    }

    private fun updateNumbersListExpandCollapseIcon() {

        val state =
            SimNumberStore.instance.uiStateFlow.value as HomeUiState
        val simsDetails = state.simDetailsResponse

        val activeSim = NumberStore.getSimDetails()
        if (activeSim != null) {
            // Stays 0 when there is no response or both counts are zero; setImageResource(0)
            // leaves binding.h with no drawable.
            var resourceId = 0
            if (simsDetails != null) {
                if (simsDetails.maximumSIMCount != 0 || simsDetails.remainingSIMCount != 0) {
                    resourceId = if (simsListExpanded) {
                        R.drawable.ic_collapse_numbers_list
                    } else {
                        R.drawable.ic_expand_numbers_list
                    }
                }
            }
            binding.h.setImageResource(resourceId)
        }
    }

    /**
     * Only the SUBMITTED, REJECTED and FAILED_TO_SUBMIT transfer statuses trigger handleMnpStatus;
     * any other status, or none, is ignored.
     */
    private fun setTransferringStatus(selectedSim: SIMDetails) {
        val numberDetails = selectedSim.findMatchingNumberDetails()
        if (numberDetails != null && numberDetails.transferringRecentStatus != null) {
            when (numberDetails.transferringRecentStatus) {
                RequestStatus.SUBMITTED, RequestStatus.REJECTED, RequestStatus.FAILED_TO_SUBMIT -> {
                    UserPlanUtil.handleMnpStatus(FaqGroup.MNP)
                }

                else -> {}
            }
        }
    }

    companion object
}
