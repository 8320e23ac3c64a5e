/*
 * Declares product and plan-availability lookups returned as Flows. getProductById, getProduct and
 * getProductCatalog all emit the same ProductResponse type.
 */
package app.remote

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import kotlinx.coroutines.flow.Flow

interface ProductApi {

    fun getProducts(category: String): Flow<List<Product>>

    fun getProductById(id: Int): Flow<ProductResponse>

    fun getProduct(productCode: String): Flow<ProductResponse>

    /**
     * productCode and mobileNo may be null here and a List comes back, while
     * getProductAvailablePlans requires all three Strings and emits one ProductAvailablePlans.
     */
    fun getAvailablePlansByProduct(productCode: String?, fileA: String, brand: String, mobileNo: String?): Flow<List<ProductAvailablePlans>>

    fun getProductCatalog(): Flow<ProductResponse>

    fun getProductAvailablePlans(alias: String, mobileNo: String, productCode: String): Flow<ProductAvailablePlans>

}
