/*
 * Holds a shared composable lambda drawing a white back-arrow icon that auto-mirrors for
 * right-to-left layouts and has no content description.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.ColorPalette

object BackIconComposables {
    val backIconLambda: @Composable (() -> Unit) = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = ColorPalette.white,
        )
    }
}
