package payment5

/** Clicks on the saved-card item of the payment methods screen. */
interface CardActionListener {
    fun onClearClick()
    fun onSaveClick()
    fun onAddClick()
    fun onDeleteClick()
    fun onInfoClick()
    fun onSetPrimaryClick()
}
