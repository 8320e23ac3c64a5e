/*
 * Shows a country picker as a full-screen sheet: CountryListPopup hosts CountryListDialog inside
 * PlaceholderBlurState.FullScreen, and both receive the same dialogState. The dialog keeps the
 * current pick in local state seeded from country, shares that state object with every list row,
 * and enables the select button only once a pick exists. Pressing the button passes the pick to
 * onCountrySelected without dismissing anything here, while the close icon calls
 * dialogState.dismiss().
 */
package com.dalnevan.uae.ui.home.dornetix.activation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.TextStyles.heading16SemiBold
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.ColorPalette.white
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.model.Country
import tokens.ButtonSize2
import modifiers.clickable as appClickable
import modifiers.paddingTop
import app.ui.placeholder.PlaceholderBlurState

@Composable
fun CountryListDialog(
    dialogState: DialogState,
    countriesList: List<Country>,
    country: Country?,
    onCountrySelected: (Country) -> Unit = { }
) {
    // remember has no keys, so the state is seeded from country only on first composition, and a
    // later change to that parameter does not reset it. The MutableState object itself is kept,
    // not just a delegate, so it can be handed to each row.
    val selectedCountryState = remember { mutableStateOf(country) }
    var selectedCountry by selectedCountryState
    // derivedStateOf reads selectedCountry, so isSelected is recomputed only when the pick changes
    // between null and non-null, not on every recomposition.
    val isSelected by remember { derivedStateOf { selectedCountry != null } }

    Surface(
        Modifier
            .fillMaxSize()
            .paddingTop(48.dp)
            .clip(shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
        color = paleCream
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column() {
                Row(
                    Modifier.height(54.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // This weighted spacer and the one after the title share the free width
                    // equally, centring the title in the space left of the close icon.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = stringResource(R.string.s11_25_1_OneCountryCalling_CountryList_Label_Title),
                        style = heading16SemiBold
                    )
                    Spacer(Modifier.weight(1f))
                    // Unspecified tint keeps the drawable's own colours, and the null description
                    // leaves the icon unlabelled for accessibility services.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .appClickable { dialogState.dismiss() },
                        tint = Color.Unspecified
                    )
                }


                Spacer(Modifier.height(24.dp))

                // weight(1f) gives the list all height the Column has left after the 54 dp header
                // and the 24 dp spacer.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                ) {
                    // Each row is built by CountryListItem from the list, passed twice, and the
                    // shared selection state, then invoked with the row index; it is the only
                    // place that receives a writable handle to the pick.
                    items(countriesList.size) { index ->
                        with(CountryListItem(countriesList, countriesList, selectedCountryState)) { invoke(index) }
                    }
                }
            }
            // Declared after the list Column in the same Box, this fixed 98 dp block is drawn on
            // top of the list's bottom edge, pinned there by BottomCenter alignment.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(98.dp)
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter),
            ) {
                CardComponents.ToggleCard(
                    color = white,
                    radius = 20.dp
                ) {
                    // The non-null assertion on selectedCountry relies on enabled being tied to
                    // isSelected, which is true only while a pick exists.
                    ActionButton.FilledButton(
                        text = stringResource(R.string.s11_25_1_OneCountryCalling_CountryList_SelectButton_Title),
                        enabled = isSelected,
                        onClick = {
                            onCountrySelected(selectedCountry!!)
                        }
                    )
                }

                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun CountryListPopup(
    dialogState: DialogState,
    countriesList: List<Country>,
    country: Country?,
    onCountrySelected: (Country) -> Unit = { }
) {
    // Empty content padding leaves the dialog's own 48 dp top padding as the only gap above the
    // sheet.
    PlaceholderBlurState.FullScreen(
        Modifier.wrapContentHeight(),
        dialogState,
        contentPadding = PaddingValues(),
    ) {
        CountryListDialog(dialogState, countriesList, country, onCountrySelected)
    }
}
