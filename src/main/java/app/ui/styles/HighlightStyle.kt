package app.ui.styles

/**
 * HighlightStyle holds the options of highlighting the highlighted text.
 **/
enum class HighlightStyle {
    HIGHLIGHT_BACKGROUND,
    HIGHLIGHT_TEXT
}
