package app.ui.styles

/**
 * ListLayout holds the options for a list layout:
 * vertical, horizontal, or horizontal with icons.
 */
enum class ListLayout {
    Vertical,
    Horizontal,
    HorizontalWithIcons
}
