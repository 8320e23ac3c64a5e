/*
 * Renders a status banner under a device entry, chosen by its order status. Each shown status
 * other than active adds a 12 dp spacer, then a design-system banner whose text and alert level
 * match that state. An active order renders nothing at all.
 */
package com.dalnevan.uae.feature.devices.view.category

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalnevan.uae.R
import com.dalnevan.uae.designsystem.UdsComponents

import devices.model.OrderStatus

import app.alert.AlertLevel

@Composable
fun DeviceStatusContent(status: OrderStatus) {
    // The spacer sits inside each branch, so the gap appears only when a banner is drawn.
    when (status) {
        OrderStatus.ACTIVE -> {
            // No content
        }

        // Only this banner passes its own delivery icon; the other banners are built without an
        // icon argument.
        OrderStatus.DELIVERY_IN_PROGRESS -> {
            Spacer(modifier = Modifier.height(12.dp))
            UdsComponents.Banner(
                text = stringResource(id = R.string.s9_1_9_Delivery_InProgress_Status),
                iconResId = R.drawable.ic_uds_delivering,
                alertLevel = AlertLevel.INFO,
            )
        }

        // A cancelled delivery is raised at error level.
        OrderStatus.DELIVERY_CANCELLED -> {
            Spacer(modifier = Modifier.height(12.dp))
            UdsComponents.Banner(
                text = stringResource(id = R.string.s9_1_9_Delivery_Canceled_Status),
                alertLevel = AlertLevel.ERROR,
            )
        }

        // A paid order whose delivery is not yet complete is shown as a warning.
        OrderStatus.PAID -> {
            Spacer(modifier = Modifier.height(12.dp))
            UdsComponents.Banner(
                text = stringResource(id = R.string.s6_10_2_Devices_CurrentDeviceDetails_Label_DeliveryIncomplete),
                alertLevel = AlertLevel.WARNING,
            )
        }
    }
}
