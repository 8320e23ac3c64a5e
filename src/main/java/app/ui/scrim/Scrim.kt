package app.ui.scrim

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/** The tinted layer behind an overlay; a tap on it dismisses. Drawn only while [visible]. */
@Composable
fun Scrim(color: Color, onDismiss: () -> Unit, visible: Boolean) {
    if (visible) {
        Box(Modifier.fillMaxSize().background(color).pointerInput(onDismiss) { detectTapGestures { onDismiss() } })
    }
}
