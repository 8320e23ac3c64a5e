package com.dalnevan.uae.feature.devices.view.category

import devicedto.DeviceCategory

import app.viewmodel.ViewIntent as Marker2

sealed class CategoryEvent : Marker2 {
    data class OnCategoryClicked(val category: DeviceCategory) : CategoryEvent()
    /**
     * This event has no payload, so it is a single shared instance rather than a data class.
     */
    object OnCategoryNone : CategoryEvent()
}
