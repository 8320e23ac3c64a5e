/*
 * Holds two fixed composable lambdas for a screen header: a white "Title" text in the button
 * typography and a white back arrow. Each lambda only calls the Content function of its nested
 * object, so either can be passed wherever a composable slot is expected.
 */
package com.dalnevan.uae.ui.home

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette

object HomeComposables {


    val titleContent: @Composable () -> Unit = {
        TitleTextContent.Content()
    }
    val backIconContent: @Composable () -> Unit = {
        BackIconContent.Content()
    }


    object TitleTextContent {
        @Composable
        fun Content() {
            Text("Title", color = ColorPalette.white, style = AppTypography.button14SemiBold)

        }
    }

    object BackIconContent {
        @Composable
        fun Content() {
            // The null content description means accessibility services get no label for this
            // arrow.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                null,
                tint = ColorPalette.white
            )
        }
    }

}
