/*
 * Pairs each platform with a class name and a telemetry name; NATIVE alone has no class name, so
 * getClassName can return null.
 */
package app.telemetry2

enum class PluginPlatform(private val className: String?, private val telemetryName: String) {
    CAPACITOR("GetFeedbackCapacitorPlugin", "Capacitor"),
    CORDOVA("LorroviaCordova", "Cordova"),
    FLUTTER("FlutterLorroviaPlugin", "Flutter"),
    INTERNAL("DynamicActivity", "Internal"),
    REACT_NATIVE("LorroviaBridge", "ReactNative"),
    UNITY("GetFeedbackUnity", "Unity"),
    NATIVE(null, "Native");

    fun getTelemetryName(): String = telemetryName
    fun getClassName(): String? = className
}
