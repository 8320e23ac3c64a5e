/*
 * Hosts one step of a number-transfer timeline and decides whether to show MNPTimelineFragment or
 * move on to an ID update screen. newIntent writes the arguments into extras and also stores the
 * flow type and number details in MnpSessionState. initListeners uses the flow type to pick a view
 * model request. Its results come back over two channels collected in observeViewModel, and both
 * reach routeToNextStep. Back presses either restart home or fall through to the dispatcher,
 * depending on the flow type and the root flag.
 */
package com.dalnevan.uae.ui.mnp.mnptimeline

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.viewModels
import com.dalnevan.uae.R
import com.dalnevan.uae.activity.IdUpdateInitiatedActivity
import com.dalnevan.uae.databinding.ActivityMnpTimelineHolderBinding
import com.dalnevan.uae.domain.models.sim.SIMDetails
import com.dalnevan.uae.model.NumberDetails
import com.dalnevan.uae.util.MnpSessionState
import extensions.launchRepeatOnLifecycleFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation2.Navigator2

class MNPTimelineActivity :
    MnpTimelineBase<ActivityMnpTimelineHolderBinding, MNPViewModel>() {

    val viewModel: MNPViewModel by viewModels()

    /**
     * On API 33 and up the typed overload is used; older versions read an untyped Parcelable and
     * cast it, giving null if the extra is missing or of another type.
     */
    private val numberDetails: NumberDetails? by lazy {
        intent?.let { argsIntent ->
            if (Build.VERSION.SDK_INT >= 33) {
                argsIntent.getParcelableExtra("arg.number.details", NumberDetails::class.java)
            } else {
                argsIntent.getParcelableExtra<Parcelable>("arg.number.details") as? NumberDetails
            }
        }
    }

    /**
     * Same version split as numberDetails, for a serializable flow type; null when absent.
     */
    private val flowType: UserType? by lazy {
        intent?.let { argsIntent ->
            if (Build.VERSION.SDK_INT >= 33) {
                argsIntent.getSerializableExtra("arg.mnp.flow", UserType::class.java)
            } else {
                argsIntent.getSerializableExtra("arg.mnp.flow") as? UserType
            }
        }
    }

    private val isRoot by lazy { intent.getBooleanExtra("arg.is.root", false) }

    override fun initViews() {
        //スタブ
    }

    override fun observeViewModel() {
        // SIM detail results pass their SIMDetails on to the fragment, while flow info results
        // pass null.
        launchRepeatOnLifecycleFlow(viewModel.simDetailsEvents.receiveAsFlow(), onSuccess = { info ->
            routeToNextStep(info.flowStatusFlags, info)
        })

        launchRepeatOnLifecycleFlow(viewModel.flowInfoEvents.receiveAsFlow(), onSuccess = { info ->
            routeToNextStep(info.flowStatusFlags, null)
        })
    }

    private fun routeToNextStep(flowFlags: Map<String, Any?>, simDetails: SIMDetails?) {
        // The ID update path needs the resubmission flag to be exactly true and the assisted flag
        // to be exactly false. A missing or non-Boolean value for either gives false, so for
        // example {is_mnp_resubmission=true} with no is_assisted key shows the fragment.
        val needsIdUpdate = flowFlags["is_mnp_resubmission"] == true &&
                flowFlags["is_assisted"] == false

        if (needsIdUpdate) {
            navigateToIdUpdate(flowType)
        } else {
            showFlowFragment(flowType, numberDetails, simDetails)
        }
    }

    private fun handleFlowAction() {
        // A null flow type, or any value other than these two, starts no request, so no result
        // arrives and no fragment is added.
        when (flowType) {
            UserType.NEW_USER -> viewModel.requestFlowInfo()
            UserType.SUBACCOUNT -> {
                // Throws if numberDetails or its mobile number is null.
                viewModel.requestSimDetails(numberDetails?.mobileNumber?.number!!)
            }

            else -> {}
        }
    }

    override fun initListeners() {
        setActionBarTitle(title)
        handleFlowAction()
    }

    override fun getHelpUrl(): String {
        return "transfer-existing-number-time"
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Flows other than NEW_USER that are not the root restart home instead of popping this
        // screen.
        if (flowType != UserType.NEW_USER && !isRoot) {
            showExitConfirmation()
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showCloseAction(): Boolean? {
        return flowType == UserType.SUBACCOUNT
    }

    private fun showExitConfirmation() {
        Navigator2.restartHome(this, false)
    }

    private fun showFlowFragment(
        flowType: UserType?,
        numberDetails: NumberDetails?,
        simDetails: SIMDetails?
    ) {
        // Requires a non-null flowType. The commit runs synchronously and does not throw if state
        // was already saved.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container_fragment,
                MNPTimelineFragment.newInstance(flowType!!, numberDetails, simDetails)
            )
            .commitNowAllowingStateLoss()
    }

    private fun navigateToIdUpdate(type: UserType?) {
        MnpSessionState.timeline = type
        startActivity(
            IdUpdateInitiatedActivity.createIntent(
                this,
                true,
                true,
                true
            )
        )
        // Finishing removes this screen, so going back from the ID update does not return here.
        finish()
    }

    companion object {

        fun newIntent(
            context: Context,
            flowType: UserType?,
            isRoot: Boolean,
            numberDetails: NumberDetails?
        ): Intent {
            // MnpSessionState is written as a side effect of building the intent, even if the
            // intent is never started.
            MnpSessionState.timeline = flowType
            MnpSessionState.numberDetails = numberDetails
            return Intent(context, MNPTimelineActivity::class.java).apply {
                putExtra("arg.number.details", numberDetails)
                putExtra("arg.mnp.flow", flowType)
                putExtra("arg.is.root", isRoot)
            }
        }
    }
}
