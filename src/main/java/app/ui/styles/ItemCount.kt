package app.ui.styles

/**
 * ItemCount categorizes a number of items as single, two (2), and more (3+).
 */
enum class ItemCount { SINGLE, TWO, MORE }
