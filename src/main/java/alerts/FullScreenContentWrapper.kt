package alerts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Full screen content that renders the given composable, ignoring the box scope.
 */
class FullScreenContentWrapper(private val content: @Composable () -> Unit) {
    @Composable
    fun Content(boxScope: BoxScope) {
        // The box scope goes unused, so this content cannot use BoxScope modifiers such as align.
        content()
    }
}
