package app.ui.styles

/** Size of a UDS button: regular, static (fixed width) and icon-only, each small, medium or large. */
enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE,
    STATIC_SMALL,
    STATIC_MEDIUM,
    STATIC_LARGE,
    ICON_SMALL,
    ICON_MEDIUM,
    ICON_LARGE,
}
