/*
 * Shows the VAT screen inside VatActivity with status bar colours applied, and closes the activity
 * on back.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dalnevan.uae.designsystem.ColorPalette

class VatActivity : VatBaseActivity() {

    @Composable
    override fun RenderContent() {
        ApplySystemBarColors(ColorPalette.blushWhite, Color.Transparent, false)

        VatScreenContent(
            onBackPressed = { finish() }
        )
    }
}
