/*
 * Shows a confirmation screen for SIM termination under a capping limit, built from the details
 * passed in the navigation arguments. Two lazy filters split those details into non-DU entries
 * that are not selected and DU entries that are not renewed, and each list feeds its own adapter.
 * setupView and setupListeners both compare the DU list size with cappingLimit to pick a "DU full"
 * state, in which the warning label opens chat. Confirming sends all details as JSON through the
 * view model, and a success event navigates to the done screen.
 */
package com.dalnevan.uae.ui.simcapping

import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import extensions.clickWithDelay
import app.extensions.observeFlow
import app.extensions.setGone
import app.extensions.setVisible
import com.google.gson.GsonBuilder
import com.dalnevan.uae.R
import com.dalnevan.uae.adapter.SimCappingDetailsAdapter
import com.dalnevan.uae.databinding.FragmentSimCappingConfirmationBinding
import com.dalnevan.uae.model.SIMsCappingDetails
import com.dalnevan.uae.model.SIMsCappingDetails.Details
import com.dalnevan.uae.ui.base.fragment.ViewModelFragment
import com.dalnevan.uae.ui.chat.ChatRedirectActivity
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.ViewUtils2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow

@AndroidEntryPoint
class SIMsCappingConfirmationFragment :
    ViewModelFragment<FragmentSimCappingConfirmationBinding, SIMsCappingViewModel>() {

    override val viewModel: SIMsCappingViewModel by viewModels()

    private val args by navArgs<TerminationFragmentArgs>()

    private val simCappingDetails: SIMsCappingDetails? by lazy {
        args.simCappingDetails
    }

    /**
     * Keeps entries that are not selected and not of type DU_NUMBER. The value is null when the
     * arguments carry no details.
     */
    private val virginNumberToTerminate: List<Details>? by lazy {
        args.simCappingDetails?.simDetails
            ?.filter { it.selected.not() && it.type != Details.DetailsType.DU_NUMBER }
    }

    /**
     * Keeps DU_NUMBER entries that are not renewed. For example, with cappingLimit 3 and three
     * unrenewed DU numbers, the screen takes the "DU full" branch.
     */
    private val duNumbersToTerminate: List<Details>? by lazy {
        args.simCappingDetails?.simDetails?.filter {
            it.isRenewed.not() && it.type == Details.DetailsType.DU_NUMBER
        }
    }

    override val helpLinkSlug: String?
        get() = "sim-capping"

    override fun setupListeners() = with(binding) {
        clickWithDelay(confirmButton) {
            confirmTermination()
        }
        clickWithDelay(cancelButton) {
            cancelTermination()
        }

        // If simCappingDetails is null, both sides are null and compare equal, so the chat tap is
        // attached. This condition must match the one in setupView so the tap exists only when the
        // "DU full" text is shown.
        if (duNumbersToTerminate?.size == simCappingDetails?.cappingLimit) {
            clickWithDelay(warningLabel) {
                startActivity(Intent(activity, ChatRedirectActivity::class.java))
            }
        }
    }

    override fun setupView(): Unit = with(binding) {
        duList.apply {
            setHasFixedSize(true)

            adapter = SimCappingDetailsAdapter(duNumbersToTerminate)
        }
        virginList.apply {
            setHasFixedSize(true)

            adapter = SimCappingDetailsAdapter(virginNumberToTerminate)
        }

        if (duNumbersToTerminate?.size == simCappingDetails?.cappingLimit) {
            warningLabel.typeface = ResourcesCompat.getFont(requireContext(), R.font.tajawal_regular)
            ViewUtils2.setInfoText(activity, R.string.s18_17_4_SIMLimit_Confirmation_InfoDuFull_Text, warningLabel)
            duNumbersUnchangedInfoLayout.setVisible()
            duListLayout.setGone()
            // Returning here skips the later branches, which would overwrite the warning text and
            // the layout visibility.
            return@with
        }

        // When there are no DU numbers to terminate but other numbers remain, the unchanged-DU
        // info replaces the empty DU list.
        if (
            duNumbersToTerminate.isNullOrEmpty() &&
            virginNumberToTerminate.isNullOrEmpty().not()
        ) {
            ViewUtils2.setInfoText(activity, R.string.s18_17_4_SIMLimit_Confirmation_Info_Text, warningLabel)
            duNumbersUnchangedInfoLayout.setVisible()
            duListLayout.setGone()
            return@with
        }

        ViewUtils2.setInfoText(activity, R.string.s18_17_4_SIMLimit_Confirmation_Info_Text, warningLabel)
        duNumbersUnchangedInfoLayout.setGone()
        duListLayout.setVisible()
    }

    override fun subscribeUI() {
        // Because the channel is read through receiveAsFlow, each termination event is consumed
        // once and is not replayed to a later collector.
        observeFlow(viewModel.terminationChannel.receiveAsFlow(), onSuccess = {
            onTerminated()
        })
    }

    private fun cancelTermination() {
        findNavController().popBackStack()
    }

    private fun confirmTermination() {
        val gson = GsonBuilder()
            .serializeNulls()
            .setPrettyPrinting()
            .create()
        // Sends the whole simDetails list, not the filtered lists. serializeNulls keeps null
        // fields in the body.
        val detailsBody = gson.toJson(simCappingDetails?.simDetails)
        viewModel.requestTerminateSIMs(detailsBody)
    }

    private fun onTerminated() {
        // The result is true only when an entry matches the session account number and that entry
        // is selected. With no match, the result is false.
        val isPrimaryTerminated = simCappingDetails?.simDetails?.find {
            it.accountNumber == SessionManager.getUserProfile().accountNumber
        }?.selected == true
        showConfirmation(isPrimaryTerminated)
    }

    private fun showConfirmation(isPrimaryTerminated: Boolean) {
        val action = ConfirmationFragmentDirections.actionConfirmationToTerminationDone(isPrimaryTerminated)
        findNavController().navigate(action)
    }
}
