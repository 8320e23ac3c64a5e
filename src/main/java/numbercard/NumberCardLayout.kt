package numbercard

/** How the numbers card lays out the user's numbers: one, two, or more than two. */
enum class NumberCardLayout {
    SINGLE,
    TWO,
    MORE,
}
