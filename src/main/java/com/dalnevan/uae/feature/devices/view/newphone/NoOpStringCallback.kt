package com.dalnevan.uae.feature.devices.view.newphone

// Default content type for brand items: none.
object NoOpStringCallback : (Any?) -> Nothing? {
    /**
     * Ignores its argument and returns null for every input.
     */
    override fun invoke(value: Any?): Nothing? = null
}
