/*
 * Builds a scrollable demo screen that shows style samples as a single column of fixed 200 by 200
 * dp cards, grouped under five headings: fills, form outlines, dropdowns, controls and plain
 * outlines. Each card is created by CardComponents from a fill color, a 10 dp radius, a modifier
 * that carries the style being shown (an inner shadow, a gradient background or a border) and
 * content from UdsDemoContents. The style modifiers are chained onto one shared base modifier. The
 * only state the screen keeps is the scroll position.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.designsystem.GradientBrushes
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.normalInnerShadow
import com.dalnevan.uae.uds.activeInnerShadow
import com.dalnevan.uae.uds.disabledInnerShadow
import com.dalnevan.uae.uds.completedInnerShadow
import com.dalnevan.uae.uds.unsuccessfullInnerShadow as unsuccessfulInnerShadow

/**
 * Sets the screen title on the view model and then emits the whole gallery; no input other than
 * the view model affects what is drawn.
 */
@Composable
fun StylesScreen(udsDemoViewModel: UdsDemoViewModel) {
    // The call sits directly in the composable body and is not wrapped in an effect, so it runs
    // again on every recomposition of StylesScreen.
    udsDemoViewModel.setTitle("Styles")

    // Local name for UdsDemoContents, which supplies the content argument of every card below.
    val contents = UdsDemoContents
    // Remembered so the scroll offset survives recomposition. The column holds 21 cards of 200 dp,
    // which is 4200 dp before spacing, far taller than a screen.
    val scrollState = rememberScrollState()

    // Order matters: verticalScroll comes before padding, so the 32 dp inset sits inside the
    // scrolling area and scrolls along with the cards instead of staying fixed at the viewport
    // edge.
    val contentModifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .padding(32.dp)

    // Modifiers are immutable, so each card's chained call returns a new modifier and this 200 by
    // 200 dp base stays unchanged for the next card.
    val cardModifier = Modifier
        .width(200.dp)
        .height(200.dp)

    // Top arrangement stacks the children from the top, and horizontal centering keeps the 200 dp
    // cards centered in the padded width.
    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Form & control fills", style = AppTypography.heading16SemiBold())
        // requiredHeight keeps the gap at exactly 32 dp whatever constraints arrive. Headings get
        // 32 dp gaps, fill, outline and dropdown cards get 8 dp, and control cards get 16 dp.
        Spacer(Modifier.requiredHeight(32.dp))

        // Fill samples use a white card and differ only by the state shadow modifier. The shadow's
        // cornerRadius matches the card radius of 10 dp, so the shadow follows the rounded
        // corners.
        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier.normalInnerShadow(cornerRadius = 10.dp),
            content = contents.normalFillContent()
        )
        Spacer(Modifier.requiredHeight(8.dp))

        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier.activeInnerShadow(cornerRadius = 10.dp),
            content = contents.activeFillContent()
        )
        Spacer(Modifier.requiredHeight(8.dp))

        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier.disabledInnerShadow(cornerRadius = 10.dp),
            content = contents.disabledFillContent()
        )

        Spacer(Modifier.requiredHeight(8.dp))
        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier.completedInnerShadow(cornerRadius = 10.dp),
            content = contents.completedFillContent()
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // unsuccessfulInnerShadow is the import alias for unsuccessfullInnerShadow.
        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier.unsuccessfulInnerShadow(cornerRadius = 10.dp),
            content = contents.unsuccessfulFillContent()
        )

        Spacer(Modifier.requiredHeight(32.dp))
        Text("Form & control outlines", style = AppTypography.heading16SemiBold())
        Spacer(Modifier.requiredHeight(32.dp))

        // These use the same five shadow modifiers as the fill section but a transparent card
        // color, so the visible difference between the sections comes from the content functions
        // and the missing white fill.
        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.normalInnerShadow(cornerRadius = 10.dp),
            content = contents.normalOutlineContent()
        )
        Spacer(Modifier.requiredHeight(8.dp))

        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.activeInnerShadow(cornerRadius = 10.dp),
            content = contents.activeOutlineContent()
        )
        Spacer(Modifier.requiredHeight(8.dp))

        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.disabledInnerShadow(cornerRadius = 10.dp),
            content = contents.disabledOutlineContent()
        )

        Spacer(Modifier.requiredHeight(8.dp))
        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.completedInnerShadow(cornerRadius = 10.dp),
            content = contents.completedOutlineContent()
        )

        Spacer(Modifier.requiredHeight(8.dp))
        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.unsuccessfulInnerShadow(cornerRadius = 10.dp),
            content = contents.unsuccessfulOutlineContent()
        )

        Spacer(Modifier.requiredHeight(32.dp))
        Text("Dropdowns", style = AppTypography.heading16SemiBold())
        Spacer(Modifier.requiredHeight(32.dp))

        // Modifier.background is given only a brush, so it draws with the default RectangleShape.
        // The card color is transparent, so the gradient is not covered.
        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.background(AppColors.yellowResGradient()),
            content = contents.gradientDropdownContent()
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // The tint comes only from the card color, with the plain base modifier and no extra
        // styling.
        CardComponents.EmptyCard(
            color = ColorPalette.palePink,
            radius = 10.dp,
            modifier = cardModifier,
            content = contents.tintedDropdownContent()
        )

        Spacer(Modifier.requiredHeight(8.dp))
        // The border shape uses the same 10 dp radius as the card, so the 1 dp outline follows the
        // card's corners.
        CardComponents.EmptyCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier.border(
                border = BorderStroke(1.dp, ColorPalette.seaFoam),
                shape = RoundedCornerShape(10.dp)
            ),
            content = contents.borderedDropdownContent()
        )

        Spacer(Modifier.requiredHeight(32.dp))
        Text("Controls", style = AppTypography.heading16SemiBold())
        Spacer(Modifier.requiredHeight(32.dp))

        // background comes before border in the chain, so the 1 dp white border is drawn over the
        // gradient. This card type also takes a shadowColor, and each control card pairs a
        // gradient with its own shadow color.
        CardComponents.TintedCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier
                .background(GradientBrushes.navyBrush())
                .border(
                    border = BorderStroke(1.dp, ColorPalette.white),
                    shape = RoundedCornerShape(10.dp)
                ),
            shadowColor = ColorPalette.navy,
            content = contents.navyControlContent()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        CardComponents.TintedCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier
                .background(AppColors.blueResGradient())
                .border(
                    border = BorderStroke(1.dp, ColorPalette.white),
                    shape = RoundedCornerShape(10.dp)
                ),
            shadowColor = ColorPalette.deepBlue,
            content = contents.blueControlContent()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        CardComponents.TintedCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier
                .background(AppColors.indigoResGradient())
                .border(
                    border = BorderStroke(1.dp, ColorPalette.white),
                    shape = RoundedCornerShape(10.dp)
                ),
            shadowColor = ColorPalette.accent,
            content = contents.indigoControlContent()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        // ShapedCard gets the same yellow gradient modifier as the gradient dropdown, so the
        // sample differs only by card type and content.
        CardComponents.ShapedCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.background(AppColors.yellowResGradient()),
            content = contents.gradientShapedControlContent()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        // White fill comes from the card color, with no gradient or border.
        CardComponents.ShapedCard(
            color = ColorPalette.white,
            radius = 10.dp,
            modifier = cardModifier,
            content = contents.whiteShapedControlContent()
        )

        Spacer(Modifier.requiredHeight(16.dp))
        // An EmptyCard with the same yellow gradient sits here, after the two shaped cards, for
        // side-by-side comparison within the controls group.
        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.background(AppColors.yellowResGradient()),
            content = contents.gradientControlContent()
        )

        Spacer(Modifier.requiredHeight(32.dp))
        Text("Outlines", style = AppTypography.heading16SemiBold())
        Spacer(Modifier.requiredHeight(32.dp))

        // Plain outline samples use a 2 dp stroke, twice the 1 dp used by the dropdown and control
        // borders.
        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.border(
                border = BorderStroke(2.dp, ColorPalette.lightYellow),
                shape = RoundedCornerShape(10.dp)
            ),
            content = contents.lightYellowOutlineContent()
        )
        Spacer(Modifier.requiredHeight(8.dp))

        CardComponents.EmptyCard(
            color = Color.Transparent,
            radius = 10.dp,
            modifier = cardModifier.border(
                border = BorderStroke(2.dp, ColorPalette.mintGreen),
                shape = RoundedCornerShape(10.dp)
            ),
            content = contents.mintGreenOutlineContent()
        )

        // Inside verticalScroll the height is unbounded, so height behaves like requiredHeight
        // here. Together with the 32 dp padding, it leaves 104 dp below the last card at the end
        // of the scroll.
        Spacer(Modifier.height(72.dp))
    }
}
