/*
 * Provides buttons, progress bars and a banner under the several object and function names that
 * callers use. Every button ends either in the UDS filled button or in the private ActionRow, a
 * white rounded row of optional icon, text and trailing content. PrimaryButton.Button picks
 * between the two by whether a trailing composable is given. The progress bars turn a count and a
 * total into a fraction, and AlertBanner draws a titled alert with an optional clickable action
 * line.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.styles.AlertType
import app.ui.styles.ButtonSize
import com.dalnevan.uae.uds.ActionButton

/**
 * The primary button under the names the profile screens call it: a filled button, or, given an
 * icon or a trailing mark, a white action row (icon, text, mark) as the profile's lists show them.
 */
object PrimaryButton {
    /**
     * buttonSize defaults to size and iconStart to icon, so either name works. When both names are
     * passed, buttonSize and iconStart win, because only they are read.
     */
    @Composable
    fun Button(
        text: String,
        modifier: Modifier = Modifier,
        size: ButtonSize = ButtonSize.LARGE,
        buttonSize: ButtonSize = size,
        icon: Painter? = null,
        iconStart: Painter? = icon,
        trailingIcon: (@Composable () -> Unit)? = null,
        textStyle: TextStyle? = null,
        onClick: () -> Unit,
    ) {
        // With no trailing composable this is a filled button and textStyle is not used. With one,
        // it becomes an always-enabled action row.
        if (trailingIcon == null) {
            ActionButton.FilledButton(text = text, modifier = modifier, size = buttonSize, startIcon = iconStart, onClick = onClick)
        } else {
            ActionRow(text, modifier, iconStart, textStyle, true, trailingIcon, onClick)
        }
    }

    /**
     * The row's enabled state comes from isEnabled, and the default suffix draws nothing.
     */
    @Composable
    fun render(
        text: String,
        modifier: Modifier = Modifier,
        prefixIconResId: Painter? = null,
        isEnabled: Boolean = true,
        suffixCompose: @Composable () -> Unit = {},
        onClick: () -> Unit,
    ) = ActionRow(text, modifier, prefixIconResId, null, isEnabled, suffixCompose, onClick)

    @Composable
    fun IconTextButton(
        text: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle? = null,
        painter: Painter? = null,
        additionalCompose: @Composable () -> Unit = {},
        onButtonClicked: () -> Unit,
    ) = ActionRow(text, modifier, painter, textStyle, true, additionalCompose, onButtonClicked)

    @Composable
    fun Primary(text: String, modifier: Modifier = Modifier, buttonSize: ButtonSize = ButtonSize.LARGE, onClick: () -> Unit) =
        ActionButton.FilledButton(text = text, modifier = modifier, size = buttonSize, onClick = onClick)

    @Composable
    fun ActionButton(text: String, buttonSize: ButtonSize = ButtonSize.LARGE, onClick: () -> Unit) =
        ActionButton.FilledButton(text = text, size = buttonSize, onClick = onClick)

    @Composable
    private fun ActionRow(
        text: String,
        modifier: Modifier,
        icon: Painter?,
        textStyle: TextStyle?,
        enabled: Boolean,
        trailing: @Composable () -> Unit,
        onClick: () -> Unit,
    ) {
        // A disabled row is drawn at half opacity and its click is switched off, so it stays
        // visible but does not respond.
        Surface(modifier.alpha(if (enabled) 1f else 0.5f), shape = RoundedCornerShape(12.dp), color = AppColors.white) {
            Row(
                Modifier.clickable(enabled = enabled, onClick = onClick).padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) Image(icon, null, Modifier.size(24.dp))
                // weight(1f) lets the text take the remaining width, which pushes the trailing
                // content to the row's end.
                Text(text, Modifier.weight(1f), style = textStyle ?: semiBoldTextStyle16())
                trailing()
            }
        }
    }
}

/** The primary button as the account status blocks call it. */
object AppButtons {
    @Composable
    fun PrimaryButton(text: String, buttonSize: ButtonSize = ButtonSize.LARGE, onClick: () -> Unit) =
        ActionButton.FilledButton(text = text, size = buttonSize, onClick = onClick)
}

/** How far along a period is: [value] of [max] (days gone of the days it lasts). */
object AppProgressIndicator {
    @Composable
    fun Progress(value: Int, max: Int, modifier: Modifier = Modifier) =
        LinearProgressIndicator(progress = { if (max > 0) value.toFloat() / max else 0f }, modifier = modifier)

    @Composable
    fun ProgressBar(current: Int, total: Int, modifier: Modifier = Modifier) = Progress(current, total, modifier)
}

/**
 * Reaches the indicator by its full name because, inside this object, AppProgressIndicator would
 * mean the member function itself.
 */
object AppProgressIndicators {
    @Composable
    fun AppProgressIndicator(current: Int, total: Int, modifier: Modifier = Modifier) =
        com.dalnevan.uae.designsystem.AppProgressIndicator.Progress(current, total, modifier)
}

/** A banner of [alertType] with a title, a subtitle and a call to action at its end. */
object AlertBanner {
    @Composable
    fun Banner(
        alertType: AlertType,
        title: String,
        subtitle: String,
        showIcon: Boolean = true,
        modifier: Modifier = Modifier,
        trailingCtaText: String? = null,
        onTrailingCtaClick: () -> Unit = {},
    ) {
        Surface(modifier, shape = RoundedCornerShape(12.dp), color = alertType.cardBackgroundColor) {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Image draws the alert icon in its own colours, without the content tint that an
                // Icon would apply.
                if (showIcon) Image(painterResource(alertType.iconResId), null, Modifier.size(20.dp))
                // The text column takes the space left beside the icon. The action line appears
                // only when trailingCtaText is non-null, and its text width is the tap target.
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(title, color = alertType.textColor, style = semiBoldTextStyle14())
                    Text(subtitle, color = alertType.textColor, style = normalTextStyle14())
                    if (trailingCtaText != null) {
                        Text(trailingCtaText, Modifier.clickable(onClick = onTrailingCtaClick), color = alertType.textColor, style = semiBoldTextStyle14())
                    }
                }
            }
        }
    }
}
