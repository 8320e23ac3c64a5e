/*
 * Reads products: the current product, optionally for one account, the available list by category,
 * one product by code, and the plans available for given product codes.
 */
package app.api

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ProductsApi {
    /**
     * save=false is fixed in both current-product paths, and the account variant appends
     * account_number after it.
     */
    @GET("products/current?save=false")
    suspend fun getCurrentProduct(): Response<ProductResponse>

    @GET("products/current?save=false")
    suspend fun getCurrentProductForAccount(
        @Query("account_number") accountNumber: String
    ): Response<ProductResponse>

    @GET("products/available")
    suspend fun getAvailableProducts(
        @Query("category") category: String?
    ): Response<List<Product>>

    @GET("products/by_code")
    suspend fun getProductByCode(
        @Query("product_code") productCode: Int
    ): Response<ProductResponse>

    /**
     * product_codes and service_types are single strings, so lists must be joined before the call;
     * a null number or features is left out.
     */
    @GET("products/available_plans")
    suspend fun getAvailablePlansForProducts(
        @Query("number") number: String?,
        @Query("product_codes") productCodes: String,
        @Query("service_types") serviceTypes: String,
        @Query("features") features: String?
    ): Response<List<ProductAvailablePlans>>
}
