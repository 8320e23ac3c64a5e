/*
 * Widget variants for the devices card, each carrying the device count; New also flags whether to
 * show the call to action.
 */
package com.dalnevan.uae.feature.devices.view.widget

sealed class MyDevicesWidgetType(
    open val count: Int
) {
    data class New(override val count: Int, val showCta: Boolean = false) : MyDevicesWidgetType(count)
    data class FinalisingDelivery(override val count: Int) : MyDevicesWidgetType(count)
    data class Delivering(override val count: Int) : MyDevicesWidgetType(count)
    data class DeliveryCancelled(override val count: Int) : MyDevicesWidgetType(count)
    data class Active(override val count: Int) : MyDevicesWidgetType(count)
    /**
     * Count defaults to zero for the no-devices case.
     */
    data class NoDevices(override val count: Int = 0) : MyDevicesWidgetType(count)
}
