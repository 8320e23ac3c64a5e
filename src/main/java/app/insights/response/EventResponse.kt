/*
 * Pairs an insights event with the integer code returned for it.
 */
package app.insights.response

import com.algolia.search.model.insights.InsightsEvent

data class EventResponse(val event: InsightsEvent, val code: Int)
