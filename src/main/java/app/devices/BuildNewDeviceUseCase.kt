/*
 * Builds brand sections for one device category by joining the latest device plans and device
 * options streams, with the plans result deciding whether the outcome is success or error.
 */
package app.devices

import app.result.Result
import com.dalnevan.uae.core.domain.model.VirginError
import devicedto.DeviceCategory
import devices.model.Brand
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import devicemapper.DeviceGroupMapper
import devicesdata.DevicePlansRepository
import devicesdata.DevicesRepository

/**
 * Combines device plans with the device options and the category brands,
 * producing grouped brand → device group sections for [DeviceCategory].
 */
class BuildNewDeviceUseCase(
    private val productsRepositoryDelegate: DevicePlansRepository,
    private val devicesRepository: DevicesRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) {

    operator fun invoke(
        deviceCategory: DeviceCategory,
    ): Flow<Result<List<Brand>>> {
        val categoryBrands = deviceCategory.brands
        // An empty brand list short-circuits to an empty success without subscribing to either
        // repository.
        if (categoryBrands.isEmpty()) {
            return flowOf(Result.Success(emptyList()))
        }

        // combine emits once both sources have emitted, then again whenever either emits, so the
        // sections always reflect the newest plans and options pair.
        return combine(
            productsRepositoryDelegate.getDevicePlans(),
            devicesRepository.getDevices(),
        ) { plansResult, optionsResult ->
            when (plansResult) {
                is Result.Success -> {
                    // Missing options do not fail the build: when options are loading or failed,
                    // the mapper receives an empty options list alongside the plans.
                    val optionItems =
                        when (optionsResult) {
                            is Result.Success -> optionsResult.data
                            Result.Loading -> emptyList()
                            is Result.Error -> emptyList()
                        }
                    Result.Success(
                        DeviceGroupMapper.buildBrandSections(
                            responseDevicePlanList = plansResult.data,
                            responseDevicesOptionList = optionItems,
                            brands = categoryBrands,
                            category = deviceCategory,
                        ),
                    )
                }
                is Result.Error -> Result.Error(plansResult.virginError)
                // Plans still loading are reported as an error, so collectors never see a loading
                // state from this use case.
                Result.Loading -> Result.Error(VirginError("Something went wrong"))
            }
        }.flowOn(coroutineDispatcher)
    }
}
