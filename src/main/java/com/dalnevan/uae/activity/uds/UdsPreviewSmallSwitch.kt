/*
 * Instance renders a SMALL UdsComponents.LabeledCheckbox with checked fixed at false, so this
 * preview shows the unchecked state.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents
import tokens.CheckboxSize

object UdsPreviewSmallSwitch {
    val Instance: @Composable () -> Unit = {
        UdsComponents.LabeledCheckbox(checked = false, size = CheckboxSize.SMALL)
    }
}
