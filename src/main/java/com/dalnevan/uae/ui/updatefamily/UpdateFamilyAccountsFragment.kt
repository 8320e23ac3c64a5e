/*
 * Shows the user's primary mobile line and its secondary lines in two lists, then sends the user
 * into the ID update flow. Data enters through subscribeUI: adjustViews picks the single primary
 * entry, removes it and fills both adapters, and adjustDialog then derives the selected and
 * unselected sets and the warning flag. On continue, the comma-joined numbers go into shared
 * preferences, and a termination dialog is shown first when some lines are unselected. Both paths
 * reach proceed, which requests biometric details and opens the security questions screen or the
 * renewal screen, finishing the host activity.
 */
package com.dalnevan.uae.ui.updatefamily

import com.dalnevan.uae.fragment.BaseFragment
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity
import com.dalnevan.uae.activity.IdUpdateSecurityQuestionsActivity
import com.dalnevan.uae.activity.RenewIDWithBELMETRAActivity
import com.dalnevan.uae.activity.UserProfileActivity2
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.adapter.MergedNumberAdapter
import com.dalnevan.uae.api.ApiClient2
import com.dalnevan.uae.api.VirginCallback
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentUpdateFamilyAccountsBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.fragment.NumbersToTerminateDialogFragment
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.UserBiometricDetails
import com.dalnevan.uae.model.enums.IdentityDocumentType
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import dagger.hilt.android.AndroidEntryPoint
import extensions.onClick
import extensions.launchRepeatOnLifecycleFlow as observeState
import app.extensions.setGone
import app.extensions.setVisible
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Implements the dialog's listener so that confirming in NumbersToTerminateDialogFragment reaches
 * the same proceed path as a continue tap with no warning.
 */
@AndroidEntryPoint
class UpdateFamilyAccountsFragment : BaseFragment<FragmentUpdateFamilyAccountsBinding, UpdateFamilyAccountsViewModel>(),
    NumbersToTerminateDialogFragment.InteractionListener {

    /**
     * The merged list ignores taps, so its adapter callback is empty.
     */
    private var mergedAdapter: MergedNumberAdapter? = null
    /**
     * Taps on this list hand the adapter's list to onSIMDetailsClick, which recomputes the
     * selection from it.
     */
    private var unmergedAdapter: MergedNumberAdapter? = null
    /**
     * Set once the loaded list holds exactly one primary entry; it is shown in the header, passed
     * to the dialog and appended to the account list sent to the next screen.
     */
    private var primarySIMDetails: SIMDetails? = null
    /**
     * Both sets stay null until the first successful state arrives; afterwards adjustDialog
     * replaces them on each load or list tap.
     */
    private var unselectedNumbers: ArrayList<SIMDetails>? = null
    private var selectedNumbers: ArrayList<SIMDetails>? = null
    /**
     * Starts true and is then recomputed by adjustDialog as "some numbers would be left
     * unselected".
     */
    private var shouldShowWarningDialog = true
    /**
     * Read from the fragment arguments; it decides where both the back gesture and the cancel
     * button go.
     */
    private var backToProfileScreen = false
    /**
     * Stored from the biometric response and read only when the ID update screen is built.
     */
    private var isBiometricsAvailable: Boolean = false

    override val viewModel by viewModels<UpdateFamilyAccountsViewModel>()

    override fun setupView() {
        binding.mergedNumbersRecycler.setHasFixedSize(true)
        binding.unmergedNumbersRecycler.setHasFixedSize(true)

        mergedAdapter = MergedNumberAdapter(requireContext()) {
            // Nothing on click
        }

        unmergedAdapter = MergedNumberAdapter(requireContext()) {
            onSIMDetailsClick(it)
        }

        binding.mergedNumbersRecycler.adapter = mergedAdapter
        binding.unmergedNumbersRecycler.adapter = unmergedAdapter
        // A missing argument or missing arguments bundle means false.
        backToProfileScreen = arguments?.getBoolean("EXTRA_SHOULD_BACK_TO_PROFILE_SCREEN") ?: false

        // The callback is enabled only when backToProfileScreen is true, so otherwise back uses
        // default handling; binding it to viewLifecycleOwner removes it with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(backToProfileScreen) {
            override fun handleOnBackPressed() {
                val intent = Intent(requireActivity(), UserProfileActivity2::class.java)
                // makeRestartActivityTask clears the current task and starts the profile screen as
                // its root.
                startActivity(Intent.makeRestartActivityTask(intent.component))
            }
        })
    }

    override fun setupListeners() {
        with(binding) {
            onClick(cancelButton) {
                if (backToProfileScreen) {
                    startActivity(
                        Intent.makeRestartActivityTask(
                            Intent(requireActivity(), UserProfileActivity2::class.java).component
                        )
                    )
                } else {
                    // Without the profile flag, cancel just closes the host activity.
                    requireActivity().finish()
                }
            }

            onClick(continueButton) {
                onContinueButtonClick()
            }

            onClick(howDoIUpdateFaqContainer) {
                // Toggles the FAQ text; the arrow turns 180 degrees while the text is open and
                // back to 0 when it closes.
                if (labelMergedAccountDescription.isVisible) {
                    labelMergedAccountDescription.setGone()
                    openArrowIcon.rotation = 0F
                } else {
                    labelMergedAccountDescription.setVisible()
                    openArrowIcon.rotation = 180F
                }
            }
        }
    }

    override fun subscribeUI() {
        // Loading has no handler; onComplete swaps the progress view for the root view.
        observeState(
            viewModel.simDetailsState,
            onLoading = { },
            onSuccess = { adjustViews(it.getSIMDetailsList()) },
            onComplete = { stopLoading() }
        )
    }

    /**
     * With a loaded list [P, A, B] where only P passes isPrimaryOrMergedSingle, P goes in the
     * header and [A, B] is split into the two lists; with zero or two such entries nothing below
     * runs.
     */
    private fun adjustViews(simDetailsList: ArrayList<SIMDetails>) {
        // Only continue when exactly one primary account is present
        val primary = simDetailsList.singleOrNull { it.isPrimaryOrMergedSingle() } ?: return

        // The primary entry is taken as the primary line and removed from the same list, so every
        // list built below holds only secondary lines.
        primary.let {
            primarySIMDetails = it
            with(binding) {
                labelNumberStatus.text = it.name ?: ""
                // Removes the primary in place by equality, so the list passed to adjustDialog
                // lacks it.
                simDetailsList.removeAt(simDetailsList.indexOf(primarySIMDetails))
                mobileNumberLabel.text = it.mobileNumber2?.getShortNumberWithSpacing()
                val mergedNumbers = viewModel.filterPrimary(simDetailsList)
                val unmergedNumbers = viewModel.filterSecondary(simDetailsList)

                if (mergedNumbers.isEmpty()) {
                    // The merged section is hidden entirely when no secondary line falls in it.
                    mergedContainer.visibility = View.GONE
                }

                if (unmergedNumbers.isEmpty()) {
                }

                mergedAdapter?.setSimDetailsList(mergedNumbers)
                unmergedAdapter?.setSimDetailsList(unmergedNumbers)

                adjustDialog(simDetailsList)
            }
        }
    }

    /**
     * For example, if filterAvailable returns one line, shouldShowWarningDialog becomes true and
     * continue opens the dialog; an empty or null result skips it.
     */
    private fun adjustDialog(simDetailsList: ArrayList<SIMDetails>) {
        unselectedNumbers = viewModel.filterAvailable(simDetailsList)
        selectedNumbers = viewModel.filterEligible(simDetailsList)
        shouldShowWarningDialog = unselectedNumbers?.isNotEmpty() ?: false
    }

    private fun onSIMDetailsClick(simDetailsList: ArrayList<SIMDetails>) {
        adjustDialog(simDetailsList)
    }

    private fun onContinueButtonClick() {
        // Both strings are built from mobileNumber2, comma separated, so two lines give
        // "first,second".
        val ids = selectedNumbers?.joinToString(",") { it.mobileNumber2.number }
        val omittedIds = unselectedNumbers?.joinToString(",") { it.mobileNumber2.number }

        // An empty or null set stores null, which makes SharedPreferences drop the key instead of
        // keeping an old value.
        PrefsHelper.getDefaultSharedPreferences().edit()
            .putString("PREF_ID_UPDATE_SELECTED_NUMBER", if (selectedNumbers?.isNotEmpty() == true) ids else null)
            .apply()

        PrefsHelper.getDefaultSharedPreferences().edit()
            .putString("PREF_ID_UPDATE_UNSELECTED_NUMBER", if (unselectedNumbers?.isNotEmpty() == true) omittedIds else null)
            .apply()

        // The dialog's listener is this fragment, so its continue action returns through
        // onContinue.
        if (shouldShowWarningDialog) {
            NumbersToTerminateDialogFragment.createFragment(primarySIMDetails, unselectedNumbers, selectedNumbers)
                .setInteractionListener(this@UpdateFamilyAccountsFragment)
                .show(childFragmentManager, UpdateFamilyAccountsFragment::class.java.simpleName)
        } else {
            proceed()
        }
    }

    /**
     * Single entry point for the continue tap and the dialog confirmation; it always starts with
     * the biometric check.
     */
    private fun proceed() {
        getUserBiometricDetails()
    }


    private fun startSecurityQuestionsActivity(lineAccounts: ArrayList<SIMDetails>?) {
        // The primary is added to the passed list itself, so calling with selectedNumbers changes
        // that field; a null list gets no primary and sends a null extra.
        primarySIMDetails?.let { lineAccounts?.add(it) }
        val accountNumbers = lineAccounts?.joinToString(",") { it.accountNumber }
        Intent(activity, IdUpdateSecurityQuestionsActivity::class.java).apply {
            putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
            putExtra("intent_is_id_update_mode_key", true)
            putExtra("EXTRA_ACCOUNTS_NUMBERS", accountNumbers)
            startActivity(this)
        }

        // The host activity is finished after launching, so back does not return to this screen.
        activity?.finish()
    }

    private fun startUserDetailsVerificationActivity(lineAccounts: ArrayList<SIMDetails>?) {
        // Same account list rule as the security questions path: the primary is appended and
        // account numbers, not mobile numbers, are joined.
        primarySIMDetails?.let {
            lineAccounts?.add(it)
        }
        val accountNumbers = lineAccounts?.joinToString(",") { it.accountNumber }
        Intent(activity, VerificationScanActivity::class.java).apply {
            putExtra("EXTRA_ID_TYPE", IdentityDocumentType.EID)
            putExtra("intent_is_id_update_mode_key", true)
            putExtra("EXTRA_ACCOUNTS_NUMBERS", accountNumbers)
            startActivity(this)
        }
        activity?.finish()
    }

    private fun startRenewIDWithBELMETRAScreen() {
        val intent = Intent(activity, RenewIDWithBELMETRAActivity::class.java)
        // Uses account numbers of the selected lines, sent both as an intent extra and stored in
        // preferences.
        val ids = selectedNumbers?.joinToString(",") { it.accountNumber }
        intent.putExtra("EXTRA_ACCOUNT_NUMBERS", ids)
        PrefsHelper.getDefaultSharedPreferences().edit()
            .putString("PREF_ID_UPDATE_SELECTED_ACCOUNT_NUMBERS", ids)
            .apply()

        startActivity(intent)
        activity?.finish()
    }

    /**
     * Called by NumbersToTerminateDialogFragment when the user confirms.
     */
    override fun onContinue() {
        proceed()
    }

    // API calls

    private fun getUserBiometricDetails() {
        // The progress dialog is attached to the callback before the request is queued.
        getUserBiometricDetailsCallback.showDialogWithTitle(activity, R.string._checking, R.string._please_wait)
        ApiClient2.createServiceP(activity).getBiometricDetails()
            .enqueue(getUserBiometricDetailsCallback)
    }

    private fun setIdUpdateStatusToInitiated() {
        // Ends by opening the renewal screen, like the PAID_FEES branch.
        unselectedNumbers?.joinToString(",") { it.accountNumber }
        startRenewIDWithBELMETRAScreen()
    }

    private fun fetchIdUpdateStatus() {
        ApiClient2.createServiceP(activity).getIdUpdateStatus()
            .enqueue(getIdUpdateStatusDetailsCallback.showDialogWithTitle(activity, R.string._loading, R.string._please_wait))
    }

    private var getUserBiometricDetailsCallback: VirginCallback<UserBiometricDetails> = object : VirginCallback<UserBiometricDetails>() {
        override fun onError(call: Call<UserBiometricDetails>?, body: ResponseBody?, virginError: VirginError) {
            DialogFactory.errorDialogFor(activity, virginError)
        }

        override fun onSuccess(
            call: Call<UserBiometricDetails>,
            userBiometricDetailsResponse: UserBiometricDetails,
            response: Response<*>?
        ) {
            isBiometricsAvailable = userBiometricDetailsResponse.available

            // When biometrics is disabled by business config, fall back to the ID update status check
            if (BusinessConfigManager.getInstance().config.isBiometricsEnabled) {
                if (userBiometricDetailsResponse.available) {
                    startSecurityQuestionsActivity(selectedNumbers)
                } else {
                    fetchIdUpdateStatus()
                }
            } else {
                fetchIdUpdateStatus()
            }
        }
    }

    private val getIdUpdateStatusDetailsCallback = object : VirginCallback<IDUpdateStatusDetails>() {
        override fun onError(call: Call<IDUpdateStatusDetails>?, body: ResponseBody?, virginError: VirginError) {
            // Skips the error dialog when the host activity is no longer alive.
            if (!isHolderActivityAlive)
                return
            DialogFactory.errorDialogFor(activity, virginError)
        }

        override fun onSuccess(call: Call<IDUpdateStatusDetails>?, idUpdateStatusDetails: IDUpdateStatusDetails?, response: retrofit2.Response<*>?) {
            // Both branches end on the renewal screen, directly for PAID_FEES and through
            // setIdUpdateStatusToInitiated otherwise.
            if (idUpdateStatusDetails!!.status == IDUpdateStatusDetails.IDUpdateStatus.PAID_FEES) {
                startRenewIDWithBELMETRAScreen()
            } else {
                setIdUpdateStatusToInitiated()
            }
        }
    }

    private fun startIDUpdateActivity() {
        val intent = Intent(activity, IdUpdateInitiatedActivity::class.java)
        // Hands over the availability flag stored by the biometric callback.
        intent.putExtra("EXTRA_IS_BIOMETRICS_AVAILABLE", isBiometricsAvailable)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Reveals the content and hides the progress view once the state flow completes.
     */
    private fun stopLoading() {
        with(binding) {
            rooView.setVisible()
            progressView.setGone()
        }
    }
}
