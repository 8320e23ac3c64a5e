/*
 * Builds a scrollable demo page of dropdown inputs from one five-entry list of `DropDownInput`
 * items, showing two country pickers and three search dropdowns. The selection and text state is
 * held in `remember`-ed `MutableState` objects passed straight into the components. Some of this
 * state is shared between components, so a change made through one shows in the others. The title
 * is pushed to `UdsDemoViewModel` before the layout is emitted.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.DropDownInputDefault as DropDownInput
import com.dalnevan.uae.uds.countryPicker as renderCountryPicker
import com.dalnevan.uae.uds.searchDropdown

@Composable
fun DropdownsScreen(udsDemoViewModel: UdsDemoViewModel) {
    // This call sits in the composable body, so it runs on every recomposition, not only when the
    // screen first appears.
    udsDemoViewModel.setTitle("Dropdowns")

    // The list is rebuilt on each composition. It has two popular entries, a third entry with no
    // icon, and a fourth whose subValue differs ("+423"). The first entry's long value tests text
    // overflow.
    val list = listOf(
        DropDownInput(
            isPopular = true,
            icon = R.drawable.ic_uds_country_ae,
            value = "Country #1 and very very long text sadsadsdsdsdsadsa",
            subValue = "+123"
        ),
        DropDownInput(
            isPopular = true,
            icon = R.drawable.ic_uds_country_ci,
            value = "Country #2",
            subValue = "+123"
        ),
        DropDownInput(
            isPopular = false,
            value = "Country #3",
            subValue = "+123"
        ),
        DropDownInput(
            isPopular = false,
            icon = R.drawable.ic_uds_country_cg,
            value = "Country #4",
            subValue = "+423"
        ),
        DropDownInput(
            isPopular = false,
            icon = R.drawable.ic_uds_country_cd,
            value = "Country #5",
            subValue = "+123"
        )
    )

    //Country picker states
    val dialCode = remember { mutableStateOf(TextFieldValue()) }

    //Search Dropdown states
    val searchValue = remember { mutableStateOf<DropDownInput?>(null) }
    // This is its own state object, so the second search dropdown keeps a selection separate from
    // the first.
    val secondSearchValue = remember { mutableStateOf<DropDownInput?>(null) }

    // The selection starts as `list[0]`, captured once by `remember`, so later rebuilds of `list`
    // do not reset it. The same object feeds both country pickers and the last search dropdown.
    val selectedCountryIndex = remember {
        mutableStateOf<DropDownInput?>(list[0])
    }

    Column(modifier = Modifier
        .padding(16.dp).verticalScroll(rememberScrollState())) {
        renderCountryPicker(
            label = "Label",
            value = dialCode,
            placeholder = "Placeholder",
            selectedCountry = selectedCountryIndex,
            helperText = "Enter to search",
            suffixText = "Most popular",
            subValue = "Full list",
            countries = list,
            notes = "Description text"
        )
        Spacer(Modifier.height(16.dp))
        // This picker reuses the `dialCode` and `selectedCountryIndex` objects of the picker
        // above, so whatever is entered or selected in either is reflected in both. The only
        // argument that differs is `isActive = false`.
        renderCountryPicker(
            label = "Label",
            value = dialCode,
            placeholder = "Placeholder",
            isActive = false,
            selectedCountry = selectedCountryIndex,
            helperText = "Enter to search",
            suffixText = "Most popular",
            subValue = "Full list",
            countries = list,
            notes = "Description text"
        )

        Spacer(Modifier.height(16.dp))
        // The only dropdown that passes `showHeaders` together with texts for the popular and
        // full-list sections.
        searchDropdown(
            label = "Label",
            inputValue = searchValue,
            placeholder = "Placeholder",
            searchPlaceholder = "Enter to search",
            showHeaders = true,
            mostPopoularHeader = "Most popular",
            fullListHeader = "Full list",
            list = list
        )
        Spacer(Modifier.height(16.dp))
        searchDropdown(
            label = "Label",
            inputValue = secondSearchValue,
            placeholder = "Placeholder",
            searchDisabled = false,
            list = list
        )
        Spacer(Modifier.height(16.dp))
        // Its `inputValue` is the pickers' selection state, so it first shows `list[0]` and stays
        // in step with the country pickers.
        searchDropdown(
            label = "Label",
            placeholder = "Placeholder",
            searchDisabled = false,
            list = list,
            inputValue = selectedCountryIndex
        )
        // The taller final spacer leaves room after the last dropdown at the bottom of the scroll.
        Spacer(Modifier.height(72.dp))
    }
}
