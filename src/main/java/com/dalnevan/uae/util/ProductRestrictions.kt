/*
 * Reports whether a product lists the given ServiceRequestType among its restrictions, returning
 * false for a null product or a null or empty restriction list.
 */
package com.dalnevan.uae.util

import com.dalnevan.uae.domain.models.product.Product
import com.dalnevan.uae.model.enums.ServiceRequestType

fun containsRestriction(
    product: Product?,
    productRestriction: ServiceRequestType
): Boolean {
    if (product != null) {
        val productRestrictions = product.productRestrictions
        if (!productRestrictions.isNullOrEmpty()) {
            return productRestrictions.contains(productRestriction)
        }
    }
    return false
}
