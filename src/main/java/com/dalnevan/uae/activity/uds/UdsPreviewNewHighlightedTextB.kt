/*
 * Holds one composable lambda, Instance, that renders UdsComponents.HighlightedText with "New", as
 * UdsPreviewNewHighlightedText does.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.RadioButton2 as UdsComponents

object UdsPreviewNewHighlightedTextB {
    val Instance: @Composable () -> Unit = { UdsComponents.HighlightedText( "New")  }
}
