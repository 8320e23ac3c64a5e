/*
 * These are the view states for device detail, and an idle state with no data is the only one.
 */
package com.dalnevan.uae.feature.devices.view.detail

import state.ViewState

sealed class DeviceDetailState : ViewState {
    object DeviceDetailIdleState : DeviceDetailState()

}
