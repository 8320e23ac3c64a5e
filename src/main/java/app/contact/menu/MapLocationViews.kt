/*
 * Provides two card composables that share a 92 dp height and 9 dp rounded corners. ImageBanner
 * loads a remote image into a full-width strip and draws nothing when no URL is given.
 * LocationCard shows a static map centred on the given point at zoom 14 with a pin marker. Below
 * the map it adds a row with a location icon and the place name.
 */
package app.contact.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.maps.camera.CameraPositionState
import app.map.GoogleMap
import app.map.MapConfig
import app.map.marker.Marker
import app.map.marker.MarkerState
import coil.compose.AsyncImage
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.map.models.UdsCameraPosition
import com.dalnevan.uae.uds.map.models.UdsLatLng
import org.xms.g.maps.model.BitmapDescriptorFactory
import org.xms.g.maps.model.LatLng

@Composable
fun ImageBanner(
    imageUrl: String?,
    backgroundColor: Color?
) {
    // A null URL emits nothing, so no space is reserved. A non-null string, even an empty one,
    // still goes to AsyncImage.
    if (imageUrl != null) {
        // The background uses the same rounded shape as the clip, so a given colour fills the
        // rounded area that ContentScale.Fit leaves uncovered. A null colour falls back to
        // transparent.
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().requiredHeight(92.dp)
                .background(backgroundColor ?: Color.Transparent,
                    shape = RoundedCornerShape(9.dp)
                )
                .clip(RoundedCornerShape(9.dp)),
            contentScale = ContentScale.Fit,
        )
    }
}




@Composable
fun LocationCard(
    position: LatLng,
    locationName: String
) {
    val context = LocalContext.current
    // The state is keyed on position, so it is rebuilt only when a different position arrives and
    // is kept across other recompositions.
    val cameraPositionState = remember(position) {
        CameraPositionState(UdsCameraPosition.create(UdsLatLng(position.latitude, position.longitude), zoom = 14f))
    }
    // requiredHeight forces 92 dp whatever the parent allows. With every gesture, toolbar and
    // button turned off, the map acts as a fixed preview rather than a control.
    GoogleMap(
        modifier = Modifier.requiredHeight(92.dp)
            .clip(RoundedCornerShape(9.dp)),
        cameraPositionState = cameraPositionState,
        uiSettings = MapConfig(
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            scrollGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        ),
        contentPadding = PaddingValues()
    ) {
        // The marker uses the same position as the camera centre, so the pin sits in the middle of
        // the card. Its icon is built from a drawable through the current context.
        Marker(
            state = MarkerState(
                position = position
            ),
            icon = BitmapDescriptorFactory.getMakerBitmapDescriptor(context, R.drawable.map_market_pin),
        )
    }
    Spacer(Modifier.height(8.dp))
    // Top alignment keeps the icon level with the first line when a long name wraps onto more
    // lines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ){
        Image(
            painter = painterResource(id = R.drawable.location),
            contentDescription = "Location name"
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = locationName,
            style = TextStyles.body12Regular()
        )
    }
}
