package app.plans2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette

/**
 * Reusable composable section displaying a title, plan cards and optional extra items
 */
object PlanSection {
    /**
     * Forwards every prop unchanged to ListItemContent inside a white ToggleCard with 20.dp
     * corners. The caller's modifier comes before fillMaxWidth, so any width the caller sets there
     * still bounds the card. Only title and telvoRia must be supplied. The click and badge
     * callbacks default to empty lambdas, so any handler left out does nothing when it is invoked.
     */
    @Composable
    fun Content(
        title: String,
        modifier: Modifier = Modifier,
        leadingContent: @Composable (() -> Unit)? = null,
        trailingContent: @Composable (() -> Unit)? = null,
        // Header props
        subtitle: String? = null,
        // List items
        telvoRia: List<@Composable () -> Unit>,
        // Section button props
        badgeText: String? = null,
        badgeIcon: Painter? = null,
        badgeAction: () -> Unit = {},
        actionText: String? = null,
        actionIcon: Painter? = null,
        onActionClick: () -> Unit = {},
        onDetailsClick: () -> Unit = {},
        extraItems: List<@Composable () -> Unit> = emptyList(),
        bottomContent: @Composable (() -> Unit)? = null
    ) {
        // Full-width UDS card wrapping the section content
        CardComponents.ToggleCard(
            color = ColorPalette.white,
            radius = 20.dp,
            modifier = modifier
                .fillMaxWidth()
                .padding(),
            content = {
                ListItemContent(
                    extraItems,
                    actionText,
                    badgeText,
                    onDetailsClick,
                    subtitle,
                    leadingContent,
                    title,
                    trailingContent,
                    telvoRia,
                    actionIcon,
                    onActionClick,
                    bottomContent,
                    badgeIcon,
                    badgeAction,
                )()

            }
        )
    }
}
