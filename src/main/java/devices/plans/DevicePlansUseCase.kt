/*
 * Builds the device plans offered to the current user for the product named in the feature config.
 * getDevicePlans queries ProductsDataRepository and converts its flow with toResult(false).
 * mapResult then turns the payload into DevicePlan objects ordered through DevicePlanComparator,
 * and the upstream work runs on the injected dispatcher.
 */
package devices.plans

import app.result.Result
import app.result.mapResult
import app.result.toResult
import com.dalnevan.uae.feature.devices.domain.model.DevicePlan
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.util.FeatureFlags
import com.dalnevan.uae.util.SessionManager
import data.repository.ProductsDataRepository
import devicesdata.DevicePlansRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import com.dalnevan.uae.util.CompareUtils as ComparisonUtils

class DevicePlansUseCase(
    private val repository: ProductsDataRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : DevicePlansRepository {

    override fun getDevicePlans(): Flow<Result<List<DevicePlan>>> {
        // The user ID and product ID are read once, when this method runs, not when the returned
        // flow is collected.
        val userId = SessionManager.getCurrentUserId()
        val config = FeatureFlags.getConfig()
        val productId = config.getProductId()
        val agentSaleChannel = "16"
        // flowOn moves the repository flow and the mapping in mapResult onto coroutineDispatcher;
        // collectors downstream keep their own context.
        return repository.getProductAvailablePlans(
            userId,
            productId.toString(),
            agentSaleChannel
        ).toResult(false)
            .mapResult { plans ->
                sortedDevicePlans(plans)
            }
            .flowOn(coroutineDispatcher)

    }
    /**
     * Only plans with non-null extraDetails remain, and sortedWith is stable, so plans with equal
     * prices keep the repository's order.
     */
    private fun sortedDevicePlans(plan: ProductAvailablePlans) =
        plan.plans.filter { it.extraDetails != null }
        .toDevicePlans()
        .sortedWith(DevicePlanComparator())

    // Plans without extra details are skipped
    private fun List<PlanDetails>.toDevicePlans(): List<DevicePlan> =
        this.filter { it.extraDetails != null }.map {
            // extraDetails!! cannot throw here because the filter just above drops plans whose
            // extraDetails is null.
            DevicePlan(
                it.isChangeBase,
                it.name,
                it.type.name,
                it.unitFormatted,
                it.extraDetails!!,
                it.id,
                it.price.totalPrice,
                it.price.totalPriceFormatted,
                it.price.originalPriceWithoutVAT,
                it.subscriptionID,
                it.validity


            )
        }
    class DevicePlanComparator : Comparator<DevicePlan> {
        /**
         * The order, including equal prices, comes entirely from CompareUtils.compare on the two
         * price fields.
         */
        override fun compare(first: DevicePlan, second: DevicePlan): Int {
            return ComparisonUtils.compare(first.price, second.price)
        }

    }
}
