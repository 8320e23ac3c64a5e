/*
 * Renders a screen where the user picks a country, sees the plan price and activates it, with a
 * header that collapses as the content scrolls. The `selectedCountry` state and `welteZaUiState`
 * drive the header image, colors and whether activation is enabled. An activate click logs
 * analytics and calls `onActivateClicked` with the country's ISO3 code, an optional CVV, `false`
 * and the default payment method type. The host gets a callback through
 * `registerActivationSuccessCallback`; calling it shows `dialogState`, and `SuccessScreen` then
 * renders and logs the activation.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.dalnevan.uae.ui.home.welteza.activation

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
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
import com.dalnevan.uae.uds.TopAppBarContent as AppTopBar
import com.dalnevan.uae.uds.CardComponents
import com.dalnevan.uae.uds.AppTypography
import com.dalnevan.uae.uds.RadioButton2 as Badges
import com.dalnevan.uae.uds.CollapsingHeader
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.ActionButton as CustomButton
import com.dalnevan.uae.uds.AppColors as GradientBrushes
import com.dalnevan.uae.designsystem.AlertComponents as InfoCards
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.ui.home.welteza.widget.WelteZaUiState
import com.dalnevan.uae.util.UsageFormatter as AmountFormatter
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryFlagResolver
import alerts.ErrorDialogs
import app.help.menu.FaqMenu as OverflowMenu
import app.navigation2.Navigator2
import app.payment.PaymentMethodType
import payment.preferences.PaymentCardViewModel
import payment.preferences.PaymentPreferencesContent
import state.PlanDetailsStateHolder
import app.ui.placeholder.SkeletonComponents
import app.roaming.ui.Content as RoamingSuccessScreen
import app.ui.styles.AlertType as BannerType
import app.ui.styles.ButtonSize

@Composable
fun WelteZaActivationAndUsageScreen(
    viewModel: PaymentCardViewModel = hiltViewModel(),
    welteZaUiState: WelteZaUiState,
    onActivateClicked: (String, String?, Boolean, PaymentMethodType?) -> Unit,
    onActivationSuccessCloseButton: () -> Unit,
    onBackClicked: () -> Unit,
    registerActivationSuccessCallback: (onActivationSuccessCloseButton: () -> Unit) -> Unit,
    supportFragmentManager: FragmentManager
) {

    // Payment preferences from ViewModel
    val paymentPreferencesUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Holds the picked country, starting as null; null means nothing is picked. Nothing in this
    // function writes it, but it is handed to ActivationScreen as the MutableState itself. While
    // it is null, activation is disabled, the click handlers skip `onActivateClicked` and the
    // success dialog renders nothing.
    val selectedCountry = remember { mutableStateOf<Country?>(null) }
    // True only while no country is picked and the plan is not yet activated. For example, with
    // `activatedByTheUser` true and no country, it is false, so the flag-style colors and scaling
    // apply.
    val showWorldMap = selectedCountry.value == null && !welteZaUiState.activatedByTheUser
    // Each of these remembered values uses the same two keys that `showWorldMap` is computed from,
    // so it is rebuilt whenever either input changes instead of keeping its first value. This
    // color also tints the top bar's icons.
    val backgroundColor by remember(selectedCountry.value, welteZaUiState.activatedByTheUser) {
        mutableStateOf(
            if (showWorldMap) ColorPalette.paleCream else ColorPalette.white
        )
    }
    // FillBounds stretches the world map to the full 172dp box. Crop fills the width with a flag
    // and trims whatever overflows.
    val imageContentScale by remember(selectedCountry.value, welteZaUiState.activatedByTheUser) {
        mutableStateOf(
            if (showWorldMap) ContentScale.FillBounds else ContentScale.Crop
        )
    }
    val imageTopPadding by remember(selectedCountry.value, welteZaUiState.activatedByTheUser) {
        mutableStateOf(
            if(showWorldMap) 0.dp else 0.dp
        )
    }
    // Shifts the world map image up by 8dp. The offset only moves drawing and does not change the
    // box's layout size.
    val offsetY by remember(selectedCountry.value, welteZaUiState.activatedByTheUser) {
        mutableStateOf(
            if (showWorldMap) (-8).dp else 0.dp
        )
    }
    // Picks a shorter or longer white fade, drawn over the image so the title text stays readable.
    val backgroundBrush by remember(selectedCountry.value, welteZaUiState.activatedByTheUser) {
        mutableStateOf(
            if (showWorldMap) GradientBrushes.whiteFadeShortGradient() else GradientBrushes.whiteFadeGradient()
        )
    }
    // Shared by the registered success callback, which shows it, and by the check at the bottom
    // that decides whether the success dialog renders.
    val dialogState = rememberDialogState()

    val context = LocalContext.current
    // This is keyed on the selected country and the flag from the UI state. With nothing picked,
    // it falls back to the flag from the UI state. A result of -1 means there is no flag, and the
    // world image is shown instead.
    val imageResId by remember(selectedCountry.value, welteZaUiState.countryFlagResId) {
        // If a country is picked but the resolver gives null, the elvis falls back to the UI
        // state's flag, so the -1 check below still applies.
        val initialImageResId = selectedCountry.value?.let { CountryFlagResolver.getFlagResource(context, it.code) }
            ?: welteZaUiState.countryFlagResId
        mutableIntStateOf(
            if (initialImageResId == -1) R.drawable.ic_world_image else initialImageResId
        )
    }

    // Keyed only on the selection: it flips to true as soon as any country is set. It gates both
    // the payment content and the plain activate button.
    val activateEnabled by remember(selectedCountry.value) {
        mutableStateOf(
            selectedCountry.value != null
        )
    }

    // The header expands to the image's full height and collapses to the top bar's 56dp.
    val imageHeight = 172.dp
    val headerHeight = 56.dp
    // Derives the header's height, alpha, scroll state, background color and hidden flag from
    // scrolling. The background goes from transparent to the opaque screen color, and content
    // colors go from white to teal, between fade points 0 and 0.4.
    val collapsingHeaderState = rememberCollapsingHeaderState(
        expandedHeight = imageHeight,
        collapsedHeight = headerHeight,
        expandedBackgroundColor = ColorPalette.screenBackground.copy(alpha = 0f),
        collapsedBackgroundColor = ColorPalette.screenBackground,
        expandedContentColor = ColorPalette.white,
        collapsedContentColor = ColorPalette.teal,
        colorFadeStart = 0f,
        colorFadeEnd = 0.4f
    )

    // Runs once when the screen enters composition and gives the host a lambda that shows the
    // success dialog. Recompositions do not register it again. The lambda captures the remembered
    // `dialogState`, so it stays valid for as long as the screen stays in composition.
    LaunchedEffect(Unit) {
        registerActivationSuccessCallback {
            dialogState.show()
        }
    }

    // Children of a Box draw in order, so the top bar card declared after the Column sits above
    // the scrolling content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.screenBackground)
    ) {
        // Scroll deltas from the inner scrolling column pass through the header state's nested
        // scroll connection. This is how the header's height and alpha change as the user scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(collapsingHeaderState.nestedScrollConnection)
        ) {
            // The header's height and alpha follow the collapsing state. Its zIndex of 0 keeps it
            // below the top bar, which uses 1f.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(collapsingHeaderState.height)
                    .zIndex(0f)
                    .alpha(collapsingHeaderState.alpha),
            ) {
                // The image keeps a fixed `imageHeight` while its container shrinks, so collapsing
                // clips the image rather than scaling it. It is decorative and has no content
                // description.
                Image(
                    painter = painterResource(id = imageResId),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(imageTopPadding)
                        .height(imageHeight)
                        .offset(y = offsetY),
                    contentScale = imageContentScale,
                )

                // Gradient overlay over the image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(imageHeight)
                        .background(ColorPalette.palePink.copy(alpha = 0.2f))
                        .background(backgroundBrush)
                )

                // Anchored to the bottom-start, so the title stays at the header's lower edge as
                // the box shrinks.
                Text(
                    text = stringResource(id = R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Label_Title),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 32.dp),
                    style = AppTypography.heading24SemiBold,
                    textAlign = TextAlign.Start
                )
            }

            // Foreground content
            Column(
                modifier = Modifier.fillMaxSize()
                    .verticalScroll(collapsingHeaderState.scrollState)
            ) {
                Text(
                    text = stringResource(id = R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Label_Subtitle),
                    modifier = Modifier
                        .padding(horizontal = 32.dp),
                    style = AppTypography.body14Regular,
                    textAlign = TextAlign.Start
                )
                // Opens the help center with the same topic key the overflow menu uses.
                CustomButton.TextButton(
                    text = stringResource(id = R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Button_MoreInfo),
                    onClick = { openMoreInfo(context) },
                    size = ButtonSize.SMALL,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))

                // When the plan is included for free, a badge is shown with a price of 0.0 plus
                // the monthly suffix, and `price` is ignored. Otherwise the price and a
                // VAT-inclusive caption are shown.
                if (welteZaUiState.isIncludedForFree) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Spacer(Modifier.width(32.dp))
                            Badges.InfoBadge(
                                type = BadgeType.EXTRA,
                                text = stringResource(id = R.string.s6_3_1_OneCountryRoaming_RoamingScreen_ActivateCard_Badge_FreeLabel),
                                small = false,
                                icon = true
                            )
                        }
                        Text(
                                text = AmountFormatter.formatCurrency(
                                    0.0,
                                    stringResource(id = R.string.label_currency_uae)
                            ) + " " + stringResource(R.string.Generic_PriceSuffix_Monthly),
                            modifier = Modifier
                                .padding(horizontal = 32.dp),
                            style = AppTypography.heading16SemiBold,
                            textAlign = TextAlign.Start
                        )
                    }
                } else {

                    // Shows the base `price`. The VAT-inclusive `priceWithVat` is shown below it
                    // and is also the amount handed to the payment content.
                    Text(
                            text = AmountFormatter.formatCurrency(
                                welteZaUiState.price,
                                stringResource(id = R.string.label_currency_uae)
                            ),
                        modifier = Modifier
                            .padding(horizontal = 32.dp),
                        style = AppTypography.heading16SemiBold,
                        textAlign = TextAlign.Start
                    )

                    Text(
                        text = stringResource(
                            id = R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_Label_PriceWithVat,
                                AmountFormatter.formatAmount(welteZaUiState.priceWithVat)
                        ),
                        modifier = Modifier
                            .padding(horizontal = 32.dp),
                        style = AppTypography.caption11Regular,
                        textAlign = TextAlign.Start
                    )
                }

                // Reads plan details from a shared state flow. Collection is tied to the
                // lifecycle, so it pauses while the screen is not at least started.
                val planDetailsUiState by PlanDetailsStateHolder.planDetailsStateFlow.collectAsStateWithLifecycle()
                if (!welteZaUiState.activatedByTheUser) {
                    // Crossfades between a loading skeleton and the result whenever the loading
                    // flag changes. When loading is done and the exclusions flag is false, nothing
                    // is drawn here.
                    AnimatedContent(
                        targetState = planDetailsUiState.loading,
                        modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "One Country Roaming Screen Loading"
                    ) { isLoading ->
                        if (isLoading) {
                            // A fixed 311×142dp placeholder fills the space while plan details
                            // load.
                            SkeletonComponents.cardSkeleton(Modifier.size(311.dp, 142.dp), enabled = true)
                        } else {
                            if (planDetailsUiState.shouldShow1CrAnd1ccExclusionsMsg) {
                                InfoCards.AlertBanner(
                                    alertType = BannerType.WARNING,
                                    alertText = stringResource(id = R.string.s6_12_2_1_OneCountryRoaming_ActivationScreen_1CR1CCExclCommsCard_Label_Title)
                                )
                            }
                        }
                    }
                }

                // Gets the MutableState itself rather than its value, so changes to the selection
                // reach this screen and recompose it.
                ActivationScreen(welteZaUiState, selectedCountry)

                // After activation the activate controls and their spacing are left out, and the
                // column ends after ActivationScreen.
                if (!welteZaUiState.activatedByTheUser) {
                    Spacer(modifier = Modifier.height(32.dp))
                    // A paid plan shows payment preferences, and the trailing lambda is their
                    // activate action. A plan without payment shows a plain button and passes a
                    // null CVV. Both branches pass `false` as the third argument and the default
                    // payment method's type.
                    if (welteZaUiState.isPaymentRequired) {
                        PaymentPreferencesContent(
                            viewModel,
                            supportFragmentManager,
                            paymentPreferencesUiState,
                            welteZaUiState.priceWithVat,
                            activateEnabled
                        ) {
                            // The analytics event is logged before the null check. A click with no
                            // country picked is still tracked but does not call
                            // `onActivateClicked`.
                            trackActivateClicked()
                            // Passes the CVV from the stored credit card details when present, or
                            // null.
                            selectedCountry.value?.let { country ->
                                onActivateClicked(
                                    country.codeISO3,
                                    paymentPreferencesUiState.creditCardDetails?.cvv,
                                    false,
                                    paymentPreferencesUiState.defaultPaymentMethod?.type
                                )
                            }
                        }
                    } else {
                        // Enabled only once a country is picked. The same null check guards the
                        // callback as in the paid branch.
                        CustomButton.FilledButton(
                            text = stringResource(id = R.string.s6_11_1_OneCountryCalling_ActivationScreen_Button_Activate),
                            modifier = Modifier
                                .padding(horizontal = 32.dp)
                                .fillMaxWidth(),
                            size = ButtonSize.LARGE,
                            enabled = activateEnabled,
                            onClick = {
                                trackActivateClicked()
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
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }

        // The top bar's container color and shadow follow the collapsing state. It is declared
        // after the Column so it draws above the header and content.
        CardComponents.ToggleCard(
            color = collapsingHeaderState.backgroundColor,
            radius = 0.dp,
            shadow = false,
            isShadow = collapsingHeaderState.isHidden
        ) {
            // Local to the bar. Tapping the overflow icon sets it to true, and the state holder
            // itself is passed to the menu.
            val showMenu = remember { mutableStateOf(false) }
            // The title is empty because the screen title is drawn inside the header. Top padding
            // clears the status bar. Icons are tinted pale cream while the header is hidden, and
            // `backgroundColor` otherwise.
            AppTopBar.TopBar(
                title = "",
                modifier = Modifier
                    .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                    .zIndex(1f),
                containerColor = collapsingHeaderState.backgroundColor,
                titleColor = Color.Unspecified,
                iconTint = if (collapsingHeaderState.isHidden) ColorPalette.paleCream else backgroundColor,
                titleStyle = AppTypography.heading16SemiBold,
                onNavigationClick = onBackClicked,
                actions = {
                    IconButton(onClick = { showMenu.value = true }) {
                        // The overflow icon always uses `backgroundColor`, whatever the header
                        // state.
                        Icon(
                            imageVector = Icons.Filled.MoreVert,
                            contentDescription = null,
                            tint = backgroundColor
                        )
                    }
                },
                hasNavigationIcon = true
            )
            OverflowMenu(showMenu, "one-country-roaming")
        }
    }

    // Renders only while the dialog is visible and a country is picked. If the selection is null,
    // nothing appears even though the dialog state is visible.
    if (dialogState.isVisible) {
        selectedCountry.value?.let { country ->
            SuccessScreen(
                welteZaUiState.isPaymentRequired,
                country,
                welteZaUiState.price,
                onActivationSuccessCloseButton
            )
        }
    }
}

/**
 * Logs a fixed button-click event. None of its parameters depend on the selected country or the
 * plan.
 */
private fun trackActivateClicked() {
    AnalyticsTracker.logEvent2(
        "button_clicked",
        AnalyticsParam("item_id", "s6.3.1_WelteZa_RoamingScreen_ActivateCard_Button_Activate"),
        AnalyticsParam("item_text", "Activate"),
        AnalyticsParam("screen_name", "6.12.2_one_country_roaming_setup"),
        AnalyticsParam("type", "button")
    )
}

/**
 * Opens the help center for the one-country-roaming topic.
 */
private fun openMoreInfo(context: Context) {
    Navigator2.openHelpCenterRouter(context, "one-country-roaming")
}

/**
 * Shows the post-activation content inside a dialog and logs a screen view and an activation
 * event. The caller passes `isPaymentRequired` as `isFullActivation`.
 */
@Composable
fun SuccessScreen(
    isFullActivation: Boolean,
    selectedCountry: Country,
    amountCharged: Double,
    onCloseButtonClick: () -> Unit
) {
    ErrorDialogs.showContentDialog {
        // Picks the title: true selects the standard title and false the free-activation title.
        // For example, a plan without payment leads to `TitleFree`.
        val successScreenTitleLabel =   if( isFullActivation ) R.string.s6_12_5_OneCountryRoaming_SuccessScreen_Label_Title
                                        else R.string.s6_12_5_OneCountryRoaming_SuccessScreen_Label_TitleFree

        // These calls run once when the dialog's content enters composition. The value logged is
        // the plan price passed in.
        LaunchedEffect(Unit) {
            AnalyticsTracker.trackScreenView("6.12.5_one_country_roaming_payment_success")
            // Logs the country's display name, not its code, with `amountCharged`. That is the
            // plan's base `price`, even for a free plan.
            AnalyticsTracker.logEvent2(
                "oneCR_activated",
                AnalyticsParam("country", selectedCountry.name),
                AnalyticsParam("value", amountCharged)
            )
        }

        // Passes the title resource id, the country and the host's close callback, which is the
        // only exit wired from this dialog content.
        RoamingSuccessScreen(
            successScreenTitleLabel,
            selectedCountry,
            onCloseButtonClick
        )
    }
}
