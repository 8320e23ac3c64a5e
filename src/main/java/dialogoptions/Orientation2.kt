package dialogoptions

/** How a dialog lays out its buttons: stacked, or side by side. */
enum class Orientation2 {
    Vertical,
    Horizontal,
}
