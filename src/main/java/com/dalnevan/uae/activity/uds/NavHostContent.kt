package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dalnevan.uae.uds.ColorPalette
import modifiers.paddingBottom

/**
 * Holds every demo route of the activity in one NavHost. Each route string below is the exact key
 * that a navigate call must use.
 */
internal class NavHostContent(
    private val padding: Float,
    private val navController: NavHostController,
    private val activity: UDSDemoActivity
) {

    @Composable
    fun composeNavHost(paddingValues: PaddingValues) {
        // Both paddings are applied before background, so the cream fill covers only the inner
        // area and the padded edges stay unpainted.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .paddingBottom(padding)
                .background(ColorPalette.paleCream),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // startDestination must match one of the routes registered below. Navigating to a
            // string that is not registered here fails at runtime, not at compile time.
            NavHost(
                navController = navController,
                startDestination = "home"
            ) {
                composable("home") {
                    // Only the home route receives the controller and the screen list. Every other
                    // route gets just the activity.
                    HomeRoute(
                        navController = navController,
                        screens = activity.screens
                    )
                }
                composable("colorsScreen") {
                    ColorsRoute(activity = activity)
                }
                composable("gradientsScreen") {
                    GradientsRoute(activity = activity)
                }
                composable("typographyScreen") {
                    TypographyRoute(activity = activity)
                }
                composable("cardsScreen") {
                    CardsRoute(activity = activity)
                }
                composable("buttonsScreen") {
                    ButtonsRoute(activity = activity)
                }
                composable("stylesScreen") {
                    StylesRoute(activity = activity)
                }
                composable("controlsScreen") {
                    ControlsRoute(activity = activity)
                }
                composable("pagersScreen") { PagersRoute(activity = activity) }
                composable("exampleScreen") { ExampleRoute(activity = activity) }
                composable("popupScreen") { PopupRoute(activity = activity) }
                composable("dropDownMenu") { DropDownMenuRoute(activity = activity) }
                composable("inputFields") { InputFieldsRoute(activity = activity) }
                composable("sliders") { SlidersRoute(activity = activity) }
                composable("dropdowns") { DropdownsRoute(activity = activity) }
                composable("tabs") { TabsRoute(activity = activity) }
                composable("navigationBar") { NavigationBarRoute(activity = activity) }
                composable("communicationCards") { CommunicationCardsRoute(activity = activity) }
                composable("valueBars") { ValueBarsRoute(activity = activity) }
                composable("groupCells") { GroupCellsRoute(activity = activity) }
                composable("cutoutCards") { CutoutCardsRoute(activity = activity) }
                composable("walletCards") { WalletCardsRoute(activity = activity) }
                composable("telvoRia") { TelvoRiaRoute(activity = activity) }
                composable("serviceCards") { ServiceCardsRoute(activity = activity) }
                composable("groupCards") { GroupCardsRoute(activity = activity) }
                composable("loyaltyCards") { LoyaltyCardsRoute(activity = activity) }
                composable("homeInternet") { HomeInternetRoute(activity = activity) }
                // Route strings are case-sensitive. These two are all lowercase, unlike most
                // others, so callers must match them exactly.
                composable("fullscreenloading") {
                    FullscreenLoadingRoute(activity = activity)
                }
                composable("skeletonloading") {
                    SkeletonLoadingRoute(activity = activity)
                }
                composable("numbers") { NumbersRoute(activity = activity) }
                composable("numbersCompact") { NumbersCompactRoute(activity = activity) }
                composable("menus") { MenusRoute(activity = activity) }
                composable("notificationCards") { NotificationCardsRoute(activity = activity) }
                composable("notificationStack") {
                    NotificationStackRoute(activity = activity)
                }
            }
        }
    }

    /**
     * invoke lets a caller write navHostContent(paddingValues) as if it were a composable
     * function.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        composeNavHost(paddingValues)
    }
}
