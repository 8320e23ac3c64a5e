/*
 * Function object that always returns false, used as AddonsActivity's navigate-up fallback.
 */
package com.dalnevan.uae.activity

object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
