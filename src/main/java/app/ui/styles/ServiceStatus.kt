package app.ui.styles

/**
 * ServiceStatus holds the possible service states.
 */
enum class ServiceStatus {
    NORMAL,
    DELIVERY_IN_PROGRESS,
    BLOCKED,
    CONTINUE_REGISTRATION,
    CONTINUE_ACTIVATION
}
