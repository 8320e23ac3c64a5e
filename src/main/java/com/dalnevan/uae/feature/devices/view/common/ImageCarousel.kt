/*
 * Shows a list of image URLs: two or more become a swipeable horizontal pager of rounded 220.dp
 * cards with a centered indicator row, while a single URL is drawn as a bare image. Cards load
 * each URL with Coil's AsyncImage, except in inspection mode, where a plain filled box is drawn
 * instead. One pager state drives both the pager and the indicator.
 */
package com.dalnevan.uae.feature.devices.view.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.uds.Pager

/**
 * Card height is fixed at 220.dp whatever size is passed; size only sets the centered image's box,
 * and the clip rounds the card corners.
 */
@Composable
private fun ImageCard(size: Dp, url: String) {
    // True when rendered by preview or inspection tooling, which selects the placeholder branch.
    val isPreview = LocalInspectionMode.current
    if (isPreview) {
        // Placeholder card, since images are not loaded in previews
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(220.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors2.cloudWhite())
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(220.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(AppColors2.blushWhite()),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = url,
                contentDescription = "",
                modifier = Modifier.size(size),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun ImagePager(
    modifier: Modifier = Modifier,
    size: Dp = 220.dp,
    images: List<String>,
    state: PagerState = rememberPagerState { images.size },
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (images.size > 1) {
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxWidth()
            ) { page ->
                ImageCard(size, images[page])
            }
            // Always true with the default state, since this branch already has two or more
            // images; a caller-supplied state can report fewer pages.
            if (state.pageCount > 1) {
                PageIndicator(state)
            }
        } else {
            // Requires a non-empty list, since images[0] throws IndexOutOfBoundsException when
            // images is empty; the single image gets no card background or clip.
            AsyncImage(
                model = images[0],
                contentDescription = "",
                modifier = Modifier.size(size),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun PageIndicator(
    state: PagerState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Pager.renderIndicators(state)
    }
}
