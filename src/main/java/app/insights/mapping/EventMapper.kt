/*
 * Converts in both directions between the public InsightsEvent subclasses and the internal b_2
 * model. toInternal fills a fresh b_3, setting the event type first, then the shared fields, then
 * the resources, and returns the b_2 from its a(). toInsightsEvent switches on the stored type
 * from c() and rebuilds the matching subclass. Stored object IDs or facet filters go back into
 * resources through FacetConverter in both directions.
 */
package app.insights.mapping

import com.algolia.instantsearch.insights.internal.data.local.model.b_2
import com.algolia.instantsearch.insights.internal.data.local.model.b_2.b_3
import com.algolia.search.model.insights.InsightsEvent

internal object EventMapper {

    /**
     * Click is the only case that also stores positions; View and Conversion set just the type.
     */
    private fun b_3.applyEventType(event: InsightsEvent) {
        when (event) {
            is InsightsEvent.View -> c(b_2.d_2.View)
            is InsightsEvent.Conversion -> c(b_2.d_2.Conversion)
            is InsightsEvent.Click -> {
                c(b_2.d_2.Click)
                g(event.positions)
            }
        }
    }

    private fun b_2.buildResources(): InsightsEvent.Resources? {
        return when {
            // Object IDs win: if both f() and d() are non-null, the filters are dropped. If
            // neither is set, resources become null.
            f() != null -> InsightsEvent.Resources.ObjectIDs(f()!!)
            d() != null -> InsightsEvent.Resources.Filters(d()!!.map(FacetConverter::toFacet))
            else -> null
        }
    }

    private fun b_3.applyResources(event: InsightsEvent) {
        // A null resources value matches neither branch, so neither f nor d is set on the b_3.
        when (val resources = event.resources) {
            is InsightsEvent.Resources.ObjectIDs -> f(resources.objectIDs)
            is InsightsEvent.Resources.Filters -> d(resources.filters.map(FacetConverter::toInternal))
        }
    }

    /**
     * Only the click conversion reads positions back, from g().
     */
    private fun b_2.toClick(): InsightsEvent.Click {
        return InsightsEvent.Click(
            eventName = b(),
            indexName = e(),
            userToken = j(),
            timestamp = i(),
            queryID = h(),
            resources = buildResources(),
            positions = g()
        )
    }

    private fun b_2.toConversion(): InsightsEvent.Conversion {
        return InsightsEvent.Conversion(
            eventName = b(),
            indexName = e(),
            userToken = j(),
            timestamp = i(),
            queryID = h(),
            resources = buildResources()
        )
    }

    private fun b_2.toView(): InsightsEvent.View {
        return InsightsEvent.View(
            eventName = b(),
            indexName = e(),
            userToken = j(),
            timestamp = i(),
            queryID = h(),
            resources = buildResources()
        )
    }

    fun toInternal(input: InsightsEvent): b_2 {
        with(b_3()) {
            applyEventType(input)

            b(input.eventName)
            e(input.indexName)
            i(input.timestamp)
            h(input.queryID)
            j(input.userToken)
            applyResources(input)

            // a() is called only after every field is set, so the returned b_2 carries them all.
            return a()
        }
    }

    fun toInsightsEvent(input: b_2): InsightsEvent {
        // There is no else branch, so a new type value will not compile until it gets its own case
        // here.
        return when (input.c()) {
            b_2.d_2.Click -> input.toClick()
            b_2.d_2.View -> input.toView()
            b_2.d_2.Conversion -> input.toConversion()
        }
    }
}
