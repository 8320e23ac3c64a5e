/*
 * Draws a full-width banner with rounded corners: an image loaded from a URL, its text underneath,
 * and a close mark in the top corner. The banner holds no state of its own. The caller owns the
 * dismissed flag and must set it from onClosePressed for the banner to disappear.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A tappable image banner with its call-to-action text and a close mark; nothing once dismissed. */
@Composable
fun InfoBanner(
    imageUrl: String,
    text: String,
    onBannerClicked: () -> Unit,
    isDismissed: Boolean,
    onClosePressed: () -> Unit,
) {
    if (isDismissed) return
    // Clipping comes before clickable, so the touch ripple stays inside the rounded corners.
    Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).clickable { onBannerClicked() }) {
        Column {
            AsyncImage(model = imageUrl, contentDescription = text, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            Text(text, Modifier.padding(16.dp))
        }
        // This is drawn after the Column, so it lies on top of the image. Its own clickable takes
        // the tap, so closing does not also open the banner.
        Text("✕", Modifier.align(Alignment.TopEnd).padding(12.dp).clickable { onClosePressed() })
    }
}
