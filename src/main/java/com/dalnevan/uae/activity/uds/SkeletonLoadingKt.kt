/*
 * Renders a scrolling demo screen of skeleton loading placeholders under section headings. One
 * remembered string, state, is passed as text to nearly every placeholder. A coroutine started
 * with the screen flips that string between empty and an error message every three seconds. Each
 * flip recomposes the function, so the placeholders alternate between their two states with no
 * user input.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.AnimatedRowPlaceholder
import app.ui.placeholder.SkeletonComponents.SkeletonType
import app.ui.placeholder.SkeletonComponents.cardSkeleton
import app.ui.placeholder.SkeletonComponents.cardSkeletonWithCount
import app.ui.placeholder.SkeletonComponents.oneLineSkeleton
import app.ui.placeholder.SkeletonComponents.skeletonOneLineSmallRightBox
import app.ui.placeholder.SkeletonComponents.skeletonWithType
import app.ui.placeholder.SkeletonComponents.twoLineSkeleton
import app.ui.placeholder.SkeletonComponents.twoLinesRightBoxWideSkeleton
import app.ui.placeholder.SkeletonComponents.twoLinesSmallRightBoxSkeleton
import app.ui.placeholder.SkeletonComponents.twoLinesWideSkeleton
import com.dalnevan.uae.uds.AppTypography
import kotlinx.coroutines.delay

/**
 * Extension on UDSDemoActivity, so it can only be called with that activity as receiver; the view
 * model only supplies the screen title here.
 */
@Composable
fun UDSDemoActivity.SkeletonLoading(udsDemoViewModel: UdsDemoViewModel) {
    // Runs on every composition of this function, including each recomposition caused by the
    // three-second toggle, so the title is set again each time.
    udsDemoViewModel.setTitle("Skeleton Loadings")
    // Kept across recompositions by remember; starts empty and is changed only by the loop at the
    // end of the Column.
    var state by remember { mutableStateOf("") }

    // Sits outside the Column, so this 16 dp gap goes into the caller's layout rather than into
    // the scrolling content.
    Spacer(Modifier.requiredHeight(16.dp))
    // Remembered so the scroll position survives the recompositions the toggle triggers every
    // three seconds.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Generic Skeleton loadings",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )

        Spacer(Modifier.requiredHeight(16.dp))
        // Gets null text and an empty repeatText, so unlike the others it does not follow state
        // and looks the same in both phases.
        skeletonWithType(
            modifier = Modifier.size(width = 343.dp, height = 250.dp),
            text = null, repeatText = ""
        ) { }

        Spacer(Modifier.requiredHeight(16.dp))
        // Same 343 by 250 dp size as the one above but fed state, so the two can be compared while
        // the error text switches; the empty trailing lambda does nothing when invoked.
        skeletonWithType(
            modifier = Modifier.size(width = 343.dp, height = 250.dp),
            text = state, repeatText = "Retry"
        ) { }

        Spacer(Modifier.requiredHeight(16.dp))
        skeletonWithType(
            modifier = Modifier.size(width = 343.dp, height = 160.dp),
            text = state, repeatText = "Retry"
        ) { }

        Spacer(Modifier.requiredHeight(16.dp))
        // GENERIC_SMALL is passed positionally right after modifier; the three calls above leave
        // this argument at its default.
        skeletonWithType(
            modifier = Modifier.size(width = 196.dp, height = 160.dp),
            SkeletonType.GENERIC_SMALL,
            text = state, repeatText = "Retry"
        ) { }

        Spacer(Modifier.requiredHeight(16.dp))
        skeletonWithType(
            modifier = Modifier.size(width = 196.dp, height = 292.dp),
            SkeletonType.GENERIC_SMALL,
            text = state, repeatText = "Retry"
        ) { }

        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            text = "Homepage Cards",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )

        Spacer(Modifier.requiredHeight(16.dp))
        twoLinesWideSkeleton(
            modifier = Modifier.size(width = 343.dp, height = 250.dp),
            text = state, repeatText = "Retry"
        )

        Spacer(Modifier.requiredHeight(16.dp))
        twoLineSkeleton(
            text = state, repeatText = "Retry"
        )

        Spacer(Modifier.requiredHeight(16.dp))
        oneLineSkeleton(
            text = state, repeatText = "Retry"
        )

        Spacer(Modifier.requiredHeight(16.dp))
        Text(
            text = "Wallet",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )

        twoLinesRightBoxWideSkeleton(
            modifier = Modifier.size(width = 167.dp, height = 114.dp),
            text = state, repeatText = "Retry"
        )

        // From here on, headings have no 16 dp Spacer before them, so their gap comes only from
        // the Text's own 16 dp top padding.
        Text(
            text = "Groups",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )
        skeletonOneLineSmallRightBox(
            text = state, repeatText = "Retry"
        )

        Text(
            text = "Loyalty",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )
        twoLinesSmallRightBoxSkeleton(
            text = state, repeatText = "Retry"
        )

        Text(
            text = "Services",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )
        // The two instances differ only in count, 4 versus 8, so both counts can be compared at
        // the same 167 dp width.
        cardSkeletonWithCount(
            modifier = Modifier.width(167.dp),
            text = state, repeatText = "Retry", count = 4
        )

        Spacer(Modifier.requiredHeight(16.dp))
        cardSkeletonWithCount(
            modifier = Modifier.width(167.dp),
            text = state, repeatText = "Retry", count = 8
        )

        Text(
            text = "Home Internet - Device",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )
        // The two cardSkeleton calls are identical except for enabled, which is true here and
        // false for the Location card below.
        cardSkeleton(
            modifier = Modifier
                .wrapContentHeight()
                .width(167.dp),
            text = state, repeatText = "Retry", enabled = true
        )

        Text(
            text = "Home Internet - Location",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )
        cardSkeleton(
            modifier = Modifier
                .wrapContentHeight()
                .width(167.dp),
            text = state, repeatText = "Retry", enabled = false
        )

        Text(
            text = "Number compact loading",
            modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
            style = AppTypography.button14SemiBold(),
        )
        AnimatedRowPlaceholder(
            modifier = Modifier.fillMaxWidth(),
            id = ""
        )

        // Adds 88 dp of blank space inside the scrolling Column after the last placeholder.
        Spacer(Modifier.height(88.dp))

        // Switches the error text on and off every 3 seconds to preview both states
        LaunchedEffect(Unit) {
            // Runs until the effect's coroutine is cancelled when this call leaves composition;
            // because it is keyed on Unit, recompositions do not restart it.
            while (true) {
                delay(3000)
                // Trace: state starts empty, becomes "Loading Failed" at 3 s and is empty again at
                // 6 s; each write is a state change that recomposes the screen.
                state = if (state.isEmpty()) "Loading Failed" else ""
            }
        }
    }

}
