package alerts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Render fullscreen content inside the provided Box scope
internal class FullScreenContent(private val content: @Composable () -> Unit) {
    /**
     * The scope argument is never passed on, so content cannot use BoxScope modifiers.
     */
    @Composable
    fun Content(scope: BoxScope) { content() }
}
