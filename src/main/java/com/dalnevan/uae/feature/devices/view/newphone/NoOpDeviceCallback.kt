package com.dalnevan.uae.feature.devices.view.newphone

// Default content type for device items: none.
object NoOpDeviceCallback : (Any?) -> Nothing? {
    /**
     * Ignores its argument and returns null for every device item.
     */
    override fun invoke(value: Any?): Nothing? = null
}
