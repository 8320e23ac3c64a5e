/*
 * Draws one notification banner as a clipped gradient card whose body is ExpandableMessageContent.
 * Content measures the text as a Paragraph against the width of the enclosing BoxWithConstraints.
 * It then passes that paragraph, the same style, the items and both click callbacks on, and
 * invokes the composable that ExpandableMessageContent returns. The notification type supplies
 * both the text color and the gradient colors.
 */
package app.ui.message

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.alert.model.AlertDialogInfo
import app.compose.util.toPx
import notification.NotificationType
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.TextStyles

/**
 * isExpandable is passed on as expanded and also raises the card's minimum height; index is passed
 * on as count.
 */
internal class BannerContent(
    private val notificationType: NotificationType,
    private val text: String,
    private val items: List<AlertDialogInfo>,
    private val isExpandable: Boolean,
    private val modifier: Modifier,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val index: Int
) {

    /**
     * Must be called inside a BoxWithConstraints, because the measuring width is read from its
     * scope's constraints.
     */
    @Composable
    fun Content(scope: BoxWithConstraintsScope) {
        // The color is set here so the measured paragraph and the drawn text share one style.
        val textStyle = TextStyles.body12Regular()
            .copy(color = notificationType.textColor)
        val density = LocalDensity.current
        // Text is measured up front, leaving 50dp of the available width for the card's side content
        val paragraph = Paragraph(
            text = text,
            style = textStyle,
            constraints = Constraints(
                maxWidth = scope.constraints.maxWidth - density.toPx(50.dp).toInt()
            ),
            density = density,
            fontFamilyResolver = LocalFontFamilyResolver.current
        )
        // Minimum height is 147dp only when there are items and the banner is expandable, so an
        // expandable banner with no items still gets 101dp. The clip to TabNotchShape comes before
        // the caller's modifier, which is chained after it.
        CardComponents.WideGradientCard(
            brush = Brush.verticalGradient(notificationType.gradientColors),
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = if (items.isNotEmpty() && isExpandable) 147.dp else 101.dp)
                .clip(TabNotchShape())
                .then(modifier)
        ) {
            // The trailing () invokes the composable that ExpandableMessageContent returns, inside
            // the card's content.
            ExpandableMessageContent(
                modifier = Modifier,
                items = items,
                expanded = isExpandable,
                paragraph = paragraph,
                type = notificationType,
                text = text,
                style = textStyle,
                handlePrimaryClick = onPrimaryAction,
                handleSecondaryClick = onSecondaryAction,
                count = index
            )()
        }
    }
}
