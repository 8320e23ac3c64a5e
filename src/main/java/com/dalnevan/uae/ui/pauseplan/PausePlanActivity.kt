/*
 * Hosts the pause-plan screen in an activity: a blush-white column holding a top bar with a back
 * button, a 16dp gap, then the pause-plan content. When that content reports completion, the
 * activity returns RESULT_OK to its caller and closes. The back button goes through onBackPressed,
 * and no result is set on that path here.
 */
package com.dalnevan.uae.ui.pauseplan

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.AppScaffold
import com.dalnevan.uae.designsystem.ColorPalette
import com.dalnevan.uae.ui.pauseplan.screens.pausePlanScreen

class PausePlanActivity : PausePlanHiltActivity() {
    @Composable
    override fun RenderContent() {
        setContent {
            // Paints the status bar in the page's own background colour and passes isIconDark =
            // false for the bar icons.
            ApplySystemBarColors(ColorPalette.blushWhite, Color.Transparent, isIconDark = false)
            Column(
                modifier = Modifier.background(ColorPalette.blushWhite),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AppScaffold(
                    title = stringResource(R.string.s1_2_1_navbar_title),
                    showBackButton = true,
                    onBackClick = { onBackPressed() })
                Spacer(modifier = Modifier.height(16.dp))
                // setResult runs before finish so the caller receives RESULT_OK.
                pausePlanScreen { setResult(RESULT_OK); finish() }
            }
        }
    }
}
