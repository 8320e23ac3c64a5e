/*
 * Gathers the visible root views of an activity's windows by reading window manager internals
 * through reflection, pairing each root with its on-screen bounds and its layout params. The roots
 * list and the params list are walked together by index, so entry i of each is taken to describe
 * the same window, and roots that are not shown are dropped.
 */
package com.uxcam.screenaction.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.uxcam.screenaction.models.ViewRootData

fun findRootViews(activity: Activity): ArrayList<ViewRootData> {
    val viewRootData = ArrayList<ViewRootData>()
    // Use the window manager's mWindowManager field when it exists, otherwise its mGlobal field.
    val mglobal = try {
        ReflectionUtil.findFieldFlutter("mWindowManager", activity.windowManager.javaClass)
        ReflectionUtil.getFieldValueFlutter("mWindowManager", activity.windowManager)
    } catch (e: Throwable) {
        ReflectionUtil.getFieldValueFlutter("mGlobal", activity.windowManager)
    }
    val mViews1_LP = ReflectionUtil.getFieldValue("mRoots", mglobal)
    val mParams = ReflectionUtil.getFieldValue("mParams", mglobal)
    // The loop count comes from the roots list alone, and params is indexed by the same position
    // for each shown root.
    val views1 = (mViews1_LP as List<*>).toTypedArray()
    val params = (mParams as List<WindowManager.LayoutParams>).toTypedArray()

    val count = views1.size

    for (i in 0 until count) {
        val rootView1 = ReflectionUtil.getFieldValue("mView", views1[i]) as View

        val rootView2 = rootView1
        val location = IntArray(2)
        rootView2.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val w = rootView2.width
        val h = rootView2.height
        // Bounds span from the screen location over the view's size, so a root at (0, 80) that is
        // 1080 by 1920 gives Rect(0, 80, 1080, 2000).
        val vizBounds = Rect(x, y, x + w, y + h)
        if (rootView2.isShown) {
            val param = params[i]
            viewRootData.add(ViewRootData(rootView2, vizBounds, param))
        }
    }

    return viewRootData
}
