/*
 * Holds one composable lambda, Instance, that renders SecondaryHighlightText("New"), as
 * UdsPreviewNewSecondaryHighlightText does.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents

object UdsPreviewNewSecondaryHighlightTextB {
    val Instance: @Composable () -> Unit = { UdsComponents.SecondaryHighlightText( "New") }
}
