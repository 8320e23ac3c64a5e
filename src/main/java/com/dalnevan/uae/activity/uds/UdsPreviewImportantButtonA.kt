/*
 * Holds one composable lambda, Instance, that renders UdsComponents.Badge with the IMPORTANT
 * button type and the text "1".
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType

object UdsPreviewImportantButtonA {
    val Instance: @Composable () -> Unit = {
        UdsComponents.Badge(type = ButtonType.IMPORTANT, text = "1")
    }
}
