/*
 * Shows the number being transferred and the logged-in email, then runs termination of that
 * number. Tapping terminate opens a confirmation dialog, confirming opens
 * SensitiveTransactionActivity, and an OK result from it asks the view model to terminate. The
 * view model answers on two channels: a failure shows an error dialog, a NEW_USER success triggers
 * logout and then a success animation, and other flows go straight to continueFlow. continueFlow
 * picks the next screen from the flow extra, and both extras are read lazily using the keys that
 * createIntent writes.
 */
package com.dalnevan.uae.ui.mnp.terminate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.SensitiveTransactionActivity
import com.dalnevan.uae.databinding.ActivityMnpTerminateBinding
import com.dalnevan.uae.fragment.SuccessfullyAnimationDialog
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.ui.mnp.mnptimeline.MNPFlow as NewMnpOnBoardingFlow
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import com.dalnevan.uae.util.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.clickDebounced
import extensions.collectFlow
import app.extensions.setVisible as show
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation2.Navigator2
import app.extensions.toVirginError
import app.result.Response2
import resource.Resource

@AndroidEntryPoint
class MNPTerminateActivity :
    MnpTerminateBase<ActivityMnpTerminateBinding, MNPTerminateViewModel>() {
    val viewModel by viewModels<MNPTerminateViewModel>()

    companion object {
        // Start the screen through this so the extra keys match the ones numberDetails and flow
        // read back; either argument may be null.
        fun createIntent(context: Context, flow: NewMnpOnBoardingFlow?, details: NumberDetails?): Intent {
            return Intent(context, MNPTerminateActivity::class.java).apply {
                putExtra("arg.number.details", details)
                putExtra("arg.mnp.flow", flow)
            }
        }
    }

    private val numberDetails by lazy {
        intent?.let {
            // The class-typed getParcelableExtra exists from API 33; older versions use the
            // deprecated untyped call with a safe cast, so a missing or wrong-typed extra yields
            // null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("arg.number.details", NumberDetails::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableExtra<Parcelable>("arg.number.details") as? NumberDetails
            }
        }
    }

    private val flow by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("arg.mnp.flow", NewMnpOnBoardingFlow::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializableExtra("arg.mnp.flow") as? NewMnpOnBoardingFlow
            }
        }
    }

    /** Flags the termination survey to be shown before navigating away. */
    private fun showTerminationSurvey() {
        // apply writes the flag in the background, and the navigation on the next line does not
        // wait for that write.
        PrefsHelper.getDefaultPrefs().edit().putBoolean("PREF_SHOULD_SHOW_TERMINATION_SERVEY", true).apply()
        Navigator2.restartConsiderationWelcome(this@MNPTerminateActivity)
    }

    private fun continueFlow() {
        // A null flow or any other value hits the empty branch, so the user stays on this screen
        // even after a successful termination.
        when (flow) {
            NewMnpOnBoardingFlow.NEW_USER -> showTerminationSurvey()
            NewMnpOnBoardingFlow.SUBACCOUNT -> Navigator2.restartHome(this@MNPTerminateActivity, false)
            else -> {}
        }
    }

    private fun bindNumberDetails(details: NumberDetails?) = with(binding) {
        // With null details the views keep their layout values; the nickname group is only ever
        // shown here, never hidden.
        details ?: return@with

        lblNumber.text = details.transferringMobileNumber?.numberForDisplay
        lblEmail.text = SessionManager.getLatestLoggedEmail()
        details.numberName?.let {
            groupNickname.show()
            lblNickname.text = it
        }
    }

    /** Shows animation then continue the terminate account flow. */
    private fun showSuccessDialog() {
        val listener = object : SuccessfullyAnimationDialog.AnimationListener {
            override fun onAnimationFinished(dialog: SuccessfullyAnimationDialog) {
                // Dismissing with state loss avoids an exception if the animation ends after the
                // activity has saved its state; continueFlow then decides where to go.
                dialog.dismissAllowingStateLoss()
                continueFlow()
            }
        }

        val message = getString(R.string.s21_14_MNP_Termination_Success)
        SuccessfullyAnimationDialog.newInstance(
                listener,
                message,
                true
        ).show(supportFragmentManager, SuccessfullyAnimationDialog::class.java.simpleName)
    }

    private fun showConfirmationDialog() {
        // Only the confirm button goes on to the sensitive transaction screen; the close button
        // has a null action.
        DialogFactory.showDialogWithCancel(
                this,
                getString(R.string.s21_14_MNP_TerminationConfirmationPopup_Title),
                getString(R.string.s21_14_MNP_TerminationConfirmationPopup_Body),
                getString(R.string.s21_14_MNP_TerminationConfirmationPopup_Button_Confirm),
                { launchSensitiveTransaction() },
                getString(R.string.s21_14_MNP_TerminationConfirmationPopup_Button_Close),
                null
        )
    }

    /**
     * Shows the sensitive transaction screen before requesting the termination.
     */
    private fun launchSensitiveTransaction() {
        val intent = Intent(this, SensitiveTransactionActivity::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started. Only RESULT_OK starts termination, sending mobileNumber rather than
     * the displayed transferringMobileNumber plus whether the flow is NEW_USER; any other result
     * leaves the screen unchanged.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.requestTerminateNumber(
                    numberDetails?.mobileNumber?.number,
                    flow == NewMnpOnBoardingFlow.NEW_USER
            )
        }
    }

    override fun initViews() {
        clickDebounced(binding.btnTerminate) { showConfirmationDialog() }
    }

    override fun initListeners() {
        enableHomeUp()
        setActionBarTitle(title)
        bindNumberDetails(numberDetails)
        viewModel.trackScreenViewed()
    }

    override fun observeViewModel() {
        // The response payload is not inspected, but only a success moves on; a failure shows its
        // error and leaves this screen as it was. New users are logged out first and see the
        // success dialog after logout. Sub-accounts skip the dialog and leave directly.
        collectFlow(viewModel.terminateResponseChannel.receiveAsFlow()) {
            if (it is Response2.ResponseFailure) {
                DialogFactory.errorDialogFor(this, it.exception.toVirginError())
            } else if (flow == NewMnpOnBoardingFlow.NEW_USER) {
                viewModel.requestLogout()
            } else {
                continueFlow()
            }
        }

        // Any result other than Loading shows the success dialog, whether or not logout succeeded,
        // and the dialog's end then runs continueFlow.
        collectFlow(viewModel.logoutChannel.receiveAsFlow()) {
            if (it !is Resource.Loading) showSuccessDialog()
        }
    }
}
