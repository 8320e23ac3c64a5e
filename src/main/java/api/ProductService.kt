/*
 * Reads product and plan data through a ProductsApi proxy created in the constructor, with each
 * method forwarding to one ProductsApi call. getProduct takes an Int customer id, the other
 * lookups take string codes, and getAllProducts takes no arguments.
 */
package api

import app.api.ProductsApi
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import retrofit2.Response
import retrofit2.Retrofit

class ProductService(retrofit: Retrofit) {

    private val api: ProductsApi = retrofit.create(ProductsApi::class.java)

    suspend fun getProduct(customerId: Int): Response<ProductResponse> =
        api.getProductByCode(customerId)

    /**
     * msisdn and isMyJourney may be null. isMyJourney is a string, not a Boolean, and goes out
     * unchanged.
     */
    suspend fun getProductAvailablePlans(
        msisdn: String?,
        productCode: String,
        shopChannel: String,
        isMyJourney: String?,
    ): Response<List<ProductAvailablePlans>> =
        api.getAvailablePlansForProducts(msisdn, productCode, shopChannel, isMyJourney)

    suspend fun getProducts(productType: String): Response<List<Product>> =
        api.getAvailableProducts(productType)

    suspend fun getProductByCode(productCode: String): Response<ProductResponse> =
        api.getCurrentProductForAccount(productCode)

    suspend fun getAllProducts(): Response<ProductResponse> = api.getCurrentProduct()
}
