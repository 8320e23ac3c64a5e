/*
 * Renders a scrollable reference screen of color swatches in three headed groups: primary,
 * secondary and gray. Each swatch is a padded Row filled with one ColorPalette color, holding a
 * label and that color's toHexString() text. Thin spacers separate swatches and wider ones
 * separate groups. The only state touched outside the layout is the screen title, pushed into the
 * shared UdsDemoViewModel on every composition.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.toHexString

/**
 * Takes the view model only to set the title; every color and style comes from the ColorPalette
 * and AppTypography singletons, so the swatches do not depend on any view-model state.
 */
@Composable
fun ColorPaletteScreen(udsDemoViewModel: UdsDemoViewModel) {
    // Called directly in the composable body rather than in an effect, so it runs again on every
    // recomposition of this screen. Any observer of the title in UdsDemoViewModel must tolerate
    // the same "Colors" value being set repeatedly.
    udsDemoViewModel.setTitle("Colors")
    // Modifier order matters here: verticalScroll comes before padding, so the 16dp padding
    // belongs to the scrolled content and scrolls away with it instead of framing a fixed
    // viewport. The swatch list is taller than most screens, which is why the scroll is needed at
    // all.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Headers have no spacer beneath them, so each group's first swatch sits flush under its
        // heading, while swatches within a group are separated by 4dp.
        Text(text = "Primary Colors", style = AppTypography.heading20SemiBold())

        // background is applied before padding, so the fill covers the 10dp padding too. A swatch
        // is therefore one text line tall plus 20dp of colored band, for example 20dp line height
        // plus 10 top plus 10 bottom gives 40dp.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.lightYellow)
                .padding(10.dp)) {
            // fillMaxWidth on the Text makes it take the Row's full incoming max width, which is
            // the Column width minus 32dp of horizontal padding. That stretches the colored band
            // across the screen instead of hugging the label. White text is set explicitly on the
            // darker swatches; rows without a color argument fall back to the style's color or the
            // ambient content color.
            Text(text = "VirginRed ${ColorPalette.lightYellow.toHexString()}", modifier= Modifier.fillMaxWidth(),
                color = ColorPalette.white, style = AppTypography.button14SemiBold())
        }
        // requiredHeight forces exactly 4dp even if the parent's constraints would allow
        // otherwise. This keeps the gap between swatches fixed.
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.darkGreen)
                .padding(10.dp)) {
            Text(text = "Midnight ${ColorPalette.darkGreen.toHexString()}", modifier= Modifier.fillMaxWidth(),
                color = ColorPalette.white, style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.teal)
                .padding(10.dp)) {
            Text(text = "Violet ${ColorPalette.teal.toHexString()}", modifier= Modifier.fillMaxWidth(),
                color = ColorPalette.white, style = AppTypography.button14SemiBold())

        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.mintGreen)
                .padding(10.dp)) {
            Text(text = "Cobalt ${ColorPalette.mintGreen.toHexString()}", modifier= Modifier.fillMaxWidth(),
                color = ColorPalette.white, style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.paleCream)
                .padding(10.dp)) {
            Text(text = "Pink ${ColorPalette.paleCream.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.palePink)
                .padding(10.dp)) {
            Text(text = "MaWhite ${ColorPalette.palePink.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.white)
                .padding(10.dp)) {
            Text(text = "White ${ColorPalette.white.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        // A 32dp gap separates groups, eight times the 4dp gap between swatches, so the section
        // breaks are visible at a glance.
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        // The secondary group repeats the same Row, Text and Spacer pattern. A swatch added to any
        // group needs its own preceding 4dp Spacer to keep the spacing even.
        Text(text = "Secondary Colors", style = AppTypography.heading20SemiBold())

        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.charcoal)
                .padding(10.dp)) {
            Text(text = "Success ${ColorPalette.charcoal.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.tangerine)
                .padding(10.dp)) {
            Text(text = "Warning ${ColorPalette.tangerine.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.coral)
                .padding(10.dp)) {
            Text(text = "Error ${ColorPalette.coral.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())

        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.sage)
                .padding(10.dp)) {
            Text(text = "Info ${ColorPalette.sage.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.gray)
                .padding(10.dp)) {
            // This is the only secondary swatch with an explicit white label; the other five use
            // the default text color.
            Text(text = "SecondaryButtonText ${ColorPalette.gray.toHexString()}", modifier= Modifier.fillMaxWidth(),
                color = ColorPalette.white, style = AppTypography.button14SemiBold())
        }
        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.steel)
                .padding(10.dp)) {
            Text(text = "SecondaryButton ${ColorPalette.steel.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        // This gap is the same 32dp used before the secondary group, keeping the spacing between
        // groups uniform.
        Spacer(modifier = Modifier.requiredHeight(32.dp))
        // As in the other groups, no spacer follows the heading. The first gray swatch therefore
        // starts directly below it.
        Text(text = "Gray Shades", style = AppTypography.heading20SemiBold())
        // This swatch uses the same palette entry as the earlier "Violet" row, so both rows render
        // the same background and hex text.
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.teal)
                .padding(10.dp)) {
            Text(text = "FolstoneGrey ${ColorPalette.teal.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }

        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.ocean)
                .padding(10.dp)) {
            Text(text = "Manatee ${ColorPalette.ocean.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }

        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.blueGrey)
                .padding(10.dp)) {
            Text(text = "SpringLilac ${ColorPalette.blueGrey.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())

        }

        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.accent)
                .padding(10.dp)) {
            Text(text = "Granite ${ColorPalette.accent.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())

        }

        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.rose)
                .padding(10.dp)) {
            Text(text = "Ghost ${ColorPalette.rose.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }

        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.seaFoam)
                .padding(10.dp)) {
            Text(text = "Mist ${ColorPalette.seaFoam.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())

        }

        Spacer(modifier = Modifier.requiredHeight(4.dp))
        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .background(ColorPalette.ice)
                .padding(10.dp)) {
            Text(text = "AircraftWhite ${ColorPalette.ice.toHexString()}", modifier= Modifier.fillMaxWidth(),
                style = AppTypography.button14SemiBold())
        }
        // Unlike the other spacers this one uses height, which respects incoming constraints.
        // Inside a vertically scrolling Column the max height is unbounded, so it resolves to 72dp
        // of blank scrollable space after the last swatch.
        Spacer(modifier = Modifier.height(72.dp))
    }
}
