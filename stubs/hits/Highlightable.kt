// Stand-in for Algolia InstantSearch's Highlightable: a hit that carries its _highlightResult.
package hits

import kotlinx.serialization.json.JsonObject

interface Highlightable {
    val _highlightResult: JsonObject?
}
