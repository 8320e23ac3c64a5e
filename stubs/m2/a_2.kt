// Stand-in for Algolia InstantSearch Insights (minified m2.a_2 in the callers): events are not sent; a_3 is its Configuration.
package m2

import com.algolia.search.model.insights.UserToken

class a_2(val configuration: a_3) {
    class a_3(
        val connectTimeoutInMilliseconds: Long,
        val readTimeoutInMilliseconds: Long,
        val defaultUserToken: UserToken? = null
    )
}
