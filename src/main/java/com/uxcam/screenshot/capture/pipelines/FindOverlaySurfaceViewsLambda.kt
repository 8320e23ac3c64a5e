/*
 * Supplies the function that finds SurfaceViews under an overlay root. Each call returns a fresh
 * list, which is empty when the root has none.
 */
package com.uxcam.screenshot.capture.pipelines

import android.view.SurfaceView
import android.view.View

import com.uxcam.screenshot.helper.ResultHolder

import java.util.ArrayList

internal class FindOverlaySurfaceViewsLambda(
    private val overlaySurfaceFinder: ResultHolder
) : Function1<View, List<SurfaceView>> {
    override fun invoke(root: View): List<SurfaceView> {
        val surfaceViews = ArrayList<SurfaceView>()
        // Recursively gathers every SurfaceView below the root into the list
        ResultHolder.collectSurfaceViews(root, surfaceViews)
        // The list belongs to the caller, since a new one is built on each invocation.
        return surfaceViews
    }
}
