/*
 * Fills the opposite slots from ComposableIconSet: lambdaOne and lambdaThree draw the first and
 * third tab icons without tinting, while lambdaTwo and lambdaFour draw nothing.
 */
package com.dalnevan.uae.uds

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object IconComposables {
    /**
     * An unspecified tint leaves the drawable's own colors intact.
     */
    val lambdaOne = @Composable {
        Icon(
            painter = painterResource(id = DrawableRes.firstTabIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    val lambdaTwo = @Composable {
    }

    val lambdaThree: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(id = DrawableRes.thirdTabIcon),
            contentDescription = "",
            tint = Color.Unspecified
        )
    }

    val lambdaFour: @Composable () -> Unit = @Composable {
    }

}
