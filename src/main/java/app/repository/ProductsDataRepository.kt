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
 * Every flow here is cold: each collection repeats the request, and flowOn runs the call and
 * unwrapping on coroutineDispatcher.
 */
class ProductsDataRepository(
    private val productsService: ProductApiClient,
    private val coroutineDispatcher: CoroutineDispatcher
) : ProductApi {

    override fun getAvailableProducts(category: String?): Flow<List<Product>> = flow {
        val response = productsService.search(category)
        val result = response.unwrapResponse()
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun getUserProduct(): Flow<ProductResponse>  = flow {
        val result: ProductResponse = productsService.getDefaults().unwrapResponse()
        // The store is updated before emitting, so collectors already see the new current product.
        ProductStore.saveCurrentProduct(result.product)
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun getProductByAccountNumber(accountNumber: String?): Flow<ProductResponse>  = flow {
            val response = productsService.getProduct(accountNumber)
            val result = response.unwrapResponse()
            emit(result)
    }.flowOn(coroutineDispatcher)

    override fun getAvailablePlansForProductsList(
        accountNumber: String?,
        planCode: String?,
        productCode: String?,
        startDate: String?
    ): Flow<List<ProductAvailablePlans>> = flow {
        // planCode.toString() turns null into the string "null"; the other arguments pass through
        // as given, null included.
        val response = productsService.fetchAvailableProductPlans(
            accountNumber,
            planCode.toString(),
            productCode,
            startDate
        )
        val result = response.unwrapResponse()
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun fetchProductByCode(id: Int): Flow<ProductResponse> = flow {
        val result = productsService.getProductById(id).unwrapResponse()
        emit(result)
    }.flowOn(coroutineDispatcher)

    override fun getAvailablePlansForProducts(
        accountNumber: String?,
        planCode: String?,
        productCode: String?
    ): Flow<ProductAvailablePlans>  = flow {
        // A null planCode is sent as the text "null", and no start date is passed.
        val response = productsService.fetchAvailableProductPlans(accountNumber, planCode.toString(), productCode, null)
        val result = response.unwrapResponse()
        // first() throws NoSuchElementException when no plans come back, so the flow fails instead
        // of emitting.
        emit(result.first())
    }.flowOn(coroutineDispatcher)
}
