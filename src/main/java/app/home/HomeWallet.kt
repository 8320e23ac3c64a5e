/*
 * Shows the home-screen wallet area. It switches between a wallet card and a skeleton placeholder
 * depending on whether the wallet is still loading, with a crossfade between the two. HomeWallet
 * passes the loading flag to AnimatedContent, which calls walletContent with that flag. User
 * actions are forwarded to the listener, which may be null, in which case taps do nothing.
 */
package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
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

import app.homepage.HomeScreenListener
import app.homepage.WalletUiState
import app.loading.SkeletonLoaders
import app.wallet.WalletCard

import com.dalnevan.uae.R
import com.dalnevan.uae.util.formatAmount

@Composable
fun HomeWallet(uiState: WalletUiState, listener: HomeScreenListener?) {
    // The animation is keyed only on the Boolean loading flag, so other uiState changes recompose
    // the content without running a transition.
    AnimatedContent(
        targetState = uiState.isWalletLoading(),
        transitionSpec = { this.walletContentTransform() },
        label = "Home wallet animation",
    ) { isLoading ->
        this.walletContent(isLoading, uiState, listener)
    }
}

/**
 * The new content fades in while the old content fades out, both at once.
 */
private fun AnimatedContentTransitionScope<Boolean>.walletContentTransform(): ContentTransform = fadeIn().togetherWith(fadeOut())

@Composable
private fun AnimatedContentScope.walletContent(isLoading: Boolean, uiState: WalletUiState, listener: HomeScreenListener?)  {
    if(isLoading.not()) {
        // The card has its own loading and error flags, separate from the wallet flag. Tapping its
        // failure state calls the listener only when getBalance() returns a non-null balance.
        WalletCard(
            titleText = stringResource(id = R.string.s9_1_Home_WalletCard_Label_Title),
            buttonText = stringResource(id = R.string.s9_1_Home_WalletCard_Button_AddCredit),
            balance = uiState.getBalanceAmount().formatAmount(),
            isLoading = uiState.isCardLoading(),
            hasError = uiState.hasCardError(),
            failedMessage = uiState.getCardFailedMessage(),
            onFailedClick = { uiState.getBalance()?.run { listener?.onBalanceClick(this) } },
            onAddCreditClick = { listener?.onAddCreditClick() }
        )
    } else {
        // A fixed 114dp placeholder. Its message text is set only when loading has failed;
        // otherwise it is null. Any tap asks the listener to retry.
        SkeletonLoaders.showTwoLinesRightBox(
            Modifier
                .fillMaxWidth()
                .height(114.dp),
            skeletonMessage = if(uiState.isLoadingFailed()) stringResource(id = R.string.Generic_SkeletonLoadingFailed_Label_Title) else null,
            onClick = { listener?.onWalletRetryClick() },
        )
    }
}
