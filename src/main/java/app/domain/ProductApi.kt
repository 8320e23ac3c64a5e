/*
 * Declares product reads as Flows whose nullability varies: list results and the single-plan
 * result are non-null, while the ProductResponse reads may emit null.
 */
package app.domain

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import kotlinx.coroutines.flow.Flow

interface ProductApi {
    fun fetchProducts(simNumber: String): Flow<List<Product>>
    fun fetchAllProducts(): Flow<ProductResponse?>
    fun fetchProduct(productId: String): Flow<ProductResponse?>
    /**
     * The region and language may be null, and the returned list is non-null.
     */
    fun fetchAvailableProductPlans(number: String, productCode: String, region: String?, language: String?): Flow<List<ProductAvailablePlans>>
    /**
     * Emits the same ProductResponse as fetchProduct, but takes the ID as an Int instead of a
     * String.
     */
    fun fetchProductById(productId: Int): Flow<ProductResponse?>
    /**
     * Unlike fetchAvailableProductPlans, the region is required here and one non-null plan is
     * emitted.
     */
    fun fetchProductPlan(number: String, productCode: String, region: String): Flow<ProductAvailablePlans>
}
