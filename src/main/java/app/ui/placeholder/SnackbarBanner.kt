/*
 * Shows a snackbar-style coral card at the bottom of its container, holding a message and an
 * action button, over a backdrop the same size as the container. The card sets the height, and the
 * backdrop copies it.
 */
package app.ui.placeholder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles

import buttons.ButtonSize

import modifiers.paddingBottom

class SnackbarBanner(
    private val message: String?,
    private val actionLabel: String,
    private val onAction: (() -> Unit)?
) {

    /**
     * Both this banner and an AnimatedVisibility content scope must be receivers at the call site.
     * The scope is otherwise unused.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box {
            // The backdrop takes its size from the card through matchParentSize, so it adds no
            // height of its own.
            Box(
                Modifier
                    .matchParentSize()
                    .paddingBottom(83.dp)
                    .background(AppColors.monochromeGradient)
            )
            // The 16dp margin comes before height(84.dp), so the card takes 116dp in total, of
            // which 84dp is coral. The inner padding leaves 62dp of height for the text and the
            // button.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(84.dp)
                    .background(ColorPalette.coral, RoundedCornerShape(9.dp))
                    .align(Alignment.BottomCenter)
                    .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 10.dp)
            ) {
                // Ellipsis marks text cut off by the card's fixed height. A null message shows as
                // empty.
                Text(
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyles.body12SemiBold.copy(color = Color.White),
                    text = message ?: ""
                )
                // The button sits at the bottom end of the card, and the text at the top start by
                // default. A click does nothing when onAction is null.
                ActionButton.IconButton(
                    text = actionLabel,
                    modifier = Modifier.Companion.align(Alignment.Companion.BottomEnd),
                    size = ButtonSize.SMALL,
                    onClick = { onAction?.invoke() }
                )
            }

        }
    }
}
