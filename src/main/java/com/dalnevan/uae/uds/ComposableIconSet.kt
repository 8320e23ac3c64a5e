/*
 * Holds four composable lambdas: three draw tab icons from DrawableRes in their own colors, and
 * the third draws nothing.
 */
package com.dalnevan.uae.uds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposableIconSet {
    /**
     * Color.Unspecified turns off tinting, so the icon shows the drawable's own colors.
     */
    val lambdaOne = @Composable {
        Icon(
            painter = painterResource(id = DrawableRes.firstTabIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    val lambdaTwo = @Composable {
        Icon(
            painter = painterResource(id = DrawableRes.secondTabIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    val lambdaThree: @Composable () -> Unit = {
    }

    /**
     * Uses the fourth tab's drawable, while the third slot above renders nothing.
     */
    val lambdaFour = @Composable {
        Icon(
            painter = painterResource(id = DrawableRes.fourthTabIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }
}
