/*
 * Renders a debounced button as a reusable composable function object. A Material Button with
 * transparent colors, no elevation and zero padding wraps a rounded Row. The Row's brush and text
 * color follow the enabled flag and the pressed state. In order, the Row shows the leading icon,
 * the text, a dot-and-text badge, the trailing icon and any extra content. Clicks pass through
 * onDebouncedClick, which reads and writes the shared lastClickTime, so taps closer together than
 * debounceMillis are dropped.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import `in`.ButtonSize

class ClickableButtonLambda(
    private val modifier: Modifier,
    private val interactionSource: MutableInteractionSource,
    private val extraModifier: Modifier,
    private val size: ButtonSize,
    private val debounceMillis: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
    private val lastClickTime: MutableLongState,
    private val cornerRadius: Dp,
    private val pressedBrush: Brush,
    private val enabledBrush: Brush,
    private val disabledBrush: Brush,
    private val pressedState: State<Boolean>,
    private val leadingIcon: Painter?,
    private val text: String,
    private val pressedTextColor: Color,
    private val enabledTextColor: Color,
    private val disabledTextColor: Color,
    private val badgeText: String?,
    private val trailingIcon: Painter?,
    private val content: @Composable (() -> Unit)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier is applied here and again on the inner Row, each time with size.height().
        // Both Button background colors are transparent and contentPadding is zero, so the visible
        // shape comes entirely from the Row's clipped background.
        Button(
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { /* no‐op */ }
                )
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                .then(extraModifier)
                .height(size.height()),
            interactionSource = interactionSource,
            elevation = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp),
            enabled = enabled,
            onClick = remember(debounceMillis, onClick) {
                {
                    // Remembered with debounceMillis and onClick as keys, so the same click lambda
                    // is reused across recompositions until either key changes. A Material Button
                    // does not call onClick while enabled is false.
                    onDebouncedClick(debounceMillis, onClick, lastClickTime)
                }
            }
        ) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(
                        brush = if (enabled) {
                            // Reading pressedState.value during composition subscribes this scope,
                            // so the brush switches whenever the pressed state changes. The
                            // disabled brush takes precedence over the pressed one.
                            if (pressedState.value) pressedBrush else enabledBrush
                        } else {
                            disabledBrush
                        }
                    )
                    .then(modifier
                        .height(size.height())
                        .padding(size.contentPadding())),
                horizontalArrangement = Arrangement.spacedBy(size.itemSpacing(), Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                leadingIcon?.let {
                    Image(
                        painter = it,
                        contentDescription = "",
                        modifier = Modifier.size(size.iconSize())
                    )
                }
                // Blank or empty text adds no Text element, so spacedBy inserts no gap for it.
                if (text.isNotBlank()) {
                    Text(
                        text = text,
                        style = size.textStyle(),
                        color = if (enabled) {
                            if (pressedState.value)
                                pressedTextColor else enabledTextColor
                        } else {
                            disabledTextColor
                        }
                    )
                }
                // The badge is drawn only for non-null, non-blank badgeText, as a dot sized by
                // size.dotSize() followed by the badge text. The badge text color depends on
                // enabled only and ignores the pressed state.
                if (!badgeText.isNullOrBlank()) {
                    val badgeTextColor = if (enabled) {
                        enabledTextColor
                    } else {
                        disabledTextColor
                    }
                    Box(
                        modifier = Modifier
                            .size(size.dotSize())
                            .clip(RoundedCornerShape(1.dp))
                            .background(enabledTextColor)
                    )
                    Text(
                        text = badgeText,
                        style = size.textStyle(),
                        color = badgeTextColor
                    )
                }
                trailingIcon?.let {
                    Image(
                        painter = it,
                        contentDescription = "",
                        modifier = Modifier.size(size.iconSize())
                    )
                }
                // Extra content comes last, after the trailing icon, inside the same spaced and
                // centered Row.
                content?.invoke()
            }
        }
    }

    companion object {
        // On click functionality with debouncing
        private inline fun onDebouncedClick(
            debounceMillis: Long,
            crossinline onClick: () -> Unit,
            lastClickTime: MutableLongState
        ) {
            // Example with debounceMillis 500: after an accepted click at 1000, a tap at 1400
            // gives 400, which is not greater than 500, so the tap is dropped. A tap at 1501 gives
            // 501, so onClick runs and 1501 is stored. Only accepted clicks move lastClickTime, so
            // the window counts from the last click that ran. A gap of exactly debounceMillis is
            // still dropped.
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime.longValue > debounceMillis) {
                // The time is stored before onClick runs, so the click is recorded even if onClick
                // throws.
                lastClickTime.longValue = currentTime
                onClick()
            }
        }
    }
}
