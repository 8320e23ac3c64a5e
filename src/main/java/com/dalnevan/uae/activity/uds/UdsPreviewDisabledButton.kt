/*
 * Holds one composable lambda, Instance, that renders UdsComponents.Badge with the DISABLED button
 * type and text "9".
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType

object UdsPreviewDisabledButton {
    val Instance: @Composable () -> Unit = {
        UdsComponents.Badge(type = ButtonType.DISABLED, text = "9")
    }
}
