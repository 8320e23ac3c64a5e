package alerts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

// Helper to render arbitrary content inside a Box scope
internal class FullScreenWrapper(private val content: @Composable () -> Unit) {
    /**
     * The scope argument is never passed on, so content cannot use BoxScope modifiers.
     */
    @Composable
    fun Content(scope: BoxScope) { content() }
}
