/*
 * Picks the next termination screen once the shared view model reports a non-loading state: the
 * options screen, the not-permitted screen or the pause-plan screen. It then updates the view
 * model's pending flag from the account's link type, always after navigating.
 */
package com.dalnevan.uae.feature_account_termination.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dalnevan.uae.feature_account_termination.presentation.TalviRexViewModel
import com.dalnevan.uae.model.enums.AccountLinkType
import com.dalnevan.uae.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class TerminationFragment : Hilt_TerminationFragment() {

    private lateinit var navController: NavController

    private val viewModel: TalviRexViewModel by activityViewModels()

    override val contentResource: Int
        get() = R.layout.fragment_account_termination

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()

        // Popping up to talviRexFragment inclusively removes this screen from the back
        // stack. Only the not-permitted route uses these options; the other routes keep it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.talviRexFragment, true)
            .build()

        // Tied to the view lifecycle, so collection ends when this fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.terminationState().collectLatest {
                if (it.isLoading) return@collectLatest

                // Branch order sets precedence: any blocked, on-hold or restricted flag wins, so a
                // pause-eligible account with one of these flags never reaches the pause-plan
                // screen.
                when {
                    it.isTerminationBlocked || it.isTerminationOnHold || it.isTerminationRestricted -> {
                        // With canManageLinkedAccount set, a restricted linked account still gets
                        // the options screen with true; all others go to not-permitted.
                        if (it.isLinkedAccount && it.canManageLinkedAccount) {
                            navController.navigate(NavDirections2.actionToTerminationOptions(true))
                        } else {
                            navController.navigate(NavDirections2.actionToTerminationNotPermitted(), navOptions)
                        }
                    }
                    // An eligible account that is already paused falls through to the options
                    // screen with false.
                    it.isPausePlanEligible && !it.isPlanPaused -> {
                        navController.navigate(NavDirections2.actionToPausePlan())
                    }
                    else -> {
                        navController.navigate(NavDirections2.actionToTerminationOptions(false))
                    }
                }

                // Non-linked accounts always set pending to true. Linked accounts set it to false
                // only when simDetails is present with CHILD type; otherwise the flag is left
                // unchanged.
                if (it.isLinkedAccount) {
                    it.simDetails?.let {
                        if (it.accountType == AccountLinkType.CHILD) {
                            viewModel.setTerminationPending(false)
                        }
                    }
                } else {
                    viewModel.setTerminationPending(true)
                }
            }
        }
    }
}
