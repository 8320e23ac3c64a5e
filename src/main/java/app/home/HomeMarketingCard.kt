/*
 * Renders a home-screen marketing card that cross-fades between a loading shimmer and the real
 * banner. HomeMarketingCard switches on uiState.loading and shows InfoBanner when loading is
 * false; otherwise it shows LoadingFailedCard. The failed flag only adds the error text, which
 * turns on a retry overlay above the shimmer. All clicks go to the optional HomeScreenActions, so
 * a null listener makes every click do nothing.
 */
package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cardactions.HomeMarketingDetailsUiState
import app.homepage.HomeScreenListener as HomeScreenActions
import app.ui.styles.ButtonSize
import app.ui.components.InfoBanner
import app.ui.placeholder.SkeletonComponents
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import modifiers.paddingBottom

@Composable
fun HomeMarketingCard(uiState: HomeMarketingDetailsUiState, actions: HomeScreenActions?) {
    // The spacer is a sibling of the animated content, so the caller's layout decides how the two
    // stack.
    Spacer(modifier = Modifier.height(16.dp))
    // The transition runs only when loading flips. A change to failed while loading recomposes the
    // same slot without any fade.
    AnimatedContent(
            uiState.loading,
            transitionSpec = { crossFadeTransform() },
            label = "Home marketing card animation",
    ) { loading ->
        if (!loading) {
            InfoBanner(
                    imageUrl = uiState.image,
                    text = uiState.ctaCopy,
                    onBannerClicked = { actions?.onMarketingCardClicked() },
                    isDismissed = uiState.isDismissed,
                    onClosePressed = { actions?.onCloseCardClicked() },
            )
        } else {
            val errorText =
                if (uiState.failed) stringResource(R.string.Generic_SkeletonLoadingFailed_Label_Title) else null
            LoadingFailedCard(errorText, onRetry = { actions?.onRetryMarketingCard() })
        }
    }
}

/**
 * The incoming content fades in while the outgoing content fades out, so the two overlap during
 * the switch.
 */
private fun AnimatedContentTransitionScope<*>.crossFadeTransform(): ContentTransform =
        fadeIn() togetherWith fadeOut()

/**
 * Draws a pulsing placeholder card, with an error panel and retry button laid over it whenever
 * title is non-empty.
 */
@Composable
fun LoadingFailedCard(
    title: String? = null,
    buttonLabel: String =
        stringResource(id = R.string.Generic_SkeletonLoadingFailed_Button_Retry),
    onRetry: (() -> Unit)? = null,
) {
    // Color and scale share one infinite transition, so the pulse and the shimmer stay in step.
    val transition = rememberInfiniteTransition("animation color")
    val color = SkeletonComponents.animatedShimmerColor(transition, "")
    val scale = SkeletonComponents.animatedShimmerWidth(transition, "")
    CardComponents.ToggleCard(color = Color.White, radius = 20.dp) {
        Box {
            Column(
                modifier =
                    Modifier.padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // Pulsing placeholder block
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(146.dp)
                            .graphicsLayer {
                                // Both axes use the same factor, so the block grows and shrinks
                                // evenly from its centre, which is the default pivot of
                                // graphicsLayer.
                                scaleX = scale
                                scaleY = scale
                            }
                            .background(shape = RoundedCornerShape(9.dp), color = color)
                )
            }
            // Both a null title and an empty title hide the overlay. matchParentSize makes the
            // overlay as large as the card without changing the card's measured size.
            AnimatedVisibility(visible = !title.isNullOrEmpty(), modifier = Modifier.matchParentSize()) {
                Box {
                    // This gradient layer comes first, so the coral panel declared after it draws
                    // on top.
                    Box(
                        modifier =
                            Modifier.matchParentSize()
                                .paddingBottom(83.dp)
                                .background(
                                    brush = AppColors.monochromeGradient(),
                                )
                    )
                    // The outer padding(16.dp) sits outside the coral background, and the inner
                    // padding sits inside it. Swapping the two would change both the panel's size
                    // and where its text sits.
                    Box(
                        modifier =
                            Modifier.padding(16.dp)
                                .fillMaxWidth()
                                .height(84.dp)
                                .background(ColorPalette.coral, RoundedCornerShape(9.dp))
                                .align(Alignment.BottomCenter)
                                .padding(
                                    start = 12.dp,
                                    top = 12.dp,
                                    bottom = 10.dp,
                                    end = 10.dp
                                )
                    ) {
                        // orEmpty is needed because AnimatedVisibility keeps this content composed
                        // during its exit fade, when title may already be null.
                        Text(
                            text = title.orEmpty(),
                            style = TextStyles.body12SemiBold.copy(color = Color.White)
                        )
                        val iconButtonModifier = Modifier.align(Alignment.BottomEnd)
                        // The button is still drawn when onRetry is null. Tapping it then does
                        // nothing.
                        ActionButton.IconButton(
                            buttonLabel,
                            iconButtonModifier,
                            size = ButtonSize.SMALL,
                            onClick = { onRetry?.invoke() },
                        )
                    }
                }
            }
        }
    }
}
