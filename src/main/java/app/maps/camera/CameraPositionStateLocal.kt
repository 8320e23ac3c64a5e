/*
 * Static composition local for CameraPositionState; without a provider, reading it yields a new
 * default instance.
 */
package app.maps.camera

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

private val LocalCameraPositionState = staticCompositionLocalOf {
    CameraPositionState()
}

fun getLocalCameraPositionState(): ProvidableCompositionLocal<CameraPositionState> = LocalCameraPositionState
