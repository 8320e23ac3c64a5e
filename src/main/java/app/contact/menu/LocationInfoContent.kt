/*
 * Renders a location summary: a title and subtitle above a small map card for a fixed point. The
 * class keeps the five values given at construction and reads them only in ComposeContent. That
 * method lays out a padded column holding a header row, a 16 dp gap, and then LocationCard, which
 * gets the coordinates wrapped in a LatLng together with the place name.
 */
package app.contact.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.TextStyles
import org.xms.g.maps.model.LatLng

class LocationInfoContent(
    private val latitude: Double,
    private val longitude: Double,
    private val locationName: String,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    fun ComposeContent() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this text column all the row width left after the 10 dp spacer,
                // so a long title or subtitle wraps inside it rather than pushing the spacer out
                // of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = TextStyles.heading16SemiBold
                    )
                    Text(
                        text = subtitle,
                        style = TextStyles.body12Regular()
                    )
                }
                // Keeps a fixed 10 dp gap between the text and the row's right edge.
                Spacer(Modifier.width(10.dp))
            }
            Spacer(Modifier.height(16.dp))
            // The latitude and longitude are passed on unchecked, and a new LatLng is built each
            // time this content recomposes.
            LocationCard(
                position = LatLng(latitude, longitude),
                locationName = locationName
            )
        }
    }
}
