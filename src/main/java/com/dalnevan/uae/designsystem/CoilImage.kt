/*
 * Loads an image from a string model through Coil, with an animated skeleton while loading and a
 * drawable placeholder on failure. The `LoadingPlaceholders` object supplies the loading slot, and
 * `DrawableIds` supplies the default placeholder.
 */
package com.dalnevan.uae.designsystem

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest

object CoilImage {

    @Composable
    fun loadImage(
        modifier: Modifier = Modifier,
        model: String?,
        @DrawableRes placeholder: Int = DrawableIds.placeholderImage,
        contentDescription: String? = null,
        contentScale: ContentScale = ContentScale.Fit
    ) {
        // Previews cannot load remote images, so the default placeholder is shown instead
        if (LocalInspectionMode.current) {
            // This branch uses the default placeholder rather than the caller's `placeholder`, and
            // it applies no `contentScale`.
            Image(
                painter = painterResource(DrawableIds.placeholderImage),
                contentDescription = null,
                modifier = modifier
            )
        } else {
            // The placeholder is set twice: once as the request's error drawable and once as the
            // error slot's painter. The slot draws it with the caller's `contentScale`. A null
            // model makes the request fail, so the placeholder appears.
            SubcomposeAsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(model)
                    .crossfade(true)
                    .error(placeholder)
                    .build(),
                contentDescription = contentDescription,
                modifier = modifier,
                loading = LoadingPlaceholders.contentLambda,
                error = {
                    Image(
                        painter = painterResource(placeholder),
                        contentDescription = null,
                        contentScale = contentScale
                    )
                },
                contentScale = contentScale
            )
        }
    }
}
