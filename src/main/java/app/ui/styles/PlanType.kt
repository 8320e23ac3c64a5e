package app.ui.styles

/**
 * PlanType holds the plan variants.
 */
enum class PlanType {
    NORMAL,
    MINOR,
    BROADBAND,
    BROADBAND_MINOR
}
