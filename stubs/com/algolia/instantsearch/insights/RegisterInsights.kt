// Stand-in for Algolia InstantSearch Insights' registerInsights.
package com.algolia.instantsearch.insights

import android.content.Context
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName

/**
 * Only the configuration is kept here, and context, app ID, key and index name are ignored, unlike
 * the library, which uses them to send events.
 */
fun registerInsights(context: Context, appId: ApplicationID, apiKey: APIKey, indexName: IndexName, configuration: Insights.Configuration): Insights =
    Insights(configuration)
