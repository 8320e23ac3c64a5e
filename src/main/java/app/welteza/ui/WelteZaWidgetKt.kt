/*
 * Shows the WelteZa widget: WelteZaScreen fades between a skeleton placeholder while loading and
 * the real content, and WelteZaContent picks what that content is from the state flags. The
 * content is the active plan view when the plan supports it and the user has activated it, the
 * offer card when it is only supported, and nothing otherwise. Vertical gaps from both functions
 * add together, so spacer heights are set in pairs.
 */
package app.welteza.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.placeholder.SkeletonComponents

import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState

@Composable
fun WelteZaContent(
    state: WelteZaUiState?,
    onGetItNowClick: () -> Unit,
    onViewPlanDetailsClick: () -> Unit,
    onAddBoosterClick: () -> Unit,
    onMoreInfoClick: () -> Unit
) {
    when {
        // Branch order matters: this stricter case must come first, because the next branch also
        // matches an activated plan and would show the offer card instead.
        state != null && state.availableForCurrentPlan == true && state.activatedByTheUser -> {

            // Added to the 16dp in WelteZaScreen, giving 40dp above the plan.
            Spacer(modifier = Modifier.height(24.dp))
            WelteZaActivePlan(
                welteZaUiState = state,
                onUsageClick = onViewPlanDetailsClick,
                onBoostClick = onAddBoosterClick,
                onMoreInfoClick = onMoreInfoClick
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        state != null && state.availableForCurrentPlan == true -> {
            // The gap above the card is 8dp without a badge and 16dp with one, giving 24dp or 32dp
            // in total with WelteZaScreen's 16dp spacer.
            if (!state.shouldShowBadge) Spacer(modifier = Modifier.height(8.dp))
            else Spacer(modifier = Modifier.height(16.dp))
            WelteZaCard(
                welteZaUiState = state,
                onGetNowClick = onGetItNowClick,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        else -> {
            // hide widget when not active
        }
    }
}

@Composable
fun WelteZaScreen(
    state: WelteZaUiState,
    onGetItNowClick: () -> Unit,
    onViewPlanDetailsClick: () -> Unit,
    onAddBoosterClick: () -> Unit,
    onMoreInfoClick: () -> Unit
) {
    // The animation is keyed only on isLoading, so other state changes update in place without a
    // fade.
    AnimatedContent(
        targetState = state.isLoading,
        label = "One Country Roaming Screen Loading",
        transitionSpec = {
            fadeIn() togetherWith
                    fadeOut()
        }
    ) {
        // Comparing with true means only an explicit true shows the skeleton.
        if (it == true) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                SkeletonComponents.skeletonWithType(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(226.dp)
                )
            }
        } else {
            // The same availability check as WelteZaContent keeps the padded column and its 16dp
            // spacer from taking space when nothing would be drawn inside.
            if (state.availableForCurrentPlan == true) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(16.dp))
                    // The state is non-null here, so only WelteZaContent's flag checks decide what
                    // appears.
                    WelteZaContent(
                        state = state,
                        onGetItNowClick = onGetItNowClick,
                        onViewPlanDetailsClick = onViewPlanDetailsClick,
                        onAddBoosterClick = onAddBoosterClick,
                        onMoreInfoClick = onMoreInfoClick
                    )


                }
            }
        }
    }
}
