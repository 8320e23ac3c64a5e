package app.ui.styles

/**
 * ListMarker holds the options for list item markers.
 */
enum class ListMarker {
        BulletPoints,
        Numbers,
        Icons
}
