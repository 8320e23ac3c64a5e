/*
 * Draws a centered card: a title and body text stacked above a rounded sage panel that holds an
 * info icon with a note and a small gradient button. The composable keeps no state of its own, so
 * each recomposition rebuilds the card from its four strings and click handler.
 */
package app.ui.infocard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import app.ui.styles.ButtonSize

/**
 * Takes plain strings rather than resource ids, so callers resolve any localized text before
 * calling; onClick runs only when the button is tapped.
 */
@Composable
fun InfoCard(title: String, body: String, info: String, cta: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = TextStyles.heading20SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = body,
            style = TextStyles.body14Regular,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Modifier order matters here: clip comes before background so the sage fill takes the 9
        // dp rounded corners, and padding comes last so the 10 dp inset sits inside the colored
        // area.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(9.dp))
                .background(color = ColorPalette.sage)
                .padding(10.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // contentDescription is null, so screen readers skip the icon and read only
                    // the info text beside it.
                    Image(
                        painter = painterResource(id = R.drawable.ic_uds_blue_info),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Text(text = info, style = TextStyles.body12SemiBold)
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Modifier.align(Alignment.End) comes from the enclosing Column's scope and moves
                // the button to the panel's end edge while the icon row stays at the start.
                ActionButton.GradientButton(
                    text = cta,
                    modifier = Modifier.align(Alignment.End),
                    size = ButtonSize.SMALL,
                    onClick = {
                        onClick()
                    }
                )
            }
        }
    }
}
