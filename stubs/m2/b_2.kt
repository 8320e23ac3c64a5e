// Stand-in for Algolia InstantSearch Insights' register (minified m2.b_2 in the callers).
package m2

import android.content.Context
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.IndexName

object b_2 {
    fun b(context: Context, appId: ApplicationID, apiKey: APIKey, indexName: IndexName, configuration: a_2.a_3): a_2 =
        a_2(configuration)
}
