/*
 * A shared composable lambda shows the "Promotion1" label centered in a Box.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dalnevan.uae.uds.TextStyles

object PromotionLambdas {
    /**
     * With no size modifier the Box wraps its text, so the centering shows only when the parent
     * imposes a larger minimum size.
     */
    val promotionLambda: @Composable () -> Unit = {
        Box(
            contentAlignment = Alignment.Center
        ) {
            Text(text = "Promotion1", style = TextStyles.body12SemiBold)
        }
    }
}
