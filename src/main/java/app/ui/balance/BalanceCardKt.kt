/*
 * Draws a balance card: a white rounded card whose column stacks a header row, an optional info
 * badge and a gradient action button. The public composable lays out the card and leaves the badge
 * decision to the private helper, which draws only when a badge type is given. Both click
 * callbacks are optional: the buttons always show, and a tap with no callback does nothing.
 */
package app.ui.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.UdsComponents
import app.ui.styles.ButtonSize
import app.badge.BadgeType
import app.badge.InfoBadge

/**
 * The caller's modifier applies only to the outer card; inner padding and spacing are fixed here.
 */
@Composable
fun showBalanceCard(
    modifier: Modifier = Modifier,
    title: String,
    button: String,
    value: String,
    currency: String,
    badgeType: BadgeType? = null,
    sectionTitle: String? = null,
    onIconClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    CardComponents.ShapedCard(
        modifier = modifier,
        color = ColorPalette.white,
        radius = 20.dp,
    ) {
        // Start padding is 16dp and the other sides are 12dp, so the text sits a little further
        // from the left edge than the icon button does from the right.
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With fillMaxWidth and SpaceBetween, the text column is pushed to the left edge and
            // the icon button to the right; the 10dp spacer keeps a minimum gap when the title is
            // long.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = AppTypography.heading16SemiBold()
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The currency comes first, then the value after a 4dp gap, so "USD" and
                        // "120.00" read as "USD 120.00".
                        Text(
                            text = currency,
                            style = AppTypography.body12Regular()
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = value.toString(),
                            style = AppTypography.body12Regular()
                        )
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                ActionButton.OutlinedButton(
                    text = "", // No text, just icon
                    size = ButtonSize.ICON_SMALL,
                    endIcon = painterResource(R.drawable.ic_balance_icon),
                    onClick = { onIconClick?.invoke() }
                )
            }

            // Optional info badge with section title
            showSection(sectionTitle, badgeType)

            Spacer(modifier = Modifier.height(16.dp))
            // This is the Column-scope align, so only this button is right-aligned while
            // everything above stays start-aligned.
            ActionButton.GradientButton(
                text = button,
                size = ButtonSize.SMALL,
                modifier = Modifier.align(Alignment.End),
                startIcon = painterResource(R.drawable.ic_balance_button),
                onClick = { onButtonClick?.invoke() }
            )
        }
    }
}

/**
 * When badgeType is null nothing is drawn, even if a title is given; with a badge type but a null
 * title, the badge is still drawn and the null text is passed through.
 */
@Composable
private fun showSection(title: String?, badgeType: BadgeType?) {
    // The 8dp spacer is inside the check, so no gap is added when there is no badge.
    if (badgeType != null) {
        // Optional info badge with section title
        Spacer(modifier = Modifier.height(8.dp))
        UdsComponents.InfoBadge(
            badgeType = badgeType,
            text = title,
        )
    }
}
