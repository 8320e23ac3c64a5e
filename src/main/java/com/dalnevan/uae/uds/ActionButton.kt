/*
 * Builds a family of Compose buttons and a selectable chip. FilledButton, OutlinedButton,
 * TextButton, IconButton and GradientButton hold no logic of their own. Each one fixes its colors,
 * fill brushes and two shadow presets, then forwards them with the caller's text, icons, slot and
 * click handler to gradientButtonContent. That shared function tracks press state through one
 * MutableInteractionSource and picks the brush, content color and shadow for the disabled, pressed
 * or resting state. It also drops taps that arrive too soon after the last accepted one and lays
 * out icons, text and the content slot in a row. textChip draws its own shadow, border and
 * background, and reports a flipped selection flag on each tap.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize

/**
 * Optional composable slot that the buttons place inside their row. Because the alias is already
 * nullable, parameters declared as ClickableButtonLambda? accept the same values, and passing null
 * simply leaves the slot out.
 */
typealias ClickableButtonLambda = (@Composable () -> Unit)?
typealias SelectableButtonLambda = ((Boolean) -> Unit)?

object ActionButton {

    // Primary button: white text and icons in every state, the primary gradient at rest, and a
    // shadow only while resting. A press swaps in the pressed gradient and a zero-alpha, zero-size
    // shadow, so the button looks flat while held.
    @Composable
    fun FilledButton(
        text: String,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        size: ButtonSize = ButtonSize.LARGE,
        startIcon: Painter? = null,
        endIcon: Painter? = null,
        enabled: Boolean = true,
        content: ClickableButtonLambda? = null,
        onClick: () -> Unit = {}
    ) {
        // The size is passed on as buttonSize, but gradientButtonContent does not read buttonSize,
        // so the size of this button comes only from the modifier and its content.
        gradientButtonContent(
            text = text,
            contentColor = NeutralWhite,
            pressedContentColor = NeutralWhite,
            disabledContentColor = NeutralWhite,
            buttonGradient = AppColors.primaryGradient(),
            pressedGradient = AppColors.primaryPressedGradient(),
            disabledGradient = AppColors.disabledGradient(),
            cornerRadius = 9.dp,
            shadowColor = Color(0xFFAD1818),
            shadowAlpha = 1.0f,
            shadowBlurRadius = 12.dp,
            shadowSpread = 0.dp,
            shadowOffsetY = 8.dp,
            shadowOffsetX = 8.dp,
            shadowInset = 8.dp,
            pressedCornerRadius = 9.dp,
            pressedShadowColor = Color(0),
            pressedShadowAlpha = 0.0f,
            pressedShadowBlurRadius = 0.dp,
            pressedShadowSpread = 0.dp,
            pressedShadowOffsetY = 0.dp,
            pressedShadowOffsetX = 0.dp,
            pressedShadowInset = 0.dp,
            buttonSize = size,
            modifier = modifier,
            secondaryText = secondaryText,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            content = content,
            onClick = onClick,
        )
    }




    // --------------------------------------------------------------------------
    // Outlined
    // --------------------------------------------------------------------------

    @Composable
    fun OutlinedButton(
        text: String,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        size: ButtonSize = ButtonSize.LARGE,
        startIcon: Painter? = null,
        endIcon: Painter? = null,
        enabled: Boolean = true,
        borderWidth: Long = 500L,
        selected: Boolean = false,
        content: ClickableButtonLambda? = null,
        onClick: () -> Unit = {},
    ) {
        // selected makes all three fills transparent, so a selected outlined button shows only its
        // BrandPrimary content on whatever lies behind it. Otherwise the rest, pressed and
        // disabled states use the three secondary surfaces. borderWidth is forwarded as
        // clickInterval. With the default of 500, a second tap within 500 ms of the last accepted
        // one is ignored.
        gradientButtonContent(
            text = text,
            contentColor = BrandPrimary,
            pressedContentColor = BrandPrimary,
            disabledContentColor = NeutralWhite,
            buttonGradient = if (selected) SolidColor(Color.Transparent) else SolidColor(SecondarySurface),
            pressedGradient = if (selected) SolidColor(Color.Transparent) else SolidColor(SecondarySurfacePressed),
            disabledGradient = if (selected) SolidColor(Color.Transparent) else SolidColor(SecondarySurfaceDisabled),
            cornerRadius = 9.dp,
            shadowColor = Color(0),
            shadowAlpha = 0.0f,
            shadowBlurRadius = 0.dp,
            shadowSpread = 0.dp,
            shadowOffsetY = 0.dp,
            shadowOffsetX = 0.dp,
            shadowInset = 0.dp,
            pressedCornerRadius = 9.dp,
            pressedShadowColor = Color(0),
            pressedShadowAlpha = 0.0f,
            pressedShadowBlurRadius = 0.dp,
            pressedShadowSpread = 0.dp,
            pressedShadowOffsetY = 0.dp,
            pressedShadowOffsetX = 0.dp,
            pressedShadowInset = 0.dp,
            buttonSize = size,
            modifier = modifier,
            secondaryText = secondaryText,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            clickInterval = borderWidth,
            content = content,
            onClick = onClick,
        )
    }

    // --------------------------------------------------------------------------
    // Text
    // --------------------------------------------------------------------------

    @Composable
    fun TextButton(
        text: String,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        size: ButtonSize = ButtonSize.LARGE,
        startIcon: Painter? = null,
        endIcon: Painter? = null,
        enabled: Boolean = true,
        content: ClickableButtonLambda? = null,
        onClick: () -> Unit = {},
    ) {
        // Borderless text button. Its fill is a solid Color(0) brush at rest and while pressed,
        // and it has square corners and no shadow. Pressing changes only the content color, from
        // TextPrimary to BrandPrimary. Disabling swaps in the shared disabled gradient and
        // TextDisabled.
        gradientButtonContent(
            text = text,
            contentColor = TextPrimary,
            pressedContentColor = BrandPrimary,
            disabledContentColor = TextDisabled,
            buttonGradient = SolidColor(Color(0)),
            pressedGradient = SolidColor(Color(0)),
            disabledGradient = AppColors.disabledGradient(),
            cornerRadius = 0.dp,
            shadowColor = Color(0),
            shadowAlpha = 0.0f,
            shadowBlurRadius = 0.dp,
            shadowSpread = 0.dp,
            shadowOffsetY = 0.dp,
            shadowOffsetX = 0.dp,
            shadowInset = 0.dp,
            pressedCornerRadius = 0.dp,
            pressedShadowColor = Color(0),
            pressedShadowAlpha = 0.0f,
            pressedShadowBlurRadius = 0.dp,
            pressedShadowSpread = 0.dp,
            pressedShadowOffsetY = 0.dp,
            pressedShadowOffsetX = 0.dp,
            pressedShadowInset = 0.dp,
            buttonSize = size,
            modifier = modifier,
            secondaryText = secondaryText,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            content = content,
            onClick = onClick,
        )
    }

    // --------------------------------------------------------------------------
    // Icon
    // --------------------------------------------------------------------------

    @Composable
    fun IconButton(
        text: String,
        modifier: Modifier = Modifier,
        size: ButtonSize = ButtonSize.LARGE,
        secondaryText: String? = null,
        startIcon: Painter? = null,
        endIcon: Painter? = null,
        enabled: Boolean = true,
        content: ClickableButtonLambda? = null,
        onClick: () -> Unit = {},
    ) {
        // Same fill and shadow setup as TextButton. The difference is the content colors: white at
        // rest, NeutralWhitePressed while held, and TextDisabled when disabled.
        gradientButtonContent(
            text = text,
            contentColor = NeutralWhite,
            pressedContentColor = NeutralWhitePressed,
            disabledContentColor = TextDisabled,
            buttonGradient = SolidColor(Color(0)),
            pressedGradient = SolidColor(Color(0)),
            disabledGradient = AppColors.disabledGradient(),
            cornerRadius = 0.dp,
            shadowColor = Color(0),
            shadowAlpha = 0.0f,
            shadowBlurRadius = 0.dp,
            shadowSpread = 0.dp,
            shadowOffsetY = 0.dp,
            shadowOffsetX = 0.dp,
            shadowInset = 0.dp,
            pressedCornerRadius = 0.dp,
            pressedShadowColor = Color(0),
            pressedShadowAlpha = 0.0f,
            pressedShadowBlurRadius = 0.dp,
            pressedShadowSpread = 0.dp,
            pressedShadowOffsetY = 0.dp,
            pressedShadowOffsetX = 0.dp,
            pressedShadowInset = 0.dp,
            buttonSize = size,
            modifier = modifier,
            secondaryText = secondaryText,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            content = content,
            onClick = onClick,
        )
    }

    // --------------------------------------------------------------------------
    // Gradient
    // --------------------------------------------------------------------------

    @Composable
    fun GradientButton(
        text: String,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        size: ButtonSize = ButtonSize.LARGE,
        startIcon: Painter? = null,
        endIcon: Painter? = null,
        enabled: Boolean = true,
        content: ClickableButtonLambda? = null,
        onClick: () -> Unit = {},
    ) {
        // White-to-primary gradient button with its own pressed and disabled gradients. The
        // resting shadow uses Color(0xFF0B1120) at alpha 0.4 with the same blur, offsets and inset
        // as FilledButton, and the shadow is removed while pressed.
        gradientButtonContent(
            text = text,
            contentColor = TextPrimary,
            pressedContentColor = TextPrimary,
            disabledContentColor = NeutralWhite,
            buttonGradient = AppColors.whiteToPrimaryGradient(),
            pressedGradient = AppColors.whiteToPrimaryPressedGradient(),
            disabledGradient = AppColors.whiteToPrimaryDisabledGradient(),
            cornerRadius = 9.dp,
            shadowColor = Color(0xFF0B1120),
            shadowAlpha = 0.4f,
            shadowBlurRadius = 12.dp,
            shadowSpread = 0.dp,
            shadowOffsetY = 8.dp,
            shadowOffsetX = 8.dp,
            shadowInset = 8.dp,
            pressedCornerRadius = 9.dp,
            pressedShadowColor = Color(0),
            pressedShadowAlpha = 0.0f,
            pressedShadowBlurRadius = 0.dp,
            pressedShadowSpread = 0.dp,
            pressedShadowOffsetY = 0.dp,
            pressedShadowOffsetX = 0.dp,
            pressedShadowInset = 0.dp,
            buttonSize = size,
            modifier = modifier,
            secondaryText = secondaryText,
            enabled = enabled,
            startIcon = startIcon,
            endIcon = endIcon,
            content = content,
            onClick = onClick,
        )
    }

    // --------------------------------------------------------------------------
    // Text chip
    // --------------------------------------------------------------------------

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun textChip(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = subtitle16SemiBoldTextStyle,
        selected: Boolean = false,
        secondaryText: String? = null,
        startIcon: Painter? = null,
        content: ClickableButtonLambda? = null,
        enabled: Boolean = true,
        trailingContent: ClickableButtonLambda? = null,
        onClick: () -> Unit = {},
        onSelectedChange: SelectableButtonLambda? = null,
    ) {
        // The chip keeps a white background in every state, so pressed and selected states show up
        // only through the border and the shadow.
        val contentColor = TextSecondary
        val disabledContentColor = TextDisabled
        val background = SolidColor(NeutralWhite)
        val pressedBackground = SolidColor(NeutralWhite)
        val disabledBackground = SolidColor(NeutralWhite)
        val cornerRadius = 9.dp

        // The clickable below reports presses to this source. Reading isPressed makes the chip
        // recompose on press and release, which is what switches the shadow and border.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // This local copy is read again from selected on every composition. Callers must therefore
        // keep the selection themselves and pass back the value they receive in onSelectedChange,
        // or the border falls back to the old state on the next recomposition.
        var isSelected = selected

        // The shadow appears only when the chip is enabled and the selected argument is false. The
        // arguments follow the same positional order as the advancedShadow calls in
        // gradientButtonContent: a 6.dp blur, a 4.dp Y offset, and 2.dp for the X offset and
        // inset. Pressing replaces the shadow with a zero-alpha one.
        val shadowModifier =
            if (enabled && !selected) {
                if (isPressed) {
                    Modifier.advancedShadow(Color(0), 0.0f, 9.dp, 0.dp, 0.dp, 0.dp, 0.dp, 0.dp)
                } else {
                    Modifier.advancedShadow(Color(0xFF0B1120), 0.2f, cornerRadius, 6.dp, 0.dp, 4.dp, 2.dp, 2.dp)
                }
            } else {
                Modifier
            }
        // The 2.dp TextPrimary border shows while pressed or selected. For example, if selected is
        // false, the border appears only while a finger is down. A disabled chip gets no border at
        // all, even if selected.
        val borderModifier =
            if (enabled) {
                if (!isPressed && !isSelected) {
                    Modifier.border(0.dp, Color(0))
                } else {
                    Modifier.border(2.dp, TextPrimary, RoundedCornerShape(cornerRadius))
                }
            } else {
                Modifier
            }

        // Opts this subtree out of Material 3's fallback ripple, the opposite of what
        // gradientButtonContent provides.
        CompositionLocalProvider(LocalUseFallbackRippleImplementation provides false) {
            Box(
                modifier = modifier
                    .then(shadowModifier)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        enabled = enabled,
                    ) {
                        // The order matters: the flag flips first, then onClick runs, then
                        // onSelectedChange gets the new value. A tap on a chip shown with selected
                        // = false therefore calls onSelectedChange(true).
                        isSelected = !isSelected
                        onClick()
                        onSelectedChange?.invoke(isSelected)
                    }
                    .clip(RoundedCornerShape(cornerRadius))
                    .then(borderModifier)
                    .background(
                        when {
                            // Disabled is checked before pressed, so a disabled chip always keeps
                            // disabledBackground.
                            !enabled -> disabledBackground
                            isPressed -> pressedBackground
                            else -> background
                        }
                    ),
                contentAlignment = Alignment.CenterStart,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The text color does not react to presses; only the enabled flag switches it
                    // to TextDisabled.
                    val textColor = if (enabled) contentColor else disabledContentColor

                    startIcon?.let {
                        Icon(painter = it, contentDescription = null, tint = textColor)
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    // The content slot sits between the start icon and the text column.
                    // trailingContent, by contrast, goes inside the column, below the main text
                    // and above the secondary text. Both lines of text use the caller's style.
                    content?.invoke()
                    Column {
                        Text(text = text, color = textColor, style = style)
                        trailingContent?.invoke()
                        secondaryText?.let { Text(text = it, color = textColor, style = style) }
                    }
                }
            }
        }
    }

    // --------------------------------------------------------------------------
    // Shared implementation
    // --------------------------------------------------------------------------

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    fun gradientButtonContent(
        text: String,
        contentColor: Color,
        pressedContentColor: Color,
        disabledContentColor: Color,
        buttonGradient: Brush,
        pressedGradient: Brush,
        disabledGradient: Brush,
        cornerRadius: Dp,
        shadowColor: Color,
        shadowAlpha: Float,
        shadowBlurRadius: Dp,
        shadowSpread: Dp,
        shadowOffsetY: Dp,
        shadowOffsetX: Dp,
        shadowInset: Dp,
        pressedCornerRadius: Dp,
        pressedShadowColor: Color,
        pressedShadowAlpha: Float,
        pressedShadowBlurRadius: Dp,
        pressedShadowSpread: Dp,
        pressedShadowOffsetY: Dp,
        pressedShadowOffsetX: Dp,
        pressedShadowInset: Dp,
        buttonSize: ButtonSize,
        modifier: Modifier = Modifier,
        secondaryText: String? = null,
        enabled: Boolean = true,
        startIcon: Painter?,
        endIcon: Painter?,
        clickInterval: Long = 500L,
        content: ClickableButtonLambda? = null,
        onClick: () -> Unit = {},
    ) {
        // The press state read here drives the shadow, brush and content color together. It works
        // because the clickable below is given this same interaction source.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // The time of the last accepted tap, in wall-clock milliseconds. It lives in remember, so
        // it persists across recompositions and is only lost when the button leaves composition.
        // Starting at zero means the first tap always passes the interval check.
        var lastClickTime by remember { mutableLongStateOf(0L) }

        // A disabled button gets no shadow at all. An enabled one switches between the resting and
        // pressed shadow presets, which the style wrappers above fill in.
        val shadowModifier =
            if (enabled) {
                if (isPressed) {
                    Modifier.advancedShadow(
                        pressedShadowColor,
                        pressedShadowAlpha,
                        pressedCornerRadius,
                        pressedShadowBlurRadius,
                        pressedShadowSpread,
                        pressedShadowOffsetY,
                        pressedShadowOffsetX,
                        pressedShadowInset,
                    )
                } else {
                    Modifier.advancedShadow(
                        shadowColor,
                        shadowAlpha,
                        cornerRadius,
                        shadowBlurRadius,
                        shadowSpread,
                        shadowOffsetY,
                        shadowOffsetX,
                        shadowInset,
                    )
                }
            } else {
                Modifier
            }

        // LocalMinimumInteractiveComponentEnforcement is set to false so Material components
        // inside the button do not pad themselves to the minimum touch-target size, and the layout
        // keeps to the caller's modifier and content.
        CompositionLocalProvider(
            LocalUseFallbackRippleImplementation provides true,
            LocalMinimumInteractiveComponentEnforcement provides false,
        ) {
            // Disabled wins over pressed, and pressed wins over the resting brush. A disabled
            // button that somehow reports a press still shows disabledGradient.
            val activeBrush = when {
                !enabled -> disabledGradient
                isPressed -> pressedGradient
                else -> buttonGradient
            }
            // The content color follows the same priority as the brush, so text and icons always
            // switch in step with the fill.
            val textColor = when {
                !enabled -> disabledContentColor
                isPressed -> pressedContentColor
                else -> contentColor
            }

            Box(
                modifier =
                    modifier
                        .then(shadowModifier)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = LocalIndication.current,
                            enabled = enabled,
                        ) {
                            // Ignore repeated taps that arrive within the click interval
                            val now = System.currentTimeMillis()
                            // Taps that are too close together are dropped, and a dropped tap does
                            // not restart the interval. For example, with clickInterval 500: a tap
                            // at 1000 runs and stores 1000, a tap at 1300 gives 300 and is
                            // ignored, and a tap at 1500 gives 500 and runs.
                            if (now - lastClickTime >= clickInterval) {
                                lastClickTime = now
                                onClick()
                            }
                        }
                        .clip(RoundedCornerShape(cornerRadius))
                        .background(activeBrush),
                contentAlignment = Alignment.Center,
            ) {
                // Items are centered in the row and the row is centered in the box. The order is
                // start icon, then the text column, then the end icon, then the content slot last.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Each icon is tinted with the same state-dependent color as the text and has
                    // no content description. The 8.dp spacer sits on the side facing the text.
                    startIcon?.let {
                        Icon(painter = it, contentDescription = null, tint = textColor)
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                    // Both lines use the default text style, unlike textChip. The secondary line
                    // is centered under the main text and left out when null.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = text, color = textColor)
                        secondaryText?.let { Text(text = it, color = textColor) }
                    }

                    // The spacer comes before the icon here, so the 8.dp gap again separates the
                    // icon from the text.
                    endIcon?.let {
                        Spacer(modifier = Modifier.size(8.dp))
                        Icon(painter = it, contentDescription = null, tint = textColor)
                    }

                    // The caller's slot goes after the end icon.
                    content?.invoke()
                }
            }
        }
    }
}
