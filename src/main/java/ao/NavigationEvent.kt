package ao

/** An action a dialog runs when one of its choices is taken. */
interface NavigationEvent {
    fun onAction()
}
