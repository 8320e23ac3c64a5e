// Stand-in for UXCam's Compose helpers (the UXCam SDK is not served here): hiding a composable from
// session recordings does nothing, as no session is recorded.
package com.uxcam

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates

object UXCamKt {
    @JvmStatic
    fun occludeSensitiveComposable(name: String, view: View, coordinates: LayoutCoordinates, occludeAll: Boolean) {
    }
}
