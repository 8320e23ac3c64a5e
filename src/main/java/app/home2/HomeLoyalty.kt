/*
 * Renders the home screen's loyalty block, and composes nothing when canShowLoyalty is false.
 * Otherwise it cross-fades between a skeleton placeholder while loading and the tier section once
 * both profile and tiers are present. Retry and open-loyalty taps are forwarded to the optional
 * actions listener.
 */
package app.home2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.homepage.HomeScreenListener as HomeScreenActions
import app.homepage.LoyaltyUiState
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.R
import loyalty.LoyaltyTierSection
import modifiers.debouncedClickable

@Composable
fun HomeLoyaltyContent(
    loyaltyUiState: LoyaltyUiState,
    actions: HomeScreenActions?
) {
    // Returning before AnimatedContent means not even the skeleton is composed when loyalty is not
    // allowed.
    if (!loyaltyUiState.canShowLoyalty) {
        return
    }
    // The animation is keyed only on isLoading, so the fade runs when that flag flips. Changes to
    // profile or tiers while it stays false recompose in place with no transition.
    AnimatedContent(
        targetState = loyaltyUiState.isLoading,
        transitionSpec = { loyaltyContentTransform() },
        label = "Home loyalty animation"
    ) { isLoading ->
        when {
            isLoading -> {
                // A title is shown only after a failure; otherwise it is null. A tap calls
                // onRetryLoyalty either way, and does nothing when actions is null.
                val loadingTitle = if (loyaltyUiState.failed) {
                    stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title)
                } else {
                    null
                }
                SkeletonComponents.twoLinesSmallRightBoxSkeleton(
                    text = loadingTitle,
                    onClick = {
                        actions?.onRetryLoyalty()
                    }
                )
            }
            // If loading is false and either profile or tiers is null, no branch matches and the
            // animated slot stays empty. Checking both here lets the click lambdas pass them as
            // non-null.
            loyaltyUiState.profile != null && loyaltyUiState.tiers != null -> {
                LoyaltyTierSection.Content(
                    showRewards = loyaltyUiState.profile.data.eligible,
                    points = loyaltyUiState.profile.data.currentPoints,
                    cashback = loyaltyUiState.percentCompleted,
                    level = 92,
                    modifier = Modifier.debouncedClickable {
                        // This makes the modifier's debounced tap behave like onClick: both report
                        // the same profile and tiers.
                        actions?.onLoyaltyClicked(
                            loyaltyUiState.profile,
                            loyaltyUiState.tiers
                        )
                    },
                    tiers = loyaltyUiState.tiersDetails,
                    selectedTier = loyaltyUiState.profile.data.currentTierId,
                    onClick = {
                        actions?.onLoyaltyClicked(
                            loyaltyUiState.profile,
                            loyaltyUiState.tiers
                        )
                    }
                )
            }
        }
    }
}

/**
 * Default fadeIn and fadeOut are combined with togetherWith, so the outgoing and incoming content
 * fade at the same time.
 */
private fun loyaltyContentTransform(): ContentTransform {
    val enterTransition = fadeIn()
    val exitTransition = fadeOut()
    return enterTransition togetherWith exitTransition
}
