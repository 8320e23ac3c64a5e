/*
 * Draws a card titled "Main Features" that holds a two-column lazy grid of feature tiles. Each
 * tile shows an icon loaded by Coil from the feature's icon, then the title and a one-line
 * description. drawFeatureGrid walks the options list by index and passes each entry to
 * featureItem. featureItem only forwards to the private drawFeatureItem.
 */
package jaldelin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppColors2
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.feature.devices.data.dto.DeviceFeature

@Composable
fun drawFeatureGrid(modifier: Modifier = Modifier, options: List<DeviceFeature>) {
    AppColors.Card(AppColors2.white, 20.dp, modifier = modifier.fillMaxWidth()) {
        Column (modifier = Modifier.padding(16.dp)){
            Text("Main Features", style = AppTypography.semiBoldTextStyle14Tertiary(), modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(24.dp))
            // A lazy grid cannot be measured with unbounded height, so the 400dp cap keeps it
            // usable inside a scrolling parent. Rows past that height scroll inside the grid.
            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxWidth().heightIn(max = 400.dp),
                columns = GridCells.Fixed(2),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // An empty options list gives zero items, so the card shows only the title and
                // spacer.
                items(count = options.size,) { index ->
                    featureItem((options[index]))
                }
            }
        }
    }
}

@Composable
private fun drawFeatureItem(feature: DeviceFeature) {

    // The 1.67 aspect ratio makes tile height follow column width. A 150dp-wide column gives a
    // tile about 90dp tall (150 / 1.67).
    AppColors.Card(AppColors2.cloudWhite(), 9.dp,Modifier.aspectRatio(1.67f)){
        Column(modifier =  Modifier.wrapContentHeight().padding(horizontal = 12.dp, vertical = 6.dp)){
            AsyncImage(
                model =  feature.icon,
                contentDescription = "", modifier =  Modifier.size(32.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(6.dp))
            Text(feature.title,style = AppTypography.semiBoldTextStyle14Tertiary())
            Spacer(Modifier.height(6.dp))
            // Long descriptions are cut to one line ending in an ellipsis so they fit the
            // fixed-ratio tile. The title above has no such limit.
            Text(feature.description, maxLines = 1, style = AppTypography.normalTextStyle11(),overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
fun featureItem(feature:  DeviceFeature) {
    drawFeatureItem(feature)
}
