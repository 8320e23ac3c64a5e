/*
 * Fixes each frame shape's aspect ratio and corner radius. Only Rectangle lets the radius be
 * chosen.
 */
package app.settings2

sealed class GeometryType(val aspectRatio: Float, val cornerRadius: Int) {
    object Circle2 : GeometryType(1.1f, 0)
    object Oval : GeometryType(1.6f, 0)
    data class Rectangle(val cornersRadius: Int) : GeometryType(1.6f, cornersRadius)
}
