/*
 * Shows a randomly reserved phone number during signup and lets the user keep it or release it and
 * take another route. A reservation is requested only when the fragment is both selected and
 * resumed. Its result is stored in the numberDetails field, in SessionManager and in the shared
 * flow session params, and the views are then refreshed. Keeping the number proceeds straight
 * away. Each other route first releases the number on the server, and its callback clears the
 * stored number before proceeding with flags that pick MNP, VIP or custom selection. A sticky
 * NumberSelectedEvent, received between onViewCreated and onDestroyView, can replace the held
 * number.
 */
package com.dalnevan.uae.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.uxcam.UXCam
import com.dalnevan.uae.R
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentNumberBookingRandomNumberBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.enums.ServiceRequestType
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.FeatureFlags2
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.NumberStore
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.BookingConfirmationListener
import events.NumberSelectedEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

/**
 * The two flags fragmentSelected and fragmentResumed together control both the reservation
 * requests and whether the screen reports an analytics name.
 */
class NumberBookingRandomNumberFragment() : BasicResultFragment(), BookingConfirmationListener {
    /**
     * Assigned in onCreateView; setupViews and the reservation callbacks read it, so they depend
     * on the view having been created.
     */
    private lateinit var binding: FragmentNumberBookingRandomNumberBinding

    /**
     * Set by onSelected and cleared by onDeselected and onDestroyView; while false, onResume
     * requests nothing and getAnalyticsScreenName returns null.
     */
    private var fragmentSelected = false
    /**
     * True only between onResume and onPause.
     */
    private var fragmentResumed = false

    /**
     * The number currently held; it stays null until a reservation succeeds or a
     * NumberSelectedEvent arrives, and setupViews hides the number container while it is null.
     */
    @JvmField
    var numberDetails: NumberDetails? = null

    @JvmField
    var numberWhichCancelingInProgress: NumberDetails? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // companion object

    companion object {
        /**
         * Takes no arguments; the fragment reads its inputs from the flow session params instead.
         */
        @JvmStatic
        fun newInstance(): NumberBookingRandomNumberFragment {
            return NumberBookingRandomNumberFragment()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // callbacks

    private val reserveNumberCallback = object : VirginCallback<NumberDetails>() {
        // The parameter shadows the field of the same name, which is why the assignment below uses
        // the qualified this.
        override fun onSuccess(call: Call<NumberDetails>, numberDetails: NumberDetails, response: Response<*>?) {
            // Returns early so no binding or dialog work runs once the host activity is gone.
            if (!isHolderActivityAlive()) {
                return
            }

            AnalyticsTracker.logEvent2(
                "signup_num_given",
                AnalyticsParam("item_name", "Number"),
                AnalyticsParam("item_variant", "Random"),
                AnalyticsParam("item_category", "Regular"),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )

            binding.progressView.hideProgress()

            this@NumberBookingRandomNumberFragment.numberDetails = numberDetails

            // Records the number only for logged-in users with reservation tracking enabled; the
            // release callbacks remove it for every logged-in user, whatever this flag says.
            if (UserSession.isLoggedIn() && FeatureFlags2.isReservationTrackingEnabled()) {
                NumberStore.addNumber(numberDetails)
            }

            // Publishes the number both to SessionManager and to the shared flow params, so later
            // steps can read it without this fragment.
            SessionManager.setNumberDetails(numberDetails)
            val flowParameters = VirginApp.getFlowSession().params
            flowParameters["EXTRA_NUMBER_DETAILS"] = numberDetails

            // Now that numberDetails is non-null, this fills the label and makes the container
            // visible.
            setupViews()
        }

        // numberDetails is left untouched, so if it is still null, a later onResume while selected
        // retries the reservation.
        override fun onError(call: Call<NumberDetails>, error: ResponseBody, virginError: VirginError) {
            if (!isHolderActivityAlive()) {
                return
            }

            binding.progressView.hideProgress()
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Runs after the server has released the held number; only then are the local copies cleared
     * and the MNP route started.
     */
    private val cancelInitialReservationAndProceedToMNPFlowCallback = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>?) {
            if (UserSession.isLoggedIn()) {
                NumberStore.removeNumber(numberDetails!!)
            }

            // Clears the session copy so the released number is not offered to later steps; note
            // the field numberDetails itself is not cleared.
            SessionManager.setNumberDetails(null)

            AnalyticsTracker.logEvent2(
                "signup_num_MNP_clicked",
                AnalyticsParam("item_name", "Number"),
                AnalyticsParam("item_variant", "Custom"),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )

            // A second event is logged under the same name without parameters.
            AnalyticsTracker.logEvent2("signup_num_MNP_clicked")

            // A new map is built for proceed; unlike the VIP and custom routes, it still passes
            // the released number under EXTRA_NUMBER_DETAILS.
            val flowParameters = HashMap<String, Any?>()
            flowParameters["chose_mnp"] = true
            flowParameters["EXTRA_NUMBER_DETAILS"] = numberDetails

            // Drops vanity choices from the shared session so values from an earlier vanity
            // selection are not carried into the next step.
            VirginApp.getFlowSession().params.remove("DATA_NUMBER_WITH_VANITY")
            VirginApp.getFlowSession().params.remove("DATA_VANITY_PLAN")
            VirginApp.getFlowSession().params.remove("DATA_VANITY_PRODUCT")

            VirginApp.getFlowSession().proceed(activity, flowParameters)
        }

        // Local state is left unchanged on failure, so the same button can be pressed again.
        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Differs from the MNP callback by passing no number and by setting the bypass flag with
     * chose_VIP_number true.
     */
    private val cancelInitialReservationAndProceedToVIPFlowCallback = object : VirginCallback<Void>() {

        override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>?) {
            if (UserSession.isLoggedIn()) {
                NumberStore.removeNumber(numberDetails!!)
            }

            SessionManager.setNumberDetails(null)

            AnalyticsTracker.logEvent2(
                "signup_num_VIP_clicked",
                AnalyticsParam("item_name", "Number"),
                AnalyticsParam("item_variant", "Custom"),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )

            AnalyticsTracker.logEvent2("signup_num_VIP_clicked")

            val flowParameters = HashMap<String, Any?>()
            flowParameters["EXTRA_BYPASS_RESERVED_NUMBER_CHECKS"] = true
            flowParameters["chose_VIP_number"] = true

            VirginApp.getFlowSession().params.remove("DATA_NUMBER_WITH_VANITY")
            VirginApp.getFlowSession().params.remove("DATA_VANITY_PLAN")
            VirginApp.getFlowSession().params.remove("DATA_VANITY_PRODUCT")

            VirginApp.getFlowSession().proceed(activity, flowParameters)
        }

        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    /**
     * Same steps as the VIP callback, except chose_VIP_number is false, which selects the
     * custom-number route.
     */
    private val cancelInitialReservationAndProceedToNumberSelection = object : VirginCallback<Void>() {
        override fun onSuccess(call: Call<Void>, v: Void?, response: Response<*>?) {
            if (UserSession.isLoggedIn()) {
                NumberStore.removeNumber(numberDetails!!)
            }

            SessionManager.setNumberDetails(null)

            AnalyticsTracker.logEvent2(
                "signup_num_custom_clicked",
                AnalyticsParam("item_name", "Number"),
                AnalyticsParam("item_variant", "Custom"),
                AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
            )

            AnalyticsTracker.logEvent2("signup_num_custom_clicked")

            val flowParameters = HashMap<String, Any?>()
            flowParameters["EXTRA_BYPASS_RESERVED_NUMBER_CHECKS"] = true
            flowParameters["chose_VIP_number"] = false

            VirginApp.getFlowSession().params.remove("DATA_NUMBER_WITH_VANITY")
            VirginApp.getFlowSession().params.remove("DATA_VANITY_PLAN")
            VirginApp.getFlowSession().params.remove("DATA_VANITY_PRODUCT")

            VirginApp.getFlowSession().proceed(activity, flowParameters)
        }

        override fun onError(call: Call<Void>, error: ResponseBody, virginError: VirginError) {
            DialogUtils.showErrorDialog(activity, virginError)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // public methods

    fun isSelected(): Boolean {
        return fragmentSelected
    }

    /**
     * Only clears the flag; any reservation already held is kept.
     */
    fun onDeselected() {
        fragmentSelected = false
    }

    /**
     * Analytics are updated only on the change from unselected to selected, but the choice flags
     * below are reset on every call.
     */
    override fun onSelected() {
        if (!fragmentSelected) {
            fragmentSelected = true
            invokeAnalyticsScreenUpdate()
        }

        // Resets all three route flags in the shared params, so coming back to this page starts
        // with no route chosen.
        VirginApp.getFlowSession().params["chose_random_number"] = false
        VirginApp.getFlowSession().params["chose_VIP_number"] = false
        VirginApp.getFlowSession().params["chose_mnp"] = false

        // A reservation is requested only when the fragment is both selected and resumed. onResume
        // covers the opposite order, and there requests a reservation only while no number is held.
        if (fragmentResumed) {
            onVisible()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // private methods

    private fun cancelInitialReservationAndProceedToMNPFlow(mobileNumber: String) {
        // The wait dialog is opened through the callback before the request is enqueued, so it
        // stays up for the whole request.
        cancelInitialReservationAndProceedToMNPFlowCallback
            .showDialogWithTitle(activity, R.string._preparing, R.string._please_wait)

        // A missing account number yields null and is sent as is; a stored value that is not a
        // String would make this cast throw.
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?

        ApiClient.forActivity(activity)
            .releaseNumber(mobileNumber, accountNumber)
            .enqueue(cancelInitialReservationAndProceedToMNPFlowCallback)
    }

    /**
     * Same release pattern as the MNP variant, finishing in the custom-selection callback.
     */
    private fun cancelInitialReservationAndProceedToNumberSelection(mobileNumber: String) {
        cancelInitialReservationAndProceedToNumberSelection
            .showDialogWithTitle(activity, R.string._preparing, R.string._please_wait)

        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?

        ApiClient.forActivity(activity)
                .releaseNumber(mobileNumber, accountNumber)
                .enqueue(cancelInitialReservationAndProceedToNumberSelection)
    }

    /**
     * Same release pattern, finishing in the VIP callback.
     */
    private fun cancelInitialReservationAndProceedToVIPFlow(mobileNumber: String) {
        cancelInitialReservationAndProceedToVIPFlowCallback
            .showDialogWithTitle(activity, R.string._preparing, R.string._please_wait)

        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?

        ApiClient.forActivity(activity)
            .releaseNumber(mobileNumber, accountNumber)
                .enqueue(cancelInitialReservationAndProceedToVIPFlowCallback)
    }

    /**
     * Sends the raw number, not the display form, to the release call.
     */
    private fun onChooseMNP() {
        cancelInitialReservationAndProceedToMNPFlow(numberDetails!!.mobileNumber.number)
    }

    private fun onChooseNewNumber() {
        cancelInitialReservationAndProceedToNumberSelection(numberDetails!!.mobileNumber.number)
    }

    private fun onChooseVIP() {
        cancelInitialReservationAndProceedToVIPFlow(numberDetails!!.mobileNumber.number)
    }

    /**
     * Keeps the reservation: no server call is made, and the held number is passed on directly.
     */
    private fun onGetNumber() {
        AnalyticsTracker.logEvent2(
            "signup_num_confirmed",
            AnalyticsParam("item_name", "Number"),
            AnalyticsParam("item_variant", "Random"),
            AnalyticsParam("item_category", "Regular"),
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
        )

        AnalyticsTracker.logEvent2(
            "signup_num_given_confirmed",
            AnalyticsParam("item_name", "Number"),
            AnalyticsParam("item_variant", "Random"),
            AnalyticsParam("item_category", "Regular"),
            AnalyticsParam("origin", AnalyticsTracker.getTrackingFlag())
        )

        AnalyticsTracker.logEvent2("signup_num_predefined_clicked")

        // These flags go into the map handed to proceed; the copies in the shared params stay as
        // onSelected left them.
        val flowParameters = HashMap<String, Any?>()
        flowParameters["chose_random_number"] = true
        flowParameters["EXTRA_NUMBER_DETAILS"] = numberDetails
        flowParameters["chose_VIP_number"] = false

        VirginApp.getFlowSession().params.remove("DATA_NUMBER_WITH_VANITY")
        VirginApp.getFlowSession().params.remove("DATA_VANITY_PLAN")
        VirginApp.getFlowSession().params.remove("DATA_VANITY_PRODUCT")

        VirginApp.getFlowSession().proceed(activity, flowParameters)
    }

    /**
     * The single entry point that onSelected and onResume use to start a reservation.
     */
    private fun onVisible() {
        reserveRandomNumber()
    }

    /**
     * Progress is shown here and hidden by reserveNumberCallback on both success and error.
     */
    private fun reserveRandomNumber() {
        val accountNumber = VirginApp.getFlowSession().params["account_number"] as String?

        binding.progressView.showProgress()

        ApiClient.forActivity(activity).reserveRandomNumber(accountNumber).enqueue(reserveNumberCallback)
    }

    /**
     * Called from onViewCreated (numberDetails may still be null), after a successful reservation,
     * and on each NumberSelectedEvent.
     */
    private fun setupViews() {
        // An absent number or display string leaves the label empty.
        binding.numberLabel.text = numberDetails?.mobileNumber?.numberForDisplay ?: ""
        // Marks the label as sensitive so UXCam hides the number in session recordings.
        UXCam.occludeSensitiveView(binding.numberLabel)

        // INVISIBLE rather than GONE keeps the container's space in the layout while no number is
        // held.
        binding.numberContainer.visibility = if (numberDetails == null) View.INVISIBLE else View.VISIBLE

        val newSimFlow = FeatureFlags2.isNewSimFlow()
        val mnpEnabled = AppConfig.getInstance().getConfig().isEnableMNP()
        // Hides MNP when config disables it, or in the new SIM flow when CHILD_SIM_MNP is
        // restricted; for example, newSimFlow false with mnpEnabled true leaves it visible. It is
        // never set back to VISIBLE here, so once hidden it stays hidden for this view.
        if ((newSimFlow && FeatureFlags.isRestricted(ServiceRequestType.CHILD_SIM_MNP)) || !mnpEnabled) {
            binding.mnpNumberButton.visibility = View.GONE
        }

        // setOnClickListener replaces the previous listener, so repeated calls do not stack
        // handlers.
        binding.getNumberButton.setOnClickListener { onGetNumber() }
        binding.newNumberButton.setOnClickListener { onChooseNewNumber() }
        binding.mnpNumberButton.setOnClickListener { onChooseMNP() }
        binding.vipNumberButton.setOnClickListener { onChooseVIP() }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // overrides

    override fun getAnalyticsScreenName(): String? {
        // Returns a name only while both selected and resumed; the new SIM flow check comes before
        // the ST signup check.
        return if (fragmentSelected && fragmentResumed) {
            if (FeatureFlags2.isNewSimFlow()) {
                "21.0.c_Number_options_new_SIM"
            } else if (AnalyticsTracker.isStSignup()) {
                "ST_21.0_Number_options_all"
            } else {
                "OL_21.0_Number_options_all"
            }
        } else {
            null
        }
    }

    override fun getContentResource(): Int {
        return 0
    }

    override fun getHelpLinkSlug(): String? {
        return "my-number"
    }

    /**
     * The title follows the same new SIM flag that shouldShowCloseMenuOption uses.
     */
    override fun getTitleResId(): Int {
        return if (FeatureFlags2.isNewSimFlow()) R.string.title_number_booking_step_number_new_sim
                else R.string.s21_0_Number_Random_Navbar_Title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNumberBookingRandomNumberBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Resetting the flag means that after the view is recreated, the next onSelected logs the
     * screen again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fragmentSelected = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * The first lambda closes the flow by finishing the activity, and the second calls
     * cancelNewSIM.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_close) {
            DialogUtils.showCloseFlowDialog(requireActivity(),
                {
                    // requireActivity throws once the fragment is detached, so this check guards
                    // it when the dialog fires late.
                    if (activity != null) {
                        requireActivity().finish()
                    }
                },
                { cancelNewSIM() }
            )

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentResumed = false
    }

    /**
     * Reserves only while selected and holding no number, so coming back from the background keeps
     * the number already shown.
     */
    override fun onResume() {
        super.onResume()
        fragmentResumed = true

        if (fragmentSelected && numberDetails == null) {
            onVisible()
        }

        // Runs on every resume; getAnalyticsScreenName gives null unless the fragment is also
        // selected.
        invokeAnalyticsScreenUpdate()
    }

    /**
     * setupViews runs before register because EventBus hands a pending sticky event over during
     * registration, and that event's handler calls setupViews again with its number.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        EventBus.getDefault().register(this)
    }

    override fun shouldAutoManageTopBarsColor(): Boolean {
        return true
    }

    /**
     * The close menu item, handled in onOptionsItemSelected, is offered only in the new SIM flow.
     */
    override fun shouldShowCloseMenuOption(): Boolean {
        return FeatureFlags2.isNewSimFlow()
    }

    override fun showInboxMenu(): Boolean {
        return true
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // events

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: NumberSelectedEvent) {
        // Delivery on the main thread lets setupViews touch the views directly; the held number is
        // replaced without a release call.
        numberDetails = event.numberDetails
        setupViews()
    }
}
