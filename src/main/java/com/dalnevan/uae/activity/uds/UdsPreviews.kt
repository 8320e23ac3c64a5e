/*
 * Holds two ready-made composable BoxScope lambdas, each drawing an IMPORTANT-type RadioButton2
 * badge, one labelled with the digit 1 and one with an exclamation mark.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2
import tokens.ButtonType

/**
 * Cell contents showing an important badge.
 */
internal object UdsPreviews {
    val oneLambda: @Composable BoxScope.() -> Unit = {
        RadioButton2.Badge(
            type = ButtonType.IMPORTANT,
            text = "1"
        )
    }
    val exclamationLambda: @Composable BoxScope.() -> Unit = {
        RadioButton2.Badge(
            type = ButtonType.IMPORTANT,
            text = "!",
        )
    }
}
