/*
 * Singleton callback that accepts any argument and always returns null.
 */
package com.dalnevan.uae.ui.payment.screen.overview

object NoOpVoidLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
