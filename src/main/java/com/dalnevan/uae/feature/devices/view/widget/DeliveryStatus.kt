/*
 * Pairs each delivery stage with a fixed integer code, numbered 1 to 6 in declaration order.
 */
package com.dalnevan.uae.feature.devices.view.widget

internal enum class DeliveryStatus(val code: Int) {
  Paid(code = 1),
  DeliveryRequested(code = 2),
  DeliveryInprogress(code = 3),
  DeliveryConfirmed(code = 4),
  DeliveryCanceled(code = 5),
  Active(code = 6)
  ;
}
