/*
 * Exposes product lookups as cold flows. Each method calls one ProductApiClient request inside a
 * flow builder, unwraps the response with unwrapResponse and emits a single value. flowOn moves
 * that work to the injected dispatcher. No request is made until a collector subscribes, and each
 * new collection sends a fresh request. fetchAllProducts also writes the product into the shared
 * ProductStore, and fetchProductPlan reuses the plans request but keeps only its first entry.
 */
package app.repository

import app.api.ProductApiClient
import app.domain.ProductApi
import app.network3.unwrapResponse
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import com.dalnevan.uae.util.ProductStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher passed here governs only the upstream work of each flow; collectors keep their
 * own context.
 */
class ProductsDataRepository(
    private val productsService: ProductApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : ProductApi {

    override fun fetchProducts(simNumber: String): Flow<List<Product>> = flow {
        val response = productsService.getProducts(simNumber)
        val result = response.unwrapResponse()
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun fetchAllProducts(): Flow<ProductResponse?>  = flow {
        val result: ProductResponse = productsService.getDefaultProduct().unwrapResponse()
        // The save runs before emit, so ProductStore already holds this product when the collector
        // receives the response.
        ProductStore.saveCurrentProduct(result.product)
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun fetchProduct(productId: String): Flow<ProductResponse?>  = flow {
            val response = productsService.getProductById(productId)
            val result = response.unwrapResponse()
            emit(result)
    }.flowOn(coroutineDispatcher)

    override fun fetchAvailableProductPlans(
        number: String,
        productCode: String,
        region: String?,
        language: String?
    ): Flow<List<ProductAvailablePlans>> = flow {
        // A null region is sent empty, never as the text "null"; the other arguments pass through as given.
        val response = productsService.getAvailableProductPlans(
            number,
            productCode,
            region.orEmpty(),
            language
        )
        val result = response.unwrapResponse()
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun fetchProductById(productId: Int): Flow<ProductResponse?> = flow {
        val result = productsService.getProduct(productId).unwrapResponse()
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun fetchProductPlan(
        number: String,
        productCode: String,
        region: String
    ): Flow<ProductAvailablePlans>  = flow {
        // No features are passed.
        val response = productsService.getAvailableProductPlans(number, productCode, region, null)
        val result = response.unwrapResponse()
        // An empty plan list makes first() throw NoSuchElementException, so the flow ends with
        // that error and emits nothing.
        emit(result.first())
    }.flowOn(coroutineDispatcher)
}
