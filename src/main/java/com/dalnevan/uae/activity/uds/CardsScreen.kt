/*
 * Builds a vertically scrolling demo screen that stacks seven card variants from CardComponents,
 * each separated by fixed spacing. Every card receives the same white background, 20dp corner
 * radius, shared size modifier and an empty click lambda. The screen title is set through the view
 * model before the layout is emitted.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

@Composable
fun CardsScreen(udsDemoViewModel: UdsDemoViewModel) {
    // This call runs on every composition of the screen, so the title is applied again each time
    // it recomposes.
    udsDemoViewModel.setTitle("Cards")
    val cardHeight = 120.dp
    val cornerRadius = 20.dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val bgColor = ColorPalette.white
        // One modifier is shared by every card: full width and exactly 120dp tall. requiredHeight
        // ignores the parent's height constraints, and padding(0.dp) adds no space.
        val cardModifier = Modifier
            .padding(0.dp)
            .fillMaxWidth()
            .requiredHeight(cardHeight)

        // with(CardComponents) brings its members into scope, so the card calls below need no
        // prefix.
        with(CardComponents) {
            EmptyCard(bgColor, cornerRadius, cardModifier) {}
            Spacer(modifier = Modifier.requiredHeight(48.dp))
            ToggleCard(
                bgColor,
                cornerRadius,
                cardModifier,
            ) {}
            Spacer(modifier = Modifier.requiredHeight(48.dp))
            TintedCard(bgColor, cornerRadius, cardModifier) {}
            Spacer(modifier = Modifier.requiredHeight(48.dp))
            ShapedCard(
                bgColor,
                cornerRadius,
                modifier = cardModifier,
            ) {}
            Spacer(modifier = Modifier.requiredHeight(48.dp))
            IconCard(bgColor, cornerRadius, modifier = cardModifier) {}
            Spacer(modifier = Modifier.requiredHeight(48.dp))
            WideCard(
                bgColor,
                cornerRadius,
                cardModifier,
            ) {}
            Spacer(modifier = Modifier.requiredHeight(48.dp))
            CompactCard(
                bgColor,
                cornerRadius,
                cardModifier,
            ) {}
            // The last spacer uses height instead of requiredHeight and leaves 72dp of trailing
            // room at the end of the scroll.
            Spacer(modifier = Modifier.height(72.dp))
        }
    }
}
