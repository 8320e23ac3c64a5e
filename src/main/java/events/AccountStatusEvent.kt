package events

/** Posted on the app's EventBus when the account's state needs to be checked again. */
sealed class AccountStatusEvent {
    /** Asks for the account dashboard to be rechecked, e.g. after a device purchase. */
    object CheckAccountDashboard : AccountStatusEvent()
}
