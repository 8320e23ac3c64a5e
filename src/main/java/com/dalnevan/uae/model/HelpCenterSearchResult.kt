/*
 * Models one Algolia search hit from a help-center index, decoded with kotlinx.serialization. The
 * raw highlight and snippet JSON is kept, and derived properties read the "post_title" and
 * "content" attributes from it. The matched-word lists are computed once at construction, while
 * title and content are rebuilt on every access.
 */
package com.dalnevan.uae.model

import com.algolia.search.model.ObjectID
import com.algolia.search.model.QueryID
import com.algolia.search.model.indexing.Indexable
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import hits.Highlightable

@Serializable
data class HelpCenterSearchResult(
    val id: String?,
    val _snippetResult: JsonObject?,
    val link: String,
    val category: String,
    override val _highlightResult: JsonObject?,
    override val objectID: ObjectID,
    val queryID: QueryID,
    val position: Int
) : Indexable, Highlightable {
    /**
     * Follows _highlightResult.post_title.matchedWords; if any level is missing the result is
     * null, not an empty list. For example, {"post_title":{"matchedWords":["visa","fee"]}} gives
     * ["visa","fee"].
     */
    val titleHighlight: List<String>? = _highlightResult?.get("post_title")
        ?.jsonObject?.get("matchedWords")
        ?.jsonArray?.toList()?.map { it.jsonPrimitive.content }
    /**
     * Same path under "content"; as a stored initializer it is not recomputed later.
     */
    val contentHighlight: List<String>? = _highlightResult?.get("content")
        ?.jsonObject?.get("matchedWords")
        ?.jsonArray?.toList()?.map { it.jsonPrimitive.content }

    // Snippet text with the <em> highlight tags removed
    val title: String? get() = _snippetResult?.get("post_title")
        ?.jsonObject?.get("value")
        ?.jsonPrimitive?.content
        ?.replace(Regex("<em>"), "")
        ?.replace(Regex("</em>"), "")
    /**
     * For example, a snippet value "<em>Visa</em> renewal" becomes "Visa renewal"; a missing
     * "content" snippet gives null.
     */
    val content: String? get() = _snippetResult?.get("content")
        ?.jsonObject?.get("value")
        ?.jsonPrimitive?.content
        ?.replace(Regex("<em>"), "")
        ?.replace(Regex("</em>"), "")
}
