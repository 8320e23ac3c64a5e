package com.dalnevan.uae.uds

// Ignores its argument and always returns null
internal object NullReturningLambda : (Any?) -> Nothing? {
    /**
     * Nothing? admits only null, so every input yields null.
     */
    override fun invoke(component: Any?): Nothing? {
        return null
    }
}
