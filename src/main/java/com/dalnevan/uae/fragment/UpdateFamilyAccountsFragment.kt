/*
 * Shows the user's primary SIM on its own and the family SIMs split into merged and unmerged
 * lists, lets the user pick unmerged numbers, then leads into the ID update flow. SIM data arrives
 * through the view model's LiveData, which fills both adapters. It also runs adjustDialog, which
 * sets the selectedNumbers, unselectedNumbers and warning flag that the continue path reads.
 * Continue saves both number lists to PreferenceStore and shows a termination dialog when a number
 * stays unselected; otherwise, or after the dialog's onContinue, it calls proceed. Three chained
 * callbacks then pick the next screen: biometric details first, then the ID update status, which
 * may be set to INITIATED before IdUpdateInitiatedActivity starts and the host activity finishes.
 */
package com.dalnevan.uae.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodels.UpdateFamilyAccountModel
import adapters.SimDetailsAdapter
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity
import com.dalnevan.uae.activity.IdUpdateSecurityQuestionsActivity
import com.dalnevan.uae.activity.VerificationScanActivity
import com.dalnevan.uae.api.ApiCallback
import com.dalnevan.uae.api.ApiClient
import com.dalnevan.uae.api.ApiResponse
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.databinding.FragmentUpdateFamilyAccountsBinding
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.SIMDetails
import com.dalnevan.uae.model.UserBiometricDetails
import com.dalnevan.uae.model.enums.IdentityDocumentType as DocumentType
import com.dalnevan.uae.util.ConfigManager
import com.dalnevan.uae.util.DialogUtils
import com.dalnevan.uae.util.PreferenceStore
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Acts as the listener of NumbersToTerminateDialogFragment, so that dialog's confirmation comes
 * back through onContinue.
 */
class UpdateFamilyAccountsFragment : BaseBindingFragment<FragmentUpdateFamilyAccountsBinding>(), NumbersToTerminateDialogFragment.InteractionListener {
  /**
   * Set in adjustViews from the single primary entry; because it is lateinit, reading it before
   * the first successful SIM load throws.
   */
  lateinit var primarySIMDetails: SIMDetails
  lateinit var updateZalveTixModel: UpdateFamilyAccountModel
  private var mergedAdapter: SimDetailsAdapter? = null
  private var unmergedAdapter: SimDetailsAdapter? = null
  /**
   * Both lists stay null until adjustDialog first runs and are replaced on each unmerged-list
   * click; onContinueButtonClick dereferences them with !!, so it needs a completed SIM load.
   */
  private var selectedNumbers: ArrayList<SIMDetails>? = null
  private var unselectedNumbers: ArrayList<SIMDetails>? = null

  /**
   * Starts true and is recomputed by adjustDialog: it is true exactly when some number is left
   * unselected.
   */
  private var shouldShowWarningDialog = true
  /**
   * Recorded from the biometric response so IdUpdateInitiatedActivity receives it as an extra.
   */
  private var isBiometricsAvailable = false

  private val getIdUpdateStatusDetailsCallback = object : ApiCallback<IDUpdateStatusDetails>() {
    override fun onSuccess(applicationCall: Call<IDUpdateStatusDetails>?, response: IDUpdateStatusDetails?, apiResponse: Response<*>?) {
      // PAID_FEES skips the status update and opens the initiated screen directly; any other
      // status is first set to INITIATED by setIdUpdateStatusToInitiated.
      if (response!!.status == IDUpdateStatusDetails.IDUpdateStatus.PAID_FEES) {
        startIDUpdateActivity()
      } else {
        setIdUpdateStatusToInitiated()
      }
    }

    override fun onError(applicationCall: Call<IDUpdateStatusDetails>?, failure: ResponseBody?, error: VirginError) {
      if (!isHolderActivityAlive) return
      DialogUtils.showErrorDialog(activity, error)
    }
  }

  private var updateIdUpdateStatusCallback = object : ApiCallback<Void>() {
    // Every success starts the ID update screen; an error only shows a dialog and leaves the user
    // on this screen.
    override fun onSuccess(applicationCall: Call<Void>, response: Void?, apiResponse: Response<*>?) {
      startIDUpdateActivity()
    }

    override fun onError(applicationCall: Call<Void>?, failure: ResponseBody?, error: VirginError) {
      DialogUtils.showErrorDialog(activity, error)
    }
  }

  private var getUserBiometricDetailsCallback = object : ApiCallback<UserBiometricDetails>() {
    override fun onSuccess(applicationCall: Call<UserBiometricDetails>, response: UserBiometricDetails, apiResponse: Response<*>?) {
      isBiometricsAvailable = response.available
      // With the in-app flag on and biometrics available, the user goes to security questions with
      // the selected numbers; in every other case the flow continues through fetchIdUpdateStatus.
      if (ConfigManager.getInstance().featureFlags().isInAppIDUpdateEnabled) {
        if (response.available) startSecurityQuestionsActivity(selectedNumbers) else fetchIdUpdateStatus()
      } else {
        fetchIdUpdateStatus()
      }
    }

    override fun onError(applicationCall: Call<UserBiometricDetails>?, failure: ResponseBody?, error: VirginError) {
      DialogUtils.showErrorDialog(activity, error)
    }
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateFamilyAccountsBinding get() {
    return FragmentUpdateFamilyAccountsBinding::inflate
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    setupObserver()
  }

  private fun setupObserver() {
    updateZalveTixModel = ViewModelProvider(this).get<UpdateFamilyAccountModel>(UpdateFamilyAccountModel::class.java)
    // Only SUCCESS emissions are handled; any other status leaves the loading view in place.
    updateZalveTixModel.simDetailsLiveData()
      .observe(viewLifecycleOwner) { stringResource ->
        if (stringResource != null && stringResource.status == ApiResponse.Status.SUCCESS) {
          stopLoading()
          adjustViews(stringResource.data?.simDetailsList)
        }
      }
  }

  private fun fetchIdUpdateStatus() {
    // Hands the status callback, wrapped with the loading messages, to d on idUpdateApi; the
    // outcome is handled in getIdUpdateStatusDetailsCallback.
    ApiClient.getInstance(activity).idUpdateApi
      .d(getIdUpdateStatusDetailsCallback.withLoading(activity, R.string._loading, R.string._please_wait))
  }

  private fun setupViews() {
    binding.mergedNumbersList.layoutManager = LinearLayoutManager(activity)
    binding.unmergedNumbersList.layoutManager = LinearLayoutManager(activity)
    binding.mergedNumbersList.setHasFixedSize(true)
    binding.unmergedNumbersList.setHasFixedSize(true)
    // The merged list gets a no-op click handler, so only the unmerged numbers change the
    // selection.
    mergedAdapter = SimDetailsAdapter(requireContext(), { })
    // Each click on the unmerged list passes its list to onSIMDetailsClick, which recomputes the
    // selected and unselected numbers.
    unmergedAdapter = SimDetailsAdapter(requireContext(),
      { simDetailsList -> onSIMDetailsClick(simDetailsList) })


    binding.mergedNumbersList.setAdapter(mergedAdapter)
    binding.unmergedNumbersList.setAdapter(unmergedAdapter)

    // Expands or collapses the section and turns its arrow accordingly
    binding.expandHeader.setOnClickListener { v ->
      if (binding.expandableContent.getVisibility() == View.VISIBLE) {
        binding.expandableContent.setVisibility(View.GONE)
        binding.expandArrow.setRotation(0f)
      } else {
        binding.expandableContent.setVisibility(View.VISIBLE)
        binding.expandArrow.setRotation(180f)
      }
    }

    binding.cancelButton.setOnClickListener{
      this.activity?.finish()
    }

    binding.continueButton.setOnClickListener{
      onContinueButtonClick()
    }
  }

  private fun onSIMDetailsClick(simDetailsList: java.util.ArrayList<SIMDetails>) {
    adjustDialog(simDetailsList)
  }

  /**
   * NumbersToTerminateDialogFragment is only shown if there are unselected numbers
   */
  private fun adjustDialog(simDetailsList: ArrayList<SIMDetails>) {

    // Example: with three family numbers and one left unselected, unselectedNumbers has one entry,
    // the warning text shows and continuing opens the termination dialog.
    unselectedNumbers = updateZalveTixModel.getUnselectedNumbers(simDetailsList)
    selectedNumbers = updateZalveTixModel.getSelectedNumbers(simDetailsList)
    if (!unselectedNumbers!!.isEmpty()) {
      binding.terminationWarning.setVisibility(View.VISIBLE)
      shouldShowWarningDialog = true
    } else {
      binding.terminationWarning.setVisibility(View.GONE)
      shouldShowWarningDialog = false
    }
  }

  private fun adjustViews(simDetailsList: ArrayList<SIMDetails>?) {
    // The primary SIM is shown on its own and taken out of the family list
    primarySIMDetails = simDetailsList!!.single { it.isPrimary }
    // single throws unless exactly one entry is primary, and the list is changed in place, so the
    // grouping and selection steps below see only family numbers.
    simDetailsList.removeAt(simDetailsList.indexOf(primarySIMDetails))
    binding.primaryNumberText.setText(primarySIMDetails.getMobileNumber().getShortNumberWithSpacing())
    val mergedNumbers = updateZalveTixModel.getMergedNumbers(simDetailsList)
    val unmergedNumbers = updateZalveTixModel.getUnmergedNumbers(simDetailsList)
    // An empty group hides its whole section instead of showing an empty list.
    if (mergedNumbers.isEmpty()) {
      binding.mergedNumbersSection.setVisibility(View.GONE)
    }
    if (unmergedNumbers.isEmpty()) {
      binding.unmergedNumbersSection.setVisibility(View.GONE)
    }
    mergedAdapter?.setItems(mergedNumbers)
    unmergedAdapter?.setItems(unmergedNumbers)
    // Runs the selection logic once on the full family list, so the warning and both number lists
    // are set before any click.
    adjustDialog(simDetailsList)
  }

  private fun stopLoading() {
    binding.contentLayout.setVisibility(View.VISIBLE)
    binding.loadingView.setVisibility(View.GONE)
  }

  override fun onContinue() {
    proceed()
  }

  private fun onContinueButtonClick() {
    // Mobile numbers are joined with commas, so numbers X and Y become "X,Y".
    val selectedNumbersString = selectedNumbers?.joinToString(",") { it.getMobileNumber().getNumber() }
    val unselectedNumbersString = unselectedNumbers?.joinToString(",") { it.getMobileNumber().getNumber() }

    PreferenceStore.getInstance()
      .edit()
      .putString("PREF_ID_UPDATE_SELECTED_NUMBER", if (selectedNumbers!!.isEmpty()) null else selectedNumbersString)
      .apply()

    PreferenceStore.getInstance()
      .edit()
      .putString("PREF_ID_UPDATE_UNSELECTED_NUMBER", if (unselectedNumbers!!.isEmpty()) null else unselectedNumbersString)
      .apply()

    if (shouldShowWarningDialog) {
      // The dialog receives the primary, unselected and selected SIMs; its confirmation reaches
      // onContinue, which calls proceed.
      NumbersToTerminateDialogFragment.newInstance(primarySIMDetails, unselectedNumbers, selectedNumbers).setInteractionListener(this)
        .show(childFragmentManager, UpdateFamilyAccountsFragment::class.java.simpleName)
    } else {
      proceed()
    }
  }

  private fun getUserBiometricDetails() {
    getUserBiometricDetailsCallback.withLoading(activity, R.string._checking, R.string._please_wait)
    ApiClient.getInstance(activity).biometricApi.d(getUserBiometricDetailsCallback)
  }

  private fun proceed() {
    // The direct continue path and the dialog confirmation both go through here, so the biometric
    // check always runs first.
    getUserBiometricDetails()
  }

  private fun setIdUpdateStatusToInitiated() {
    // Unlike the stored preferences, this sends the account numbers of the unselected SIMs along
    // with the INITIATED status value.
    val unselectedNumbersString = unselectedNumbers?.joinToString(",") { it.getAccountNumber() }
    updateIdUpdateStatusCallback.withLoading(activity, R.string._checking, R.string._please_wait)
    ApiClient.getInstance(activity)
      .updateIdUpdateStatus(IDUpdateStatusDetails.IDUpdateStatus.INITIATED.value, unselectedNumbersString)
      .d(updateIdUpdateStatusCallback)
  }

  private fun startIDUpdateActivity() {
    val intentIDUpdate = Intent(activity, IdUpdateInitiatedActivity::class.java)
    // The host activity is finished after the next screen starts, so this screen leaves the back
    // stack.
    intentIDUpdate.putExtra("EXTRA_IS_BIOMETRICS_AVAILABLE", isBiometricsAvailable)
    startActivity(intentIDUpdate)
    activity?.finish()
  }

  private fun startSecurityQuestionsActivity(selectedNumbers: ArrayList<SIMDetails>?) {
    // Appends the primary SIM to the passed list itself, which here is the selectedNumbers field;
    // with selected accounts A and B and primary P, the extra becomes "A,B,P".
    selectedNumbers?.add(primarySIMDetails)
    val selectedToString = selectedNumbers?.joinToString(",") { it.getAccountNumber() }
    val intent = Intent(activity, IdUpdateSecurityQuestionsActivity::class.java)
    intent.putExtra("EXTRA_ID_TYPE", DocumentType.EID)
    intent.putExtra("intent_is_id_update_mode_key", true)
    intent.putExtra("EXTRA_ACCOUNTS_NUMBERS", selectedToString)
    startActivity(intent)
    activity?.finish()
  }

  private fun startUserDetailsVerificationActivity(selectedNumbers: java.util.ArrayList<SIMDetails>?) {
    selectedNumbers?.add(primarySIMDetails)
    val selectedToString = selectedNumbers?.joinToString(",") { it.getAccountNumber() }
    val intent = Intent(activity, VerificationScanActivity::class.java)
    intent.putExtra("EXTRA_ID_TYPE", DocumentType.EID)
    intent.putExtra("intent_is_id_update_mode_key", true)
    intent.putExtra("EXTRA_ACCOUNTS_NUMBERS", selectedToString)

    startActivity(intent)
    activity?.finish()
  }
}
