/*
 * Holds one composable lambda, Instance, that renders UdsComponents.Badge with the STANDARD button
 * type and the text "1".
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType

object UdsPreviewStandardButtonA {
    val Instance: @Composable () -> Unit = {
        UdsComponents.Badge(type = ButtonType.STANDARD, text = "1")
    }
}
