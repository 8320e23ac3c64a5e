package com.dalnevan.uae.util

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.enums.ServiceRequestType

/**
 * Checks if the [Product] has the corresponding [ServiceRequestType] as a restriction
 */
fun hasRestriction(
    product: Product?,
    productRestriction: ServiceRequestType,
): Boolean {
    // A null product and null or empty restrictions all mean no restriction.
    if (product == null) return false
    product.productRestrictions?.let {
        if (it.isNotEmpty()) {
            return it.contains(productRestriction)
        }
    }
    return false
}
