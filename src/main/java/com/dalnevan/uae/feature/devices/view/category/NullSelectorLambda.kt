package com.dalnevan.uae.feature.devices.view.category

// Item key selector that always yields null.
class NullSelectorLambda : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets null.
     */
    override fun invoke(value: Any?): Any? = null
}
