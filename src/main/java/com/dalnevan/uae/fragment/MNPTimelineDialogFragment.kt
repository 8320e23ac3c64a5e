/*
 * Shows a bottom sheet with the timeline of a number transfer request, built from the
 * NumberDetails passed to newInstance. newInstance puts the details in the arguments bundle and
 * the listener in a field. onCreate reads the details back, onCreateView inflates the binding, and
 * onViewCreated then calls setupViews, so binding is always set before it is used. setupViews
 * wires the three buttons, picks the current status from the request's status records, and fills
 * the date, time, row visibility, icons and connector backgrounds of each stage. The listener,
 * numberDetails, binding and mnpStatusForTracking are shared between the lifecycle callbacks and
 * the click handlers.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.FragmentDialogMnpTimelineBinding
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.model.ServerDateTime
import com.dalnevan.uae.model.enums.RequestStatus
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.DeepLinkRouter
import com.dalnevan.uae.util.FormatUtils
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * The sheet has four stages (received, in progress, approved, completed) and a rejected row that
 * takes the place of the last two when the request failed.
 */
class MNPTimelineDialogFragment: BaseBottomSheetDialogFragmentV2() {

    companion object {
        @JvmField
        val TAG = MNPTimelineDialogFragment::class.java.name

        /**
         * Bundle key under which newInstance stores the details and onCreate reads them.
         */
        private const val ARG_NUMBER_DETAILS = "ARG_NUMBER_DETAILS"

        /**
         * Date pattern: short weekday, two-digit day of month and short month name.
         */
        private const val FORMAT_DATE = "EEE, dd MMM"

        /**
         * Time pattern: two-digit 12-hour clock with an AM/PM marker.
         */
        private const val FORMAT_TIME = "hh:mm aa"

        @JvmStatic
        fun newInstance(numberDetails: NumberDetails, listener: Listener): MNPTimelineDialogFragment {
            val fragment = MNPTimelineDialogFragment()
            // Only the details go into the arguments, while the listener is held in this
            // instance's field.
            fragment.listener = listener
            fragment.arguments = bundleOf(
                ARG_NUMBER_DETAILS to numberDetails
            )
            return fragment
        }

    }

    /**
     * Assigned in onCreateView and read by setupViews and the click handlers.
     */
    lateinit var binding: FragmentDialogMnpTimelineBinding

    interface Listener {
        fun resubmitMnpRequest()
    }

    /**
     * Must be set before the resubmit button is tapped; the click handler checks isInitialized and
     * otherwise does nothing.
     */
    lateinit var listener: Listener

    /**
     * Stays null when the fragment has no arguments; setupViews then only wires the buttons.
     */
    var numberDetails: NumberDetails? = null

    /**
     * Holds one of "Rejected", "Completed" or "Progress" once setupViews has found status details,
     * and is used for both analytics events.
     */
    lateinit var mnpStatusForTracking: String

    private fun setupViews() {
        with(binding) {
            // The learn-more event is sent only when a status was resolved, because the property
            // stays uninitialized if numberDetails has no mnpDetails.
            learnMoreButton.setOnClickListener {
                DeepLinkRouter.openHelpCenterArticle(activity, "transfer-existing-number-time")
                if (::mnpStatusForTracking.isInitialized) {
                    AnalyticsTracker.track("10.20.5_Homepage_MNP_ LearnMore_Clicked",
                        AnalyticsParam("mnp_status",mnpStatusForTracking)
                    )
                }
            }
            chatButton.setOnClickListener {
                // Opens the chat screen, using the hosting activity as the context.
                val intent = Intent(activity, ChatRedirectActivity::class.java)
                startActivity(intent)
            }
            resubmitRequestButton.setOnClickListener {
                // A sheet that the system recreated has no listener, as only newInstance sets it.
                if (::listener.isInitialized) {
                    listener.resubmitMnpRequest()
                }
            }
        }

        val mnpDetails = numberDetails?.mnpDetails
        // Without transfer details the buttons still work, but no labels are filled and no status
        // event is sent.
        if (mnpDetails == null) {
            return
        }

        // The record whose status has the highest value becomes the current one, so the order of
        // the list does not decide it. On ties, maxByOrNull keeps the first.
        val statuses = mnpDetails.statuses!!
        val current = statuses.maxByOrNull { it.status.value }!!
        val currentStatus = current.status
        val operatorId = mnpDetails.operatorId
        // For each stage the first record with that status is used. A stage not yet reached gives
        // null here.
        val recordPendingStatus = statuses.firstOrNull { it.status == RequestStatus.PENDING }
        val recordInProgressStatus = statuses.firstOrNull { it.status == RequestStatus.SUBMITTED }
        val recordApprovedStatus = statuses.firstOrNull { it.status == RequestStatus.APPROVED }
        val recordCompletedStatus = statuses.firstOrNull { it.status == RequestStatus.COMPLETED }
        // A single rejected slot covers both failure statuses, whichever comes first in the list.
        val recordRejectedStatus =
            statuses.firstOrNull { it.status == RequestStatus.REJECTED || it.status == RequestStatus.FAILED_TO_SUBMIT }
        with(binding) {

            numberLabel.text = mnpDetails.mobileNumber?.numberForDisplay

            // Badge colour and tracking label. PENDING, SUBMITTED, APPROVED and any other status
            // all fall into the in-progress case.
            when (currentStatus) {

                RequestStatus.REJECTED,
                RequestStatus.FAILED_TO_SUBMIT-> {
                    statusLabel.text = getString(R.string.s21_9_MNP_Timeline_Label_Status_Failed)
                    statusLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.mnp_status_rejected
                        )
                    )
                    mnpStatusForTracking = "Rejected"
                }

                RequestStatus.COMPLETED-> {
                    statusLabel.text = getString(R.string.s21_9_MNP_Timeline_Label_Status_Completed)
                    statusLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.mnp_status_approved
                        )
                    )
                    mnpStatusForTracking = "Completed"
                }
                else -> {
                    statusLabel.text = getString(R.string.s21_9_MNP_Timeline_Label_Status_InProgress)
                    statusLabel.setBackgroundColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.mnp_status_in_progress
                        )
                    )
                    mnpStatusForTracking = "Progress"
                }
            }
            // All stage times are shown in this fixed zone, whatever zone the device uses.
            val timeZone = TimeZone.getTimeZone("Asia/Dubai")
            // Stages not yet reached pass a null date here. What the label then shows depends on
            // FormatUtils.
            receivedDateLabel.text = FormatUtils.formatDateWithPattern(
                    recordPendingStatus?.date,
                    FORMAT_DATE,
                    timeZone
            )
            receivedTimeLabel.text = FormatUtils.formatDateWithPattern(
                    recordPendingStatus?.date,
                    FORMAT_TIME,
                    timeZone
            )
            inProgressDateLabel.text = FormatUtils.formatDateWithPattern(
                    recordInProgressStatus?.date,
                    FORMAT_DATE,
                    timeZone
            )
            inProgressTimeLabel.text = FormatUtils.formatDateWithPattern(
                    recordInProgressStatus?.date,
                    FORMAT_TIME,
                    timeZone
            )
            approvedDateLabel.text = FormatUtils.formatDateWithPattern(
                    recordApprovedStatus?.date,
                    FORMAT_DATE,
                    timeZone
            )
            approvedTimeLabel.text = FormatUtils.formatDateWithPattern(
                    recordApprovedStatus?.date,
                    FORMAT_TIME,
                    timeZone
            )
            rejectedDateLabel.text = FormatUtils.formatDateWithPattern(
                    recordRejectedStatus?.date,
                    FORMAT_DATE,
                    timeZone
            )
            rejectedTimeLabel.text = FormatUtils.formatDateWithPattern(
                    recordRejectedStatus?.date,
                    FORMAT_TIME,
                    timeZone
            )
            // Before completion, the completed row shows the expected date with fixed wording in
            // place of a time.
            if (recordCompletedStatus != null) {
                completedDateLabel.text = FormatUtils.formatDateWithPattern(
                        recordCompletedStatus.date,
                        FORMAT_DATE,
                        timeZone
                )
                completedTimeLabel.text = FormatUtils.formatDateWithPattern(
                        recordCompletedStatus.date,
                        FORMAT_TIME,
                        timeZone
                )
            } else {
                completedDateLabel.text = FormatUtils.formatDateWithPattern(
                        mnpDetails.eta,
                        FORMAT_DATE,
                        timeZone
                )
                completedTimeLabel.text = "Estimated time"
            }

            // Every description is cleared first, so that only the stage matching the current
            // status shows a description below.
            receivedDescriptionLabel.text = ""
            inProgressDescriptionLabel.text = ""
            approvedDescriptionLabel.text = ""
            completedDescriptionLabel.text = ""
            rejectedDescriptionLabel.text = ""
            // A failed request hides the approved and completed rows and shows the rejected row
            // with its reason. The first two stages are marked as passed, and the connector from
            // in progress turns from green to red.
            if (currentStatus == RequestStatus.REJECTED || currentStatus == RequestStatus.FAILED_TO_SUBMIT) {
                rejectedStatusRow.visibility = View.VISIBLE
                approvedStatusRow.visibility = View.GONE
                completedStatusRow.visibility = View.GONE
                rejectedDescriptionLabel.text = recordRejectedStatus?.rejectionReason
                receivedStatusImage.setImageResource(
                    R.drawable.bg_hex_success
                )
                inProgressStatusImage.setImageResource(
                    R.drawable.bg_hex_success
                )

                chatLayout.visibility = View.VISIBLE
                receivedTimelineImage.setBackgroundResource(
                    R.drawable.bg_timeline_green
                )
                inProgressTimelineImage.setBackgroundResource(
                    R.drawable.bg_timeline_green_to_red
                )

                // Within a week of the rejection, resubmitting is offered unless the operator id is 2
                val daysDelta =
                    Days.daysBetween(DateTime(recordRejectedStatus?.date), ServerDateTime().dateTime).days
                // Whole days are counted. A rejection 7 days and 20 hours before server time gives
                // 7, so resubmitting is still offered. One 8 days old gives 8, so only chat is
                // shown.
                if (daysDelta <= 7) {
                    // Operator id 2 gets the chat button in place of resubmitting, even inside the
                    // seven-day window.
                    if (mnpDetails.operatorId == 2) {
                        resubmitRequestButton.visibility = View.GONE
                        chatButton.visibility = View.VISIBLE
                    } else {
                        resubmitRequestButton.visibility = View.VISIBLE
                        chatButton.visibility = View.GONE
                    }
                } else {
                    resubmitRequestButton.visibility = View.GONE
                    chatButton.visibility = View.VISIBLE
                }

            } else {
                // Non-failed path: all four stage rows are visible and chat is hidden. Each case
                // below marks the reached stages with the success icon and the rest with the
                // pending icon. It greys the titles of stages not yet reached, and colours
                // connectors green up to the current stage, green-to-gray leaving it, and gray
                // beyond it.
                rejectedStatusRow.visibility = View.GONE
                receivedStatusRow.visibility = View.VISIBLE
                inProgressStatusRow.visibility = View.VISIBLE
                approvedStatusRow.visibility = View.VISIBLE
                completedStatusRow.visibility = View.VISIBLE
                chatLayout.visibility = View.GONE
                // A status not listed here leaves icons, title colours and connectors as the
                // layout defines them.
                when (currentStatus) {

                    // Finished request: every icon is a success and every connector is green.
                    RequestStatus.COMPLETED-> {
                        completedDescriptionLabel.text = getString(R.string.s21_9_MNP_Timeline_Label_StepDescription_Finished)
                        receivedStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        inProgressStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        approvedStatusImage.setImageResource(R.drawable.bg_hex_success)
                        completedStatusImage.setImageResource(
                                        R.drawable.bg_hex_success
                                )

                        receivedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green)
                        inProgressTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green)
                        approvedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green)

                    }

                    RequestStatus.APPROVED-> {
                        // The approved description is formatted with one of two operator names,
                        // chosen by whether operatorId equals 1.
                        approvedDescriptionLabel.text =
                            getString(
                                R.string.s21_9_MNP_Timeline_Label_StepDescription_Approved,
                                getString(if (operatorId == 1) R.string.label_operator_du else R.string.label_operator_etisalat)
                            )
                        receivedStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        inProgressStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        approvedStatusImage.setImageResource(R.drawable.bg_hex_success)
                        completedStatusImage.setImageResource(R.drawable.bg_hex_pending)
                        completedTitleLabel.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.VERY_LIGHT_GRAY
                            )
                        )

                        receivedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green)
                        inProgressTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green)
                        approvedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green_to_gray)
                    }

                    RequestStatus.SUBMITTED-> {
                        // Same operator choice as in the approved case, applied to the in-progress
                        // description.
                        inProgressDescriptionLabel.text =
                            getString(
                                R.string.s21_9_MNP_Timeline_Label_StepDescription_InProgress,
                                getString(if (operatorId == 1) R.string.label_operator_du else R.string.label_operator_etisalat)
                            )
                        receivedStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        inProgressStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        approvedStatusImage.setImageResource(R.drawable.bg_hex_pending)
                        completedStatusImage.setImageResource(R.drawable.bg_hex_pending)
                        approvedTitleLabel.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.VERY_LIGHT_GRAY
                            )
                        )
                        completedTitleLabel.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.VERY_LIGHT_GRAY
                            )
                        )

                        receivedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green)
                        inProgressTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green_to_gray)
                        approvedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_gray)

                    }

                    // Only the received stage is reached, so the connector leaving it fades to
                    // gray and every later title is greyed.
                    RequestStatus.PENDING-> {
                        receivedDescriptionLabel.text = getString(R.string.s21_9_MNP_Timeline_Label_StepDescription_Received)
                        receivedStatusImage.setImageResource(
                            R.drawable.bg_hex_success
                        )
                        inProgressStatusImage.setImageResource(
                            R.drawable.bg_hex_pending
                        )
                        approvedStatusImage.setImageResource(R.drawable.bg_hex_pending)
                        completedStatusImage.setImageResource(R.drawable.bg_hex_pending)
                        inProgressTitleLabel.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.VERY_LIGHT_GRAY
                            )
                        )

                        approvedTitleLabel.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.VERY_LIGHT_GRAY
                            )
                        )
                        completedTitleLabel.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.VERY_LIGHT_GRAY
                            )
                        )

                        receivedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_green_to_gray)
                        inProgressTimelineImage.setBackgroundResource(R.drawable.bg_timeline_gray)
                        approvedTimelineImage.setBackgroundResource(R.drawable.bg_timeline_gray)

                    }

                }
            }
        }
        // Sent each time the sheet's view is set up with status details. The property is always
        // assigned by then, because the earlier when covers every status.
        AnalyticsTracker.track(
                "10.20.5_Homepage_MNP_status", AnalyticsParam("mnp_status","$mnpStatusForTracking")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getParcelable needs the stored details to be Parcelable. A missing key leaves
            // numberDetails null.
            numberDetails = it.getParcelable(ARG_NUMBER_DETAILS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without a parent and not attached; the returned root becomes the
        // sheet's content.
        binding =
            FragmentDialogMnpTimelineBinding.inflate(LayoutInflater.from(context), null, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has assigned binding, which setupViews reads straight away.
        setupViews()
    }

}
