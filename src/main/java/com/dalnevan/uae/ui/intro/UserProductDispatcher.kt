/*
 * Hands the Boolean user-product result to IntroActivity.onUserProductLoaded.
 */
package com.dalnevan.uae.ui.intro

internal class UserProductDispatcher(private val activity: IntroActivity) :
    (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        activity.onUserProductLoaded(p1)
    }
}
