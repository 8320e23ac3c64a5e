/*
 * Holds four composable lambdas as shared values. The first three draw nothing, while contentFour
 * draws the badge icon tinted with AppColors2.red and an empty content description.
 */
package com.dalnevan.uae.uds.numbers

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.DrawableIds

object BadgeComposables {

    // Composable references
    val contentOne: @Composable () -> Unit = { }
    val contentTwo: @Composable () -> Unit = { }
    val contentThree: @Composable () -> Unit = { }
    /**
     * requiredSize forces 36 dp even when the parent's constraints are smaller or larger.
     */
    val contentFour: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.requiredSize(36.dp),
            tint = AppColors2.red,
            painter = painterResource(id = DrawableIds.badgeIcon),
            contentDescription = ""
        )
    }
}
