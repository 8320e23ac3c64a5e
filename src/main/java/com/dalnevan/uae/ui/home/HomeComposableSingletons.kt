/*
 * Keeps two fixed composable lambdas as JVM static fields, a white back-arrow icon and a white
 * "Title" text, so the same lambda instances are reused wherever they are passed.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette

object HomeComposableSingletons {
    /**
     * The icon has a null content description, so accessibility services get no label for it.
     */
    @JvmField
    val backIconLambda: @Composable() () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = ColorPalette.white
        )
    }

    @JvmField
    val titleLambda: @Composable() () -> Unit = {
        Text(
            text = "Title",
            color = ColorPalette.white,
            style = AppTypography.semiBoldTextStyle14Tertiary()
        )
    }
}
