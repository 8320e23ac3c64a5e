/*
 * Draws a carousel badge in one of two forms. When selected, it is a teal rounded pill with the
 * icon and its text label side by side. Otherwise it is only the icon, on a small teal rounded
 * square. The state's string resource serves as both the visible label and the icon's content
 * description.
 */
package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.ColorPalette

@Composable
fun CarouselBadge(
    carouselBadgeUiState: CarouselBadgeUiState,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    if (selected) {
        // wrapContentWidth(unbounded = true) lets the pill grow wider than the incoming
        // constraints, so the label is measured at full length instead of being squeezed.
        Surface(
            modifier = modifier.wrapContentWidth(unbounded = true),
            shape = RoundedCornerShape(5.dp),
            color = ColorPalette.tealGreen,
            tonalElevation = 0.dp,
            shadowElevation = 2.dp
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The Unspecified tint keeps the drawable's own colours instead of applying the
                // content colour.
                Icon(
                    painter = painterResource(carouselBadgeUiState.icon),
                    contentDescription = stringResource(carouselBadgeUiState.text),
                    modifier = Modifier.size(12.dp),
                    tint = Color.Unspecified
                )
                Spacer(Modifier.width(4.dp))
                // With softWrap off, one line and Visible overflow, a long label is drawn past the
                // pill's edge rather than wrapped or ellipsized.
                Text(
                    text = stringResource(carouselBadgeUiState.text),
                    color = ColorPalette.slateBlue(),
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    maxLines = 1,
                    style = AppTypography.semiBoldTextStyle11Secondary
                )
            }
        }
    } else {
        // Background comes before padding, so the teal square stays 16dp while the icon is inset
        // 2dp on each side, leaving it 12dp, the same size as in the selected pill.
        Icon(
            painter = painterResource(carouselBadgeUiState.icon),
            contentDescription = stringResource(carouselBadgeUiState.text),
            modifier = modifier
                .size(16.dp)
                .background(
                    color = ColorPalette.tealGreen,
                    shape = RoundedCornerShape(3.dp)
                )
                .padding(2.dp),
            tint = Color.Unspecified
        )
    }
}
