/*
 * Exposes the device list as a flow of brands. It reads the selected category's brands once per
 * call, then maps each result from the device list source through BrandProductsMapper.
 */
package app.products

import app.core.result.Result2
import app.core.result.mapResult
import app.model2.Brand
import app.model2.DevicePlan
import catalog.DeviceCatalogStore
import devices.DeviceListSource
import devices.data.DeviceBrand
import kotlinx.coroutines.flow.Flow

class GetFilteredProductsUseCase(private val productsRepositoryDelegate: DeviceListSource) {

    private fun filterByBrand(
        selectedBrand: List<DeviceBrand>,
        response: List<DevicePlan>
    ) : List<Brand> {
        // Nothing is dropped here; the brands only supply titles for the grouped plans.
        return BrandProductsMapper.groupByBrand(response, selectedBrand)
    }

    fun observeProducts(): Flow<Result2<List<Brand>>> {
        // brands of the category selected at the time of the call
        val selectedBrand = DeviceCatalogStore.selectedCategory()?.brands ?: emptyList()
        return productsRepositoryDelegate.getDeviceList().mapResult {
            filterByBrand(selectedBrand, it)
        }
    }
}
