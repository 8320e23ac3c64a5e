/*
 * Shows a drawable that cross-fades between two icons when expanded flips, while rotating from 0
 * to 180 degrees over 300 ms.
 */
package talbezo

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun AnimatedExpandIcon(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    @DrawableRes collapsedIcon: Int,
    @DrawableRes expandedIcon: Int
) {
    val rotationState = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 300), label = "rotationState"
    )

    // A size transform without clipping keeps icons of different sizes whole during the fade.
    AnimatedContent(
        targetState = expanded,
        transitionSpec = {
            (fadeIn() togetherWith fadeOut()).using(
                SizeTransform(clip = false)
            )
        }, label = "AnimatedIcon"
    ) { ex ->
        Box(contentAlignment = Alignment.Center) {
            // The icon is chosen from ex, the state this content was created for, not from
            // expanded. The outgoing icon therefore keeps its old drawable while it fades out, and
            // both icons take the shared rotation value. An unspecified tint keeps the drawable's
            // own colours, and the caller's modifier applies to the icon inside each content.
            Icon(
                painter = painterResource(id = if (!ex) collapsedIcon else expandedIcon),
                contentDescription = "Expand/Collapse",
                modifier = modifier.rotate(rotationState.value),
                tint = Color.Unspecified
            )
        }
    }
}
