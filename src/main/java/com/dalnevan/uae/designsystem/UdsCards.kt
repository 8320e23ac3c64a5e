package com.dalnevan.uae.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The UDS cards by name. */
object UdsCards {
    /** A card in [mainColor] with [cornerRadius] corners. */
    @Composable
    fun RoundedCard(mainColor: Color, cornerRadius: Dp, content: @Composable () -> Unit) =
        AppColors.Card(mainColor, cornerRadius, content = content)
}
