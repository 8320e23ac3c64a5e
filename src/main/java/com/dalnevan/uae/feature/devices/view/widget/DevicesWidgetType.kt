/*
 * Closed set of devices-widget states, each carrying a device count passed up to the shared base
 * property; NoDevices defaults that count to zero, and only New adds a flag, showCta, which stays
 * false unless set.
 */
package com.dalnevan.uae.feature.devices.view.widget

sealed class DevicesWidgetType(open val count: Int) {
  data class NoDevices(override val count: Int = 0) : DevicesWidgetType(count)

  data class New(
    override val count: Int,
    val showCta: Boolean = false,
  ) : DevicesWidgetType(count)

  data class Default(override val count: Int) : DevicesWidgetType(count)

  data class FinalisingDelivery(override val count: Int) : DevicesWidgetType(count)

  data class DeliveryCancelled(override val count: Int) : DevicesWidgetType(count)

  data class Delivering(override val count: Int) : DevicesWidgetType(count)
}
