/*
 * Draws alert messages as full-width rounded surfaces whose background, icon and text colour all
 * come from the given AlertType, so one type value keeps the three in step. AlertBanner shows a
 * single line of bold text, and Alert a bold title over a regular message. AlertCard shows a
 * message that may end in a link or an outlined button. All three use the shared 14-sized text
 * styles, and each icon is drawn untinted so the drawable keeps its own colours.
 */
package com.dalnevan.uae.designsystem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.styles.AlertType
import com.dalnevan.uae.uds.ActionButton

/** Info, warning and error messages in the colours and icon of their [AlertType]. */
object AlertComponents {
    /** A one-line message; [showExpandedStyle] gives it more room. */
    @Composable
    fun AlertBanner(alertType: AlertType, alertText: String, modifier: Modifier = Modifier, showExpandedStyle: Boolean = false) {
        Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = alertType.cardBackgroundColor) {
            // The expanded style doubles the inner padding from 8 dp to 16 dp, while the icon and
            // the gap stay the same size.
            Row(
                Modifier.padding(if (showExpandedStyle) 16.dp else 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified leaves the icon's own colours as they are instead of tinting
                // it with the content colour. The null content description leaves the icon out of
                // accessibility output.
                Icon(painterResource(alertType.iconResId), null, Modifier.size(20.dp), tint = Color.Unspecified)
                Text(alertText, color = alertType.textColor, style = semiBoldTextStyle14())
            }
        }
    }

    /** An alert of [type] with a [title] over its [message]. */
    @Composable
    fun Alert(type: AlertType, title: String, message: String, showIcon: Boolean = true, modifier: Modifier = Modifier) {
        Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = type.cardBackgroundColor) {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // With showIcon false the text column starts right at the padding edge, because
                // the row's 8 dp gap only falls between children.
                if (showIcon) Icon(painterResource(type.iconResId), null, Modifier.size(20.dp), tint = Color.Unspecified)
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(title, color = type.textColor, style = semiBoldTextStyle14())
                    Text(message, color = type.textColor, style = normalTextStyle14())
                }
            }
        }
    }

    /** A message with an action: a link under the text when [isLinkButton], otherwise a button. */
    @Composable
    fun AlertCard(
        type: AlertType,
        body: String,
        buttonLabel: String? = null,
        onButtonClick: () -> Unit = {},
        isLinkButton: Boolean = false,
        modifier: Modifier = Modifier,
    ) {
        Surface(modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = type.cardBackgroundColor) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Icon(painterResource(type.iconResId), null, Modifier.size(20.dp), tint = Color.Unspecified)
                    Text(body, color = type.textColor, style = normalTextStyle14())
                }
                // A null label draws no action at all, so the default no-op onButtonClick is only
                // reachable when a label is given.
                if (buttonLabel != null) {
                    if (isLinkButton) {
                        // The link form is underlined text made clickable, so only the label's own
                        // width reacts to a tap. The outlined button in the other branch stretches
                        // to the card's full width.
                        Text(
                            buttonLabel,
                            color = type.textColor,
                            style = semiBoldTextStyle14().copy(textDecoration = TextDecoration.Underline),
                            modifier = Modifier.clickable { onButtonClick() },
                        )
                    } else {
                        ActionButton.OutlinedButton(buttonLabel, Modifier.fillMaxWidth(), onClick = onButtonClick)
                    }
                }
            }
        }
    }
}
