/*
 * Holds one composable lambda, Instance, that renders UdsComponents.Badge with the STANDARD type
 * and text "1", as UdsPreviewStandardButtonA does.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType

object UdsPreviewStandardButtonC {
    val Instance: @Composable () -> Unit = {
        UdsComponents.Badge(type = ButtonType.STANDARD, text = "1")
    }
}
