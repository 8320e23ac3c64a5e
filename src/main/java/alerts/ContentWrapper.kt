package alerts

import androidx.compose.runtime.Composable

// Simple helper to render arbitrary content
internal class ContentWrapper(private val content: @Composable () -> Unit) {
    /**
     * Invokes content unchanged, adding no layout, scope or state of its own.
     */
    @Composable
    fun Content() { content() }
}
