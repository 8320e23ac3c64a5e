/*
 * Resets four shared card text fields to empty values when the given flag is set, and leaves them
 * unchanged otherwise.
 */
package payment5

import androidx.compose.ui.text.input.TextFieldValue

/** Clears the card input fields when clearing was requested. */
private val clearCardFields: suspend (
    cardNumber: androidx.compose.runtime.MutableState<TextFieldValue>,
    cardName: androidx.compose.runtime.MutableState<TextFieldValue>,
    expiry: androidx.compose.runtime.MutableState<TextFieldValue>,
    cvv: androidx.compose.runtime.MutableState<TextFieldValue>,
    clearRequested: androidx.compose.runtime.MutableState<Boolean>
) -> Unit = { cardNumber, cardName, expiry, cvv, clearRequested ->
    if (clearRequested.value) {
        // Each field gets a new empty TextFieldValue, which also resets its cursor. clearRequested
        // itself stays true, so resetting it is left to the caller.
        cardNumber.value = TextFieldValue("")
        cardName.value = TextFieldValue("")
        expiry.value = TextFieldValue("")
        cvv.value = TextFieldValue("")
    }
}
