/*
 * Draws loading placeholders made of rounded boxes whose colour and width pulse together. Each
 * pulse is driven by one infinite transition per placeholder. A preset creates the transition and
 * reads a colour from animatedShimmerColor and a scale factor from animatedShimmerWidth. It then
 * passes both to headerSkeleton, middleSection and bottomRow, so every box in that placeholder
 * pulses in step. The message string that shows the retry overlay is also given to both shimmer
 * helpers, which return their start values while it is non-empty. As a result, showing the overlay
 * and stopping the pulse always happen together. The private content classes and
 * SkeletonRowContent follow the same flow with fixed layouts of their own.
 */
package app.ui.placeholder

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.StringResIds
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow

/**
 * Skeleton placeholders shown while content loads. Each preset places
 * shimmering boxes of a given shape and size inside a card.
 */
object SkeletonComponents {

    /** Layout variants for the skeleton header */
    enum class SkeletonType {
        /** Two bars, 120dp and 88dp wide, without a container */
        GENERIC_SMALL,
        /** Column of a 220dp bar over a 160dp bar */
        GENERIC,
        /** Row of a 220dp bar and a right box */
        ONE_LINE,
        /** Row of two stacked bars (220dp, 160dp) and a right box */
        TWO_LINES,
        /** Row of a single 86dp bar and a right box */
        ONE_LINE_SMALL_RIGHT_BOX,
        /** Row of two stacked bars (86dp, 64dp) and a right box */
        TWO_LINES_SMALL_RIGHT_BOX,
        /** Row of an 86dp bar over a taller 96x44dp bar and a right box */
        TWO_LINES_SMALL_SECOND_BOLD_RIGHT_BOX
    }

    /** Middle section: number of equally weighted boxes, gap between them and spacer height above the row */
    class LinesSpec(
        val count: Int,
        val spacing: Dp = 12.dp,
        val height: Dp = 28.dp
    )

    /** Bottom section: number of fixed-width bars and their width */
    class BarsSpec(val count: Int, val barWidth: Dp)

    /**
     * Draws a single pulsing box that fills the width of its Box, using its own transition rather
     * than one shared with sibling placeholders.
     */
    @Composable
    fun shimmerBox(modifier: Modifier) {
        Box(modifier) {
            // Infinite shimmer animation driving color alpha and scale transitions
            val gradient = rememberInfiniteTransition(label = "animation color")
            // A null label never matches the freeze check, so this box pulses for as long as it
            // stays in composition.
            val shimmerColor = animatedShimmerColor(gradient, label = null)
            val scale = animatedShimmerWidth(gradient, label = null)
            // In a Box, the Spacer and Row that middleSection emits overlap instead of stacking.
            // With a height of 0 the spacer takes no space anyway, and count 1 gives one weighted
            // box covering the full row width.
            middleSection(
                modifier = Modifier,
                middle = LinesSpec(count = 1, height = 0.dp),
                scale = scale,
                color = shimmerColor
            )
        }
    }

    /**
     * Returns the current frame of an overlay colour that fades from 12% to 5% alpha over 1000 ms
     * and back again. RepeatMode.Reverse makes one full cycle 2000 ms. Callers pass the same
     * transition to animatedShimmerWidth so colour and width stay in phase.
     */
    @Composable
    fun animatedShimmerColor(
        infiniteTransition: InfiniteTransition,
        label: String?
    ): Color {
        // Color range: overlay at 12% alpha to 5% alpha for subtle fade effect
        val startColor = ColorPalette.overlay.copy(alpha = 0.12f)
        // The early return below comes before animateColor is called, so no colour animation is
        // attached to the transition while a label is set.
        val endColor = ColorPalette.overlay.copy(alpha = 0.05f)
        // When label is provided, animation freezes (returns start color)
        if (label != null && label.isNotEmpty()) return startColor
        // .value is read during composition, so the caller recomposes on every animation frame and
        // passes the new colour down to each box.
        return infiniteTransition.animateColor(
            initialValue = startColor,
            targetValue = endColor,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, 0, FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "animation color specs"
        ).value
    }

    /**
     * Returns a scale factor that moves from 1.00 to 1.02 and back on the same 1000 ms reversing
     * tween as the colour. Callers multiply widths by it; for example, a 220dp bar swings between
     * 220dp and 224.4dp. middleSection uses it as a graphicsLayer scale instead.
     */
    @Composable
    fun animatedShimmerWidth(
        infiniteTransition: InfiniteTransition,
        label: String?
    ): Float {
        // startColor and endColor hold scale factors here, not colours; 1.00 leaves a width
        // unchanged.
        val startColor = 1.00f
        val endColor = 1.02f
        // When label is provided, animation freezes (returns start scale)
        if (label != null && label.isNotEmpty()) return startColor
        return infiniteTransition.animateFloat(
            initialValue = startColor,
            targetValue = endColor,
            animationSpec = infiniteRepeatable(
                animation = tween(1000, 0, FastOutLinearInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "animation width"
        ).value
    }

    /**
     * Builds three small lambda factories and then invokes the ones the header type selects. Only
     * widths are multiplied by scale, while heights stay fixed, so the header pulses horizontally.
     * For example, firstLine(86.dp) at scale 1.02 draws an 87.72dp by 19dp bar. Every bar and the
     * right box use the same colour, so they fade in step.
     */
    @Composable
    fun headerSkeleton(
        header: SkeletonType,
        scale: Float,
        color: Color
    ) {
        // Main 19dp high bar, its width scaled by the shimmer
        fun firstLine(width: Dp): @Composable () -> Unit = {
            Box(Modifier.size(width * scale, 19.dp).background(color, RoundedCornerShape(9.dp)))
        }
        // Bar placed 4dp below the previous one
        fun secondLine(width: Dp, height: Dp = 11.dp): @Composable () -> Unit = {
            Spacer(Modifier.height(4.dp))
            Box(Modifier.size(width * scale, height).background(color, RoundedCornerShape(9.dp)))
        }
        // Box at the end of the header row
        val rightBox: @Composable () -> Unit = {
            Box(Modifier.size(30.dp * scale, 30.dp).background(color, RoundedCornerShape(9.dp)))
        }
        // Each SkeletonType value has its own branch. Every branch except GENERIC_SMALL wraps its
        // bars in a Column or Row, so only that case depends on the caller's layout.
        when (header) {
            // No container is emitted here, so the two bars and the 4dp spacer land directly in
            // the caller's scope. They only stack vertically when the caller is a Column, as in
            // AnimatedPlaceholderListItem.
            SkeletonType.GENERIC_SMALL -> {
                firstLine(120.dp)()
                secondLine(88.dp)()
            }
            SkeletonType.GENERIC -> {
                // Two stacked bars for content header preview
                Column {
                    // The stack is 19dp + 4dp + 11dp = 34dp tall, with the bars 220dp and 160dp
                    // wide at scale 1.
                    firstLine(220.dp)() // Title preview
                    secondLine(160.dp)() // Subtitle preview
                }
            }
            SkeletonType.ONE_LINE -> {
                // Arrangement.SpaceBetween with fillMaxWidth pushes rightBox to the far end of the
                // row, whatever width the bar takes.
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                    firstLine(220.dp)()
                    rightBox()
                }
            }
            // The left column is 34dp tall and the right box is 30dp, so the row's height comes
            // from the column.
            SkeletonType.TWO_LINES -> {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                    Column {
                        firstLine(220.dp)()
                        secondLine(160.dp)()
                    }
                    rightBox()
                }
            }
            SkeletonType.TWO_LINES_SMALL_RIGHT_BOX -> {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                    Column {
                        firstLine(86.dp)()
                        secondLine(64.dp)()
                    }
                    rightBox()
                }
            }
            // The single bar is still wrapped in a Column so the row has the same left-column
            // shape as the two-line variants.
            SkeletonType.ONE_LINE_SMALL_RIGHT_BOX -> {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                    Column {
                        firstLine(86.dp)()
                    }
                    rightBox()
                }
            }
            // The second bar is overridden to 44dp tall. The left column therefore reaches 19dp +
            // 4dp + 44dp = 67dp, more than twice the 30dp right box.
            SkeletonType.TWO_LINES_SMALL_SECOND_BOLD_RIGHT_BOX -> {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                    Column {
                        firstLine(86.dp)()
                        secondLine(96.dp, 44.dp)()
                    }
                    rightBox()
                }
            }
        }
    }

    /**
     * Emits a spacer of middle.height and then a full-width row of middle.count boxes. Each box
     * has weight(1f), so the width left after the gaps is split equally. For example, count 3 with
     * 12dp spacing in a 311dp row gives (311 - 24) / 3 ≈ 95.7dp per box. fillMaxSize makes each
     * box as tall as the row's height constraint allows, so callers bound it with a fixed-height
     * Box. The graphicsLayer scale changes only drawing, not layout, so neighbouring boxes never
     * shift while they pulse.
     */
    @Composable
    fun middleSection(modifier: Modifier, middle: LinesSpec, scale: Float, color: Color) {
        // The spacer is emitted even when count is 0, so LinesSpec(0) still adds its default 28dp
        // of height in a Column.
        Spacer(Modifier.height(middle.height))
        Row(
            modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(middle.spacing, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            // With count 0 the row is empty; a negative count also draws nothing, because repeat
            // skips non-positive counts.
            repeat(middle.count) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .graphicsLayer { scaleX = scale; scaleY = scale }
                        .background(shape = RoundedCornerShape(9.dp), color = color)
                )
            }
        }
    }

    /**
     * Emits a 16dp spacer and then a row of bottom.count bars, each barWidth × scale wide and 30dp
     * tall, with 16dp gaps and centred. Unlike middleSection, the widths here change layout, so
     * bars move apart as they grow. For example, BarsSpec(2, 130.dp) at scale 1.02 takes 132.6 +
     * 16 + 132.6 = 281.2dp.
     */
    @Composable
    fun bottomRow(modifier: Modifier, bottom: BarsSpec, scale: Float, color: Color) {
        // Fixed 30dp high bar, its width scaled by the shimmer
        fun bar(width: Dp): @Composable () -> Unit = {
            Box(
                Modifier
                    .requiredHeight(30.dp)
                    .size(width * scale, 30.dp)
                    .background(color, RoundedCornerShape(9.dp))
            )
        }
        // This spacer is emitted regardless of count, so BarsSpec(0, 0.dp) still leaves 16dp at
        // the bottom of a column.
        Spacer(Modifier.height(16.dp))
        // The caller's modifier goes onto the row, which lets AnimatedOptionsRowContent
        // right-align it with align(End).
        Row(modifier, Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
            repeat(bottom.count) {
                bar(bottom.barWidth)()
            }
        }
    }

    /**
     * Animated banner with visibility transition
     * @param text Message to display, null or empty hides the banner
     * @param modifier Layout modifier
     */
    @Composable
    internal fun animatedVisibility(modifier: Modifier, text: String? = null, repeatText: String, onClick: (() -> Unit)? = null) {
        // AnimatedVisibility provides smooth transition for the banner
        AnimatedVisibility(!text.isNullOrEmpty(), modifier) {
            // The column only exists while text is non-empty, because that is the visible
            // condition above.
            Column {
                // text is known to be non-empty here, and orEmpty only turns the nullable type
                // into a String for BasicText.
                BasicText(text.orEmpty())
                // With a null onClick the clickable is disabled, so the retry text shows but
                // ignores taps.
                BasicText(repeatText, Modifier.clickable(enabled = onClick != null) { onClick?.invoke() })
            }
        }
    }

    /**
     * Card with a skeleton made of header, middle and bottom sections.
     * Used as the shared base by the skeleton presets.
     * @param modifier Card modifier
     * @param type Header layout
     * @param lines Middle section configuration
     * @param bars Bottom section configuration
     * @param text Message shown in the banner; a non-empty message stops the shimmer
     */
    @Composable
    fun skeleton(
        modifier: Modifier,
        type: SkeletonType = SkeletonType.ONE_LINE,
        lines: LinesSpec = LinesSpec(1),
        bars: BarsSpec = BarsSpec(1, 130.dp),
        animated: Boolean = false,
        text: String? = null,
        repeatText: String,
        onClick: (() -> Unit)? = null
    ) {
        // The four sections are emitted in order inside the card's content lambda, and all of them
        // share one transition created inside the card.
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // Infinite transition driving shimmer effect across all skeleton boxes
            val gradient = rememberInfiniteTransition(label = "animation color")
            val shimmerColor = animatedShimmerColor(gradient, text)
            val scale = animatedShimmerWidth(gradient, text)
            // The same colour and scale go to header, middle and bottom, so every box in the card
            // fades and widens together.
            headerSkeleton(type, scale, shimmerColor)
            middleSection(Modifier, lines, scale, shimmerColor)
            bottomRow(Modifier, bars, scale, shimmerColor)
            // The same text that stops the shimmer above decides whether this overlay is shown, so
            // the two never disagree.
            animatedVisibility(Modifier, text, repeatText, onClick)
        }
    }

    /**
     * Skeleton with a selectable header layout and a single middle box.
     * @param type Header layout
     */
    @Composable
    fun skeletonWithType(modifier: Modifier, type: SkeletonType = SkeletonType.GENERIC, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // BarsSpec(0, 0.dp) draws no bars, but bottomRow's 16dp spacer is still added.
        // LinesSpec(1) gives one full-width box below a 28dp spacer.
        skeleton(modifier = modifier, type = type, text = text, repeatText = repeatText, onClick = onClick, bars = BarsSpec(0, 0.dp), lines = LinesSpec(1))
    }

     @Composable
    fun skeletonOneLineSmallRightBox(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // The card is fixed at 167 × 169dp, with two middle boxes 5dp apart below a 16dp spacer
        // and one 90dp bar at the bottom.
        skeleton(modifier = modifier.size(167.dp, 169.dp), type = SkeletonType.ONE_LINE_SMALL_RIGHT_BOX, text = text, repeatText = repeatText, onClick = onClick, bars = BarsSpec(1, 90.dp), lines = LinesSpec(2, 5.dp, 16.dp))
    }

    @Composable
    fun twoLineSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String, onClick: (() -> Unit)? = null) {
        // Unlike most presets, repeatText has no default here, so callers must always supply it.
        skeleton(modifier = modifier.size(343.dp, 250.dp), type = SkeletonType.TWO_LINES, text = text, repeatText = repeatText, onClick = onClick, bars = BarsSpec(2, 130.dp), lines = LinesSpec(1))
    }

    /**
     * Skeleton shown inside a card.
     * @param modifier Card modifier
     */
    @Composable
    fun cardSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), enabled: Boolean, onClick: (() -> Unit)? = null) {
        // ToggleCard wraps skeleton content in a card boundary
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // skeleton calls ToggleCard itself, so this preset places one ToggleCard inside
            // another, with a GENERIC header and the default single box and single 130dp bar.
            skeleton(Modifier, animated = enabled, text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.GENERIC)
        }
    }

    @Composable
    fun twoLinesSmallRightBoxSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // Fixed at 167 × 135dp. No bars are drawn, though bottomRow's 16dp spacer is still added.
        skeleton(modifier = modifier.size(167.dp, 135.dp), type = SkeletonType.TWO_LINES_SMALL_RIGHT_BOX, text = text, repeatText = repeatText, onClick = onClick, bars = BarsSpec(0, 0.dp), lines = LinesSpec(1, 5.dp, 16.dp))
    }

    @Composable
    fun headerCardSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // This is another ToggleCard nesting another through skeleton, here with a TWO_LINES
            // header and the default middle box and 130dp bar.
            skeleton(Modifier, type = SkeletonType.TWO_LINES, text = text, repeatText = repeatText, onClick = onClick)
        }
    }

    @Composable
    fun oneLineSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String, onClick: (() -> Unit)? = null) {
        // The 343 × 250dp card holds a one-line header, three equal boxes 12dp apart, and a single
        // 130dp bar.
        skeleton(modifier = modifier.size(343.dp, 250.dp), text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.ONE_LINE, lines = LinesSpec(3), bars = BarsSpec(1, 130.dp))
    }

    @Composable
    fun twoLinesSkeletonAnimated(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // LinesSpec(0) draws no middle boxes but still adds the 28dp default spacer between header
        // and the single 77dp bar.
        skeleton(modifier = modifier, animated = true, text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.TWO_LINES, lines = LinesSpec(0), bars = BarsSpec(1, 77.dp))
    }

    @Composable
    fun twoLinesRightBoxSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // With no middle boxes and no bars, only the header plus the 28dp and 16dp spacers remain.
        skeleton(modifier = modifier, text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.TWO_LINES_SMALL_RIGHT_BOX, bars = BarsSpec(0, 0.dp), lines = LinesSpec(0))
    }

    @Composable
    fun twoLinesCompactSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        skeleton(modifier = modifier, text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.TWO_LINES, bars = BarsSpec(1, 77.dp), lines = LinesSpec(0))
    }

    @Composable
    fun titledCardSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // The only difference from LinesSpec(0) is a 0dp spacer, so the 77dp bar sits 16dp
            // below the header, that gap coming from bottomRow alone.
            skeleton(Modifier, type = SkeletonType.TWO_LINES, text = text, repeatText = repeatText, onClick = onClick, bars = BarsSpec(1, 77.dp), lines = LinesSpec(0, 0.dp, 0.dp))
        }
    }

    @Composable
    fun twoLinesWideSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // Three equal middle boxes sit between a TWO_LINES header and one 130dp bar.
        skeleton(modifier = modifier, text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.TWO_LINES, bars = BarsSpec(1, 130.dp), lines = LinesSpec(3))
    }

    @Composable
    fun shimmerCardSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(
        StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // Lays out its own column instead of calling skeleton: two title bars, then two inner
        // cards, all sharing one transition and colour.
        Column(Modifier.padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp), Arrangement.Top) {
            val gradient = rememberInfiniteTransition(label = "animation color")
            val shimmerColor = animatedShimmerColor(gradient, text)
            animatedShimmerWidth(gradient, text)
            // These bars use fixed widths of 200dp and 100dp, so unlike the header helpers they do
            // not widen with the shimmer.
            Box(Modifier.width(200.dp).height(20.dp).background(shimmerColor, RoundedCornerShape(9.dp)))
            Spacer(Modifier.height(4.dp))
            Box(Modifier.width(100.dp).height(10.dp).background(shimmerColor, RoundedCornerShape(9.dp)))
            Spacer(Modifier.height(16.dp))
            // The caller's modifier is extended here and again for the second card, so any size or
            // padding it carries applies to both inner cards.
            CardComponents.ToggleCard(Color.White, 20.dp, modifier.fillMaxWidth().height(130.dp), false, false) {
                Box(Modifier.fillMaxWidth().background(shimmerColor, RoundedCornerShape(9.dp)))
            }
            Spacer(Modifier.height(16.dp))
            CardComponents.ToggleCard(Color.White, 20.dp, modifier.fillMaxWidth(), false, false) {
                Box(Modifier.fillMaxWidth().background(shimmerColor, RoundedCornerShape(9.dp)))
                // The retry overlay is emitted only inside the second card, after its background
                // box.
                animatedVisibility(Modifier, text, repeatText, onClick)
            }
        }
    }

    @Composable
    fun cardSkeletonWithCount(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), count: Int = 4, onClick: (() -> Unit)? = null) {
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // The ONE_LINE header comes with the default single middle box and a single 130dp bar.
            skeleton(Modifier, type = SkeletonType.ONE_LINE, text = text, repeatText = repeatText, onClick = onClick)
        }
    }

    @Composable
    fun cardWithButtonSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // Same as headerCardSkeleton: a TWO_LINES header with default middle and bottom
            // sections, inside an extra ToggleCard.
            skeleton(Modifier, type = SkeletonType.TWO_LINES, text = text, repeatText = repeatText, onClick = onClick)
        }
    }

    @Composable
    fun twoLinesRightBoxWideSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        // No middle boxes, and one 110dp bar under a small two-line header with a right box.
        skeleton(modifier = modifier, text = text, repeatText = repeatText, onClick = onClick, type = SkeletonType.TWO_LINES_SMALL_RIGHT_BOX, bars = BarsSpec(1, 110.dp), lines = LinesSpec(0))
    }

    @Composable
    fun cardWithFooterSkeleton(modifier: Modifier = Modifier, text: String? = null, repeatText: String = stringResource(StringResIds.repeatText), onClick: (() -> Unit)? = null) {
        CardComponents.ToggleCard(Color.White, 20.dp, modifier, false, false) {
            // Identical in layout to titledCardSkeleton: a 0dp middle spacer and one 77dp bar.
            skeleton(Modifier, type = SkeletonType.TWO_LINES, text = text, repeatText = repeatText, onClick = onClick, bars = BarsSpec(1, 77.dp), lines = LinesSpec(0, 0.dp, 0.dp))
        }
    }

    /** A box of [width] scaled by the shimmer, [height] high, in the shimmer colour */
    @Composable
    fun scaledBox(width: Dp, height: Dp, shimmerWidth: Float, shimmerColor: Color) {
        // At shimmerWidth 1.02 a 50dp request draws 51dp wide, while the height stays fixed.
        Box(Modifier.size(width * shimmerWidth, height).background(shimmerColor, RoundedCornerShape(9.dp)))
    }

	
	/**
	 * Holds the shimmer values captured by its parent and draws count boxes of 50 × 20dp. With
	 * count 0 nothing is drawn. Because the widths are scaled, a FlowRow parent can wrap a
	 * different number of boxes per line as they pulse.
	 */
	private class ScaledBoxesContent(
		private val count: Int,
		private val shimmerWidth: Float,
		private val shimmerColor: Color,
	) {
		@Composable
		fun Content() {
			repeat(count) {
				SkeletonComponents.scaledBox(
					50.dp,
					20.dp,
					shimmerWidth,
					shimmerColor,
				)
			}
		}
	}
	
	/**
	 * Placeholder with a 100dp block, a small two-line header, and a wrapping row of
	 * indicatorCount boxes, covered by an overlay. A non-empty animation string both stops the
	 * shimmer and shows the overlay with message as its second line and content as its tap
	 * handler.
	 */
	private class AnimatedRowContent(
		private val animation: String,
		private val message: String,
		private val content: () -> Unit,
		private val indicatorCount: Int,
	) {
		@OptIn(ExperimentalLayoutApi::class)
		@Composable
		fun Content() {
			val transition = rememberInfiniteTransition(label = "animation color")
			val shimmerColor = SkeletonComponents.animatedShimmerColor(transition, animation)
			val shimmerWidth = SkeletonComponents.animatedShimmerWidth(transition, animation)
			
			// The Box lets the overlay below use matchParentSize to cover exactly the area the
			// column measured.
			Box(contentAlignment = Alignment.TopStart) {
				Column(
					modifier = Modifier.Companion
						.padding(
							start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp
						),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					// Inside a Box, middleSection's 28dp spacer and its row overlap rather than
					// stack. The single weighted box therefore fills the whole 100dp height from
					// the top.
					Box(modifier = Modifier.Companion.height(100.dp)) {
						SkeletonComponents.middleSection(
							Modifier.Companion,
							LinesSpec(
								count = 1,
								spacing = 0.dp,
							),
							shimmerWidth,
							shimmerColor,
						)
					}
					
					// This spacer and the 13dp one below separate the block, header and
					// indicators.
					Spacer(modifier = Modifier.Companion.height(10.dp))
					SkeletonComponents.headerSkeleton(
						SkeletonType.TWO_LINES_SMALL_RIGHT_BOX,
						shimmerWidth,
						shimmerColor,
					)
					Spacer(modifier = Modifier.Companion.height(13.dp))
					
					// Boxes that do not fit the width move to a new line, with 10dp gaps
					// horizontally and between lines.
					FlowRow(
						modifier = Modifier.Companion
							.fillMaxWidth(),
						horizontalArrangement = Arrangement.spacedBy(10.dp),
						verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
					) {
						// A fresh holder is built on each recomposition, carrying the frame's
						// current width and colour.
						ScaledBoxesContent(
							count = indicatorCount,
							shimmerWidth = shimmerWidth,
							shimmerColor = shimmerColor,
						).Content()
					}
				}
				
				// The arguments map by position to text, repeatText and onClick, so content is
				// called when the second overlay line is tapped.
				SkeletonComponents.animatedVisibility(
					Modifier.Companion.matchParentSize(),
					animation,
					message,
					content,
				)
			}
		}
	}
	
	/**
	 * Configurable placeholder: a header of the given type, an optional weighted middle section,
	 * an optional weighted spacer and an optional right-aligned bottom row. It has the same
	 * animation-driven overlay as AnimatedRowContent.
	 */
	private class AnimatedOptionsRowContent(
		private val animation: String,
		private val message: String,
		private val content: () -> Unit,
		private val type: SkeletonType,
		private val spec: LinesSpec,
		private val spacer: Boolean,
		private val bar: BarsSpec,
	) {
		@Composable
		fun Content() {
			val transition = rememberInfiniteTransition(label = "animation color")
			val shimmerColor = SkeletonComponents.animatedShimmerColor(transition, animation)
			val shimmerWidth = SkeletonComponents.animatedShimmerWidth(transition, animation)
			
			
			Box(contentAlignment = Alignment.TopStart) {
				Column(
					modifier = Modifier.Companion
						.padding(
							start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp
						),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					// The header is always drawn; the sections below are each skipped by their own
					// check.
					SkeletonComponents.headerSkeleton(
						type,
						shimmerWidth,
						shimmerColor,
					)
					// Skipping the call also drops middleSection's spacer, so count 0 adds no
					// height here, unlike in skeleton.
					if (spec.count != 0) {
						SkeletonComponents.middleSection(
							Modifier.Companion.weight(1f),
							spec,
							shimmerWidth,
							shimmerColor,
						)
					}
					// With spacer true and no middle section, the bars are pushed to the bottom of
					// any leftover height.
					if (spacer) {
						Spacer(modifier = Modifier.Companion.weight(1f))
					}
					// Skipping on count 0 also drops bottomRow's 16dp spacer.
					if (bar.count != 0) {
						SkeletonComponents.bottomRow(
							Modifier.Companion.align(Alignment.Companion.End),
							bar,
							shimmerWidth,
							shimmerColor,
						)
					}
				} // END MAIN COLUMN
				
				// The overlay is drawn after the column, so while it is visible it sits on top of
				// the boxes.
				SkeletonComponents.animatedVisibility(
					Modifier.Companion.matchParentSize(),
					animation,
					message,
					content,
				)
			}
		}
	}
	

    /**
     * Animated placeholder card that imitates the appearance of loading content.
     * @param title Title used for the shimmer animation and shown by the animated overlay.
     * @param subtitle Subtitle shown by the animated overlay.
     * @param onAnimationEnd Callback handed to the animated overlay.
     * */
    class AnimatedPlaceholderCard(
        private val title: String,
        private val subtitle: String,
        private val onAnimationEnd: () -> Unit
    ) {

        // More info about definitions of animatedShimmerWidth, animatedShimmerColor and animatedVisibility
        // functions can be found at SkeletonComponents class.
        @Composable
        fun Content() {
            // The title is passed as the freeze label below, so a non-empty title stops the
            // shimmer and shows the overlay at once. onAnimationEnd is used as the tap handler of
            // the overlay's second line.
            val infiniteTransition = rememberInfiniteTransition("animation color")

            // run puts SkeletonComponents in scope, so its members are called without
            // qualification inside.
            SkeletonComponents.run {
                val shimmerColor = animatedShimmerColor(infiniteTransition, title)
                val shimmerWidth = animatedShimmerWidth(infiniteTransition, title)

                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The GENERIC header gives a 220dp bar over a 160dp bar, 34dp tall in
                        // total.
                        headerSkeleton(SkeletonType.GENERIC, shimmerWidth, shimmerColor)

                        Spacer(modifier = Modifier.height(24.dp))

                        // In this Box the 28dp spacer and the row overlap, so the single middle
                        // box fills the full 44dp height from the top.
                        Box(modifier = Modifier.height(44.dp), contentAlignment = Alignment.TopStart) {
                            middleSection(
                                Modifier, LinesSpec(1), shimmerWidth,
                                shimmerColor
                            )
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        // Two 200dp bars with a 16dp gap need 416dp at scale 1 and 424dp at scale
                        // 1.02.
                        bottomRow(
                            Modifier, BarsSpec(2, 200.dp), shimmerWidth,
                            shimmerColor
                        )
                    }

                    // matchParentSize sizes the overlay to the outer Box, which takes its size
                    // from the column above.
                    animatedVisibility(
                        Modifier.matchParentSize(),
                        title,
                        subtitle,
                        onAnimationEnd
                    )

                }
            }
        }

    }

    /**
     * Animated placeholder with a row of three skeleton blocks, otherwise like [AnimatedPlaceholderCard].
     * @param title Title used for the shimmer animation and shown by the animated overlay.
     * @param subtitle Subtitle shown by the animated overlay.
     * @param onAnimationEnd Callback handed to the animated overlay.
     * */
    class AnimatedPlaceholderListItem(
        private val title: String,
        private val subtitle: String,
        private val onAnimationEnd: () -> Unit
    ) {
        @Composable
        fun Content() {
            // Same flow as AnimatedPlaceholderCard, with title freezing the shimmer and feeding
            // the overlay. The middle is a centred row of three boxes instead of one wide block.
            val infiniteTransition = rememberInfiniteTransition("animation color")

            SkeletonComponents.run {
                val shimmerColor = animatedShimmerColor(infiniteTransition, title)
                val shimmerWidth = animatedShimmerWidth(infiniteTransition, title)

                Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // GENERIC_SMALL emits its two bars straight into this Column, so they
                        // stack as 120dp over 88dp with the 4dp gap.
                        headerSkeleton(SkeletonType.GENERIC_SMALL, shimmerWidth, shimmerColor)

                        Spacer(modifier = Modifier.height(24.dp))

                        // The three boxes and two gaps total 40 + 16 + 125 + 16 + 40 = 237dp,
                        // centred in the full width.
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
                                // With count 1 the 16dp spacing has no effect; the single box
                                // fills its 40 × 40dp Box.
                                middleSection(
                                    Modifier, LinesSpec(1, 16.dp),
                                    shimmerWidth, shimmerColor
                                )
                            }

                            Spacer(modifier = Modifier.width(16.dp))

                            Box(modifier = Modifier.width(125.dp).height(40.dp), contentAlignment = Alignment.TopStart) {
                                middleSection(
                                    Modifier, LinesSpec(1, 16.dp),
                                    shimmerWidth, shimmerColor
                                )
                            }

                            Spacer(modifier = Modifier.width(16.dp))

                            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.TopStart) {
                                middleSection(
                                    Modifier, LinesSpec(1, 16.dp),
                                    shimmerWidth, shimmerColor
                                )
                            }
                        }

                        Spacer(modifier = Modifier.height(32.dp))

                        // In the 40dp Box, bottomRow's 16dp spacer and bar row overlap, so the
                        // 30dp bars sit at the top of the box.
                        Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.TopStart) {
                            bottomRow(
                                Modifier, BarsSpec(2, 200.dp), shimmerWidth,
                                shimmerColor
                            )
                        }
                    }


                    animatedVisibility(
                        Modifier.matchParentSize(),
                        title,
                        subtitle,
                        onAnimationEnd
                    )
                }
            }
        }
    }
}

/**
 * Shimmering skeleton row; an overlay is shown on top of it while [errorMessage] is not empty.
 */
class SkeletonRowContent(
    private val errorMessage: String?,
    private val twoLines: Boolean,
    private val error: String?,
    private val onErrorClick: () -> Unit,
) {
    /**
     * A non-empty errorMessage both freezes the shimmer and shows ErrorBanner over the whole row.
     * twoLines selects both the header variant and the footer shape below.
     */
    @Composable
    fun Content() {
        val infiniteTransition = rememberInfiniteTransition(label = "animation color")
        val shimmerColor = SkeletonComponents.animatedShimmerColor(infiniteTransition, errorMessage)
        val shimmerWidth = SkeletonComponents.animatedShimmerWidth(infiniteTransition, errorMessage)

        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 19.dp,
                    bottom = 16.dp
                ),
                Arrangement.Top,
                Alignment.Start
            ) {
                // twoLines true picks the 86dp-over-64dp header, and false picks the one with a
                // 44dp-tall second bar.
                SkeletonComponents.headerSkeleton(
                    if (twoLines) SkeletonComponents.SkeletonType.TWO_LINES_SMALL_RIGHT_BOX
                    else SkeletonComponents.SkeletonType.TWO_LINES_SMALL_SECOND_BOLD_RIGHT_BOX,
                    shimmerWidth,
                    shimmerColor
                )
                Spacer(Modifier.height(19.dp))
                // In this Box the middle section's spacer and row overlap, so the single box fills
                // the 92dp height from the top.
                Box(Modifier.height(92.dp), Alignment.TopStart) {
                    SkeletonComponents.middleSection(Modifier, SkeletonComponents.LinesSpec(1), shimmerWidth, shimmerColor)
                }
                if (twoLines) {
                    // Each of the two footer rows is 12dp below the previous content and holds a
                    // 60dp bar over a 105dp bar, with a 16dp square at the right.
                    repeat(2) {
                        Spacer(Modifier.height(12.dp))
                        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
                            Column(Modifier, Arrangement.Top, Alignment.Start) {
                                Box(modifier = Modifier
                                    .size(60.dp * shimmerWidth, 12.dp)
                                    .background(shimmerColor, RoundedCornerShape(9.dp)))
                                Spacer(Modifier.height(4.dp))
                                Box(modifier = Modifier
                                    .size(105.dp * shimmerWidth, 12.dp)
                                    .background(shimmerColor, RoundedCornerShape(9.dp)))
                            }
                            // align(Bottom) puts the square at the row's bottom edge, and
                            // absoluteOffset draws it 2dp lower without changing the row's
                            // measured height.
                            Box(modifier = Modifier
                                .size(16.dp * shimmerWidth, 16.dp)
                                .align(Alignment.Bottom)
                                .absoluteOffset(y = 2.dp)
                                .background(shimmerColor, RoundedCornerShape(4.8.dp)))
                        }
                    }
                } else {
                    // The single-row footer puts a 16dp square and a 105dp bar side by side,
                    // vertically centred, with a 6dp gap.
                    Spacer(Modifier.height(12.dp))
                    Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                        Box(modifier = Modifier
                            .size(16.dp * shimmerWidth, 16.dp)
                            .background(shimmerColor, RoundedCornerShape(4.8.dp)))
                        Spacer(Modifier.width(6.dp))
                        Box(modifier = Modifier
                            .size(105.dp * shimmerWidth, 12.dp)
                            .background(shimmerColor, RoundedCornerShape(9.dp)))
                    }
                }
            }

            // Visibility uses the same errorMessage that froze the shimmer above, so the banner
            // only appears over a still skeleton.
            AnimatedVisibility(
                visible = !errorMessage.isNullOrEmpty(),
                modifier = Modifier.matchParentSize()
            ) {
                // errorMessage is passed through as received, while a null error becomes an empty
                // string before reaching ErrorBanner.
                ErrorBanner(errorMessage, error.orEmpty(), onErrorClick).run { Content() }
            }
        }
    }
}
