/*
 * Builds a smartphone catalogue from the available plans. It keeps only "Smart Phones" plans that
 * have a brand, groups them by brand in the order of the configured brand keys, and then nests
 * them by device type, model name, colour and capacity. While building the capacity level, putSlot
 * fills one shared mutable slotPlans map, which is returned beside the catalogue. Each slot entry
 * holds its pack price, timeline and identification list. At every level a group is out of stock
 * only when all of its plans are out of stock.
 */
package app.mapper

import device.catalogue.BrandCatalogue
import device.catalogue.BrandCatalogue.DeviceBrandDetails
import device.catalogue.BrandCatalogue.DeviceCapacity
import device.catalogue.BrandCatalogue.DeviceDetails
import device.catalogue.BrandCatalogue.DeviceExtraDetails
import device.catalogue.BrandCatalogue.DeviceTypeCatalogue
import device.catalogue.BrandCatalogue.DeviceTypeDetails
import com.dalnevan.uae.domain.models.devicesubscription.ZensionDetailsTimeline
import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.PackPrice
import com.dalnevan.uae.model.PlanDetails
import com.dalnevan.uae.model.ProductAvailablePlans
import com.dalnevan.uae.model.enums.AvailabilityStatus
import com.dalnevan.uae.util.AppConfig
import com.dalnevan.uae.util.ComparisonUtils
import com.dalnevan.uae.util.formatBytes

fun ProductAvailablePlans.toPlanCatalog(
    phoneNumbersIds: List<Int>?,
    product: Product?,
    timelineList: List<ZensionDetailsTimeline>?,
): BrandCatalogue {
    // Brands appear in the order of these keys. A plan whose brand is not a configured key is
    // dropped, and a configured brand with no plans is skipped.
    val configuredBrands = AppConfig.getInstance()
        .config()
        .brandMap()
        .keys

    // The filter passes a plan only when extraDetails exists, deviceBrand is non-null and category
    // equals "Smart Phones". The !! in the groupBy below relies on this.
    val phonePlans = plans
        .filter {
            it.extraDetails
                ?.takeIf { extra -> extra.deviceBrand != null && extra.category == "Smart Phones" }
                ?: return@filter false

            true
        }

    val brandMap: Map<String, List<PlanDetails>> = phonePlans
        .groupBy { it.extraDetails!!.deviceBrand!! }

    // One map is shared across all brands and filled as a side effect deep in buildCapacities.
    val capacityPlans = mutableMapOf<String, DeviceExtraDetails>()

    val brands = mutableListOf<DeviceBrandDetails>()

    for (key in configuredBrands) {
        if (!brandMap.containsKey(key)) continue

        val list = brandMap[key] ?: continue
        if (list.isEmpty()) continue

        // Plans with a null deviceType form their own group, and that group is shown with an empty
        // device name.
        val plansByDeviceType: Map<String?, List<PlanDetails>> = list.groupByDeviceType()
        brands.add(
            DeviceBrandDetails(
                brandName = key,
                deviceTypes = plansByDeviceType.buildGroups(
                    capacityPlans,
                    this@toPlanCatalog.packPrices,
                    phoneNumbersIds,
                    timelineList,
                ),
            ),
        )
    }

    return BrandCatalogue(
        phoneCatalogue = brands.toList(),
        slotPlans = capacityPlans,
        product = product,
    )
}

private fun Map<String?, List<PlanDetails>>.buildGroups(
    slotPlans: MutableMap<String, DeviceExtraDetails>,
    packPrices: List<PackPrice>,
    phoneNumbersIds: List<Int>?,
    timelineList: List<ZensionDetailsTimeline>?,
): List<DeviceTypeCatalogue> = buildList {
    this@buildGroups.forEach { (key, groupedPlans) ->
        val featureParts = groupedPlans
            .sortedWith { p1, p2 ->
                compareValues(p1.price.totalPrice, p2.price.totalPrice)
            }
        val isOutOfStock = featureParts.all {
            it.extraDetails?.status == AvailabilityStatus.OUT_OF_STOCK
        }

        val displayTypes = buildSections(
            slotPlans,
            featureParts,
            packPrices,
            phoneNumbersIds,
            timelineList,
        )

        this.add(
            DeviceTypeCatalogue(
                deviceName = key.orEmpty(),
                isOutOfStock = isOutOfStock,
                allVariants = displayTypes,
            ),
        )
    }
}

private fun buildSections(
    slotPlans: MutableMap<String, DeviceExtraDetails>,
    plans: List<PlanDetails>,
    packPrices: List<PackPrice>,
    phoneNumbersIds: List<Int>?,
    timelineList: List<ZensionDetailsTimeline>?,
): List<DeviceTypeDetails> = buildList {
    // Groups by model name inside one device type. A null name becomes a type with an empty label.
    val featureMap = plans.groupBy { it.extraDetails?.name }

    featureMap.forEach { (value, sortedPlans) ->
        this.add(
            DeviceTypeDetails(
                type = value.orEmpty(),
                colors = sortedPlans
                    .groupColor()
                    .buildVariants(
                        slotPlans,
                        packPrices,
                        phoneNumbersIds,
                        timelineList,
                    ),
                minPrice = sortedPlans.minBy { it.price.totalPrice }.price,
                isOutOfStock = sortedPlans.all {
                    it.extraDetails?.status == AvailabilityStatus.OUT_OF_STOCK
                },
            ),
        )
    }
}

private fun Map<String?, List<PlanDetails>>.buildVariants(
    slotPlans: MutableMap<String, DeviceExtraDetails>,
    packPrices: List<PackPrice>,
    phoneNumbersIds: List<Int>?,
    timelineList: List<ZensionDetailsTimeline>?,
): List<DeviceDetails> = buildList {
    this@buildVariants.forEach { (key, sortedPlans) ->
        val isOutOfStock = sortedPlans.all {
            it.extraDetails?.status == AvailabilityStatus.OUT_OF_STOCK
        }
        // The first plan, which is the cheapest after the earlier sort, supplies the image root,
        // image list and colorHex for the whole colour.
        val first = sortedPlans.firstOrNull()
        val imagesRootPath = first?.extraDetails?.imagesRootPath ?: ""
        // The images string is comma-separated and each piece is prefixed with the root. For
        // example, root "r/" and "a.png,b.png" give "r/a.png" and "r/b.png". Missing images give
        // one entry that is just the root.
        val toList = (first?.extraDetails?.images ?: "")
            .split(",")
            .map {
                "$imagesRootPath$it"
            }

        this.add(
            DeviceDetails(
                color = key.orEmpty(),
                colorCode = sortedPlans.firstOrNull()?.extraDetails?.colorHex.orEmpty(),
                slots = sortedPlans.buildCapacities(
                    slotPlans,
                    packPrices,
                    phoneNumbersIds,
                    timelineList,
                ),
                imageUrls = toList,
                isOutOfStock = isOutOfStock,
            ),
        )
    }
}

private fun List<PlanDetails>.buildCapacities(
    slotPlans: MutableMap<String, DeviceExtraDetails>,
    packPrices: List<PackPrice>,
    phoneNumbersIds: List<Int>?,
    timelineList: List<ZensionDetailsTimeline>?,
): List<DeviceCapacity> = buildList {
    // Capacities are sorted by numeric value. A missing or non-numeric capacity counts as 0, so it
    // sorts first.
    this@buildCapacities
        .sortedWith { o1, o2 ->
            val start = o1.extraDetails?.capacity?.toLongOrNull() ?: 0L
            val end = o2.extraDetails?.capacity?.toLongOrNull() ?: 0L
            compareValues(start, end)
        }
        .forEach { details ->
            slotPlans.putSlot(
                details,
                packPrices,
                phoneNumbersIds,
                timelineList,
            )

            this.add(details.toPlanCapacity())
        }
}

private fun List<PlanDetails>.groupByDeviceType(): Map<String?, List<PlanDetails>> = this.groupBy {
    it.extraDetails?.deviceType
}

private fun List<PlanDetails>.groupColor() = this.groupBy {
    it.extraDetails?.colour
}

/**
 * A non-numeric capacity gives value 0, and formatBytes then receives null.
 */
private fun PlanDetails.toPlanCapacity(): DeviceCapacity = DeviceCapacity(
    value = extraDetails?.capacity?.toLongOrNull() ?: 0L,
    capacity = formatBytes(extraDetails?.capacity?.toLongOrNull()),
    isOutOfStock =
        extraDetails?.status == AvailabilityStatus.OUT_OF_STOCK,
)

private fun MutableMap<String, DeviceExtraDetails>.putSlot(
    details: PlanDetails,
    packPrices: List<PackPrice>,
    phoneNumbersIds: List<Int>?,
    timelineList: List<ZensionDetailsTimeline>?,
) {
    // Without phone number ids, the first pack whose identification contains this plan's id is
    // chosen. With ids, the first pack that ComparisonUtils.sameIds matches against those ids is
    // chosen, whatever the plan.
    val price = if (phoneNumbersIds == null) {
        packPrices.find {
            it.planIdentification.contains(details.id)
        }
    } else {
        packPrices.find {
            ComparisonUtils.sameIds(it.planIdentification, phoneNumbersIds)
        }
    }

    // The timeline is matched by sku against itemCode. A null list or no match leaves it null.
    val zensionTimeline = timelineList
        ?.find {
            it.sku == details.extraDetails?.itemCode
        }

    // Slot key: brand + model name + colour + formatted capacity
    this[details.extraDetails?.deviceBrand +
        details.extraDetails?.name +
        details.extraDetails?.colour +
        formatBytes(details.extraDetails?.capacity?.toLongOrNull())] =
        DeviceExtraDetails(
            packPrice = price,
            planPrice = details.price,
            extraDetails = details.extraDetails,
            isOutOfStock = details.extraDetails?.status == AvailabilityStatus.OUT_OF_STOCK,
            zensionTimeline = zensionTimeline,
            planIdentification =
                if (phoneNumbersIds == null) {
                    // Without phone ids, the slot uses the matched pack's ids, or an empty list
                    // when no pack matched. A plan with the same slot key as an earlier plan
                    // overwrites that plan's entry.
                    price?.planIdentification.orEmpty()
                } else {
                    // The phone ids come first with the plan id appended. For example, ids [5, 7]
                    // and plan 12 give [5, 7, 12].
                    phoneNumbersIds + details.id
                },
        )
}
