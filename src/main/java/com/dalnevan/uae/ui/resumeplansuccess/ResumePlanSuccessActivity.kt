/*
 * Shows the confirmation after a plan is resumed, using the pause-plan success screen inside a
 * content dialog. The charge text comes from the launching intent. The selected line's number and
 * name come from SimNumberStore's state flow. Tapping the button clears PlanDetailsStore and then
 * closes the activity.
 */
package com.dalnevan.uae.ui.resumeplansuccess

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.uistate.PlanDetailsStore
import app.uistate.SimNumberStore
import alerts.ErrorPopups
import com.dalnevan.uae.R
import com.dalnevan.uae.ui.pauseplan.screens.PausePlanSuccessScreen

class ResumePlanSuccessActivity : ResumePlanSuccessActivityBase() {

    /**
     * A missing extra becomes an empty string, so the formatted message still renders with blank
     * charge values.
     */
    private val totalChargeIncurred by lazy {
        intent.getStringExtra("totalChargeIncurred").orEmpty()
    }

    /**
     * The store is reset even when no Activity is found; in that case only the finish call is
     * skipped.
     */
    private fun onDoneClick(activity : Activity?) {
        PlanDetailsStore.reset()
        activity?.finish()
    }

    @Composable
    override fun RenderContent() {

        ErrorPopups.showContentDialog {
            val activity  = LocalContext.current as? Activity
            val simNumberState by SimNumberStore.uiStateFlow.collectAsStateWithLifecycle()
            val report = stringResource(R.string.s1_2_3_welcome_back_title)
            val selectedNumber = simNumberState.selectedNumber
            // The same charge string fills both format arguments, and a missing selected number or
            // name shows as empty text.
            PausePlanSuccessScreen(
                reportTitle = report,
                maskedNumber = selectedNumber?.number.orEmpty(),
                selectedNumberName = selectedNumber?.name.orEmpty(),
                resumePlanDescription = String.format(stringResource(R.string.s1_2_3_reactivation_message_with_charge), totalChargeIncurred, totalChargeIncurred),
                onClickResumePlan = { onDoneClick(activity) },
            )
        }
    }

    companion object
}
