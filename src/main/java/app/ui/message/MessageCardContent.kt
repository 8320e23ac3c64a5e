/*
 * Draws a notification card whose layout depends on the width of the surrounding
 * BoxWithConstraints: a gradient card holding an icon beside the message text, plus an optional
 * row of one or two action buttons. Before laying out, it measures the text as a Paragraph at the
 * width left for it, and the resulting line count decides how the icon and text align vertically.
 * The first action is the primary button and the second the secondary one. Clicks go to the
 * callbacks passed in, not to anything inside the actions, and ERROR cards use a different button
 * style.
 */
package app.ui.message

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.alert.model.AlertDialogInfo
import app.compose.util.toPx
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import app.ui.styles.ButtonSize
import notification.NotificationType

/**
 * invoke needs the scope of an enclosing BoxWithConstraints, because the text is measured against
 * that scope's maxWidth in pixels.
 */
internal class MessageCardContent (
    private val type: NotificationType,
    private val text: String,
    private val actions: List<AlertDialogInfo>,
    private val showActions: Boolean,
    private val modifier: Modifier,
    private val handleSecondaryClick: () -> Unit,
    private val handlePrimaryClick: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // The same style is used for measuring and for drawing, so the measured line count matches
        // the drawn text.
        val textStyle = AppTypography.body12Regular().copy(color = type.textColor)
        // Measured only to know how many lines the text wraps to beside the icon
        val paragraph =
            Paragraph(
                text = text,
                style = textStyle,
                constraints = Constraints(
                    maxWidth = (scope.constraints.maxWidth - LocalDensity.current.toPx(64.dp) -
                        painterResource(type.iconRes).intrinsicSize.width).toInt().coerceAtLeast(0)
                ),
                density = LocalDensity.current,
                fontFamilyResolver = LocalFontFamilyResolver.current
            )
        CardComponents.GradientCard(
            brush = Brush.verticalGradient(type.gradientColors),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp))
                .defaultMinSize(minHeight = if (actions.isEmpty() || !showActions) 101.dp else 147.dp)
                .then(modifier),
        ) {
            // Arrangement.Bottom keeps the content at the bottom when the minimum height is taller
            // than the content.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // IntrinsicSize.Max sizes the row to the widest its children want, rather than to
                // the full card.
                Row(
                    modifier = Modifier
                        .width(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(type.iconRes),
                        contentDescription = "",
                        modifier = Modifier.align(if (paragraph.lineCount <= 2) Alignment.CenterVertically else Alignment.Top),
                    )
                    Spacer(Modifier.requiredWidth(16.dp))
                    Text(
                        text = text,
                        modifier = Modifier.align(if (paragraph.lineCount <= 2) Alignment.CenterVertically else Alignment.Top),
                        style = textStyle
                    )
                    Spacer(Modifier.requiredWidth(16.dp))
                }
                // Buttons need at least one action and showActions set to true.
                if (actions.isNotEmpty() && showActions) {
                    Spacer(Modifier.requiredHeight(16.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The secondary button appears only with two or more actions. Any entries
                        // after index 1 are never shown.
                        if (actions.size > 1) {
                            if (type == NotificationType.ERROR) {
                                // ERROR cards draw the secondary action as an icon button and
                                // other types as a text button. With Arrangement.End, it sits to
                                // the left of the primary button.
                                ActionButton.IconButton(
                                    text = actions[1].text,
                                    size = ButtonSize.SMALL,
                                    onClick = { handleSecondaryClick() }
                                )
                            } else {
                                ActionButton.TextButton(
                                    text = actions[1].text,
                                    size = ButtonSize.SMALL,
                                    onClick = { handleSecondaryClick() }
                                )
                            }
                            Spacer(Modifier.requiredWidth(32.dp))
                        }
                        // actions[0] always exists here because of the non-empty check above.
                        // ERROR cards get a filled button and others a gradient button.
                        if (type == NotificationType.ERROR) {
                            ActionButton.FilledButton(
                                text = actions[0].text,
                                size = ButtonSize.SMALL,
                                onClick = { handlePrimaryClick() }
                            )
                        } else {
                            ActionButton.GradientButton(
                                text = actions[0].text,
                                size = ButtonSize.SMALL,
                                onClick = { handlePrimaryClick() }
                            )
                        }

                    }
                }
            }
        }

    }
}
