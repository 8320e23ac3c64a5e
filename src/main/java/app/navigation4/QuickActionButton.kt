/*
 * Draws one quick-action tile as a 58dp-wide column: a rounded, gradient-filled clickable card
 * holding the action's icon, an 8dp gap, then the action's title beneath. The icon and the text
 * both read their resources from the same NavigationItem. A tap hands that same item back to the
 * optional callback.
 */
package app.navigation4

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.GradientBrushes
import com.dalnevan.uae.uds.navigation.NavigationItem

/**
 * A composable representing a quick access action button with an icon and text label.
 *
 * @param action The [NavigationItem] containing the action's icon and text references
 * @param onClick Optional callback triggered when the button is clicked, receiving the [action] as a parameter
 */
@Composable
fun QuickActionButton(action: NavigationItem, onClick: ((NavigationItem) -> Unit)? = null) {
    // The fixed 58dp width bounds the tile, so a longer title wraps inside it instead of widening
    // the column.
    Column(
        modifier = Modifier.width(58.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {

        // The card stays clickable even when onClick is null. In that case indication is null, so
        // no press feedback shows, and the safe call makes a tap do nothing. The interaction
        // source is remembered so it survives recomposition.
        CardComponents.ShapedCard(
            backgroundColor = Color.Transparent,
            modifier = Modifier
                .clickable(
                    indication = if(onClick == null) null else LocalIndication.current,
                    onClick = { onClick?.invoke(action) },
                    interactionSource = remember { MutableInteractionSource() }
                )
                .background(GradientBrushes.whiteToPinkGradient()),
            cornerRadius = 10.dp)
        {
            // The 13dp padding inside the 50dp size leaves 50 - 2×13 = 24dp for the drawable, and
            // the Unspecified tint keeps the drawable's own colors instead of recoloring them.
            Icon(
                painter = painterResource(action.iconRes),
                contentDescription = stringResource(action.titleRes),
                modifier = Modifier
                    .size(50.dp)
                    .padding(13.dp),
                tint = Color.Unspecified
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Capped at two lines, so a longer title is cut with an ellipsis within the 58dp width.
        Text(
            text = stringResource(action.titleRes),
            style = AppTypography.body12Regular(),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }

}
