/*
 * Builds two small Compose cards, each 92 dp tall with 9 dp rounded corners. One shows an image
 * loaded asynchronously from an optional model. The other shows a fixed map preview centred on a
 * position, with a pin and a row holding an icon and the location name below it. The public show
 * functions only forward to the private composables.
 */
package evtaren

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
import app.camera.CameraPositionState
import app.map.GoogleMap
import app.map.MapUiSettings
import app.marker.ModelButton
import app.marker.UserIdType
import coil.compose.AsyncImage
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.DrawableIds
import com.dalnevan.uae.uds.map.models.UdsCameraPosition
import com.dalnevan.uae.uds.map.models.UdsLatLng
import org.xms.g.maps.model.BitmapDescriptorFactory
import org.xms.g.maps.model.LatLng

@Composable
private fun ImageCard(asset: String?, color: Color?) {
    // When asset is null nothing is drawn and no space is taken, so callers need no null check of
    // their own.
    asset?.let {
        val shape = RoundedCornerShape(9.dp)
        // The background is drawn with the same shape as the clip, so the optional tint keeps the
        // rounded corners while ContentScale.Fit leaves letterbox space around the image.
        AsyncImage(
            model = it,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(92.dp)
                .background(color ?: Color.Transparent, shape)
                .clip(shape),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun showImageCard(asset: String?,color:  Color?) {
    ImageCard(asset, color)
}

@Composable
private fun MapLocationCard(position: LatLng,locationName: String) {
    val context = LocalContext.current
    // Keyed on position, the camera state survives recomposition but is rebuilt when a different
    // position arrives; without the key the map would stay on the first position. Zoom 14 is
    // fixed.
    val cameraPositionState =
        remember(position) {
            CameraPositionState(
                UdsCameraPosition.fromLatLngZoom(
                    UdsLatLng(position.latitude, position.longitude),
                    14f
                )
            )
        }

    // Every gesture and control is switched off, so the map acts as a static preview that the user
    // cannot pan or zoom away from the pin.
    GoogleMap(
        modifier = Modifier.requiredHeight(92.dp).clip(RoundedCornerShape(9.dp)),
        cameraPositionState =cameraPositionState,
        uiSettings = MapUiSettings(
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            scrollGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        ),
        contentPadding = PaddingValues()
    ) {
        // The marker uses the same position as the camera centre, so the pin sits in the middle of
        // the preview.
        ModelButton(
            state = UserIdType(position),
            icon = BitmapDescriptorFactory.getMakerBitmapDescriptor(context, DrawableIds.MapPinVM),
        )
    }
    // This gap separates the map from the name row; both are emitted into whatever layout the
    // caller provides.
    Spacer(modifier = Modifier.height(8.dp))

    Row (
        horizontalArrangement =  Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = DrawableIds.locationIcon),
            contentDescription = "Location name"
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = locationName,
            style = AppTypography.normalTextStyle12(),
        )
    }
}

@Composable
fun showMapLocationCard(location: LatLng,name: String){
    MapLocationCard(location,name)
}
