/*
 * Exposes product-catalogue lookups as Kotlin flows, each wrapping one ProductService call. Every
 * method builds a cold flow, so the request is made only when the flow is collected, and again on
 * each new collection. Each result passes through unwrapResponse before it is emitted once. All
 * the work runs on the injected dispatcher through flowOn, so callers can collect from any
 * context. Only the catalogue call also stores the products in FeatureFlags.
 */
package data.repository

import api.ProductService
import app.remote.ProductApi
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.ProductResponse
import com.dalnevan.uae.util.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network3.unwrapResponse as unwrap

class ProductsDataRepository(
    private val productsService: ProductService,
    private val coroutineDispatcher: CoroutineDispatcher
) : ProductApi {


    override fun getProductCatalog(): Flow<ProductResponse> {
        return flow {
            val result = productsService.getAllProducts()
            val products = result.unwrap()
            // The products are saved before they are emitted, so collectors only receive the
            // catalogue after FeatureFlags holds it. If unwrap throws, nothing is saved or
            // emitted.
            FeatureFlags.saveProduct(products.product)
            emit(products)
        }.flowOn(coroutineDispatcher)
    }

    override fun getProducts(planType: String): Flow<List<Product>> {
        return flow {
            val result = productsService.getProducts(planType)
            emit(result.unwrap())
        }.flowOn(coroutineDispatcher)
    }

    override fun getProduct(productCode: String): Flow<ProductResponse> {
        return flow {
            val result = productsService.getProductByCode(productCode)
            emit(result.unwrap())
        }.flowOn(coroutineDispatcher)
    }

    override fun getProductById(productId: Int): Flow<ProductResponse> {
        return flow {
            val result = productsService.getProduct(productId)
            emit(result.unwrap())
        }.flowOn(coroutineDispatcher)
    }

    override fun getProductAvailablePlans(
        planType: String,
        productUdf: String,
        lang: String
    ): Flow<ProductAvailablePlans> {
        return flow {
            // The last argument is passed as null here, while getAvailablePlansByProduct forwards
            // the caller's planUdf in that position.
            val result =
                productsService.getProductAvailablePlans(
                    planType,
                    productUdf.toString(),
                    lang,
                    null
                )
            // Only the first plan of the unwrapped list is emitted. An empty list makes first()
            // throw NoSuchElementException, which ends the flow with that error.
            emit(result.unwrap().first())
        }.flowOn(coroutineDispatcher)
    }

    override fun getAvailablePlansByProduct(
        planType: String?,
        productUdf: String,
        lang: String,
        planUdf: String?
    ): Flow<List<ProductAvailablePlans>> {
        return flow {
            val result =
                productsService.getProductAvailablePlans(
                    planType,
                    productUdf.toString(),
                    lang,
                    planUdf
                )
            // Emits the whole unwrapped list, so an empty result reaches the collector as an empty
            // list rather than as an error.
            emit(result.unwrap())
        }.flowOn(coroutineDispatcher)
    }

}
