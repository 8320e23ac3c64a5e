package numbercard

/** Kind of line shown on a number card. */
enum class NumberType {
    NORMAL,
    BROADBAND,
    MINOR,
    BROADBAND_MINOR,
}
