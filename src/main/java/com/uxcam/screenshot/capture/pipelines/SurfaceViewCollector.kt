package com.uxcam.screenshot.capture.pipelines

import android.view.SurfaceView
import android.view.View
import com.uxcam.screenshot.helper.SurfaceViewFinder

/* -------------------------------------------------------------------------- */
/*  Surface view collection                                                     */
/* -------------------------------------------------------------------------- */
private val collectSurfaceViews = { root: View ->
    val list = ArrayList<SurfaceView>()
    SurfaceViewFinder.addSurfaceViews(root, list)
    list
}
