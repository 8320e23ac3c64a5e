package com.uxcam.screenshot.capture

import android.util.Size

/**
 * Device capture capability profile
 */
data class CaptureCapabilityProfile(
    val supportsPixelCopy: Boolean,
    val supportsSurfaceControl: Boolean,
    val supportsHardwareAcceleration: Boolean,
    val maxBitmapSize: Size,
    val optimalCaptureMethod: CaptureMethod,
    val knownQuirks: List<DeviceQuirk> = emptyList(),
    val performanceCharacteristics: PerformanceProfile = PerformanceProfile()
)
