package services

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cardactions.HomeScreenActions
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
    // When hidden, the card renders nothing at all, not even the loading skeleton.
    if (!uiState.isVisible) return

    // Cross-fades between the skeleton and the service list each time isLoading flips. Inside the
    // lambda, branch on the target state, not on uiState.
    AnimatedContent(
        targetState = uiState.isLoading,
        label = "Service animation",
        transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }) { state ->
        if (state) {
            SkeletonComponents.cardSkeletonWithCount(
                modifier = modifier,
                errorMessage = if (uiState.isFailed) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                onRetryAction = {
                    actions?.onTopUpClicked()
                }
            )
        } else {
            ServicesSection.showServices(
                modifier = modifier,
                items = uiState.services,
                title = "Services",
                description = "",
                color = ColorPalette.palePink,
                onViewAllClick = {
                    actions?.onInternationalClicked()
                }
            )
        }
    }
}
