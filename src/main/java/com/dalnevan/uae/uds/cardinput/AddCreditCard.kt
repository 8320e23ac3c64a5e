/*
 * Collects a payment card's number, expiry, CVV and holder name in a rounded panel, and enables
 * the Add button only once all four pass CardValidator checks. The caller owns the four
 * MutableState<TextFieldValue> holders. This composable only remembers state derived from them.
 * Each field has a LaunchedEffect keyed on its content that updates a touched flag, a valid flag
 * and an error message, and a final effect folds those eight values into addEnabled. When the
 * number, expiry or CVV reaches its full length and is valid, focus moves to the next field
 * through a FocusRequester.
 */
package com.dalnevan.uae.uds.cardinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.renderTextField

/**
 * Neither callback receives the entered values, so the caller reads them from the same states it
 * passed in.
 */
@Composable
fun AddCreditCard(
    modifier: Modifier = Modifier,
    cardNumber: MutableState<TextFieldValue>,
    expiryDate: MutableState<TextFieldValue>,
    cvv: MutableState<TextFieldValue>,
    holderName: MutableState<TextFieldValue>,
    onAddClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Starts false and is written only by the last effect, so the Add button begins disabled even
    // though every error message also starts null.
    var addEnabled by remember { mutableStateOf(false) }
    
    // Validation states for error messages
    var cardNumberError by remember { mutableStateOf<String?>(null) }
    var expiryError by remember { mutableStateOf<String?>(null) }
    var cvvError by remember { mutableStateOf<String?>(null) }
    var holderError by remember { mutableStateOf<String?>(null) }
    
    // Track if fields have been touched (once true, errors can show)
    var cardTouched by remember { mutableStateOf(false) }
    var expiryTouched by remember { mutableStateOf(false) }
    var cvvTouched by remember { mutableStateOf(false) }
    var holderTouched by remember { mutableStateOf(false) }
    
    // Track if fields are valid
    var cardValid by remember { mutableStateOf(false) }
    var expiryValid by remember { mutableStateOf(false) }
    var cvvValid by remember { mutableStateOf(false) }
    var holderValid by remember { mutableStateOf(false) }
    
    // Focus requesters for auto-skipping to next field
    val expiryRequester = remember { FocusRequester() }
    val cvvRequester = remember { FocusRequester() }
    val holderRequester = remember { FocusRequester() }
    
    val focusManager = LocalFocusManager.current
    
    // Real-time validation
    LaunchedEffect(cardNumber.value.text) {
        // The flag is sticky: it turns true on the first non-empty text and never resets. Typing
        // "4" and deleting it leaves touched true with text "", so the "required" message appears,
        // while a field that starts empty shows no error.
        cardTouched = cardNumber.value.text.isNotEmpty() || cardTouched
        val cardValue = cardNumber.value.text
        // The && short-circuits, so text that is not exactly 16 characters, such as 15 digits, is
        // marked invalid without calling the validator.
        cardValid = cardValue.length == 16 && CardValidator.isValidNumber(cardValue)
        // Branches are tested in order, so short input reports the length message rather than the
        // validator's verdict. For example, "4111" gives "Card number must be 16 digits". An
        // untouched field always gets null.
        cardNumberError = if (cardTouched && cardValue.isEmpty()) {
            "Card number is required"
        } else if (cardTouched && cardValue.length < 16) {
            "Card number must be 16 digits"
        } else if (cardTouched && !CardValidator.isValidNumber(cardValue)) {
            "Invalid card number"
        } else {
            null
        }
        // Auto-skip to expiry field when card is valid
        if (cardValue.length == 16 && cardValid) {
            // The effect is keyed on the text only, so a cursor or selection change on a complete
            // valid number does not rerun it or request expiry focus again.
            expiryRequester.requestFocus()
        }
    }
    
    LaunchedEffect(expiryDate.value.text) {
        expiryTouched = expiryDate.value.text.isNotEmpty() || expiryTouched
        val expiryValue = expiryDate.value.text
        // No length check here, so whether partial input such as "12" counts as valid or shows
        // "Invalid expiry date" depends entirely on isValidExpiry.
        expiryValid = expiryValue.isNotEmpty() && CardValidator.isValidExpiry(expiryValue)
        expiryError = if (expiryTouched && expiryValue.isEmpty()) {
            "Expiry date is required"
        } else if (expiryTouched && !CardValidator.isValidExpiry(expiryValue)) {
            "Invalid expiry date"
        } else {
            null
        }
        // Auto-skip to CVV field when expiry is complete and valid
        if (expiryValue.length == 4 && expiryValid) {
            // The trigger counts stored characters, so four typed characters move focus. Whatever
            // ExpiryDateVisualTransformation adds to the display is not part of the text and does
            // not count.
            cvvRequester.requestFocus()
        }
    }
    
    LaunchedEffect(cvv.value.text) {
        cvvTouched = cvv.value.text.isNotEmpty() || cvvTouched
        val cvvValue = cvv.value.text
        // As with expiry, partial input is judged only by isValidCvv, so a two-digit entry shows
        // an error only if the validator rejects it.
        cvvValid = cvvValue.isNotEmpty() && CardValidator.isValidCvv(cvvValue)
        cvvError = if (cvvTouched && cvvValue.isEmpty()) {
            "CVV is required"
        } else if (cvvTouched && !CardValidator.isValidCvv(cvvValue)) {
            "Invalid CVV"
        } else {
            null
        }
        // Auto-skip to holder field when CVV is complete and valid
        if (cvvValue.length == 3 && cvvValid) {
            // Three matches the CVV field's maxLength below, so focus moves right after the last
            // digit is typed.
            holderRequester.requestFocus()
        }
    }
    
    // Unlike the other three effects, this one is keyed on the whole TextFieldValue, so cursor or
    // selection changes also rerun it. The outcome is unchanged because only the text is read.
    // There is no auto-skip because the name has no fixed length.
    LaunchedEffect(holderName.value) {
        holderTouched = holderName.value.text.isNotEmpty() || holderTouched
        val holderValue = holderName.value.text
        holderValid = holderValue.isNotEmpty() && CardValidator.isValidHolderName(holderValue)
        holderError = if (holderTouched && holderValue.isEmpty()) {
            "Card holder name is required"
        } else if (holderTouched && !CardValidator.isValidHolderName(holderValue)) {
            "Invalid card holder name"
        } else {
            null
        }
    }
    
    // Keyed on all eight values so the button refreshes whenever any field's verdict changes. With
    // every field untouched and empty, all errors are null but all valid flags are false, so the
    // result is false. A valid number with the other fields blank still gives false.
    LaunchedEffect(cardNumberError, expiryError, cvvError, holderError, cardValid, expiryValid, cvvValid, holderValid) {
        addEnabled = cardNumberError == null && expiryError == null && cvvError == null && holderError == null &&
                     cardValid && expiryValid && cvvValid && holderValid
    }

    // Clipping before the background makes the ice colour follow the 9dp corners. Padding comes
    // after the background, so the 16dp inset lies inside the coloured area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(9.dp))
            .background(ColorPalette.ice)
            .padding(16.dp),
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        // The card number field is the only one given no FocusRequester. Auto-advance therefore
        // runs from expiry to CVV to holder and never returns to the number.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {

            // Card number with validation and auto-skip
            renderTextField(
               modifier = Modifier.fillMaxWidth(),
                label = "Card number",
                textFieldValue = cardNumber,
                placeholder = "Enter your card number",
                isError = cardNumberError != null,
                isValid = cardValid,
                errorMessage = cardNumberError,
                maxLength = 16,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                visualTransformation = CardNumberVisualTransformation()
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Expiry and CVV with auto-skip
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = androidx.compose.ui.Alignment.Top
            ) {
                // expiryRequester is the focus target requested by the card-number effect once a
                // full valid number is entered.
                renderTextField(
                    modifier = Modifier.width(100.dp),
                    label = "Expiration",
                    textFieldValue = expiryDate,
                    placeholder = "MM/YY",
                    isError = expiryError != null,
                    isValid = expiryValid,
                    errorMessage = expiryError,
                    maxLength = 4,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    visualTransformation = ExpiryDateVisualTransformation(),
                    focusRequester = expiryRequester
                )
                Spacer(modifier = Modifier.width(12.dp))
                // cvvRequester is the focus target requested by the expiry effect after four valid
                // characters.
                renderTextField(
                    modifier = Modifier.width(100.dp),
                    label = "CVV",
                    textFieldValue = cvv,
                    placeholder = "3 digits",
                    isError = cvvError != null,
                    isValid = cvvValid,
                    errorMessage = cvvError,
                    maxLength = 3,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    focusRequester = cvvRequester
                )
            }
            // The holder field is last in the chain: its requester is the target of the CVV
            // effect, and its keyboard offers Done instead of Next.
            Spacer(modifier = Modifier.height(12.dp))
            // Card holder with validation
            renderTextField(
                modifier = Modifier.fillMaxWidth(),
                label = "Card holder",
                textFieldValue = holderName,
                placeholder = "Enter name on card",
                isError = holderError != null,
                isValid = holderValid,
                errorMessage = holderError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                focusRequester = holderRequester
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Info text
            Text(
                text = "This card will be saved to renew your plan automatically. You'll get a pre-authorisation request of AED 1 that'll be refunded.",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = AppTypography.caption11Regular
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                com.dalnevan.uae.uds.CustomButton.OutlinedButton(
                    buttonText = "Cancel",
                    modifier = Modifier.weight(1f),
                    onButtonClick = onCancelClick
                )
                // Both buttons take weight 1f, so they split the width left after this 15dp spacer
                // equally.
                Spacer(modifier = Modifier.width(15.dp))
                // The enabled flag comes only from addEnabled, so the Add button reflects the
                // final effect's result for the current inputs.
                com.dalnevan.uae.uds.CustomButton.GradientButton(
                    buttonText = "Add",
                    modifier = Modifier.weight(1f),
                    isEnabled = addEnabled,
                    onButtonClick = onAddClick
                )
            }
        }
    }
}
