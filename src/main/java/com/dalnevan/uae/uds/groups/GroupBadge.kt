/*
 * Draws a group progress badge: a mint-green card with a scrolling title above a styled "current /
 * total" count, passed as the badge of MenuItemContainer.VirginBadgedBox around the caller's
 * content with a -12 dp offset. Badge keeps no state of its own; every value comes from its
 * parameters, so callers pass new numbers to update the count.
 */
package com.dalnevan.uae.uds.groups

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import vm.MenuItemContainer

/**
 * basicMarquee is an opt-in experimental foundation API, so this marker is needed and every caller
 * of Badge must opt in as well.
 */
@ExperimentalFoundationApi
object GroupBadge {
    @Composable
    fun Badge(
        modifier: Modifier = Modifier,
        title: String,
        current: Int,
        total: Int,
        content: @Composable BoxScope.() -> Unit = {}
    ) {
        // The modifier parameter is applied to the badge card, not to the wrapped content.
        MenuItemContainer.VirginBadgedBox(
            content = content,
            offset = (-12).dp,
            badge = {
                CardComponents.EmptyCard(
                    ColorPalette.mintGreen,
                    9.dp,
                    modifier,
                ) {
                    Column(
                        modifier = Modifier.padding(start = 7.dp,end = 7.dp, top = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Immediately starts scrolling as soon as the title overflows, without
                        // waiting for focus, so long titles stay readable in the fixed badge
                        // width.
                        Text(
                            modifier = Modifier.basicMarquee(animationMode = MarqueeAnimationMode.Immediately),
                            text = title,
                            color = ColorPalette.white,
                            style = TextStyles.caption11Regular,
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Top) {
                            // Base span style; the copies below override only size and baseline
                            // shift, so color, family and weight stay the same across the count.
                            val style = SpanStyle(
                                color = ColorPalette.white,
                                fontFamily = TextStyles.fontFamily,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            val annotatedString = buildAnnotatedString {
                                // Numbers are shown as given, with no clamping, so a current above
                                // total or a negative value appears unchanged.
                                withStyle(style = style) { append(current.toString()) }
                                // The separator is smaller and raised by a 0.14 baseline shift;
                                // for current 3 and total 10 this renders "3" at 20sp, a raised "
                                // / " at 11sp and "10" at 16sp.
                                withStyle(style = style.copy(fontSize = 11.sp, baselineShift = BaselineShift(0.14f))) { append(" / ") }
                                withStyle(style = style.copy(fontSize = 16.sp)) { append(total.toString()) }
                            }
                            Text(annotatedString)
                        }
                    }
                }

            },
        )
    }
}
