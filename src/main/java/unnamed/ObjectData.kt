/*
 * Serializable record of query ID, price, quantity and discount; every field is optional and
 * defaults to null.
 */
package unnamed

import com.algolia.search.model.QueryID
import kotlinx.serialization.Serializable

@Serializable
data class ObjectData(
        val queryID: QueryID? = null,
        val price: String? = null,
        val quantity: Int? = null,
        val discount: String? = null,
)
