/*
 * Loads the device plans offered for the first stored short number and turns them into DevicePlan
 * objects for DeviceListSource consumers. getDeviceList queries ProductsDataRepository with fixed
 * string arguments, wraps the flow with toResult and applies mapAvailablePlans through mapResult.
 * That conversion then runs mapPlans and mapExtraDetails in turn. Each step is a pure conversion,
 * and no state is kept between calls.
 */
package app.plans

import app.core.result.Result2
import app.core.result.mapResult
import app.core.result.toResult
import app.model2.DeviceExtraDetails
import app.model2.DevicePlan
import app.repository.ProductsDataRepository
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.PlanExtraDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.util.NumberStore
import devices.DeviceListSource
import kotlinx.coroutines.flow.Flow

class PlanListRepository(
    private val repository: ProductsDataRepository
) : DeviceListSource {
    /**
     * Each call starts a new repository request. NumberStore.getFirstShortNumber is read at the
     * moment getDeviceList is called, so a later change of number only takes effect on a new call.
     */
    override fun getDeviceList(): Flow<Result2<List<DevicePlan>>> {
        return repository.fetchProductPlan(
            NumberStore.getFirstShortNumber(),
            "5",
            "16"
        ).toResult().mapResult(::mapAvailablePlans)
    }

    /**
     * Keeps only the plans list of the response.
     */
    private fun mapAvailablePlans(plan: ProductAvailablePlans): List<DevicePlan> {
        return mapPlans(plan.plans)
    }

    private fun mapPlans(plans: ArrayList<PlanDetails>): List<DevicePlan> {
        // Output order and count follow the input list, with one DevicePlan per PlanDetails, and
        // an empty list gives an empty result. extraDetails is asserted non-null, so a plan
        // without it throws NullPointerException and fails the whole mapping.
        return plans.map { plan ->
            DevicePlan(
                isChangeBase = plan.isChangeBase,
                name = plan.name,
                type = plan.type.name,
                unitFormatted = plan.unitFormatted,
                extraDetails = mapExtraDetails(plan.extraDetails!!),
                id = plan.id,
                totalPrice = plan.price.totalPrice,
                totalPriceFormatted = plan.price.totalPriceFormatted,
                originalPriceWithoutVAT = plan.price.originalPriceWithoutVAT,
                subscriptionID = plan.subscriptionID,
                validity = plan.validity
            )
        }
    }

    /**
     * Every nullable text field becomes an empty string, so these DeviceExtraDetails fields never
     * hold null. A missing status becomes statusId -1. For example, details with a null colour and
     * no status yield colour "" and statusId -1.
     */
    private fun mapExtraDetails(details: PlanExtraDetails) : DeviceExtraDetails {
        return DeviceExtraDetails(
            name = details.name ?: "",
            colour = details.colour ?: "",
            display = details.display ?: "",
            displaySize = details.displaySize ?: "",
            resolution = details.resolution ?: "",
            contrastRatio = details.contrastRatio ?: "",
            processor = details.processor ?: "",
            rearCamera = details.rearCamera ?: "",
            video = details.video ?: "",
            frontCamera = details.frontCamera ?: "",
            connectivity = details.connectivity ?: "",
            battery = details.battery ?: "",
            operatingSystem = details.operatingSystem ?: "",
            sensors = details.sensors ?: "",
            simType = details.simType ?: "",
            inTheBox = details.inTheBox ?: "",
            magSafe = details.magSafe ?: "",
            warranty = details.warranty ?: "",
            storage = details.storage ?: "",
            statusId = details.status?.id ?: -1,
            itemCode = details.itemCode ?: "",
            orderDescription = details.orderDescription ?: "",
            colorHex = details.colorHex ?: "",
            imagesRootPath = details.imagesRootPath ?: "",
            images = details.images ?: "",
            deviceType = details.deviceType ?: "",
            capacity = details.capacity ?: "",
            deviceBrand = details.deviceBrand ?: "",
            sku = details.sku ?: "",
            category = details.category ?: "",
            deliveryType = details.deliveryType ?: "",
            orderPriority = details.orderPriority ?: ""
        )
    }
}
