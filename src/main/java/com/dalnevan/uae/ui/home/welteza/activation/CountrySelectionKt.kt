/*
 * Shows a full-screen popup where the user picks one country from a list and then confirms the
 * choice. CountrySelectionScreen hosts CountryListSheet inside PopupScope.FullScreen and hands
 * both the same DialogState, so the sheet's close icon can dismiss the popup. The sheet keeps its
 * own selection, seeded from the country passed in. Tapping a row or its radio button changes only
 * that local state. onCountrySelected fires only when the confirm button is pressed, and that
 * button stays disabled while nothing is selected.
 */
package com.dalnevan.uae.ui.home.welteza.activation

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
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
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

import buttons.ButtonSize
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.RadioButtons
import com.dalnevan.uae.uds.ColorPalette.cardBackground
import com.dalnevan.uae.uds.TextStyles.heading16SemiBold
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.popups.FullScreen
import com.dalnevan.uae.uds.popups.dialog.DialogState
import modifiers.safeClickable
import modifiers.topPadding
import popupscope.PopupScope

@Composable
@Suppress("LongParameterList")
fun CountrySelectionScreen(
    dialogState: DialogState,
    countriesList: List<Country>,
    country: Country?,
    onCountrySelected: ((Country) -> Unit) = { },
) {
    // Back press dismisses the popup but a tap outside does not, and the empty PaddingValues
    // leaves all insets to the sheet's own modifiers.
    PopupScope.FullScreen(
        modifier = Modifier.wrapContentHeight(),
        dialogState = dialogState,
        contentPadding = PaddingValues(),
        dismissOnBackPress = true,
        dismissOnClickOutside = false,
        content = {
            CountryListSheet(
                dialogState = dialogState,
                countriesList = countriesList,
                country = country,
                onCountrySelected = onCountrySelected
            )
        },
    )
}

@Composable
fun CountryListSheet(
    dialogState: DialogState,
    countriesList: List<Country>,
    country: Country?,
    onCountrySelected: (Country) -> Unit = { },
) {
    // remember has no key, so a new country argument on recomposition does not reset a selection
    // already held; with a null country nothing starts selected.
    var selectedCountry by remember { mutableStateOf(country) }
    // derivedStateOf makes readers recompose only when the selection flips between null and
    // non-null, not on every change from one country to another.
    val hasSelection by remember { derivedStateOf { selectedCountry != null } }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .topPadding(48.dp)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)),
        color = paleCream
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
        ) {
            Column(
                modifier = Modifier
            ) {
                // The two equal-weight spacers split the free width evenly, so the title is
                // centred in the space left of the close icon rather than across the full row.
                Row(
                    modifier = Modifier.height(54.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    Text(
                        text = stringResource(id = R.string.s11_25_1_OneCountryCalling_CountryList_Label_Title),
                        style = heading16SemiBold()
                    )
                    Spacer(
                        modifier = Modifier.weight(1f)
                    )
                    // Tint Unspecified keeps the drawable's own colours instead of applying the
                    // content colour.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_uds_nav_btn_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .safeClickable {
                                // Closing here drops any unconfirmed selection without calling
                                // onCountrySelected.
                                dialogState.dismiss()
                            },
                        tint = Color.Unspecified
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // weight(1f) lets the list take the height left in the column after the header row
                // and the 24dp spacer.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                ) {
                    // Selection is compared with ==, so whether the initial country shows as
                    // selected depends on Country's equality; two equal entries in the list would
                    // both appear selected.
                    items(countriesList) { item ->
                        val selected = item == selectedCountry
                        // onValueChange always assigns the tapped item, so tapping the selected
                        // row keeps it selected rather than clearing it.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .toggleable(
                                    value = selected,
                                    onValueChange = { selectedCountry = item }
                                ),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A country with a null name is listed with empty text but can still
                            // be selected.
                            Text(
                                text = item.name ?: "",
                                modifier = Modifier.weight(1f)
                            )
                            // The radio button and the row write the same state, so either tap
                            // gives the same result.
                            RadioButtons.RadioButton(
                                selected = selected,
                                onClick = { selectedCountry = item },
                                size = ButtonSize.SMALL
                            )
                        }
                    }
                }
            }
            // Confirm area pinned to the bottom of the sheet
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(98.dp)
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // The confirm card sits inside the 98dp bottom column, and the 16dp spacer after
                // it keeps it clear of that column's lower edge.
                CardComponents.Card(cardBackground, 20.dp) {
                    // enabled tracks hasSelection, and the let call is a second null check: when a
                    // country is chosen, it is passed to the callback; when none is, nothing
                    // happens.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            selectedCountry?.let(onCountrySelected)
                        },
                        enabled = hasSelection,
                    ) {
                        Text(
                            text = stringResource(id = R.string.s11_25_1_OneCountryCalling_CountryList_Button_Confirm),
                        )
                    }
                }
                // This spacer adds to the column's own 16dp bottom padding beneath the confirm
                // card.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
