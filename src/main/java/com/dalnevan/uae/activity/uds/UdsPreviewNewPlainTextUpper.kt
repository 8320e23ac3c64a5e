/*
 * Instance renders PlainText("NEW") from com.dalnevan.uae.uds.UdsComponents itself, not from the
 * RadioButton2 alias.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.runtime.Composable
import com.dalnevan.uae.uds.UdsComponents

object UdsPreviewNewPlainTextUpper {
    val Instance: @Composable () -> Unit = { UdsComponents.PlainText( "NEW") }
}
