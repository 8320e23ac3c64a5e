/*
 * Shows an image from a string model through Coil's `AsyncImage`, but draws a fixed placeholder
 * drawable when composed inside a tooling preview. The placeholder and error drawables both
 * default to the same resource.
 */
package com.dalnevan.uae.uds

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.dalnevan.uae.R
import coil.request.ImageRequest

object UdsImage {
    @Composable
    fun Image(
        modifier: Modifier,
        model: String?,
        placeholderRes: Int = R.drawable.placeholder,
        errorRes: Int = R.drawable.placeholder,
        contentDescription: String? = null,
        scale: ContentScale = ContentScale.Fit
    ) {
        // Inspection mode is on in Compose previews. In that branch `placeholderRes`,
        // `contentDescription` and `scale` are all ignored.
        if (LocalInspectionMode.current) {
            Image(
                painter = painterResource(R.drawable.placeholder),
                contentDescription = null,
                modifier = modifier
            )
        } else {
            // `placeholderRes` is set both on the request and as the `placeholder` painter.
            // `crossfade(true)` fades the loaded image in over the placeholder.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model)
                    .crossfade(true)
                    .placeholder(placeholderRes)
                    .error(errorRes)
                    .build(),
                contentDescription = contentDescription,
                modifier = modifier,
                placeholder = painterResource(placeholderRes),
                contentScale = scale
            )
        }
    }
}
