/*
 * Builds the screen where a user picks one preferred country and activates a one-country calling
 * plan, or sees usage once the plan is active. The top-level composable keeps the chosen country
 * in a local state and hands it to CountrySelectionCard, which writes into it from a country list
 * dialog. The banner image, tint and layout values all re-derive from that choice and from whether
 * the plan is already activated. Activation is left to the caller through onActivateClicked. The
 * caller later reports success through a registered callback, which opens ActivationSuccessScreen
 * for the chosen country.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dalnevan.uae.ui.home.dornetix.activation

import app.activation.SuccessScreen
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.badge.BadgeType
import app.badge.InfoBadge
import collapsingheader.rememberCollapsingHeaderState
import com.dalnevan.uae.R
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.uds.ActionButton
import com.dalnevan.uae.uds.AppColors
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.UdsComponents as Badges
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.designsystem.AlertComponents as NotificationCards
import app.ui.styles.AlertType
import com.dalnevan.uae.uds.TopAppBarContent as TopBars
import com.dalnevan.uae.uds.CardComponents as UdsContainers
import com.dalnevan.uae.designsystem.AppColors as Surfaces
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryFlagResolver
import com.dalnevan.uae.util.UsageFormatter
import alerts.ErrorDialogs as FullScreenDialogs
import app.help.menu.FaqMenu
import dornetix.homewidget.DorneTixHomeCard as OneCountryCallingHomeCard
import app.payment.PaymentMethodType
import payment.preferences.PaymentCardViewModel
import payment.preferences.PaymentPreferencesContent
import app.ui.placeholder.SkeletonComponents
import state.PlanDetailsStateHolder
import app.ui.styles.ButtonSize
import com.dalnevan.uae.model.enums.NotificationType
/**
 * Hosts the whole activation flow. The host must call the function it receives through
 * registerActivationSuccessCallback once activation succeeds, because that is the only path that
 * opens the success dialog. Activation itself is never done here. Both activate controls only log
 * analytics and pass four values to onActivateClicked: the chosen country's ISO3 code, an optional
 * CVV, a constant false and the default payment method type.
 */
@Composable
fun OneCountryCallServiceActivationAndUsageScreen(
    paymentViewModel: PaymentCardViewModel = hiltViewModel(),
    dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
    onActivateClicked: (String, String?, Boolean, PaymentMethodType?) -> Unit,
    onActivationSuccessCloseButton: () -> Unit,
    onBackClicked: () -> Unit,
    onAddInternationalBoosterClicked: () -> Unit,
    registerActivationSuccessCallback: (onActivationSuccess: () -> Unit) -> Unit,
    supportFragmentManager: FragmentManager,
) {

    // Read by the payment branch at click time: the CVV from the saved card details and the
    // default payment method type come from this snapshot.
    val paymentPreferencesUiState by paymentViewModel.uiState.collectAsStateWithLifecycle()
    // Single source of truth for the chosen country. It starts as null each time the screen enters
    // composition and is handed to CountrySelectionCard, which writes into it.
    val selectedCountry = remember { mutableStateOf<Country?>(null) }
    // The next five remembered values share one rule and are keyed on the chosen country and the
    // activation flag. The pre-selection look applies only when no country is chosen and the plan
    // is not active. Here that look gives a light yellow tint for the top bar icons, and it
    // becomes white once a country is chosen or the plan is active.
    val selectedColor =
        remember(selectedCountry.value, dorneTixHomeScreeCardUiState.activatedByTheUser) {
            mutableStateOf(
                if (selectedCountry.value == null && !dorneTixHomeScreeCardUiState.activatedByTheUser) {
                    ColorPalette.lightYellow
                } else {
                    ColorPalette.white
                }
            )
        }
    // Fit keeps the default banner artwork whole in the pre-selection look, while Crop fills the
    // header once a country's flag is shown.
    val contentScale =
        remember(selectedCountry.value, dorneTixHomeScreeCardUiState.activatedByTheUser) {
            mutableStateOf(
                if (selectedCountry.value == null && !dorneTixHomeScreeCardUiState.activatedByTheUser) {
                    ContentScale.Fit
                } else {
                    ContentScale.Crop
                }
            )
        }

    // Bottom padding that shrinks the default banner inside the 172 dp image: 40 dp of padding
    // leaves 132 dp for the artwork, and 0 dp lets a flag use the full height.
    val imagePadding =
        remember(selectedCountry.value, dorneTixHomeScreeCardUiState.activatedByTheUser) {
            mutableStateOf(
                if (selectedCountry.value == null && !dorneTixHomeScreeCardUiState.activatedByTheUser) 40.dp else 0.dp
            )
        }

    // Moves the default banner up by 8 dp in the pre-selection look; the offset is zero once a
    // flag replaces it.
    val imageOffset =
        remember(selectedCountry.value, dorneTixHomeScreeCardUiState.activatedByTheUser) {
            mutableStateOf(
                if (selectedCountry.value == null && !dorneTixHomeScreeCardUiState.activatedByTheUser) (-8).dp else 0.dp
            )
        }

    // Gradient drawn over the banner: the short fade goes with the default artwork, and the full
    // fade goes over flags and the activated view.
    val brushState =
        remember(selectedCountry.value, dorneTixHomeScreeCardUiState.activatedByTheUser) {
            mutableStateOf(
                if (selectedCountry.value == null && !dorneTixHomeScreeCardUiState.activatedByTheUser) AppColors.whiteFadeShortGradient() else AppColors.whiteFadeGradient()
            )
        }

    // Shown only by the callback registered below, never by a click on this screen.
    val activationSuccessDialogState = rememberDialogState()

    val context = LocalContext.current
    // Picks the banner drawable: the chosen country's flag if there is one, otherwise the flag id
    // from the ui state. A result of -1 falls back to the generic banner, so a code the resolver
    // cannot match still draws the default artwork. The block is keyed only on the chosen country,
    // so it re-runs whenever the selection changes.
    val bannerResId = remember(selectedCountry.value) {
        val country = selectedCountry.value
        val resId = if (country != null) {
            CountryFlagResolver.getFlagResource(
                context,
                country.code
            )
        } else {
            dorneTixHomeScreeCardUiState.countryFlagResId
        }
        mutableIntStateOf(if (resId != -1) resId else R.drawable.ic_one_country_calling_banner)
    }
    // Enables the activate controls. It turns true as soon as the selection dialog writes a
    // country back.
    val isCountrySelectedState = remember(selectedCountry.value) {
        mutableStateOf(selectedCountry.value != null)
    }

    // The header shrinks from 172 dp to 56 dp as the content scrolls. Its background goes from
    // transparent to the screen colour, and its content colour from white to primary text, over
    // the first 40 percent of the collapse.
    val collapsingHeaderState = rememberCollapsingHeaderState(
        172.dp,
        56.dp,
        expandedBackgroundColor = ColorPalette.screenBackground.copy(alpha = 0f),
        collapsedBackgroundColor = ColorPalette.screenBackground,
        expandedContentColor = ColorPalette.white,
        collapsedContentColor = ColorPalette.primaryText,
        colorFadeStart = 0f,
        colorFadeEnd = 0.4f,
    )

    // Keyed on Unit, so the callback is registered once per entry into composition rather than on
    // each recomposition. The host keeps the lambda and invokes it after a successful activation.
    LaunchedEffect(Unit) {
        registerActivationSuccessCallback {
            activationSuccessDialogState.show()
        }
    }

    // Children of this Box stack in declaration order, so the top bar card declared after the
    // Column is drawn above the scrolling content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.screenBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        // The nested scroll connection lets upward scrolls in the inner column shrink the header
        // before the column itself moves.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(collapsingHeaderState.nestedScrollConnection)
        ) {
            // Header area whose height and alpha both come from the collapsing state, so it fades
            // while it shrinks.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(collapsingHeaderState.height)
                    .zIndex(0f)
                    .alpha(collapsingHeaderState.alpha)
            ) {
                Image(
                    painter = painterResource(id = bannerResId.intValue),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = imagePadding.value)
                        .height(172.dp)
                        .offset(y = imageOffset.value),
                    contentScale = contentScale.value,
                )
                // Overlay of the same 172 dp height: a 20 percent pale pink wash with the chosen
                // gradient on top, which keeps the title readable over any flag.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(172.dp)
                        .background(ColorPalette.palePink.copy(alpha = 0.20f))
                        .background(brushState.value)
                )
                // Pinned to the bottom edge of the header, so the title rises with the header as
                // it collapses.
                Text(
                    text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_Label_Title),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 32.dp),
                    textAlign = TextAlign.Start,
                    style = AppTypography.heading26SemiBold()
                )
            }

            // The scroll state belongs to the collapsing header, which reads its position to work
            // out height, alpha and colours.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(collapsingHeaderState.scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The subtitle quotes the plan's total minutes from the ui state, the same number
                // used in the allowance card and the success screen.
                Text(
                    text = stringResource(
                        R.string.s6_11_1_OneCountryCalling_ActivationScreen_Label_Subtitle,
                        dorneTixHomeScreeCardUiState.totalMinutes
                    ),
                    modifier = Modifier
                        .padding(horizontal = 32.dp),
                    textAlign = TextAlign.Start,
                    style = AppTypography.body14Regular()
                )
                Spacer(modifier = Modifier.height(16.dp))

                // Price display
                if (!dorneTixHomeScreeCardUiState.isPaymentRequired && !dorneTixHomeScreeCardUiState.activatedByTheUser) {
                    // Reached only for a free plan that is not yet active. Both the regular price
                    // and the VAT-inclusive price are struck through, and an extra badge with text
                    // from the ui state sits next to them, so the user sees the price they are not
                    // paying.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // formatCurrency pairs the raw price with the local currency label.
                            Text(
                                text = UsageFormatter.formatCurrency(
                                    dorneTixHomeScreeCardUiState.priceText,
                                    stringResource(R.string.label_currency_uae)
                                ),
                                modifier = Modifier.padding(start = 32.dp, end = 8.dp),
                                textAlign = TextAlign.Start,
                                style = AppTypography.heading16SemiBold(
                                ).copy(textDecoration = TextDecoration.LineThrough)
                            )
                            Badges.InfoBadge(
                                badgeType = BadgeType.EXTRA,
                                text = stringResource(dorneTixHomeScreeCardUiState.badgeText),
                                iconButtonEnabled = true,
                            )
                        }
                        Text(
                            text = stringResource(
                                R.string.s6_11_1_OneCountryCalling_ActivationScreen_Label_PriceWithVat,
                                UsageFormatter.formatCurrency(
                                    dorneTixHomeScreeCardUiState.priceWithVatText,
                                    stringResource(R.string.label_currency_uae)
                                )
                            ),
                            modifier = Modifier
                                .padding(horizontal = 32.dp),
                            textAlign = TextAlign.Start,
                            style = AppTypography.caption11Regular().copy(
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                    }
                } else {
                    // Paid plans and active plans show the price without strikethrough and without
                    // the badge.
                    Text(
                        text = UsageFormatter.formatCurrency(
                            dorneTixHomeScreeCardUiState.priceText,
                            stringResource(R.string.label_currency_uae)
                        ),
                        modifier = Modifier
                            .padding(horizontal = 32.dp),
                        textAlign = TextAlign.Start,
                        style = AppTypography.heading16SemiBold(
                        )
                    )
                    // The VAT line in this branch goes through formatPrice without the currency
                    // label, unlike the struck-through version above.
                    Text(
                        text = stringResource(
                            R.string.s6_11_1_OneCountryCalling_ActivationScreen_Label_PriceWithVat,
                            UsageFormatter.formatPrice(
                                dorneTixHomeScreeCardUiState.priceWithVatText,
                            )
                        ),
                        modifier = Modifier
                            .padding(horizontal = 32.dp),
                        textAlign = TextAlign.Start,
                        style = AppTypography.caption11Regular()
                    )
                }

                // Once the user has activated the plan, the setup controls are replaced by the
                // home card showing usage, which also offers the international booster action.
                if (dorneTixHomeScreeCardUiState.activatedByTheUser) {
                    OneCountryCallingHomeCard(
                        dorneTixHomeScreeCardUiState,
                        onAddInternationalBoosterClicked
                    )
                } else {
                    // Plan details come from a shared state holder rather than from this screen's
                    // arguments. Its loading flag drives the animation below, and its exclusions
                    // flag decides whether the warning appears.
                    val loadingState by PlanDetailsStateHolder.planDetailsStateFlow.collectAsStateWithLifecycle()

                    // Cross-fades between a skeleton while loading and, once loaded, either the
                    // exclusions warning or nothing.
                    AnimatedContent(
                        targetState = loadingState.loading,
                        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "One Country Roaming Screen Loading"
                    ) { isLoading ->
                        if (isLoading) {
                            SkeletonComponents.cardSkeleton(Modifier.size(311.dp, 142.dp), enabled = true)
                        } else {
                            if (loadingState.shouldShow1CrAnd1ccExclusionsMsg) {
                                NotificationCards.AlertBanner(
                                    alertType = AlertType.WARNING,
                                    alertText = stringResource(R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_1CR1CCExclCommsCard_Label_Title)
                                )
                            }
                        }
                    }

                    // Gets the same MutableState, so a pick in its dialog updates selectedCountry
                    // here and re-keys every remembered value above.
                    CountrySelectionCard(dorneTixHomeScreeCardUiState, selectedCountry)
                    Spacer(modifier = Modifier.height(32.dp))

                    when {
                        // Plans that need payment show the saved payment preferences with the
                        // VAT-inclusive price. The boolean argument is true only once a country is
                        // chosen, and the trailing lambda runs when the user confirms.
                        dorneTixHomeScreeCardUiState.isPaymentRequired -> {
                            PaymentPreferencesContent(
                                paymentViewModel,
                                supportFragmentManager,
                                paymentPreferencesUiState,
                                dorneTixHomeScreeCardUiState.priceWithVatText,
                                isCountrySelectedState.value
                            ) {
                                AnalyticsTracker.logEvent2(
                                    "button_clicked",
                                    AnalyticsParam(
                                        "item_id",
                                        "s6_11_1_OneCountryCalling_ActivationScreen_Button_Activate"
                                    ),
                                    AnalyticsParam("item_text", "Activate"),
                                    AnalyticsParam(
                                        "screen_name",
                                        "6.11.1_one_country_calling_setup"
                                    ),
                                    AnalyticsParam("type", "button")
                                )
                                // Activation is sent only when a country is chosen; with none, the
                                // confirm has only logged analytics. The saved card's CVV, if
                                // there is one, goes along with the request.
                                selectedCountry.value?.let { country ->
                                    onActivateClicked(
                                        country.codeISO3,
                                        paymentPreferencesUiState.creditCardDetails?.cvv,
                                        false,
                                        paymentPreferencesUiState.defaultPaymentMethod?.type
                                    )
                                }
                            }
                        }

                        else -> {
                            // Free plans get a plain activate button, which stays disabled until a
                            // country is chosen.
                            ActionButton.TextButton(
                                text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_Button_Activate),
                                modifier = Modifier
                                    .padding(horizontal = 32.dp)
                                    .fillMaxWidth(),
                                size = ButtonSize.LARGE,
                                enabled = isCountrySelectedState.value,
                                onClick = {
                                    AnalyticsTracker.logEvent2(
                                        "button_clicked",
                                        AnalyticsParam(
                                            "item_id",
                                            "s6_11_1_OneCountryCalling_ActivationScreen_Button_Activate"
                                        ),
                                        AnalyticsParam("item_text", "Activate"),
                                        AnalyticsParam(
                                            "screen_name",
                                            "6.11.1_one_country_calling_setup"
                                        ),
                                        AnalyticsParam("type", "button")
                                    )
                                    selectedCountry.value?.let { country ->
                                        onActivateClicked(
                                            country.codeISO3,
                                            null,
                                            false,
                                            paymentPreferencesUiState.defaultPaymentMethod?.type
                                        )
                                    }
                                }
                            )
                        }

                    }

                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
        // Card holding the top bar. Its background follows the header colour, and it casts a
        // shadow only once the header is fully hidden.
        UdsContainers.ToggleCard(
            collapsingHeaderState.backgroundColor,
            0.dp,
            shadow = false,
            isShadow = collapsingHeaderState.isHidden,
        ) {
            // Open flag for the FAQ menu. The overflow icon sets it, and FaqMenu receives the same
            // state.
            val showFaqMenu = remember { mutableStateOf(false) }
            // When the header is hidden, the navigation icon is tinted light yellow. While the
            // header shows, the tint follows selectedColor, for example white over a flag.
            TopBars.TopBar(
                title = "",
                modifier = Modifier
                    .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .zIndex(1f),
                titleColor = collapsingHeaderState.contentColor,
                containerColor = Color.Unspecified,
                iconTint = if (collapsingHeaderState.isHidden) ColorPalette.lightYellow else selectedColor.value,
                titleStyle = AppTypography.heading16SemiBold(),
                onNavigationClick = onBackClicked,
                actions = {
                    IconButton(onClick = { showFaqMenu.value = true }) {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = null,
                            tint = selectedColor.value
                        )
                    }
                },
                hasNavigationIcon = true,
            )
            FaqMenu(showFaqMenu, "one-country-calling")
        }
    }

    // The success screen needs a country, so if the dialog state is visible while none is chosen,
    // nothing is drawn. Its arguments come from the ui state at that moment, including the price
    // that is sent to analytics.
    if (activationSuccessDialogState.isVisible()) {
        selectedCountry.value?.let { country ->
            ActivationSuccessScreen(
                dorneTixHomeScreeCardUiState.isPaymentRequired,
                country,
                dorneTixHomeScreeCardUiState.totalMinutes,
                dorneTixHomeScreeCardUiState.priceText,
                onActivationSuccessCloseButton
            )
        }
    }
}

/**
 * Card that shows the plan's minutes and validity and lets the user pick a preferred country. It
 * owns the state of the country list dialog and writes the pick into the caller's MutableState, so
 * the parent's derived values update without any callback.
 */
@Composable
fun CountrySelectionCard(
    dorneTixHomeScreeCardUiState: DorneTixHomeScreeCardUiState,
    selectedCountry: MutableState<Country?>,
) {

    // Local to this card, so the parent never knows whether the list dialog is open.
    val dialogState = rememberDialogState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
    ) {
        // The fixed 256 dp height holds the title, the allowance box and the country row.
        Surfaces.Card(
            color = ColorPalette.white,
            cornerRadius = 20.dp,
            modifier = Modifier
                .fillMaxWidth()
                .height(256.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_Label_Card_Label_Title),
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 8.dp, start = 0.dp),
                    textAlign = TextAlign.Start,
                    style = AppTypography.body14Regular()
                )
                Column(
                    modifier = Modifier
                        .background(
                            color = ColorPalette.cardBackground,
                            shape = RoundedCornerShape(9.dp)
                        )
                        .fillMaxWidth()
                        .height(72.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(
                            R.string.s6_11_1_OneCountryCalling_ActivationScreen_Label_ValidityValue,
                            dorneTixHomeScreeCardUiState.totalMinutes
                        ),
                        textAlign = TextAlign.Start,
                        style = AppTypography.heading24SemiBold()
                    )
                    // validityDays is passed both as the plural quantity and as the format
                    // argument, so a value of 1 selects the singular form and prints 1.
                    Text(
                        text = pluralStringResource(
                            R.plurals.s6_11_1_OneCountryCalling_ActivationScreen_Label_ValdityText,
                            dorneTixHomeScreeCardUiState.validityDays,
                            dorneTixHomeScreeCardUiState.validityDays
                        ),
                        textAlign = TextAlign.Start,
                        style = AppTypography.caption11Regular()
                    )
                }

                Text(
                    text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_PreferredCountry_Label_PreferredCountry),
                    modifier = Modifier
                        .padding(top = 24.dp, bottom = 8.dp, start = 0.dp),
                    textAlign = TextAlign.Start,
                    style = AppTypography.body14Regular()
                )
                // The screen view is logged during composition. It is sent each time this branch
                // composes while the dialog is visible, not just once per opening.
                if (dialogState.isVisible()) {

                    AnalyticsTracker.trackScreenView("11.25_one_country_calls_country_overlay")
                    // Shows the ui state's countries with the current pick passed in. Choosing one
                    // stores it first and then hides the dialog.
                    CountryListDialog(
                        dialogState,
                        countriesList = dorneTixHomeScreeCardUiState.countriesList,
                        country = selectedCountry.value,
                    ) {
                        selectedCountry.value = it
                        dialogState.hide()
                    }
                }
                // With no country yet, the row shows a placeholder and a Select button that logs
                // analytics before it opens the list.
                if (selectedCountry.value == null) {
                    Row(
                        modifier = Modifier
                            .background(
                                color = ColorPalette.cardBackground,
                                shape = RoundedCornerShape(9.dp)
                            )
                            .fillMaxWidth()
                            .height(72.dp)
                            .padding(start = 16.dp, top = 0.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_PreferredCountry_Label_NotSelected),
                            textAlign = TextAlign.Start,
                            style = AppTypography.heading24SemiBold()
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        ActionButton.TextButton(
                            text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_PreferredCountry_Button_Select),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            size = ButtonSize.STATIC_SMALL,
                            onClick = {
                                AnalyticsTracker.logEvent2(
                                    "button_clicked",
                                    AnalyticsParam(
                                        "item_id",
                                        "s6_11_1_OneCountryCalling_ActivationScreen_PreferredCountry_Button_Select"
                                    ),
                                    AnalyticsParam("item_text", "Select"),
                                    AnalyticsParam("screen_name", "6.11.1_one_country_calling_setup"),
                                    AnalyticsParam("type", "button")
                                )
                                dialogState.show()
                            },
                        )
                    }
                } else {
                    // With a country chosen, the row shows its flag and name plus a Change button,
                    // which reopens the list without logging.
                    Row(
                        modifier = Modifier
                            .background(
                                color = ColorPalette.cardBackground,
                                shape = RoundedCornerShape(9.dp)
                            )
                            .fillMaxWidth()
                            .height(72.dp)
                            .padding(start = 16.dp, end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The flag is resolved from the country code on each composition. orEmpty
                        // only satisfies the nullable type, because this branch runs with a
                        // non-null country.
                        Image(
                            painter = painterResource(
                                id = CountryFlagResolver.getFlagResource(
                                    context,
                                    selectedCountry.value?.code.orEmpty()
                                )
                            ),
                            contentDescription = "Country background",
                            modifier = Modifier
                                .width(48.dp)
                                .height(48.dp),
                            contentScale = ContentScale.Crop
                        )
                        Column {
                            Text(
                                text = selectedCountry.value?.name.orEmpty(),
                                modifier = Modifier.padding(start = 16.dp),
                                textAlign = TextAlign.Start,
                                style = AppTypography.heading16SemiBold()
                            )
                            ActionButton.TextButton(
                                text = stringResource(R.string.s6_11_1_OneCountryCalling_ActivationScreen_Button_Change),
                                size = ButtonSize.SMALL,
                                onClick = {
                                    dialogState.show()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-screen content dialog that confirms activation. The title depends on whether payment was
 * required. When the content first composes, two analytics events fire: the success screen view
 * and an activation event carrying the country name and the price. The close action is passed
 * straight to SuccessScreen.
 */
@Composable
fun ActivationSuccessScreen(
    isPaymentRequired: Boolean,
    selectedCountry: Country,
    totalMinutes: Int,
    price: Double,
    onCloseButtonClick: () -> Unit
) {
    FullScreenDialogs.showContentDialog {
        // Paid plans get the paid title, and free plans get the free title.
        val title =
            if (isPaymentRequired) R.string.s6_11_3_OneCountryCalling_ActivationScreen_SuccessScreen_Label_Title else R.string.s6_11_3_OneCountryCalling_ActivationScreen_SuccessScreen_Label_TitleFree
        // Keyed on Unit, so both events are logged once each time the dialog content appears
        // rather than on every recomposition.
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackScreenView("6.11_one_country_calls_payment_success")
            AnalyticsTracker.logEvent2(
                "oneCC_activated",
                AnalyticsParam("country", selectedCountry.name),
                AnalyticsParam("value", price)
            )
        }
        SuccessScreen(title, selectedCountry, totalMinutes, onCloseButtonClick)
    }
}
