/*
 * Shows the call and SMS rates for one country, in one of two layouts chosen by how the screen was
 * opened. A caller builds the intent with createIntent, and the two lazy properties read the
 * Country and CountryListType back out of it. Content gets the Hilt view model, collects its ui
 * state and asks it once to fetch details for the country. It also shows any error popup and hands
 * drawing to renderHeader. renderHeader draws a collapsing image header over a scrolling body,
 * which is either the roaming card or the international rates card depending on the list type.
 */
package com.dalnevan.uae.ui.country_rates

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.badge.BadgeType
import app.badge.InfoBadge
import app.error.ErrorState
import alerts.ErrorDialogs
import app.ui.styles.AlertType as BannerType
import collapsingheader.rememberCollapsingHeaderState
import com.dalnevan.uae.R
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.UdsCardComposable
import com.dalnevan.uae.uds.UdsComponents
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import obterex.CountryRateDetailsUiState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.base.BaseUdsActivity as ComposeBaseActivity

/**
 * Hilt needs this annotation on the activity before hiltViewModel in Content can build the
 * ObteRexViewModel it supplies.
 */
@AndroidEntryPoint
class UDSObteRexDetailsActivity: ComposeBaseActivity() {

    /**
     * These keys are shared by createIntent and the two lazy readers below, so renaming one side
     * without the other leaves the reader falling back to its default.
     */
    companion object {
        private const val COUNTRY_ARG = "COUNTRY_ARG"
        private const val COUNTRY_LIST_TYPE_ARG = "COUNTRY_LIST_TYPE_ARG"

        /**
         * Opening the screen through this function ensures both extras are present; the Country
         * goes in as a Parcelable and the list type as a Serializable enum, matching how they are
         * read back.
         */
        fun createIntent(context: Context, country: Country, countryListType: CountryListType): Intent =
            Intent(context, UDSObteRexDetailsActivity::class.java).apply {
                putExtra(COUNTRY_ARG, country)
                putExtra(COUNTRY_LIST_TYPE_ARG, countryListType)
            }
    }

    // Null when the extra is missing or is not a Country
    private val country by lazy {
        // On API 33 and above the typed getParcelable overload is used; older releases only have
        // the untyped one, so the result is safe-cast to Country instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.extras?.getParcelable(
                COUNTRY_ARG,
                Country::class.java
            )
        else
            intent.extras?.getParcelable<Parcelable>(COUNTRY_ARG) as? Country
    }

    // Falls back to INTERNATIONAL_PACK when the extra cannot be read
    private val countryListType: CountryListType by lazy {
        // This default stays in place unless the read below succeeds.
        var countryListType = CountryListType.INTERNATIONAL_PACK
        intent?.let {
            // A missing extra throws in both branches: the !! throws on API 33 and above, and
            // casting null to the non-null type throws on older releases. The catch turns both
            // cases into the default.
            try {
                countryListType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializableExtra(
                        COUNTRY_LIST_TYPE_ARG,
                        CountryListType::class.java
                    )!!
                } else {
                    it.getSerializableExtra(COUNTRY_LIST_TYPE_ARG) as CountryListType
                }
            } catch (exception: Exception) {
                // The failure is only printed and not rethrown, so the screen still opens with the
                // international layout.
                exception.printStackTrace()
            }
        }
        countryListType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent and the window drawn edge to edge so the header image
        // runs behind the status bar. For that reason, renderHeader adds the status bar height to
        // the collapsed header and to the nav bar padding.
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    @Composable
    override fun Content() {
        // The view model is scoped to this activity, so it and its uiState outlive recompositions.
        val viewModel: ObteRexViewModel = hiltViewModel()
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        SystemBarColorChanger(statusBarColor = Color.Transparent, navigationBarColor = Color.Transparent, false)
        renderHeader(uiState)
        val panelState = rememberDialogState()
        // When the popup for uiState.virginError is dismissed, ErrorState.DismissError goes back
        // to the view model, which decides the next error state.
        ErrorDialogs.showErrorPopupOnDismiss(this, uiState.virginError, panelState) {
            viewModel.proceed(ErrorState.DismissError)
        }
        // Keying on Unit runs the fetch once when Content enters composition, not on every
        // recomposition caused by uiState changes. The country passed here is the nullable value
        // read from the intent.
        LaunchedEffect(Unit) {
            viewModel.fetchObteRexDetails(country)
        }
    }

    @Composable
    private fun renderHeader(uiState: CountryRateDetailsUiState) {
        val density = LocalDensity.current
        // The top inset arrives in pixels and is converted to dp so it can be added to the other
        // dp heights.
        val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(density).toDp() }
        // The collapsed height follows the device's status bar; for example, a 24dp status bar
        // makes the header shrink from 172dp to 80dp. The expanded background has zero alpha, so
        // the pale cream box behind shows through until the header moves toward its white
        // collapsed colour.
        val collapsingState = rememberCollapsingHeaderState(
            expandedHeight = 172.dp,
            collapsedHeight = 56.dp + statusBarHeight,
            expandedBackgroundColor = ColorPalette.paleCream.copy(alpha = 0f),
            collapsedBackgroundColor = ColorPalette.white,
            expandedContentColor = ColorPalette.teal,
            collapsedContentColor = ColorPalette.teal,
            colorFadeStart = 0f,
            colorFadeEnd = 0.4f
        )

        // Children of this Box are stacked in order, so the ToggleCard nav bar drawn last sits on
        // top of the header and body.
        Box(
            modifier = Modifier.fillMaxSize().background(color = ColorPalette.paleCream),
            contentAlignment = Alignment.TopStart
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Height and alpha are read from the collapsing state on every frame, so this area
                // shrinks and fades as the body scrolls.
                Box(
                    modifier = Modifier.fillMaxWidth().height(collapsingState.height).alpha(collapsingState.alpha)
                ) {
                    // The image is drawn only when the state carries an icon resource; without
                    // one, the tinted overlay and the name still appear.
                    uiState.icon?.let {
                        Image(
                            modifier = Modifier.fillMaxWidth().height(162.dp),
                            painter = painterResource(id = it),
                            contentScale = ContentScale.Crop,
                            contentDescription = "Country background",
                        )
                    }

                    // The overlay matches the image's 162dp height and layers a 75% dark green
                    // fill under the translucent white gradient, so the country name stays
                    // readable over any picture.
                    Box(
                        modifier = Modifier.fillMaxWidth().height(162.dp)
                            .background(color = ColorPalette.darkGreen.copy(alpha = 0.75f))
                            .background(AppColors.translucentWhiteGradient())
                    )

                    Text(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        text = uiState.countryName,
                        textAlign = TextAlign.Center,
                        style = AppTypography.heading24SemiBold()
                    )
                }
                // While loading, the spinner takes the whole space below the header, and neither
                // rate layout is composed.
                if (uiState.loading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = ColorPalette.lightYellow)
                    }
                } else {
                    // The nested scroll connection is placed outside verticalScroll and shares the
                    // header state's scrollState. This lets the header see the column's scroll and
                    // collapse in step with it.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).nestedScroll(collapsingState.nestedScrollConnection).verticalScroll(collapsingState.scrollState),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The three roaming list types share the roaming card, and the
                        // international pack and all countries types share the VAT-switchable
                        // rates card.
                        when (countryListType) {
                            CountryListType.ROAMING, CountryListType.ROAMING_PASS, CountryListType.OUTZONE -> renderRoamingInfo(uiState)
                            CountryListType.INTERNATIONAL_PACK, CountryListType.ALL_COUNTRIES -> CountryDetails(uiState)
                        }
                    }
                }
            }

            // The bar colour comes from the collapsing state, so it goes from see-through over the
            // image to the collapsed colour as the header shrinks. navBarContent returns a
            // composable that is invoked at once by the trailing parentheses. The status bar
            // height is passed as its top padding so its contents clear the transparent status
            // bar.
            CardComponents.ToggleCard(
                color = collapsingState.backgroundColor,
                radius = 0.dp,
                isShadow = collapsingState.isHidden,
                shadow = false,
                content = {
                    navBarContent(
                        topPadding = statusBarHeight,
                        headerState = collapsingState,
                        activity = this@UDSObteRexDetailsActivity)()
                }
            )
        }
    }

    /**
     * Builds a single white card with sections in a fixed order: the title, a warning banner, the
     * carriers, data, four call rates, two SMS rates and a VAT note. Every rate comes from
     * uiState.roamingRates.
     */
    @Composable
    private fun renderRoamingInfo(uiState: CountryRateDetailsUiState) {
        Spacer(modifier = Modifier.height(24.dp))

        CardComponents.EmptyCard(
            modifier = Modifier.fillMaxWidth(),
            radius = 20.dp,
            color = ColorPalette.white,
            content = {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Title_RoamRates),
                        style = AppTypography.heading16SemiBold()
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    UdsCardComposable.renderCard(
                        type = BannerType.WARNING,
                        title = stringResource(R.string.s6_3_6_RoamingCountryRates_CommsRatesWithoutPack_Label_Title),
                        subtitle = stringResource(R.string.s6_3_6_RoamingCountryRates_CommsRatesWithoutPack_Label_Body),
                        highlighted = true
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_Carriers),
                        style = AppTypography.heading16SemiBold()
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // The carrier names are laid out on one line with dividers between them.
                    renderCarriers(uiState.roamingRates.carries)

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Title_Data),
                        style = AppTypography.heading16SemiBold()
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_PaygData),
                        rate = ""
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Title_Calls),
                        style = AppTypography.heading16SemiBold()
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_Receiving),
                        rate = uiState.roamingRates.callsReceiving
                    )
                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_Inside),
                        rate = uiState.roamingRates.callsInsideCountry
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_BackTo),
                        rate = uiState.roamingRates.callsBackToUae
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_ToAnother),
                        rate = uiState.roamingRates.callsToAnotherCountry
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Title_SMS),
                        style = AppTypography.heading16SemiBold()
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_Send),
                        rate = uiState.roamingRates.smsSend
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_Receive),
                        rate = uiState.roamingRates.smsReceive
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // This closing note fills the card width so the centred alignment is applied
                    // across the whole card.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_VatNotApplied),
                        textAlign = TextAlign.Center,
                        style = AppTypography.caption11Regular()
                    )
                }
            }
        )
    }

    /**
     * The ColumnScope receiver is what lets the VAT row below use Modifier.align to centre itself
     * in the parent column.
     */
    @Composable
    private fun ColumnScope.CountryDetails(uiState: CountryRateDetailsUiState) {
        // Rates are shown with VAT until the user switches it off
        var vatState by remember { mutableStateOf(true) }

        Spacer(modifier = Modifier.height(8.dp))

        // Both the text and the colour of the badge follow isIncludedInIntPack. True gives the
        // Included text with SUCCESS styling, and false gives NotIncluded with ERROR.
        UdsComponents.InfoBadge(
            text = if (uiState.internationalRates.isIncludedInIntPack) stringResource(
                R.string.s6_3_6_RoamingCountryRates_Label_Included
            ) else stringResource(R.string.s6_3_6_RoamingCountryRates_Label_NotIncluded),
            badgeType = if (uiState.internationalRates.isIncludedInIntPack) BadgeType.SUCCESS else BadgeType.ERROR,
            centerContent = true,
            iconButtonEnabled = false
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The card has a fixed 150dp height, which leaves room for the title and the two rate
        // rows.
        CardComponents.EmptyCard(
            modifier = Modifier.fillMaxWidth().height(150.dp),
            radius = 20.dp,
            color = ColorPalette.white,
            content = {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        text = stringResource(R.string.s6_3_6_RoamingCountryRates_Title_IntRates),
                        style = AppTypography.heading16SemiBold()
                    )

                    Spacer(Modifier.height(15.dp))

                    // Each row picks the VAT-inclusive or VAT-exclusive string from vatState.
                    // Flipping the switch recomposes both rows together, so call and SMS rates
                    // always show the same VAT mode.
                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_Calls),
                        rate = if (vatState) uiState.internationalRates.callRateVatInclude else uiState.internationalRates.callRateVatExclude
                    )

                    Spacer(Modifier.height(8.dp))

                    renderRateRow(
                        label = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_SMS),
                        rate = if (vatState) uiState.internationalRates.smsRateVatInclude else uiState.internationalRates.smsRateVatExclude
                    )
                }
            }
        )

        Spacer(modifier = Modifier.height(26.dp))

        Row(modifier = Modifier.align(Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.s6_3_6_RoamingCountryRates_Label_VAT), style = AppTypography.button14SemiBold())

            Spacer(modifier = Modifier.width(8.dp))

            // The handler ignores any value the switch might report and simply inverts vatState,
            // which then feeds back into isToggled.
            UdsComponents.ToggleSwitch(onToggle = { vatState = !vatState }, isToggled = vatState)
        }
    }

    @Composable
    private fun renderCarriers(carries: List<String>) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            carries.forEachIndexed { index, carrier ->
                Text(text = carrier, style = AppTypography.body14Regular())
                // lastIndex is size minus one, so this check is false for the final item and no
                // divider trails the list.
                if (index < carries.lastIndex) {
                    Spacer(modifier = Modifier.width(8.dp))
                    VerticalDivider(modifier = Modifier.height(12.dp), thickness = 1.dp, color = ColorPalette.blueGrey)
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }

    @Composable
    private fun renderRateRow(label: String, rate: String) {
        Row(
            modifier = Modifier
                .background(color = ColorPalette.palePink, shape = RoundedCornerShape(9.dp))
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = label,
                style = AppTypography.body12Regular()
            )
            // The weighted Spacer takes whatever width the two texts leave, pushing the rate to
            // the right edge whatever the label's length.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = rate,
                style = AppTypography.body12SemiBold()
            )
        }
    }
}
