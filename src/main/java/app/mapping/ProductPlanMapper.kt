/*
 * Turns a flat list of available plans into a nested catalogue, grouped by brand, then device
 * type, then device name, then colour, and finally listed by ascending parsed capacity. One
 * mutable map created in toAvailability is passed through every builder. registerPlan fills that
 * map as a side effect while capacity options are built, so mapDevices is complete once the brand
 * list exists. At each grouping level, the out-of-stock flag is true only when every plan in that
 * group is out of stock.
 */
package app.mapping

import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.Price
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.enums.InventoryStatus
import com.dalnevan.uae.util.formatDataSize
import com.dalnevan.uae.util.PlanCache
import devices.catalogue.BrandCatalogue

/**
 * Capacity text that is missing or not a whole number becomes 0, so "128" gives 128 while "128GB"
 * gives 0.
 */
private fun buildStockInfo(
    planDetails: PlanDetails
): BrandCatalogue.DeviceCapacity = BrandCatalogue.DeviceCapacity(
    capacity = planDetails.extraDetails?.capacity?.toLongOrNull() ?: 0,
    storage = planDetails.extraDetails?.capacity?.toLongOrNull().formatDataSize(),
    outOfStock = planDetails.extraDetails?.status ==
        InventoryStatus.OUT_OF_STOCK
)

/**
 * Plans are sorted by total price before buildVariantGroups groups them by name, and groupBy keeps
 * the order in which keys first occur, so name groups appear in order of their cheapest plan.
 */
private fun buildModelGroups(
    deviceExtraDetailsMap: MutableMap<String, BrandCatalogue.DeviceExtraDetails>,
    groupByDeviceType: Map<String?, List<PlanDetails>>,
    packPrices: List<PackPrice>,
    capacity: List<Int>?,
    zensionDetailTimeline: List<ZensionDetailsTimeline>?
): List<BrandCatalogue.DeviceTypeCatalogue> = groupByDeviceType.entries
    .map { (modelName, models) ->
        val sortedModels = models.sortedBy { it.price.totalPrice }
        BrandCatalogue.DeviceTypeCatalogue(
            deviceType = modelName.orEmpty(),
            outOfStock = sortedModels.all { it.extraDetails?.status == InventoryStatus.OUT_OF_STOCK },
            listDevice = buildVariantGroups(
                deviceExtraDetailsMap = deviceExtraDetailsMap,
                modelGroups = sortedModels,
                packPrices = packPrices,
                capacity = capacity,
                zensionDetailTimeline = zensionDetailTimeline
            )
        )
    }

/**
 * Colour hex, images and root path come only from the first plan of each colour group. An empty
 * images string splits into one empty name, so the list then holds just the root path.
 */
private fun buildColourVariants(
    deviceExtraDetailsMap: MutableMap<String, BrandCatalogue.DeviceExtraDetails>,
    colourGroups: Map<String?, List<PlanDetails>>,
    packPrices: List<PackPrice>,
    capacity: List<Int>?,
    zensionDetailTimeline: List<ZensionDetailsTimeline>?
): List<BrandCatalogue.DeviceDetails> = colourGroups.entries.map { (colour, colourPlans) ->
    BrandCatalogue.DeviceDetails(
        colorName = colour.orEmpty(),
        colorHex = colourPlans.firstOrNull()?.extraDetails?.colorHex.orEmpty(),
        // Each comma-separated image name is prefixed with the images root path
        images = colourPlans.firstOrNull()?.extraDetails?.images.orEmpty()
            .split(",")
            .map { colourPlans.firstOrNull()?.extraDetails?.imagesRootPath.orEmpty() + it },
        capacity = buildCapacityOptions(
            deviceExtraDetailsMap = deviceExtraDetailsMap,
            plans = colourPlans,
            packPrices = packPrices,
            capacity = capacity,
            zensionDetailTimeline = zensionDetailTimeline
        ),
        outOfStock = colourPlans.all { it.extraDetails?.status == InventoryStatus.OUT_OF_STOCK }
    )
}

/**
 * Every groupBy group holds at least one plan, so minBy always finds a value; startPrice is the
 * lowest total price among that name's variants.
 */
private fun buildVariantGroups(
    deviceExtraDetailsMap: MutableMap<String, BrandCatalogue.DeviceExtraDetails>,
    modelGroups: List<PlanDetails>,
    packPrices: List<PackPrice>,
    capacity: List<Int>?,
    zensionDetailTimeline: List<ZensionDetailsTimeline>?
): List<BrandCatalogue.DeviceTypeDetails> = modelGroups
    .groupBy { it.extraDetails?.name }
    .map { (name, variants) ->
        val price: Price = variants.minBy { it.price.totalPrice }.price
        val isOutOfStock: Boolean = variants.all { it.extraDetails?.status == InventoryStatus.OUT_OF_STOCK }
        BrandCatalogue.DeviceTypeDetails(
            deviceName = name.orEmpty(),
            startPrice = price,
            outOfStock = isOutOfStock,
            deviceDetails = buildColourVariants(
                deviceExtraDetailsMap = deviceExtraDetailsMap,
                colourGroups = variants.groupBy { it.extraDetails?.colour },
                packPrices = packPrices,
                capacity = capacity,
                zensionDetailTimeline = zensionDetailTimeline
            )
        )
    }

/**
 * Plans with a missing or non-numeric capacity sort first, as 0.
 */
private fun buildCapacityOptions(
    deviceExtraDetailsMap: MutableMap<String, BrandCatalogue.DeviceExtraDetails>,
    plans: List<PlanDetails>,
    packPrices: List<PackPrice>,
    capacity: List<Int>?,
    zensionDetailTimeline: List<ZensionDetailsTimeline>?
): List<BrandCatalogue.DeviceCapacity> = plans
    .sortedBy { it.extraDetails?.capacity?.toLongOrNull() ?: 0 }
    .map { plan ->
        registerPlan(
            deviceExtraDetailsMap = deviceExtraDetailsMap,
            plan = plan,
            packPrices = packPrices,
            capacity = capacity,
            zensionDetailTimeline = zensionDetailTimeline
        )
        // This is the lambda's result; registerPlan only contributes its write into the shared
        // map, once per plan.
        buildStockInfo(plan)
    }

private fun groupByDeviceType(entry: Map.Entry<String?, List<PlanDetails>>): Map<String?, List<PlanDetails>> =
    entry.value.groupBy { it.extraDetails?.deviceType }

/**
 * Stores one DeviceExtraDetails per plan under a key built from brand, name, colour and formatted
 * capacity, where a missing part enters the key as the text "null". Plans with the same key
 * overwrite each other, so the last one registered wins. Its ids are capacity plus the plan's id
 * when capacity is given, and otherwise the matched pack's identifiers or an empty list.
 */
private fun registerPlan(
    deviceExtraDetailsMap: MutableMap<String, BrandCatalogue.DeviceExtraDetails>,
    plan: PlanDetails,
    packPrices: List<PackPrice>,
    capacity: List<Int>?,
    zensionDetailTimeline: List<ZensionDetailsTimeline>?
) {
    val packPrice: PackPrice? =
        if (capacity == null) {
            // Without capacity, the pack is the first one whose planIdentification contains this
            // plan's id.
            packPrices.firstOrNull { plan.id in it.planIdentification }
        } else {
            // With capacity, the predicate does not look at the plan; it compares each pack's
            // planIdentification with capacity through PlanCache.sameIds, so every plan in the
            // call gets the same pack.
            packPrices.firstOrNull {
                PlanCache.sameIds(
                    it.planIdentification,
                    capacity
                )
            }
        }

    // The timeline entry is the first one whose sku equals the plan's item code, and it is null
    // when there is no list or no match.
    val itemTimeline: ZensionDetailsTimeline? =
        zensionDetailTimeline?.firstOrNull { it.sku == plan.extraDetails?.itemCode }

    // Keyed by brand, name, colour and formatted capacity
    deviceExtraDetailsMap[
        plan.extraDetails?.deviceBrand +
            plan.extraDetails?.name +
            plan.extraDetails?.colour +
            plan.extraDetails?.capacity?.toLongOrNull().formatDataSize()
    ] = BrandCatalogue.DeviceExtraDetails(
        packPrice = packPrice,
        devicePrice = plan.price,
        extraDetails = plan.extraDetails,
        outOfStock = plan.extraDetails?.status ==
            InventoryStatus.OUT_OF_STOCK,
        zensionTimeline = itemTimeline,
        ids = capacity?.plus(plan.id) ?: packPrice?.planIdentification.orEmpty()
    )
}

fun ProductAvailablePlans.toAvailability(
    capacity: List<Int>?,
    product: Product?,
    zensionDetailTimeline: List<ZensionDetailsTimeline>?
): BrandCatalogue = run {
    // Plans without a brand are dropped before grouping, so no brand group has a null key.
    val productGroups = plans
        .filter { it.extraDetails?.deviceBrand != null }
        .groupBy { it.extraDetails?.deviceBrand }
    // The builders below write into this map, and the same instance becomes mapDevices.
    val modelsMap = mutableMapOf<String, BrandCatalogue.DeviceExtraDetails>()

    BrandCatalogue(
        brands = productGroups.map { brandEntry ->
            val deviceTypeGroups = groupByDeviceType(brandEntry)
            BrandCatalogue.DeviceBrandDetails(
                brandEntry.key.orEmpty(),
                buildModelGroups(
                    deviceExtraDetailsMap = modelsMap,
                    groupByDeviceType = deviceTypeGroups,
                    packPrices = packPrices,
                    capacity = capacity,
                    zensionDetailTimeline = zensionDetailTimeline
                )
            )
        },
        mapDevices = modelsMap,
        product = product
    )
}
