package numbercard

/** State of a number shown on a number card, when it is not simply in service ([NORMAL]). */
enum class NumberStatus {
    NORMAL,
    BLOCKED,
    DELIVERY_IN_PROGRESS,
    CONTINUE_ACTIVATION,
    CONTINUE_REGISTRATION,
}
