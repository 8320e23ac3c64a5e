/*
 * Wraps each given View as a ScannableView.AndroidView and collects every result of
 * scannableViews() into one flat list in input order; an empty input gives an empty list.
 */
package com.uxcam.screenaction.compose

import android.view.View

class ComposeRootsProviderImpl : ComposeRootsProvider {
    override fun findComposeRoots(views: ArrayList<View>): ArrayList<ScannableView> {
        val allViews = views.map {
            ScannableView.AndroidView(it)
        }
        val allScannableViews = arrayListOf<ScannableView>()
        allViews.forEach {
            allScannableViews.addAll(it.scannableViews())
        }
        return allScannableViews
    }
}
