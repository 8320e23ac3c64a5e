/*
 * Renders an editable company-details form for VAT data and returns the edited values through a
 * callback. Each field keeps its own remembered TextFieldValue state, seeded once from the
 * incoming VatFormUiState. Two derived states read those fields: one flags a malformed VAT number
 * and the other enables the Save button. The city can be picked from a dialog of vat.cityOptions,
 * whose selection writes into the city field and closes the dialog. On Save, the current text of
 * every field is copied into a new VatFormUiState passed to onSubmit.
 */
package com.dalnevan.uae.ui.profile.vat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.styles.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.model.City
import com.dalnevan.uae.designsystem.AppColors
import com.dalnevan.uae.designsystem.AppTextField
import com.dalnevan.uae.designsystem.AppTypography
import com.dalnevan.uae.designsystem.Buttons
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState

/**
 * A blank value is not reported as an error, so an empty field shows no message. Any other value
 * errs unless its trimmed length is exactly 15: "12345" errs, and fifteen digits with a trailing
 * space pass. Only the length is checked, not which characters are used.
 */
private fun isVatNumberInvalid(vatNumberTextValue: MutableState<TextFieldValue>): Boolean {
    return vatNumberTextValue.value.text.isNotBlank() && vatNumberTextValue.value.text.trim().length != 15
}

/**
 * Name, first address line, city and VAT number are required, while the second address line and PO
 * box are not checked.
 */
private fun isFormValid(
    nameTextValue: MutableState<TextFieldValue>,
    addressTextValue: MutableState<TextFieldValue>,
    cityTextValue: MutableState<TextFieldValue>,
    vatNumberTextValue: MutableState<TextFieldValue>
): Boolean {
    // A blank VAT number fails here even though isVatNumberInvalid does not flag it, so Save stays
    // disabled with no error message shown.
    return nameTextValue.value.text.isNotBlank() && addressTextValue.value.text.isNotBlank()
            && cityTextValue.value.text.isNotBlank()
            && vatNumberTextValue.value.text.trim().length == 15
}

/**
 * Called from the CityOptions selection callback.
 */
private fun onCitySelected(
    cityTextValue: MutableState<TextFieldValue>,
    citiesDialogState: DialogState,
    selectedCity: City,
) {
    // A new TextFieldValue built from the name alone replaces the old text and resets the cursor
    // and selection to their defaults.
    cityTextValue.value = TextFieldValue(selectedCity.name)
    // Hiding the dialog makes isVisible() false, so the CityOptions block leaves the composition
    // on the next recomposition.
    citiesDialogState.hide()
}

/**
 * Trailing control for the city field, with a divider between two icon buttons that both invoke
 * the same onExpandClick.
 */
@Composable
fun ExpandRow(
    modifier: Modifier = Modifier,
    onExpandClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        IconButton(onClick = onExpandClick) { VatIcons.asteriskIcon() }
        VerticalDivider(
            modifier = Modifier.height(30.dp),
            color = AppColors.paleBlueGrey,
        )
        IconButton(onClick = onExpandClick) { VatIcons.arrowDropDownIcon() }
    }
}

/**
 * Hosts the whole form, keeping all edit state locally until Save hands a fresh VatFormUiState to
 * onSubmit. The incoming vat supplies the starting values and the city options.
 */
@Composable
fun CompanyDetailsForm(
    vat: VatFormUiState,
    modifier: Modifier = Modifier,
    onSubmit: (result: VatFormUiState) -> Unit,
) {
    // remember has no key, so these initial values are taken only on first composition. A later
    // call with a different vat does not reset the fields.
    val nameTextValue = remember { mutableStateOf(TextFieldValue(vat.companyName)) }
    val addressTextValue = remember { mutableStateOf(TextFieldValue(vat.companyAddress)) }
    val address2TextValue = remember { mutableStateOf(TextFieldValue(vat.companyAddress2)) }
    val cityTextValue = remember { mutableStateOf(TextFieldValue(vat.city)) }
    val poBoxTextValue = remember { mutableStateOf(TextFieldValue(vat.poBox)) }
    val vatNumberTextValue = remember { mutableStateOf(TextFieldValue(vat.taxRegistrationNumber)) }

    // VAT Number validation error
    val isVatNumberError = remember {
        // The MutableState itself is passed and read inside the derivedStateOf lambda, so the read
        // is tracked and the flag recomputes whenever the VAT text changes. The remember keeps the
        // same derived object across recompositions.
        derivedStateOf { isVatNumberInvalid(vatNumberTextValue) }
    }

    // form validation according to the validation errors
    val isFormValid = remember {
        // Recomputes whenever any of the four required fields changes, and feeds the Save button's
        // enabled flag.
        derivedStateOf {
            isFormValid(
                nameTextValue,
                addressTextValue,
                cityTextValue,
                vatNumberTextValue
            )
        }
    }

    // VAT form city options dialog
    val citiesDialogState = rememberDialogState()
    // The dialog is composed only while visible. It is shown by clicking the city field or either
    // button in its trailing ExpandRow.
    if (citiesDialogState.isVisible()) {
        CityOptions(
            modifier = Modifier,
            options = vat.cityOptions,
            dialogState = citiesDialogState
        ){ city : City ->
            onCitySelected(cityTextValue, citiesDialogState, city)
        }
    }

    Column(
        modifier = modifier
            .background(AppColors.blushWhite)
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Title
        Text(
            text = stringResource(R.string.label_company_details),
            style = AppTypography.semiBoldTextStyle16Tertiary()
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Company's name
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.edit_name),
            textValue = nameTextValue,
            placeholder = stringResource(id = R.string.edit_name),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            isScrollable = true,
            mandatoryIcon = R.drawable.ic_uds_asterisk,
            onValueChanged = { inputName ->
                run {
                    nameTextValue.value = inputName
                }
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Company's address
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.edit_address_1),
            textValue = addressTextValue,
            placeholder = stringResource(id = R.string.edit_address_1),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            isScrollable = true,
            mandatoryIcon = R.drawable.ic_uds_asterisk,
            onValueChanged = { inputAddress ->
                run {
                    addressTextValue.value = inputAddress
                }
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Company's address 2
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(id = R.string.edit_address_2),
            textValue = address2TextValue,
            placeholder = stringResource(id = R.string.edit_address_2),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            isScrollable = true,
            onValueChanged = { inputAddress2 ->
                run {
                    address2TextValue.value = inputAddress2
                }
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Company's City
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    citiesDialogState.show()
                },
            title = stringResource(id = R.string.edit_city),
            textValue = cityTextValue,
            placeholder = stringResource(id = R.string.edit_city),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
            isScrollable = true,
            disabled = true,
            trailingIcon = {
                ExpandRow(onExpandClick = { citiesDialogState.show() })
            },
            onValueChanged = { inputCity ->
                run {
                    cityTextValue.value = inputCity
                }
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // VAT number and POBox

        Row(modifier = Modifier.fillMaxWidth(), Arrangement.Start, Alignment.Top){
            // Weights split the width left after the fixed 12 dp spacer, so the VAT field gets
            // about 65 percent and the PO box about 35 percent.
            AppTextField(
                modifier = Modifier.weight(0.65f),
                title = stringResource(id = R.string.edit_vat_number),
                textValue = vatNumberTextValue,
                placeholder = stringResource(id = R.string.edit_vat_number),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                isError = isVatNumberError.value,
                errorMessage = if (isVatNumberError.value) stringResource(R.string.s1_1_10_VATReclaim_Error_InvalidVATNumber) else null,
                isScrollable = true,
                mandatoryIcon = R.drawable.ic_uds_asterisk,
                onValueChanged = { inputVatNumber ->
                    run {
                        vatNumberTextValue.value = inputVatNumber
                    }
                }
            )
            Spacer(modifier = Modifier.width(12.dp))
            AppTextField(
                modifier = Modifier.weight(0.35f),
                title = stringResource(id = R.string.edit_po_box),
                textValue = poBoxTextValue,
                placeholder = stringResource(id = R.string.edit_po_box),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                isScrollable = true,
                onValueChanged = { inputPoBox ->
                    run {
                        poBoxTextValue.value = inputPoBox
                    }
                }
            )
        }

        // Save button
        Spacer(modifier = Modifier.height(45.dp))
        // onClick copies raw field text, so the tax number is passed as typed, including any
        // surrounding spaces that the length check ignored. cityOptions is not set on the new
        // state.
        Buttons.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.btn_save),
            size = ButtonSize.LARGE,
            enabled = isFormValid.value,
            onClick = {
                onSubmit(
                    VatFormUiState(
                        companyName = nameTextValue.value.text,
                        companyAddress = addressTextValue.value.text,
                        companyAddress2 = address2TextValue.value.text,
                        city = cityTextValue.value.text,
                        poBox = poBoxTextValue.value.text,
                        taxRegistrationNumber = vatNumberTextValue.value.text
                    )
                )
            }
        )
    }
}
