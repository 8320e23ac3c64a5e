/*
 * Possible states of an order: paid, delivery in progress or cancelled, active.
 */
package devices.model

enum class OrderStatus {
    PAID,
    DELIVERY_IN_PROGRESS,
    DELIVERY_CANCELLED,
    ACTIVE
}
