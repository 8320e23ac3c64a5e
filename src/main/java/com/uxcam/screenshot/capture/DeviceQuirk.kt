package com.uxcam.screenshot.capture

/**
 * Enumeration of known device-specific quirks
 */
enum class DeviceQuirk {
    // Samsung quirks
    SAMSUNG_HARDWARE_LAYER_ISSUE,
    /**
     * Headers group constants by comment only; constants carry no vendor or API-level data. Adding
     * or reordering constants shifts ordinal values.
     */
    SAMSUNG_PIXELCOPY_DELAY,
    
    // PixelCopy quirks
    PIXEL_COPY_TIMEOUT,
    
    // Xiaomi MIUI quirks
    XIAOMI_SCREENSHOT_RESTRICTION,
    MIUI_PERMISSION_OVERLAY,
    
    // Huawei quirks
    HUAWEI_GPU_RENDERING_ISSUE,
    EMUI_SECURE_WINDOW,
    
    // OnePlus quirks
    ONEPLUS_CANVAS_CORRUPTION,
    COLOR_OS_OVERLAY_RESTRICTION,
    
    // MediaTek quirks
    MEDIATEK_BITMAP_ALLOCATION,
    
    // Generic quirks
    COMPOSE_RENDERING_DELAY,
    SURFACE_VIEW_CAPTURE_FAILURE,
    HIGH_MEMORY_PRESSURE,
    LOW_RAM_DEVICE,
    
    // Android version specific
    ANDROID_O_PIXELCOPY_BUGS,
    ANDROID_Q_SCOPED_STORAGE,
    ANDROID_R_PRIVACY_CHANGES
}
