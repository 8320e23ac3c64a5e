/*
 * Turns a b_2 into a string and back. It uses b_2's kotlinx serializer with the object returned by
 * the extension package's b_2.a().
 */
package app.insights.mapping

import com.algolia.instantsearch.insights.internal.data.local.model.b_2

internal object EventSerializer {

    fun serialize(input: b_2): String = com.algolia.instantsearch.insights.internal.extension.b_2.a().a(b_2.serializer(), input)
    fun deserialize(input: String): b_2 = com.algolia.instantsearch.insights.internal.extension.b_2.a().c(b_2.serializer(), input)
}
