// Stands in for the scrollbar library's scroll sources (not served by any registry): the lazy list a bar follows.
package source

import androidx.compose.foundation.lazy.LazyListState

class ScrollSourceContext

object ScrollSourceFactory {
    fun create(): ScrollSourceContext = ScrollSourceContext()
}

sealed class ScrollSource {
    class Lazy(val context: ScrollSourceContext, val state: LazyListState) : ScrollSource()
}
