/*
 * Shortcut that is true only for the DELIVERY_CANCELLED status.
 */
package devices.model

fun OrderStatus.isDeliveryCancelled(): Boolean = this == OrderStatus.DELIVERY_CANCELLED
