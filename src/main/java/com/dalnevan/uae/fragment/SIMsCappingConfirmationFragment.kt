/*
 * Shows the SIM capping confirmation screen from the navigation arguments and submits the
 * termination request when the user confirms. In onViewCreated, the SIM list is split into two
 * lists of numbers to terminate, each shown in its own RecyclerView, and an info text is picked by
 * how many DU numbers are renewed compared with the capping limit. The confirm button serializes
 * the SIM details to JSON, sends them through the activity-scoped view model and shows a loading
 * dialog until the result arrives. On success it navigates to the confirmation destination. On
 * failure it shows an error dialog.
 */
package com.dalnevan.uae.fragment

import adapter.SIMsCappingAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.ChatRedirectActivity
import com.dalnevan.uae.api.ApiResponse
import com.dalnevan.uae.databinding.FragmentSimCappingConfirmationBinding
import com.dalnevan.uae.model.SIMsCappingDetails
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.util.TextLinkUtils
import viewmodel.SIMsCappingConfirmationViewModel

class SIMsCappingConfirmationFragment :
    BaseBindingFragment<FragmentSimCappingConfirmationBinding>() {
    private val args by navArgs<SIMsCappingTerminationFragmentArgs>()
    /**
     * Scoped to the activity, so fragments in the same activity share this view model instance.
     */
    private val viewModel by activityViewModels<SIMsCappingConfirmationViewModel>()
    /**
     * Holds the SIMs that are not of DU_NUMBER type and are not selected. It is set in
     * onViewCreated, so reading it before then throws.
     */
    private lateinit var virginNumberToTerminate : List<SIMsCappingDetails.Details>
    /**
     * Holds the DU_NUMBER SIMs that are not renewed. It is also set only in onViewCreated.
     */
    private lateinit var duNumbersToTerminate : List<SIMsCappingDetails.Details>

    override val helpLinkSlug: String get() {
        return "sim-capping"
    }

    /**
     * send the SIM details to the backend.
     * on success, show the confirmation screen, telling it whether
     * the currently logged-in number was selected for termination.
     */
    private fun confirmTermination() {
        // This is null when details are missing or when no SIM matches the session's current
        // account number.
        val accountNumber =  args.details?.simDetails?.firstOrNull { it.accountNumber == SessionManager.getCurrentAccount().accountNumber }
        // The whole simDetails list is serialized, not just the filtered lists shown on screen.
        val rawSimCappingDetails =
            GsonBuilder().e().g()
                .b()
                .toJson(args.details?.simDetails)
        val dialog =
            DialogUtils.loadingDialog(requireContext(), getString(R.string._loading), getString(R.string._please_wait))
        dialog.show()
        // The observer is tied to viewLifecycleOwner, so results that arrive after the view is
        // destroyed are not delivered.
        viewModel.terminate(rawSimCappingDetails)
            .observe(viewLifecycleOwner) {
                if (it.status == ApiResponse.Status.SUCCESS){
                    dialog.hide()
                    // Passes true only when the current account's SIM was found and is marked
                    // selected.
                    showConfirmation(accountNumber?.selected == true)
                }
                else {
                    dialog.hide()
                    DialogUtils.showErrorDialog(activity, it.message)
                }
            }


    }

    /**
     * navigate to confirmation screen.
     */
    fun showConfirmation(isTerminateCurrentNumber : Boolean) {
        val action =
            SIMsCappingDirections.confirmation(isTerminateCurrentNumber)
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the navigation arguments carry no details.
        virginNumberToTerminate = args.details!!.simDetails.filter { !it.selected && it.type != SIMsCappingDetails.Details.Type.DU_NUMBER }
        duNumbersToTerminate = args.details!!.simDetails.filter { !it.isRenewed && it.type == SIMsCappingDetails.Details.Type.DU_NUMBER}

        binding.duNumbersList.apply {

            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = SIMsCappingAdapter(duNumbersToTerminate)
        }

        binding.virginNumbersList.apply {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = SIMsCappingAdapter(virginNumberToTerminate)
        }

        // DU has used max number of allocated sims
        val duRenewedSimCount =  args.details?.simDetails?.filter { it.isRenewed && it.type == SIMsCappingDetails.Details.Type.DU_NUMBER }?.size

        // For example, with 3 renewed DU SIMs and a cappingLimit of 3, this is true and the
        // DU-full text is shown.
        val isDuSimNumbersFull = (duRenewedSimCount == args.details?.cappingLimit)

        // This check runs first, so it wins even when both lists are empty.
        if (isDuSimNumbersFull){
            binding.infoText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.tajawal_regular))
            // The info text also opens ChatRedirectActivity when tapped, but only in this branch.
            TextLinkUtils.setLinkText(getActivity(), R.string.s18_17_4_SIMLimit_Confirmation_InfoDuFull_Text, binding.infoText)
            binding.limitInfoGroup.visibility = View.VISIBLE
            binding.defaultInfoGroup.visibility = View.GONE
            binding.infoText.setOnClickListener {
                startActivity(Intent(activity, ChatRedirectActivity::class.java))
            }
        }
        else if(duNumbersToTerminate.isEmpty() &&
                !virginNumberToTerminate.isEmpty()) {
            TextLinkUtils.setLinkText(activity, R.string.s18_17_4_SIMLimit_Confirmation_Info_Text, binding.infoText)
            binding.limitInfoGroup.visibility = View.VISIBLE
            binding.defaultInfoGroup.visibility = View.GONE
        }
        else if (duNumbersToTerminate.isEmpty() && virginNumberToTerminate.isEmpty()) {
            TextLinkUtils.setLinkText(activity, R.string.s18_17_4_SIMLimit_Confirmation_Info_Text, binding.infoText)
            binding.limitInfoGroup.visibility = View.GONE
            binding.defaultInfoGroup.visibility = View.VISIBLE
        }
        else {
            TextLinkUtils.setLinkText(activity, R.string.s18_17_4_SIMLimit_Confirmation_Info_Text, binding.infoText)
            binding.limitInfoGroup.visibility = View.GONE
            binding.defaultInfoGroup.visibility = View.VISIBLE
        }
        /**
         * proceed with termination
         */
        binding.confirmButton.setOnClickListener{
            confirmTermination()
        }

        /**
         * go back
         */
        binding.cancelButton.setOnClickListener {
            cancelTermination()
        }
    }

    /**
     * pop back stack
     */
    private fun cancelTermination() {
        findNavController().popBackStack()
    }

    /**
     * Used by the base fragment to inflate the binding used above.
     */
    override val bindingInflater get() = FragmentSimCappingConfirmationBinding::inflate
}
