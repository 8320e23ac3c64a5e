/*
 * Holds one composable lambda, Instance, that renders UdsComponents.TextButton unboxed (boxed =
 * false) at ButtonSize2.SMALL.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.ButtonSize2

object UdsPreviewSmallText {
    val Instance: @Composable () -> Unit = {
        UdsComponents.TextButton(boxed = false, size = ButtonSize2.SMALL)
    }
}
