/*
 * Renders a one-line badge: an optional icon and a text label, with the label color and card
 * background taken from the given BadgeType. The row is built once as a lambda and passed to a
 * tinted card when bordered is true, or to an empty card otherwise, so both variants share the
 * same inner layout. The small flag picks both the icon size and the text style.
 */
package app.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.RadioButton2
import com.dalnevan.uae.uds.TextStyles

@Composable
fun RadioButton2.InfoBadge(
    type: BadgeType,
    text: String?,
    icon: Boolean = true,
    small: Boolean = true,
    bordered: Boolean = false,
    iconRes: Int? = null
) {
    val content: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp)
        ) {
            // The icon appears only when the type has its own icon. A caller's iconRes replaces
            // that icon but cannot add one to a type without it, which is why the non-null
            // assertion below holds.
            if (icon && type.iconRes != null) {
                Icon(
                    painter = painterResource(iconRes ?: type.iconRes!!),
                    contentDescription = null,
                    modifier = Modifier.size(if (small) 12.dp else 14.dp),
                    tint = Color.Unspecified
                )
                // The gap is added only after an icon, so text with no icon starts right at the
                // row's 6dp padding.
                Spacer(Modifier.width(4.dp))
            }

            // A null text gives an empty label, leaving only the icon (if any) and the padding.
            Text(
                text = text ?: "",
                color = type.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = if (small) TextStyles.smallBadgeText else TextStyles.body12SemiBold
            )
        }
    }

    if (bordered) {
        CardComponents.TintedCard(
            color = type.backgroundColor,
            radius = 4.dp,
            modifier = Modifier.wrapContentWidth(),
            content = content
        )
    } else {
        CardComponents.EmptyCard(
            color = type.backgroundColor,
            radius = 4.dp,
            modifier = Modifier.wrapContentWidth(),
            content = content
        )
    }
}
