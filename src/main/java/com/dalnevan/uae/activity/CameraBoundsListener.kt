/*
 * Once the view is laid out, animates the map camera to the activity's bounds and refreshes its
 * marker.
 */
package com.dalnevan.uae.activity

import android.view.View
import android.view.ViewTreeObserver
import org.xms.g.maps.CameraUpdateFactory
import org.xms.g.maps.ExtensionMap

class CameraBoundsListener(private val view: View, private val map: ExtensionMap, private val activity: DeliveryChooseLocationActivity2) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removed first so it fires only once, not on every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(DeliveryChooseLocationActivity2.getBounds(activity), 0))
        DeliveryChooseLocationActivity2.refreshMapMarker(activity, true)
    }
}
