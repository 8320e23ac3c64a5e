/*
 * Hosts the eSIM navigation graph and picks its start screen from an EsimAction passed in the
 * intent. This lets one activity serve both migrating to eSIM and managing an existing eSIM. The
 * graph is inflated and set in initListeners, with no start arguments.
 */
package com.dalnevan.uae.ui.esim

import android.os.Build
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ESimManagementActivityBinding
import com.dalnevan.uae.model.enums.EsimAction
import app.extensions.hideKeyboard

class ESimManagementActivity : ESimViewBindingBase<ESimManagementActivityBinding>() {

    /**
     * Lazy, so the intent is read once, on first use in initListeners.
     */
    private val flowType by lazy { readFlowTypeFromIntent(this) }

    // Read ESIM_MANAGEMENT_FLOW_TYPE from intent into EsimAction; default to MIGRATE_TO_ESIM
    private fun readFlowTypeFromIntent(activity: ESimManagementActivity): EsimAction {
        val extraFlowType = activity.intent.extras?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "ESIM_MANAGEMENT_FLOW_TYPE",
                    EsimAction::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(
                    "ESIM_MANAGEMENT_FLOW_TYPE"
                ) as? EsimAction
            }
        }
        return extraFlowType ?: EsimAction.MIGRATE_TO_ESIM
    }

    override fun initViews() {
    }

    override fun initListeners() {
        // Set toolbar title, setup toolbar
        setupToolbar()
        setActionBarTitle(title)

        // Initialize NavHostFragment
        val navContainer = supportFragmentManager.findFragmentById(R.id.esimFlowContainerView)
        // The layout must contain the container fragment, or this throws.
        val navHost = navContainer!!.findNavController()
        val navGraph = navHost.navInflater.inflate(R.navigation.nav_esim)
        when (flowType) {
            EsimAction.MIGRATE_TO_ESIM -> navGraph.setStartDestination(R.id.moveToESimPrimingFragment)
            EsimAction.MANAGE_ESIM -> navGraph.setStartDestination(R.id.manageESimPrimingFragment)
        }
        // The graph is set only after the start destination is chosen.
        navHost.setGraph(navGraph, null)
    }

    override fun onDestroy() {
        // Hides any keyboard left open by the flow's screens.
        super.onDestroy()

        // Hide keyboard
        hideKeyboard()
    }

    companion object
}
