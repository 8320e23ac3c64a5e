/*
 * Shows the wallet area of the home screen, cross-fading between a balance card and a loading
 * skeleton whenever the state's loading flag flips. When loaded, the card shows the formatted
 * balance, currency, badge and warning, and forwards icon and button taps to the optional actions.
 * While loading, the skeleton shows a failure title only if the state is marked failed, and
 * tapping it asks the actions to retry.
 */
package app.ui.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.homepage.HomeScreenListener as HomeScreenActions
import app.cardactions.WalletUiState
import app.ui.balance.showBalanceCard
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.util.UsageFormatter

@Composable
internal fun HomeWalletContent(
    uiState: WalletUiState,
    actions: HomeScreenActions?,
) {
    val modifier = Modifier
    val transitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
        walletContentTransform(this)
    }

    // Only a change of the loading flag starts a fade; changes to balance or other fields while
    // loaded update the card in place.
    AnimatedContent(
        targetState = uiState.loading,
        transitionSpec = transitionSpec,
        label = "Home wallet animation",
    ) { isLoading ->
        if (!isLoading) {
            // An icon tap does nothing when the balance details are null or no actions object was
            // given.
            showBalanceCard(
                title = stringResource(R.string.s9_1_Home_WalletCard_Label_Title),
                button = stringResource(R.string.s9_1_Home_WalletCard_Button_AddCredit),
                value = UsageFormatter.formatPrice(uiState.balance),
                currency = uiState.currency,
                badgeType = uiState.infoBadgeType,
                sectionTitle = uiState.warning,
                onIconClick = {
                    uiState.balanceDetails?.let { balanceDetails ->
                        actions?.onBalanceClicked(balanceDetails)
                    }
                },
                onButtonClick = {
                    actions?.onTopUpClicked()
                },
            )
        } else {
            // The skeleton fills the width at 114 dp tall; when the state is not failed it gets a
            // null title.
            SkeletonComponents.twoLinesRightBoxWideSkeleton(
                modifier
                    .fillMaxWidth()
                    .height(114.dp),
                if (uiState.failed) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
                onClick = {
                    actions?.onRetryWallet()
                },
            )
        }
    }
}

private fun walletContentTransform(animatedContentScope: AnimatedContentTransitionScope<*>) = fadeIn() togetherWith fadeOut()
