/*
 * Holds one composable lambda, Instance, that renders UdsComponents.Badge with the IMPORTANT type
 * and text "1", as UdsPreviewImportantButtonA does.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonType

object UdsPreviewImportantButtonB {
    val Instance: @Composable () -> Unit = {
        UdsComponents.Badge(type = ButtonType.IMPORTANT, text = "1")
    }
}
