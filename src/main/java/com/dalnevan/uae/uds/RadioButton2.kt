/*
 * Draws a set of Compose controls (a badge, a radio-style button, a toggle switch, styled text
 * tags and a checkbox). Each one picks colours, gradients and content from its flags and passes
 * them to CardComponents.BaseCard or EmptyCard. Brushes come from AppColors, imported under the
 * alias GradientBrushes, and fixed colours come from ColorPalette. The toggle switch and the
 * checkbox keep some local state in remember blocks. The radio button and the checkbox's checked
 * look only report clicks and leave the shown state to the caller's parameters. The four text
 * helpers all forward fixed solid and highlighted flags to StyledText.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tokens.ButtonSize2
import tokens.ButtonType
import tokens.CheckboxSize
import tokens.TextSize
import com.dalnevan.uae.uds.AppColors as GradientBrushes

object RadioButton2 {
    @Composable fun Badge(modifier: Modifier = Modifier, type: ButtonType, text: String, size: Dp? = null, content: (@Composable () -> Unit)? = null) {
        // The diameter falls back to type.height when size is null, and r is half of it so the
        // corners form a circle; for example, size = 24.dp gives r = 12.dp.
        val width = size ?: type.height; val r = width / 2
        // Each ButtonType and its _SMALL variant share one gradient. This when is an expression
        // with no else branch, so a new ButtonType value needs a branch here and in the stroke
        // colour below.
        val gradBrush = when (type) { ButtonType.STANDARD, ButtonType.STANDARD_SMALL -> GradientBrushes.deepBlueGradient(); ButtonType.IMPORTANT, ButtonType.IMPORTANT_SMALL -> GradientBrushes.coralGradient(); ButtonType.DISABLED, ButtonType.DISABLED_SMALL -> GradientBrushes.amberResGradient(); ButtonType.ACTIVE, ButtonType.ACTIVE_SMALL -> GradientBrushes.neutralGradient() }
        val strokeColor2 = when (type) { ButtonType.STANDARD, ButtonType.STANDARD_SMALL -> ColorPalette.navy; ButtonType.IMPORTANT, ButtonType.IMPORTANT_SMALL -> ColorPalette.indigo; ButtonType.DISABLED, ButtonType.DISABLED_SMALL -> ColorPalette.accent; ButtonType.ACTIVE, ButtonType.ACTIVE_SMALL -> ColorPalette.deepBlue }
        // Height is pinned to the diameter while width may grow from the diameter up to 100.dp, so
        // a short label stays round and a longer one widens into a pill. The value returned by
        // CenteredContentLabel(content, text) is itself invoked as the card content.
        CardComponents.BaseCard(Color.Transparent, r, strokeColor2, 0.7f, type.shadowBlur, 0.dp, type.shadowOffset, type.shadowOffset, type.shadowOffset, modifier.widthIn(min = width, max = 100.dp).heightIn(min = width, max = width).background(gradBrush).border(BorderStroke(1.dp, ColorPalette.white), shape = CircleShape).padding(horizontal = 4.dp), content = { CenteredContentLabel(content, text)() })
    }

    @Composable fun TextButton(text: String? = null, bold: Boolean = false, onClick: (() -> Unit)? = null, boxed: Boolean = true, size: ButtonSize2 = ButtonSize2.MEDIUM) {
        // bold picks the semibold text style and, when boxed, also the selected radio graphic.
        // cornerRadius is half the button size, which makes the card round.
        val buttonSize = size.size; val cornerRadius = buttonSize / 2; val t = if (bold) AppTypography.body14SemiBold() else AppTypography.body14Regular()
        // Both boxed branches share this modifier. With a null onClick the control is still
        // clickable but does nothing.
        val click = Modifier.size(buttonSize).normalInnerShadow(cornerRadius).clickable { onClick?.invoke() }
        // When unboxed, the control uses disabledInnerShadow and radioDisabled with no click
        // handler and an ocean-coloured label. In this branch bold only changes the text weight.
        if (!boxed) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                val disabledModifier = Modifier.size(buttonSize).disabledInnerShadow(cornerRadius)
                CardComponents.EmptyCard(Color.White, cornerRadius, disabledModifier, content = RadioButton2Contents.radioDisabled)
                // A fixed 16.dp gap separates the control from its label. Without text there is
                // neither a spacer nor a label.
                if (text != null) { Spacer(modifier = Modifier.requiredWidth(16.dp)); Text(text, style = t.copy(color = ColorPalette.ocean)) }
            }
        } else if (bold) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Only the selected branch wraps the card in a TopStart Box.
                Box(contentAlignment = Alignment.TopStart) { CardComponents.EmptyCard(Color.White, cornerRadius, click, content = RadioButton2Contents.radioSelected) }
                if (text != null) { Spacer(modifier = Modifier.requiredWidth(16.dp)); Text(text, style = t) }
            }
        } else {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                CardComponents.EmptyCard(ColorPalette.white, cornerRadius, click, content = RadioButton2Contents.radioUnselected)
                if (text != null) { Spacer(modifier = Modifier.requiredWidth(16.dp)); Text(text, style = t) }
            }
        }
    }

    @Composable fun ToggleSwitch(onCheckedChange: ((Boolean) -> Unit)? = null, checked: Boolean = false, enabled: Boolean = true) {
        // This state is keyed on checked, so it resets only when the caller passes a different
        // value. Between such changes a tap flips it locally, even if the caller ignores the
        // callback.
        val stateValue = remember(checked) { mutableStateOf(checked) }
        // When enabled the track uses yellowResGradient, otherwise greenResGradient.
        val enabledState = remember(enabled) { mutableStateOf(enabled) }; val h = Modifier.width(45.dp).height(24.dp); val radius = 9.dp; val gradBrush = if (enabledState.value) GradientBrushes.yellowResGradient() else GradientBrushes.greenResGradient()
        var trackModifier = Modifier.width(45.dp).height(24.dp).background(gradBrush)
        val thumbModifier: Modifier
        // Click handlers are attached only when enabled. Each one flips the local state first and
        // then reports the new value, so tapping an off switch calls onCheckedChange(true).
        if (enabledState.value) {
            thumbModifier = h.then(Modifier.normalInnerShadow(radius).clickable { stateValue.value = !stateValue.value; onCheckedChange?.invoke(stateValue.value) })
            trackModifier = trackModifier.clickable { stateValue.value = !stateValue.value; onCheckedChange?.invoke(stateValue.value) }
        } else {
            // The disabled modifier gets a 6.dp downward shadow and a steel border instead of the
            // inner shadow and click handler.
            thumbModifier = h.advancedShadow(ColorPalette.shadow, cornerRadius = radius, blur = 0.dp, offsetY = 6.dp).border(BorderStroke(1.dp, ColorPalette.steel), shape = RoundedCornerShape(radius))
        }
        // The on state draws a transparent card over the gradient track with SelectionBadge. The
        // off state draws a white card with thumbModifier and StateIndicator, so each composition
        // uses only one of the two modifiers.
        if (stateValue.value) { Box(contentAlignment = Alignment.TopStart) { CardComponents.EmptyCard(Color.Transparent, radius, trackModifier, content = { SelectionBadge(enabledState)() }) } } else { Box(contentAlignment = Alignment.TopStart) { CardComponents.EmptyCard(Color.White, radius, thumbModifier, content = { StateIndicator(enabledState)() }) } }
    }

    @Composable fun StyledText(text: String?, annotatedText: AnnotatedString? = null, style: TextStyle? = null, color: Color = ColorPalette.white, size: TextSize = TextSize.NORMAL, solid: Boolean = false, alternate: Boolean = false, highlighted: Boolean = false) {
        val h = Modifier.height(size.height).padding(0.dp)
        // In both the solid and gradient paths, highlighted overrides alternate. For example,
        // solid = false, highlighted = false and alternate = true gives the amber gradient.
        val backgroundModifier = if (solid) { if (highlighted) { h.background(ColorPalette.palePink) } else { h.background(if (alternate) ColorPalette.rose else ColorPalette.mintGreen) } } else if (highlighted) { h.background(GradientBrushes.amberResGradient()) } else { val gradBrush = if (alternate) GradientBrushes.amberResGradient() else GradientBrushes.tagGradient(); h.background(gradBrush) }
        // color always replaces the colour of style, or of size.textStyle when style is null. The
        // line colour is a fixed dark value when highlighted, accent for alternate, and navy
        // otherwise.
        val lineColor = if (highlighted) Color(0xFF0B1120) else if (alternate) ColorPalette.accent else ColorPalette.navy; val textStyle = style?.copy(color = color) ?: size.textStyle.copy(color = color)
        // Solid tags pass 0.dp instead of 6.dp in this BaseCard slot; the other measurements are
        // fixed.
        CardComponents.BaseCard(Color.Transparent, 4.dp, lineColor, 0.2f, if (solid) 0.dp else 6.dp, 0.dp, 4.dp, 1.dp, (-3).dp, backgroundModifier, content = { OptionalText(annotatedText, textStyle, text)() })
    }
    /**
     * Neither flag is set, so the background is tagGradient, or amberResGradient when alternate.
     */
    @Composable fun PlainText(text: String, style: TextStyle? = null, color: Color = ColorPalette.white, size: TextSize = TextSize.NORMAL, alternate: Boolean = false) = StyledText(text, null, style, color, size, false, alternate, false)
    /**
     * This passes solid = true with highlighted = false, giving a flat mintGreen background, or
     * rose when alternate.
     */
    @Composable fun HighlightedText(text: String, style: TextStyle? = null, color: Color = ColorPalette.white, size: TextSize = TextSize.NORMAL, alternate: Boolean = false) = StyledText(text, null, style, color, size, true, alternate, false)
    /**
     * This passes solid = false with highlighted = true, giving the amber gradient and, by
     * default, mintGreen text.
     */
    @Composable fun SecondaryText(text: String, style: TextStyle? = null, color: Color = ColorPalette.mintGreen, size: TextSize = TextSize.NORMAL, alternate: Boolean = false) = StyledText(text, null, style, color, size, false, alternate, true)
    /**
     * Both flags are set, giving a flat palePink background.
     */
    @Composable fun SecondaryHighlightText(text: String, style: TextStyle? = null, color: Color = ColorPalette.mintGreen, size: TextSize = TextSize.NORMAL, alternate: Boolean = false) = StyledText(text, null, style, color, size, true, alternate, true)

    @Composable fun LabeledCheckbox(onCheckedChange: ((Boolean) -> Unit)? = null, text: String? = null, checked: Boolean = false, indeterminate: Boolean = false, boxed: Boolean = true, size: CheckboxSize = CheckboxSize.MEDIUM) {
        val boxSize = size.size
        // This remember has no key, so indeterminate is read only on first composition. Once a
        // click clears the state it stays false, whatever the caller later passes.
        val cornerRadius = size.cornerRadius; val stateValue = remember { mutableStateOf(indeterminate) }; val t = if (checked) AppTypography.body14SemiBold() else AppTypography.body14Regular()
        // Clicking while indeterminate clears that state before reporting the toggled value
        val click = Modifier.size(boxSize).normalInnerShadow(cornerRadius).clickable { onCheckedChange?.invoke(!checked) }; val h = Modifier.size(boxSize).clickable { onCheckedChange?.invoke(!checked) }; val clearIndeterminateClick = Modifier.size(boxSize).clickable { stateValue.value = false; onCheckedChange?.invoke(!checked) }
        // When unboxed, the checkbox ignores both indeterminate and checked except for the text
        // weight, and it has no click handler.
        if (!boxed) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                val disabledModifier = Modifier.size(boxSize).disabledInnerShadow(cornerRadius)
                CardComponents.EmptyCard(Color.White, cornerRadius, disabledModifier, content = RadioButton2Contents.checkboxDisabled)
                if (text != null) { Spacer(modifier = Modifier.requiredWidth(16.dp)); Text(text, style = t.copy(color = ColorPalette.ocean)) }
            }
        } else if (stateValue.value) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                CardComponents.BaseCard(Color.Transparent, cornerRadius, ColorPalette.sky, 1.0f, 6.dp, 0.dp, 4.dp, 4.dp, 4.dp, clearIndeterminateClick.background(GradientBrushes.yellowResGradient()), content = RadioButton2Contents.checkboxIndeterminate)
                if (text != null) { Spacer(modifier = Modifier.requiredWidth(16.dp)); Text(text, style = t) }
            }
        } else {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Unchecked uses the inner-shadowed click modifier on a white card; checked uses h
                // on a yellow gradient card. Both report !checked, so the look changes only when
                // the caller passes a new checked value.
                if (!checked) CardComponents.EmptyCard(ColorPalette.white, cornerRadius, click, content = RadioButton2Contents.checkboxUnchecked) else CardComponents.BaseCard(Color.Transparent, cornerRadius, ColorPalette.sky, 1.0f, 6.dp, 0.dp, 4.dp, 4.dp, 4.dp, h.background(GradientBrushes.yellowResGradient()), content = RadioButton2Contents.checkboxChecked)
                if (text != null) { Spacer(modifier = Modifier.requiredWidth(16.dp)); Text(text, style = t) }
            }
        }
    }
}
