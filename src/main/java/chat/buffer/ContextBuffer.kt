/*
 * Holds the given context and a private, initially empty, mutable item list.
 */
package chat.buffer

import com.sendbird.android.internal.main.e_2

internal class ContextBuffer(private val context: e_2) {

    private val items: MutableList<Any> = ArrayList()
}
