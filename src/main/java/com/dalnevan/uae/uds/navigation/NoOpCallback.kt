/*
 * A single shared callback that ignores its argument and returns null.
 */
package com.dalnevan.uae.uds.navigation

private object NoOpCallback : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
