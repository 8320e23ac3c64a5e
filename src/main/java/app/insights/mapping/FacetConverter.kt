/*
 * Converts Algolia facet filters to the internal a_2 form and back. Going in, the facet's value is
 * stored as a JsonPrimitive next to a tag naming its kind, String, Boolean or Number. Coming back,
 * that tag decides how the primitive is read. Attribute, negation and score pass through
 * unchanged.
 */
package app.insights.mapping

import com.algolia.instantsearch.insights.internal.data.local.model.a_2
import com.algolia.search.model.filter.Filter

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

internal object FacetConverter {

    private fun Filter.Facet.Value.toJsonValue(): JsonPrimitive = when (this) {
        is Filter.Facet.Value.String -> JsonPrimitive(raw)
        is Filter.Facet.Value.Boolean -> JsonPrimitive(raw)
        is Filter.Facet.Value.Number -> JsonPrimitive(raw)
    }

    private fun Filter.Facet.Value.toValueType(): a_2.c_2 = when (this) {
        is Filter.Facet.Value.String -> a_2.c_2.String
        is Filter.Facet.Value.Boolean -> a_2.c_2.Boolean
        is Filter.Facet.Value.Number -> a_2.c_2.Number
    }

    /**
     * Fields go in as attribute, negation, value, kind, score; toFacet reads them back through
     * b(), c(), d(), e() and f().
     */
    fun toInternal(input: Filter.Facet): a_2 = a_2(
        input.attribute,
        input.isNegated,
        input.value.toJsonValue(),
        input.value.toValueType(),
        input.score
    )

    fun toFacet(input: a_2): Filter.Facet {
        // jsonPrimitive throws if d() holds a JSON object or array rather than a primitive.
        val jsonValue = input.d().jsonPrimitive
        return when (input.e()) {
            // content gives the primitive's text without quotes, so "red" comes back as red.
            a_2.c_2.String -> Filter.Facet(input.b(), jsonValue.content, input.c(), input.f())
            a_2.c_2.Boolean -> Filter.Facet(input.b(), jsonValue.boolean, input.c(), input.f())
            // Numbers always come back as Double, so a facet built with Int 3 returns with 3.0.
            a_2.c_2.Number -> Filter.Facet(input.b(), jsonValue.double, input.c(), input.f())
        }
    }
}
