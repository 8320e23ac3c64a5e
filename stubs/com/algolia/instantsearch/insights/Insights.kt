// Stand-in for Algolia InstantSearch Insights: events are not sent.
package com.algolia.instantsearch.insights

import com.algolia.search.model.insights.UserToken

class Insights(val configuration: Configuration) {
    class Configuration(
        val connectTimeoutInMilliseconds: Long,
        val readTimeoutInMilliseconds: Long,
        val defaultUserToken: UserToken? = null
    )
}
