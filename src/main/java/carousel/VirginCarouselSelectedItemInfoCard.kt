/*
 * Renders the selected carousel item's info card: a fixed-width white card showing a price on the
 * left and validity text on the right, with a small notch-shaped shadow drawn beneath it. Each
 * time the index changes, the whole column plays a short vertical bump animation. The price row's
 * styling and the extra banner or line below the price depend on which discountDisplay case is
 * passed in, and isSelected picks between the plain and VAT-inclusive price texts.
 */
package carousel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.designsystem.AppCheckbox
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.StringResources

import app.badge.BadgeType as AlertLevel

import kotlin.math.roundToInt

/**
 * Draws the downward-pointing notch that sits under the card, filling whatever size the modifier
 * gives the canvas.
 */
@Composable
fun CardShadow(modifier: Modifier) {
    Canvas(modifier = modifier) {
        drawShadow()
    }
}

/**
 * Layers three passes in order: a dark copy of the notch nudged 0.7px right and down, then a white
 * notch on top that hides all but a thin dark rim, then faint 1.5px lines along the two slanted
 * edges from the top corners toward the tip.
 */
private fun DrawScope.drawShadow() {
    // Half-width of the rounded tip. At 40x17dp and density 2 the canvas is 80x34px, this is 6px,
    // and the tip curve runs from (46,28) to (34,28) with its control point at (40,34).
    val params = 3.dp.toPx()
    val horizontalCenter = size.width / 2f
    val bottom = size.height
    val offset = 0.7f
    val shadow = shadowPath(horizontalCenter, params, bottom, offset, offset)
    // Drawn first so the white fill painted next covers everything except the shifted sliver.
    drawPath(shadow, color = Color.Black.copy(alpha = 0.20f), style = Fill)
    val path1 = shadowPath(horizontalCenter, params, bottom)
    drawPath(path1, color = Color.White, style = Fill)
    // These end points are the two ends of the tip curve, so the edge lines stop where the curve
    // begins.
    val ef = Offset(horizontalCenter - params, bottom - params)
    val ef2 = Offset(horizontalCenter + params, bottom - params)
    drawLine(color = Color.Black.copy(alpha = 0.08f), start = Offset(0f, 0f), end = ef, strokeWidth = 1.5f)
    drawLine(color = Color.Black.copy(alpha = 0.08f), start = Offset(size.width, 0f), end = ef2, strokeWidth = 1.5f)
}

// Outline of the notch below the card, shifted by the given horizontal and vertical deltas
private fun DrawScope.shadowPath(
    offsetX: Float,
    params: Float,
    offsetY: Float,
    width: Float = 0f,
    end: Float = 0f,
) = Path().apply {
    // Starts at the top-left corner so the top edge spans the full canvas width.
    moveTo(0f + width, 0f + end)
    lineTo(size.width + width, 0f + end)
    lineTo((offsetX + params) + width, (offsetY - params) + end)
    // The control point sits at the bottom centre, so the tip bulges down to the canvas bottom
    // while the curve's end points stay one tip-width above it.
    quadraticTo(offsetX + width, offsetY + end, (offsetX - params) + width, (offsetY - params) + end)
    // Closing returns to the top-left corner, which forms the left slanted edge.
    close()
}

/**
 * Rounds the animated value straight to whole pixels and uses it as a Y offset only. For example,
 * -9.6 becomes IntOffset(0, -10). The value is treated as pixels, not dp.
 */
private fun computeBumpOffset(
    bumpOffset: Animatable<Float, AnimationVector1D>,
    density: Density,
): IntOffset {
    val bumpOffset2 = bumpOffset.value
    val pixels = bumpOffset2.roundToInt()
    return IntOffset(0, pixels)
}

/**
 * VirginCarouselSelectedItemInfoCard - Information card that displays the current selected item's data
 */
@Composable
fun VirginCarouselSelectedItemInfoCard(
    modifier: Modifier = Modifier,
    index: Int,
    validityText: String,
    virginCarouseUiState: CarouselUiState,
    isSelected: Boolean,
    discountDisplay: DiscountDisplay = DiscountDisplay.Standard,
) {
    // With no items, nothing is composed, and neither the animation nor the card is set up. A
    // non-empty list still requires index to lie within dataItems for the price lookups below.
    if (virginCarouseUiState.dataItems.isEmpty()) return
    // Survives recomposition, so the same animatable is reused across index changes.
    val bumpOffset = remember { Animatable(0f) }
    // Keyed on index, so the effect restarts on every selection change, cancelling any bump that
    // is still running.
    LaunchedEffect(index) {
        // Resets to rest first, so a bump interrupted partway still starts from zero. The full
        // bump takes 100ms up to -10px and 150ms back down.
        bumpOffset.snapTo(0f)

        // Bump up
        bumpOffset.animateTo(
            targetValue = -10f,
            animationSpec = tween(durationMillis = 100, easing = LinearOutSlowInEasing)
        )

        // Bump down: return to initial position
        bumpOffset.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 150, easing = FastOutLinearInEasing)
        )
    }

    // The offset is read inside the lambda during placement, so animation frames move the column
    // without recomposing the card. It is appended after the caller's modifier.
    val xOffset = modifier.offset { computeBumpOffset(bumpOffset, this) }
    // Stacks the card and its notch shadow, centred. The card is 279dp wide and 95dp plus
    // discountDisplay.height tall, for example 115dp when that height is 20dp.
    Column(
        modifier = xOffset,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Card with fixed dimensions
        AppColors.Card(
            Color.White,
            16.dp,
            modifier = Modifier
                .width(279.dp)
                .height(95.dp + discountDisplay.height),
            content = {
                // Main layout with left side (label + price) and right side (validity)
                Row(
                    modifier = Modifier
                        .padding(horizontal = 24.dp, vertical = 16.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Left side: label + price
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Computed once and reused; the cast to Discount further down relies on
                        // this check.
                        val isDiscount = discountDisplay is DiscountDisplay.Discount

                        // Price label
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(

                                text = stringResource(StringResources.priceLabel),
                                style = AppTypography.normalTextStyle11
                            )
                            // Only the Discount case adds a badge beside the label; for a
                            // percentage of 15 it reads "-15%".
                            if (isDiscount) {
                                Spacer(modifier = Modifier.width(8.dp))
                                AppCheckbox.Banner(
                                    level = AlertLevel.EXTRA,
                                    text = "-${(discountDisplay as DiscountDisplay.Discount).percentage}%"
                                )
                            }
                        }

                        // Price value
                        val style = if (isDiscount) {
                            // For discounts, the price text draws a line through its vertical
                            // middle after the glyphs, striking it out. For example, a 20px-high
                            // text gets its line at y=10.
                            Pair(
                                Modifier.drawWithContent {
                                    drawContent()
                                    drawLine(
                                        AppColors2.accentBlue,
                                        start = Offset(0f, size.height / 2),
                                        end = Offset(size.width, size.height / 2),
                                        strokeWidth = 1.5.dp.toPx()
                                    )
                                },
                                AppTypography.normalTextStyle14,
                            )
                        } else {
                            // Without a discount, the price uses the bold tertiary style and gets
                            // no extra drawing.
                            Pair(
                                Modifier,
                                AppTypography.semiBoldTextStyle16Tertiary
                            )
                        }
                        // Selected cards show the VAT-inclusive price text, and others show the
                        // plain price text. Both use the same modifier and style pair.
                        if (isSelected) {
                            Text(
                                virginCarouseUiState.dataItems[index].priceWithVatText,
                                modifier = style.first,
                                style = style.second
                            )
                        } else {
                            Text(
                                virginCarouseUiState.dataItems[index].priceText,
                                modifier = style.first,
                                style = style.second
                            )
                        }
                        // Adds a line under the price that depends on the discount case. A
                        // cashback of 5 percent shows "5% Cashback", and a discount shows the
                        // original price in the bold style beneath the struck price.
                        when (val pd = discountDisplay) {
                            is DiscountDisplay.CashbackAmount -> {
                                AppCheckbox.Banner(
                                    level = AlertLevel.EXTRA,
                                    text = "AED ${pd.amount} Cashback"
                                )
                            }

                            is DiscountDisplay.CashbackPercentage -> {
                                AppCheckbox.Banner(
                                    level = AlertLevel.EXTRA,
                                    text = "${pd.percentage}% Cashback"
                                )
                            }

                            is DiscountDisplay.Discount -> {
                                if (isSelected) {
                                    Text(
                                        "AED ${pd.originalPrice}",
                                        modifier = Modifier,
                                        style = AppTypography.semiBoldTextStyle16Tertiary
                                    )
                                } else {
                                    Text(
                                        "AED ${pd.originalPrice}",
                                        modifier = Modifier,
                                        style = AppTypography.semiBoldTextStyle16Tertiary
                                    )
                                }
                            }

                            // Standard adds nothing below the price.
                            DiscountDisplay.Standard -> {
                            }
                        }
                    }

                    // Vertical divider
                    Box(
                        modifier = Modifier
                            .width(1.dp)
                            .height(64.dp)
                            .background(AppColors2.paleBlueGrey)
                            .padding(horizontal = 12.dp)
                    )

                    // Right side: validity
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Validity label
                        Text(
                            text = stringResource(StringResources.validityLabel),
                            style = AppTypography.normalTextStyle11,
                        )
                        // Shown in the same bold tertiary style as the unstruck price, so the two
                        // sides line up visually.
                        Text(
                            validityText, style = AppTypography.semiBoldTextStyle16Tertiary
                        )
                        // The note is styled in steel grey by copying the small text style.
                        Text(
                            text = stringResource(StringResources.validityNote),
                            style = AppTypography.normalTextStyle11
                                .copy(color = AppColors2.steelGrey),
                        )
                    }
                }
            })

        // The negative one-dp offset pulls the notch up so its top edge overlaps the card's bottom
        // edge.
        CardShadow(modifier = Modifier
            .size(40.dp, 17.dp)
            .offset(y = (-1).dp)
            .align(Alignment.CenterHorizontally))
    }
}
