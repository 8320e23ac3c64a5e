/*
 * Renders a scrolling column of sample texts, one per text style, after setting the screen title
 * through the demo view model. Each Text uses a style's property name as its string and that same
 * property as its style, so the label on screen names the style it is drawn in.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppTypography

/**
 * The showcase's Typography section: each text style of the design system (AppTypography), shown
 * in its own style under its name.
 */
internal object UdsPanelThree {
    @Composable
    fun show(udsDemoViewModel: UdsDemoViewModel) {
        // Runs on each recomposition of show, before the Column, so the title is set whether or
        // not the column's content changes.
        udsDemoViewModel.setTitle("Typography")
        // verticalScroll comes before padding, so the 16 dp inset scrolls with the texts instead
        // of staying fixed at the viewport edge; spacedBy(8.dp) puts 8 dp between neighbouring
        // texts but none before the first or after the last.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Order runs from headings, largest to smallest, through body, button and caption
            // sizes to overline; a style added to AppTypography appears here only once a line is
            // added for it.
            Text("heading26SemiBold", style = AppTypography.heading26SemiBold)
            Text("heading24SemiBold", style = AppTypography.heading24SemiBold)
            Text("heading20SemiBold", style = AppTypography.heading20SemiBold)
            Text("heading16SemiBold", style = AppTypography.heading16SemiBold)
            Text("body14SemiBold", style = AppTypography.body14SemiBold)
            Text("body14Regular", style = AppTypography.body14Regular)
            Text("body12SemiBold", style = AppTypography.body12SemiBold)
            Text("body12Regular", style = AppTypography.body12Regular)
            Text("button14SemiBold", style = AppTypography.button14SemiBold)
            Text("caption13SemiBold", style = AppTypography.caption13SemiBold)
            Text("caption11SemiBold", style = AppTypography.caption11SemiBold)
            Text("caption11Regular", style = AppTypography.caption11Regular)
            Text("caption10SemiBold", style = AppTypography.caption10SemiBold)
            Text("overline11SemiBold", style = AppTypography.overline11SemiBold)
        }
    }
}
