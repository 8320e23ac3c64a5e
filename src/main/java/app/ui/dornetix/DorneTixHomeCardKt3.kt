/*
 * Renders the home-screen card for the plan feature from a DorneTixHomeScreeCardUiState.
 * DorneTixHomeScreen fades between a loading skeleton and the loaded content based on isLoading.
 * Once loaded, it hands off to DorneTixHomeCard only when availableForCurrentPlan is true.
 * DorneTixHomeCard picks one of two card composables by whether the user has activated the
 * feature, wires each to a different subset of the click callbacks, and pads it with vertical
 * spacers.
 */
package app.ui.dornetix

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.ui.placeholder.SkeletonComponents

import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState

@Composable
fun DorneTixHomeCard(
    dorneTixHomeScreenCardUiState: DorneTixHomeScreeCardUiState?,
    onGetItNowClick: (() -> Unit),
    onViewPlanDetailsClick: (() -> Unit),
    onAddInternationalBoosterClicked: (() -> Unit)
) {
    // A null state, or availableForCurrentPlan false or null, renders nothing. Activated users get
    // the variant whose body click opens plan details and whose button adds the international
    // booster, so onGetItNowClick is unused on this path.
    if (dorneTixHomeScreenCardUiState?.availableForCurrentPlan == true && dorneTixHomeScreenCardUiState.activatedByTheUser) {
        Spacer(modifier = Modifier.height(16.dp))
        dorneTixHomeCard(
            dorneTixHomeScreeCardUiState = dorneTixHomeScreenCardUiState,
            onCardClick = onViewPlanDetailsClick,
            onButtonClick = onAddInternationalBoosterClicked
        )
        Spacer(modifier = Modifier.height(16.dp))
    } else if (dorneTixHomeScreenCardUiState?.availableForCurrentPlan == true) {
        // When the feature is not yet activated, a badge shrinks the top gap from 16 dp to 8 dp,
        // and only onGetItNowClick is reachable.
        if (dorneTixHomeScreenCardUiState.shouldShowBadge)
            Spacer(modifier = Modifier.height(8.dp))
        else Spacer(modifier = Modifier.height(16.dp))
        DorneTixHomeCard(
            dorneTixHomeScreeCardUiState = dorneTixHomeScreenCardUiState,
            onAction = { onGetItNowClick() }
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun DorneTixHomeScreen(
    dorneTixService: DorneTixHomeScreeCardUiState,
    onGetItNowClick: () -> Unit,
    onViewPlanDetailsClick: () -> Unit,
    onAddInternationalBoosterClicked: () -> Unit = {}
) {
    // Only changes to isLoading trigger the cross-fade; changes to other fields recompose the
    // current content in place.
    AnimatedContent(
        targetState = dorneTixService.isLoading,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "One Country Calling Home Screen Loading"
    ) { dorneTixHomeScreenCardLoading ->
        if (dorneTixHomeScreenCardLoading) {
            Column(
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
            // Together with the 16 dp spacer below, an activated card ends up 32 dp below the
            // content above it, and a badged card 24 dp.
            if (dorneTixService.availableForCurrentPlan == true) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    DorneTixHomeCard(
                        dorneTixService,
                        onGetItNowClick,
                        onViewPlanDetailsClick,
                        onAddInternationalBoosterClicked
                    )
                }
            }
        }
    }
}
