/*
 * Shows a number-transfer request as a timeline of received, in-progress and approved-or-rejected
 * steps, and offers resubmit, terminate, chat, help-article and logout actions. Details come
 * either from the view model's number details flow, which setupView requests for NEW_USER, or from
 * the fragment arguments for SUBACCOUNT. Both paths end in setupTimeLines, which picks statuses,
 * caches them in fields and paints one state. Resubmitting runs from the button to the view
 * model's SIM limit check, then checkSimLimit, then resubmit, which either reopens the transfer
 * form or shows a bottom dialog that resets the views and requests the transfer again.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import android.content.Intent
import android.os.Build
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.NumberChangeTransferFormActivity
import com.dalnevan.uae.databinding.FragmentMnpTimelineBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.fragment.BaseFragment
import com.dalnevan.uae.model.MNPStatus
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.SIMsOverLimit
import com.dalnevan.uae.model.enums.RequestStatus
import com.dalnevan.uae.ui.mnp.resubmit.ResubmitMNPBottomDialog
import com.dalnevan.uae.ui.mnp.terminate.MNPTerminateActivity
import com.dalnevan.uae.util.DateTimeUtils
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import extensions.collect
import app.extensions.formatDate as format
import extensions.getColorCompat
import app.extensions.setGone as hide
import androidx.core.view.isVisible
import extensions.onClick
import app.extensions.setVisible as show
import kotlinx.coroutines.flow.receiveAsFlow
import app.nav.AppNavigator
import org.joda.time.DateTime
import org.joda.time.Days
import resource.dataOrNull
import java.util.TimeZone

@AndroidEntryPoint
class MNPTimelineFragment : BaseFragment<FragmentMnpTimelineBinding, MNPViewModel>() {
    /**
     * Set only by setupTimeLines on each new details value, and passed to the view model for
     * tracking.
     */
    private var latestStatus: RequestStatus? = null
    /**
     * Earliest status by date; isExpiredMNP measures the seven-day window from it.
     */
    private var firstAvailableStatus: MNPStatus? = null
    private var pendingStatus: MNPStatus? = null
    /**
     * Kept as a field because canShowResubmit reads it rather than a parameter, so setupTimeLines
     * must assign it before rejectedState runs.
     */
    private var rejectedStatus: MNPStatus? = null

    /**
     * Reads the flow from the arguments with the typed getter on API 33 and later and a safe cast
     * before that, so a missing bundle or key yields null and setupView then does nothing.
     */
    private val mnpFlow: MNPFlow? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_FLOW, MNPFlow::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_FLOW) as? MNPFlow
            }
        }
    }
    /**
     * Required for SUBACCOUNT, where setupView dereferences it with !!; it may be null for
     * NEW_USER, whose details come from the view model.
     */
    private val numberDetails: NumberDetails? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_NUMBER_DETAILS, NumberDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_NUMBER_DETAILS) as? NumberDetails
            }
        }
    }
    /**
     * Only handed on to the resubmit bottom dialog.
     */
    private val simDetails: SIMDetails? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_SIM_DETAILS, SIMDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(ARG_SIM_DETAILS) as? SIMDetails
            }
        }
    }
    /**
     * Gives labels such as "Mon, 05 Feb"; FORMAT_TIME gives 12-hour times such as "03:40 PM".
     */
    private val FORMAT_DATE = "EEE, dd MMM"
    private val FORMAT_TIME = "hh:mm aa"
    /**
     * Every date on screen is formatted in this one fixed zone, whatever the device's zone is.
     */
    private val timezone by lazy { TimeZone.getTimeZone("Asia/Dubai") }

    override val viewModel: MNPViewModel by viewModels()

    /**
     * State 3: In progress
     */
    private fun inProgressState(details: NumberDetails) {
       with(binding) {
           // State 2, received
           receivedState()
           // Overrides the in-progress line that receivedState just set, marking the received step
           // as done.
           lineReceived.setImageResource(R.drawable.bg_completed_mnp)
           icInprogress.setImageResource(R.drawable.bg_hex_success)
           lineInprogress.setImageResource(R.drawable.bg_in_progress_mnp)
           tvStatusInprogress.setTextColor(requireContext().getColorCompat(R.color.DARK_GRAY))
           tvInprogressDescription.text = getString(R.string.s21_9_MNP_Timeline_Label_StepDescription_InProgress, getOperatorName(details))
           // Clears the received description once the timeline has moved past that step.
           tvReceivedDescription.text = ""
       }
    }

    /**
     * Restores default visibility, colours, icons and dates before a resubmission, so the stacked
     * state painters start again from a neutral layout.
     */
    private fun resetState() {
        with(binding) {
            btnLearnMore.show()
            groupCompleted.show()
            btnResubmitRequest.hide()
            btnTerminateAccount.hide()
            btnChat.hide()
            tvStatusApprovedRejected.text = getString(R.string.s21_9_MNP_Timeline_Label_StepName_Approved)
            tvStatusApprovedRejected.setTextColor(requireContext().getColorCompat(R.color.VERY_LIGHT_GRAY))
            tvStatusInprogress.setTextColor(requireContext().getColorCompat(R.color.VERY_LIGHT_GRAY))
            lineInprogress.setImageResource(R.drawable.bg_future_mnp)
            icInprogress.setImageResource(R.drawable.bg_hex_pending)
            icApprovedRejected.setImageResource(R.drawable.bg_hex_pending)
            tvReceivedDate.text = ""
            tvReceivedTime.text = ""
            tvInprogressDate.text = ""
            tvInprogressTime.text = ""
            tvRejectedDate.text = ""
            tvRejectedTime.text = ""
            tvRejectedDescription.text = ""
        }
    }

    /**
     * State 2: Received
     */
    private fun receivedState() {
        with(binding) {
            // Sets the badge text and colour for every state; rejectedState overwrites them
            // afterwards.
            tvNumberStatus.text = getString(R.string.s21_9_MNP_Timeline_Label_Status_InProgress)
            tvNumberStatus.setBackgroundColor(requireContext().getColorCompat(R.color.VIRGIN_BLUE))
            icReceived.setImageResource(R.drawable.bg_hex_success)
            tvStatusReceived.setTextColor(requireContext().getColorCompat(R.color.DARK_GRAY))
            lineReceived.setImageResource(R.drawable.bg_in_progress_mnp)
            tvReceivedDescription.text = getString(R.string.s21_9_MNP_Timeline_Label_StepDescription_Received)
        }
    }

    /**
     * State 4: Rejected
     */
    private fun rejectedState(details: NumberDetails, rejectedStatus: MNPStatus?) {
        with(binding) {
            // State 3, in progress
            inProgressState(details)
            tvNumberStatus.text = getString(R.string.s21_9_MNP_Timeline_Label_Status_Failed)
            tvNumberStatus.setBackgroundColor(requireContext().getColorCompat(R.color.error))
            lineInprogress.setImageResource(R.drawable.bg_rejected_mnp)
            icApprovedRejected.setImageResource(R.drawable.bg_hex_error)
            groupCompleted.hide()
            tvStatusApprovedRejected.setTextColor(requireContext().getColorCompat(R.color.DARK_GRAY))
            tvStatusApprovedRejected.text = getString(R.string.s21_9_MNP_Timeline_Label_StepName_Rejected)
            tvRejectedDescription.text = rejectedStatus?.rejectionReason.orEmpty()
            tvInprogressDescription.text = ""
            btnLearnMore.hide()

            // Exactly one of resubmit and chat is visible, while terminate is always shown in this
            // state.
            val canShowRetryButton = canShowResubmit(details)
            btnResubmitRequest.isVisible = canShowRetryButton
            btnChat.isVisible = !canShowRetryButton
            btnTerminateAccount.show()
        }
    }

    private fun terminateAccount() {
        startActivity(MNPTerminateActivity.createIntent(requireContext(), mnpFlow, getMNPNumber()))
    }

    private fun getMNPNumber(): NumberDetails? {
        // The number to resubmit or terminate comes from the same source setupView used for this
        // flow; with no flow the result is null.
        return when (mnpFlow) {
            MNPFlow.NEW_USER -> viewModel.numberDetailsFlow.value.dataOrNull
            MNPFlow.SUBACCOUNT -> numberDetails
            else -> null
        }
    }

    // Expired once 7 days have passed since the earliest status.
    private fun isExpiredMNP(): Boolean {
        val serverDate = DateTimeUtils.getInstance().getDateTime().toDate()
        // Example: earliest status on the 1st, plus seven days gives the 8th; a server time of the
        // 9th is after that, so the request counts as expired.
        return DateTime(firstAvailableStatus?.date).plusDays(7).isBefore(DateTime(serverDate))
    }

    private fun resubmit() {
        // An expired request opens the full transfer form again, flagged as a resubmission;
        // otherwise a bottom dialog resubmits the existing request.
        if (isExpiredMNP()) {
            startMNPFlowAgain()
        } else {
            val resubmitBottomDialog = ResubmitMNPBottomDialog.newInstance(getMNPNumber(), simDetails) {
                // The callback clears the timeline before the new request, so the details it
                // produces are painted on default views.
                resetState()
                viewModel.requestMNP()
            }
            resubmitBottomDialog.show(parentFragmentManager, ResubmitMNPBottomDialog::class.java.simpleName)
        }
    }

    private fun startMNPFlowAgain() {
        val intent = Intent(requireContext(), NumberChangeTransferFormActivity::class.java)
        intent.putExtra("EXTRA_OLD_NUMBER_DETAILS", getMNPNumber())
        intent.putExtra("EXTRA_IS_RESUBMIT_MNP", true)
        startActivity(intent)
    }

    // Resubmission depends on the days passed since the rejected request.
    private fun canShowResubmit(details: NumberDetails): Boolean {
        // Uses the time from DateTimeUtils rather than the device clock, as isExpiredMNP does.
        val serverDate = DateTimeUtils.getInstance().getDateTime().toDate()
        // Counts whole days from the cached rejection to now; example: rejected 3 days ago gives
        // 3.
        val daysBetween = Days.daysBetween(DateTime(rejectedStatus?.date), DateTime(serverDate)).days
        return if(details.mnpDetails?.operatorId == 2){ //For operator 2 the resubmit is only allowed after 7 days of the last rejection
            daysBetween > 7
        }else
            daysBetween < 7
    }

    private fun openSlug() {
        val articleSlug = "transfer-existing-number-time"
        DeepLinkRouter.openHelpCenterArticle(requireContext(), articleSlug)
    }

    private fun getOperatorName(details: NumberDetails): String {
        // Without transfer details the label is empty; operatorId 1 selects one label, and any
        // other id selects the second.
        val mnpDetails = details.mnpDetails ?: return ""
        val operatorName =
            if (mnpDetails.operatorId == 1) getString(R.string.label_operator_du) else getString(R.string.label_operator_etisalat)
        return operatorName
    }

    override fun setupView() {
        when (mnpFlow) {
            MNPFlow.NEW_USER -> {
                viewModel.requestMNP()
            }

            MNPFlow.SUBACCOUNT -> {
                // Arguments already hold the details, so the timeline is painted at once and the
                // progress view and logout button are hidden.
                setupTimeLines(numberDetails!!)
                binding.viewProgress.hide()
                binding.btnLogout.hide()
            }

            else -> {}
        }
    }

    internal fun setupTimeLines(details: NumberDetails) {
        // No transfer details leaves the views untouched; a null status list throws here.
        val mnpDetails = details.mnpDetails?: return
        val statuses = mnpDetails.statuses!!
        firstAvailableStatus = statuses.minByOrNull { it.date }
        // The status with the latest date picks which state is painted; the earliest feeds the
        // expiry check.
        latestStatus = statuses.maxByOrNull { it.date }?.status
        pendingStatus = statuses.firstOrNull { status -> status.status == RequestStatus.PENDING }
        val submittedStatus = statuses.firstOrNull { status -> status.status == RequestStatus.SUBMITTED }

        // When the latest status is SUBMITTED the request has moved on, so any earlier rejection
        // is dropped and no rejection date is filled in.
        if (latestStatus != RequestStatus.SUBMITTED) {
            rejectedStatus = statuses.find { status ->
                status.status == RequestStatus.REJECTED || status.status == RequestStatus.FAILED_TO_SUBMIT
            }
        } else {
            rejectedStatus = null
        }

        with(binding) {
            tvNumber.text = details.transferringMobileNumber?.numberForDisplay
            // ETA label text is set only when an ETA exists, and is empty otherwise.
            tvCompletedDate.text = mnpDetails.eta.format(FORMAT_DATE, timezone)
            tvStatusCompleted.text = if (mnpDetails.eta != null) getString(R.string.s21_9_MNP_Timeline_Label_ETA) else ""
        }

        // Example: PENDING on day 1, SUBMITTED on day 2 and REJECTED on day 3 give latest
        // REJECTED, so all three steps are painted and all three dates are filled in; any other
        // latest status leaves the layout as it is.
        when (latestStatus) {
            RequestStatus.PENDING -> {
                receivedState()
            }

            RequestStatus.SUBMITTED -> {
                inProgressState(details)
            }

            RequestStatus.REJECTED,
            RequestStatus.FAILED_TO_SUBMIT -> {
                rejectedState(details, rejectedStatus)
            }
            else -> {
            }
        }
        setupDates(pendingStatus, submittedStatus, rejectedStatus)

        viewModel.trackMnpStatus(latestStatus)
    }

    /**
     * A null status leaves its date and time views unchanged instead of clearing them; only
     * resetState blanks them.
     */
    private fun setupDates(requested: MNPStatus?, finalized: MNPStatus?, rejected: MNPStatus?) {
        with(binding) {
            requested?.let {
                tvReceivedDate.text = it.date.format(FORMAT_DATE, timezone)
                tvReceivedTime.text = it.date.format(FORMAT_TIME, timezone)
            }
            finalized?.let {
                tvInprogressDate.text = it.date.format(FORMAT_DATE, timezone)
                tvInprogressTime.text = it.date.format(FORMAT_TIME, timezone)
            }
            rejected?.let {
                tvRejectedDate.text = it.date.format(FORMAT_DATE, timezone)
                tvRejectedTime.text = it.date.format(FORMAT_TIME, timezone)
            }
        }
    }

    override fun setupListeners() {
        with(binding) {
            onClick(btnLogout) { logout() }
            onClick(btnLearnMore) { openSlug() }
            onClick(btnResubmitRequest) {
                // Resubmission waits for the SIM limit result, which arrives through
                // simsOverLimitEvents and checkSimLimit.
                viewModel.requestCheckSimLimit()
            }
            onClick(btnTerminateAccount) { terminateAccount() }
            onClick(btnChat) { AppNavigator.openChat(requireContext()) }
        }
    }

    override fun subscribeUI() {
        // The loading callback toggles the progress view, and each details value repaints the
        // timeline.
        collect(viewModel.numberDetailsFlow, { isLoading ->
            binding.viewProgress.isVisible = isLoading
        }, ::setupTimeLines)
        // The first handler restarts the app at the welcome screen; the second shows the logout
        // error dialog.
        collect(viewModel.logoutEvents.receiveAsFlow(), null, {
            AppNavigator.restartToWelcomeAndFinish(requireActivity())
        }, {
            showFailedLogout()
        })
        collect(viewModel.simsOverLimitEvents.receiveAsFlow(), null, ::checkSimLimit)
    }

    internal fun checkSimLimit(it: SIMsOverLimit) {
        // Over the limit, only an information dialog appears and nothing is resubmitted; under the
        // limit resubmit decides between the form and the bottom dialog.
        if (it.isSIMsOverLimit) {
            DialogUtils.showConfirmationDialog(
                requireActivity(),
                getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Title),
                getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Body),
                getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Button_MoreInfo),
                {
                    it.dismiss()
                    DeepLinkRouter.openUrl(requireActivity(), "https://www.telco.example/help/sim-limit/")
                },
                getString(R.string.s26_0_MBB_GetStarted_Popup_SimOverLimit_Button_Close),
                null,
                false
            )
        } else {
            resubmit()
        }
    }

    private fun logout() {
        // Logout is requested only after the user confirms; the result comes back through
        // logoutEvents.
        DialogUtils.showConfirmationDialog(
            requireActivity(),
            getString(R.string.btn_sign_out),
            getString(R.string.message_sign_out),
            getString(R.string.btn_sign_out),
            {
                viewModel.requestLogout()
            },
            getString(R.string.btn_cancel),
            null
        )
    }

    private fun showFailedLogout() {
        DialogUtils.showErrorDialog(
            requireContext(),
            getString(R.string.label_error),
            getString(R.string.error_logout_failed),
            getString(R.string.btn_ok),
            null
        )
    }

    companion object {
        private const val ARG_FLOW = "arg.mnp.flow"
        private const val ARG_NUMBER_DETAILS = "arg.number.details"
        private const val ARG_SIM_DETAILS = "arg.sim.details"

        /**
         * @param details not required for [MNPFlow.NEW_USER]
         */
        fun newInstance(
            mnpFlow: MNPFlow,
            details: NumberDetails?,
            simDetails: SIMDetails?
        ) = MNPTimelineFragment().apply {
            // The flow enum is stored as Serializable and the details as Parcelables, matching the
            // getters in the lazy fields.
            arguments = bundleOf(
                ARG_NUMBER_DETAILS to details,
                ARG_FLOW to mnpFlow,
                ARG_SIM_DETAILS to simDetails
            )
        }
    }
}
