package app.ui.placeholder

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp

object PlaceholderBlurState {
    /**
     * Snapshot state list, so blurIfItems callers recompose when entries are added or removed.
     */
    val items = mutableStateListOf<String>()

    // Blurs the receiver while at least one entry is registered.
    fun Modifier.blurIfItems(): Modifier =
        if (items.isNotEmpty()) this then Modifier.blur(10.dp)
        else this
}
