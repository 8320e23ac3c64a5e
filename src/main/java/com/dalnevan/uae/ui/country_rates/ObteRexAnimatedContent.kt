/*
 * Shows the country list screen inside an AnimatedContent transition. The target state is a
 * loading flag: true shows a centred progress indicator, false shows the search card above either
 * the country list or its empty view. The search field writes to the shared searchText state, and
 * the country list is read from the countries state on each recomposition. A tapped country opens
 * its details screen through Navigator2, together with the context and list type passed to the
 * constructor.
 */
package com.dalnevan.uae.ui.country_rates

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.navigation2.Navigator2
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette.lightYellow
import com.dalnevan.uae.uds.ColorPalette.paleCream
import com.dalnevan.uae.uds.renderTextField

/**
 * Animated content of the country list: a progress indicator while loading,
 * otherwise the search card followed by the list or its empty state.
 */
internal class ObteRexAnimatedContent constructor(
    private val listState: LazyListState,
    private val spacing: Dp,
    private val isLoadingState: State<Boolean>,
    private val searchText: MutableState<TextFieldValue>,
    private val countries: State<List<Country>>,
    private val context: Context,
    private val countryListType: CountryListType
) {
    /**
     * The target state is the loading flag that chooses what to show, so each transition frame
     * draws the content for the state it is animating toward.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, targetState: Boolean) {
        CountryListContent(scope, targetState)
    }

    @Composable
    private fun CountryListContent(
        scope: AnimatedContentScope,
        isLoading: Boolean
    ) {
        // This branch follows the animated target value, not isLoadingState, so it swaps in step
        // with the AnimatedContent transition.
        if (isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = lightYellow)
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The card reads isLoadingState directly, so its loading look follows the current
                // flag even while this non-loading content is still on screen during a transition.
                val isLoading2 = isLoadingState.value
                CardComponents.ToggleCard(
                    paleCream,
                    0.dp,
                    isExpanded = false,
                    isLoading = isLoading2
                ) {
                    // isError is true whenever the country list is empty, so the no-results error
                    // under the field shows together with the empty view below.
                    renderTextField(
                        modifier = Modifier.padding(
                            start = 24.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 16.dp
                        ),
                        label = stringResource(R.string.s11_14_1_RoamingCountryList_TextField_Label),
                        state = searchText,
                        placeholder = stringResource(R.string.s11_14_1_RoamingCountryList_TextField_Placeholder),
                        isError = countries.value.isEmpty(),
                        errorText = stringResource(R.string.s11_14_1_RoamingCountryList_TextField_Error_NoResultsFound),
                        enabled = true,
                        leadingIcon = R.drawable.ic_uds_global_search
                    )
                }

                // The state is read again here, so the field's error and the choice between the
                // empty view and the list come from the same list.
                val countryList = countries.value

                if (countryList.isEmpty()) {
                    EmptyStateView()
                } else {
                    // The Column's scope is passed in as this, and each click is sent to
                    // onCountrySelected with the context and list type from the constructor.
                    CountryListColumn(
                        this, listState, countryList, spacing
                    ) { country ->
                        onCountrySelected(context, countryListType, country)
                    }
                }
            }
        }

    }
    /**
     * Opens the details screen for the chosen country and passes along the list type it was picked
     * from.
     */
    private fun onCountrySelected(
        context: Context,
        countryListType: CountryListType,
        country: Country
    ) {
        Navigator2.openObteRexDetails(context, country, countryListType)
    }

}
