/*
 * Shows a carousel with an info card floating above it, and swaps both for skeleton placeholders
 * while data loads. CarouselAnimatedContent runs an AnimatedContent keyed on
 * carouselUiState.isLoading and cross-fades between the loading and loaded versions of
 * CarouselContent. The caller owns the selection: it passes selectedIndex down to both the
 * carousel and the card. Index changes go back out through onSelectedIndexChanged, so the caller
 * can store them and recompose with the new index.
 */
package carousel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ui.placeholder.SkeletonComponents as SkeletonLoaders

/**
 * The outer box fills the width and takes its height from its content. Its two children are
 * aligned top center and stacked by zIndex, so the info card (1f) draws over the carousel (0f).
 */
@Composable
fun CarouselContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    validityText: String,
    carouselUiState: CarouselUiState,
    isSelected: Boolean,
    selectedIndex: Int,
    onSelectedIndexChanged: (Int) -> Unit,
    discountDisplay: DiscountDisplay = DiscountDisplay.Standard,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .zIndex(0f)
        ) {
            if (isLoading) {
                SkeletonLoaders.skeletonWithType(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 0.dp)
                )
            } else {
                // selectedIndex goes in as initialIndex, and index changes go out through
                // onSelectedIndexChanged for the caller to keep.
                VirginCarousel(
                    bundles = carouselUiState.dataItems,
                    initialIndex = selectedIndex,
                    onIndexChanged = onSelectedIndexChanged,
                )
            }
        }
        // offset moves only where the card is drawn, not its layout. The card sits 103dp above the
        // box's top edge without changing the box's measured height.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(1f)
                .offset(y = (-103).dp)
        ) {
            if (isLoading) {
                SkeletonLoaders.skeletonWithType(Modifier.wrapContentWidth())
            } else {
                // The card gets the same selectedIndex as the carousel, so both describe the same
                // item.
                VirginCarouselSelectedItemInfoCard(
                    modifier = Modifier.wrapContentWidth(),
                    index = selectedIndex,
                    validityText = validityText,
                    virginCarouseUiState = carouselUiState,
                    discountDisplay = discountDisplay,
                    isSelected = isSelected
                )
            }
        }
    }
}

@Composable
fun CarouselAnimatedContent(
    modifier: Modifier,
    validityText: String,
    carouselUiState: CarouselUiState,
    isSelected: Boolean,
    selectedIndex: Int,
    onSelectedIndexChanged: (Int) -> Unit,
    discountDisplay: DiscountDisplay = DiscountDisplay.Standard,
) {
    // The content lambda reads isLoadingTarget rather than carouselUiState.isLoading. During the
    // fade, the outgoing copy keeps its old loading state while the incoming copy shows the new
    // one.
    AnimatedContent(
        targetState = carouselUiState.isLoading,
        transitionSpec = { carouselTransitionSpec(this) },
        label = "Carousel and InfoCard Transition"
    ) { isLoadingTarget ->
        CarouselContent(
            modifier = modifier,
            isLoading = isLoadingTarget,
            validityText = validityText,
            carouselUiState = carouselUiState,
            isSelected = isSelected,
            selectedIndex = selectedIndex,
            onSelectedIndexChanged = onSelectedIndexChanged,
            discountDisplay = discountDisplay,
        )
    }
}


/**
 * Both directions use one cross-fade: the new content fades in while the old fades out at the same
 * time.
 */
private fun carouselTransitionSpec(transitionScope: AnimatedContentTransitionScope<*>) =
    fadeIn() togetherWith fadeOut()
