/*
 * Renders a white card with 20dp rounded corners whose body is an ErrorBannerContent built from
 * the caller's arguments. content passes its parameters to ErrorBannerContent under different
 * names and places that inside CardComponents.ToggleCard within a top-start Box. The two private
 * no-op functions are the default callbacks.
 */
package com.dalnevan.uae.uds.groups

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.badge.BadgeType
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

object TitledBox {

    /**
     * Zero is the default for both iconRes and flags, which become the second badge's flags and
     * size.
     */
    private const val DEFAULT_FLAG: Int = 0

    @Composable
    fun content(
        modifier: Modifier = Modifier,
        title: String,
        titleRes: Int,
        subtitleRes: Int,
        leadingIcon: @Composable BoxScope.() -> Unit = BoxSlotLambdas.emptyBoxSlotA,
        iconRes: Int = DEFAULT_FLAG,
        flags: Int = DEFAULT_FLAG,
        trailingIcon: @Composable BoxScope.() -> Unit = BoxSlotLambdas.emptyBoxSlotB,
        subtitle: String? = null,
        icon: Painter? = null,
        onAction: () -> Unit = TitledBox::emptyAction,
        onDismiss: () -> Unit = TitledBox::emptyDismiss,
        event: Pair<BadgeType, String>? = null,
        footer: (@Composable () -> Unit)? = null,
    ) {
        // Parameters are remapped by position: titleRes and subtitleRes feed the first badge's
        // flags and size, iconRes and flags feed the second badge's, subtitle becomes the action
        // label, onDismiss the outlined click, and event the badge.
        @Composable
        fun Content() {
            ErrorBannerContent(
                title = title,
                icon = icon,
                firstBadgeContent = leadingIcon,
                firstBadgeFlags = titleRes,
                firstBadgeSize = subtitleRes,
                secondBadgeContent = trailingIcon,
                secondBadgeFlags = iconRes,
                secondBadgeSize = flags,
                actionLabel = subtitle,
                onActionClick = onAction,
                onOutlinedClick = onDismiss,
                badge = event,
            ).Content()
        }
        val onSurface = ColorPalette.white
        val content = @Composable {
            Box(contentAlignment = Alignment.TopStart) {
                CardComponents.ToggleCard(
                    color = onSurface,
                    radius = 20.dp,
                    modifier = modifier.padding(),
                ) {
                    Content()
                }
                // Optional footer overlaps the card's top-left corner
                if (footer != null) {
                    // Because it follows the card inside the same Box, the footer draws on top of
                    // it, shifted 12dp right and 8dp above the Box's top edge.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .offset(x = 12.dp, y = (-8).dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        footer()
                    }
                }
            }
        }

        // The layout lambda is invoked immediately, so everything composes within this call.
        content()
    }

    private fun emptyAction() {
        // No-op action for default callback
    }

    private fun emptyDismiss() {
        // No-op dismiss for default callback
    }
}
