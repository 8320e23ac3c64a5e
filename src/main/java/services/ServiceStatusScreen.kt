/*
 * Draws a services card only when uiState.canShowServices is true, and cross-fades on
 * uiState.loading between a loading skeleton and the services list. While loading, a failed state
 * adds a failure label to the skeleton, and tapping it asks actions to retry. Once loaded, tapping
 * the list goes to the explore action. With a null actions, both taps do nothing.
 */
package services

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.homepage.HomeScreenListener as HomeScreenActions
import app.cardactions.ServicesUiState
import app.filter.chips.ServicesSection
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette

@Composable
fun ServiceStatusCard(
    modifier: Modifier = Modifier,
    uiState: ServicesUiState,
    actions: HomeScreenActions?,
) {
    if (!uiState.canShowServices) return

    AnimatedContent(
        targetState = uiState.loading,
        label = "Service animation",
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }) { state ->
        if (state) {
            // The text stays null unless uiState.failed is true, so a skeleton that is still
            // loading shows no label.
            SkeletonComponents.cardSkeletonWithCount(
                modifier = modifier,
                text = if (uiState.failed) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                onClick = {
                    actions?.onRetryServices()
                }
            )
        } else {
            ServicesSection.showServices(
                modifier = modifier,
                services = uiState.services,
                title = "Services",
                banner = "",
                bannerColor = ColorPalette.palePink,
                onClick = {
                    actions?.onExploreClicked()
                }
            )
        }
    }
}
