/*
 * Looks up products and their available plans through a ProductsApi proxy, imported under the
 * alias ProductApi and created at construction.
 */
package app.api

import app.api.ProductsApi as ProductApi
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import retrofit2.Response
import retrofit2.Retrofit

class ProductApiClient(retrofit: Retrofit) {

    private val api: ProductApi = retrofit.create(ProductApi::class.java)

    /**
     * Takes an Int id and passes it to getProductByCode.
     */
    suspend fun getProduct(id: Int): Response<ProductResponse> = api.getProductByCode(id)

    suspend fun getAvailableProductPlans(productCode: String, value: String, prodConfigId: String, quantity: String?): Response<List<ProductAvailablePlans>> =
        api.getAvailablePlansForProducts(productCode, value, prodConfigId, quantity)

    suspend fun getProducts(category: String?): Response<List<Product>> =
        api.getAvailableProducts(category)

    /**
     * Unlike getProduct, this takes a String id and reaches getCurrentProductForAccount.
     */
    suspend fun getProductById(id: String): Response<ProductResponse> = api.getCurrentProductForAccount(id)

    /**
     * Calls getCurrentProduct with no arguments.
     */
    suspend fun getDefaultProduct(): Response<ProductResponse> = api.getCurrentProduct()
}
