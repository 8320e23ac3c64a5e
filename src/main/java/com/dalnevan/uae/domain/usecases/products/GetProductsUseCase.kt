package com.dalnevan.uae.domain.usecases.products

import app.remote.ProductApi
import com.dalnevan.uae.model.ProductResponse
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

class GetProductsUseCase(
    private val productsRepository: ProductApi,
) {
    fun observeProducts(): Flow<Resource<ProductResponse>> {
        // Wraps the catalog flow with asResourceFlow, so callers collect Resource values rather than
        // raw ProductResponse.
        return productsRepository.getProductCatalog()
            .asResourceFlow()
    }
}
