/*
 * Shows one entry of a string list in a rounded white bar, with back and forward arrows that step
 * an index owned by the caller. Because the index is a MutableState, the caller can read the
 * selection, and any change to it redraws the bar with the new label.
 */
package com.dalnevan.uae.ui.pauseplan.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.uds.ActionButton

/**
 * Expects currentIndex to lie in 0 until items.size, since the label reads items at that index
 * directly.
 */
@Composable
fun ItemNavigator(
    modifier: Modifier = Modifier,
    items: List<String>,
    currentIndex: MutableState<Int>
) {
    // An empty list has no entry to show, so nothing is drawn.
    if (items.isEmpty()) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(9.dp))
            .background(color = AppColors2.white),
        contentAlignment = Alignment.TopStart
    ) {
        ActionButton.IconButton(
            text = "",
            modifier = Modifier.align(Alignment.CenterStart),
            size = ButtonSize.ICON_LARGE,
            startIcon = painterResource(R.drawable.ic_arrow_back),
            enabled = currentIndex.value > 0,
            onClick = {
                goToPreviousItem(currentIndex)
            }
        )
        Text(
            text = items[currentIndex.value],
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 66.dp),
            maxLines = 1,
            style = AppTypography.semiBoldTextStyle14()
        )
        ActionButton.IconButton(
            text = "",
            modifier = Modifier.align(Alignment.CenterEnd),
            size = ButtonSize.ICON_LARGE,
            startIcon = painterResource(R.drawable.ic_uds_arrows_right),
            enabled = currentIndex.value < items.size - 1,
            onClick = {
                goToNextItem(currentIndex, items)
            }
        )
    }
}

/**
 * Repeats the button's enabled check, so the index never drops below 0.
 */
private fun goToPreviousItem(currentIndex: MutableState<Int>) {
    if (currentIndex.value > 0) {
        currentIndex.value -= 1
    }
}

/**
 * Stops at items.size - 1, the upper bound matching goToPreviousItem's lower one.
 */
private fun goToNextItem(currentIndex: MutableState<Int>, items: List<String>) {
    if (currentIndex.value < items.size - 1) {
        currentIndex.value += 1
    }
}
