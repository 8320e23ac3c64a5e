package app.rules

/** The result of compare function */
enum class CompareResult { EQUAL, LOWER, GREATER }
