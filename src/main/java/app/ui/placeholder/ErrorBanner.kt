/*
 * Shows a coral card at the bottom of its container with a message and an action button, over a
 * backdrop of the same size. The card alone sets the container's height, and the backdrop follows
 * it.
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
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles

import app.ui.styles.ButtonSize

import modifiers.paddingBottom

class ErrorBanner(
    private val message: String?,
    private val actionLabel: String,
    private val onAction: (() -> Unit)?
) {

    /**
     * This is a member extension, so callers need both this banner and an AnimatedVisibility
     * content scope as receivers. The body uses no member of that scope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Box {
            // matchParentSize takes the size measured from the card, so this backdrop never
            // enlarges the Box.
            Box(
                Modifier
                    .matchParentSize()
                    .paddingBottom(83.dp)
                    .background(AppColors.monochromeGradient())
            )
            // The outer 16dp padding comes before the height, so the slot is 116dp tall (84 + 16 +
            // 16). The coral fill covers only the inner 84dp, and the inner padding leaves 62dp of
            // height for the content.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height(84.dp)
                    .background(ColorPalette.coral, RoundedCornerShape(9.dp))
                    .align(Alignment.BottomCenter)
                    .padding(start = 12.dp, top = 12.dp, end = 10.dp, bottom = 10.dp)
            ) {
                Text(
                    style = TextStyles.body12SemiBold.copy(color = Color.White),
                    text = message ?: ""
                )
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
