/*
 * Lays out a full-size column, inset by the caller's padding plus an extra bottom amount, and
 * hosts a navigation graph inside it. The graph maps each route string to a route object that is
 * built with the activity and then invoked with the destination's scope and back-stack entry. The
 * injected navController owns the back stack, so any code holding it can navigate to one of the
 * strings registered here. Calling the instance or calling composeNavHost renders the same tree.
 */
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
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dalnevan.uae.uds.ColorPalette
import modifiers.paddingBottom
import com.dalnevan.uae.activity.uds.RouteContentEight as ColorsRoute
import com.dalnevan.uae.activity.uds.RouteContentEleven as MenusRoute
import com.dalnevan.uae.activity.uds.RouteContentFive as HomeInternetRoute
import com.dalnevan.uae.activity.uds.RouteContentFour as LoyaltyCardsRoute
import com.dalnevan.uae.activity.uds.RouteContentOne as TelvoRiaRoute
import com.dalnevan.uae.activity.uds.RouteContentSix as FullscreenLoadingRoute
import com.dalnevan.uae.activity.uds.RouteContentSeven as SkeletonLoadingRoute
import com.dalnevan.uae.activity.uds.RouteContentThree as GroupCardsRoute
import com.dalnevan.uae.activity.uds.RouteContentNine as NumbersRoute
import com.dalnevan.uae.activity.uds.RouteContentTen as NumbersCompactRoute
import com.dalnevan.uae.activity.uds.RouteContentTwelve as NotificationCardsRoute
import com.dalnevan.uae.activity.uds.RouteContentTwo as ServiceCardsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenFifteen as ValueBarsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenFive as CardsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenFour as InputFieldsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenEight as DropdownsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenEighteen as CutoutCardsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenEleven as ControlsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenFourteen as CommunicationCardsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenNine as StylesRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenNineteen as WalletCardsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenOne as GradientsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenSeven as ButtonsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenSeventeen as GroupCellsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenSix as SlidersRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenSixteen as HomeRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenTen as TabsRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenThirteen as PagersRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenThree as TypographyRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenTwelve as NavigationBarRoute
import com.dalnevan.uae.activity.uds.UdsRouteScreenTwo as DropDownMenuRoute

/**
 * padding is a plain Float in dp units that only becomes a Dp at the modifier chain, so 56f adds
 * 56.dp below the caller's bottom inset.
 */
internal class NavHostContent(
    private val padding: Float,
    private val navController: NavHostController,
    private val activity: UDSDemoActivity
) {

    /**
     * paddingValues comes from the caller at composition time, while padding was fixed at
     * construction, so the two bottom amounts are stacked rather than one replacing the other.
     */
    @Composable
    fun composeNavHost(paddingValues: PaddingValues) {
        // Modifier order matters: the size is filled first, then both paddings shrink the area,
        // and the background is applied last, so the pale colour covers only the area inside both
        // paddings and not the inset strips.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .paddingBottom(padding.dp)
                .background(ColorPalette.paleCream),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // NavHost is the column's only child and swaps its content per destination, and "home"
            // is shown on first composition without any navigate call.
            NavHost(
                navController = navController,
                startDestination = "home"
            ) {
                composable("home") {
                    // Only the home route receives the controller. Every other
                    // route gets just the activity.
                    HomeRoute(
                        controller = navController,
                        activity = activity
                    )(this, it)
                }
                // Inside composable, this is the destination's AnimatedContentScope and it is the
                // NavBackStackEntry; each route object is created on each composition of its
                // destination and immediately invoked with both, so no route instance is kept
                // between compositions here.
                composable("colorsScreen") {
                    ColorsRoute(activity = activity)(this, it)
                }
                composable("gradientsScreen") {
                    GradientsRoute(activity = activity)(this, it)
                }
                // Single-line and block bodies behave identically; both build the route object and
                // invoke it in place.
                composable("typographyScreen") { TypographyRoute(activity = activity)(this, it) }
                composable("stylesScreen") { StylesRoute(activity = activity)(this, it) }
                composable("cardsScreen") {
                    CardsRoute(activity = activity)(this, it)
                }
                composable("buttonsScreen") { ButtonsRoute(activity = activity)(this, it) }
                composable("controlsScreen") {
                    ControlsRoute(activity = activity)(this, it)
                }
                composable("pagersScreen") { PagersRoute(activity = activity)(this, it) }
                // ExampleRoute, PopupRoute and NotificationStackRoute have no alias import, so
                // they resolve to classes of the same name in this package.
                composable("exampleScreen") { ExampleRoute(activity = activity)(this, it) }
                composable("popupScreen") { PopupRoute(activity = activity)(this, it) }
                composable("dropDownMenu") { DropDownMenuRoute(activity = activity)(this, it) }
                composable("sliders") { SlidersRoute(activity = activity)(this, it) }
                composable("inputFields") { InputFieldsRoute(activity = activity)(this, it) }
                composable("dropdowns") { DropdownsRoute(activity = activity)(this, it) }
                composable("tabs") { TabsRoute(activity = activity)(this, it) }
                composable("navigationBar") { NavigationBarRoute(activity = activity)(this, it) }
                composable("communicationCards") { CommunicationCardsRoute(activity = activity)(this, it) }
                composable("valueBars") { ValueBarsRoute(activity = activity)(this, it) }
                composable("groupCells") { GroupCellsRoute(activity = activity)(this, it) }
                composable("cutoutCards") { CutoutCardsRoute(activity = activity)(this, it) }
                composable("walletCards") { WalletCardsRoute(activity = activity)(this, it) }
                composable("telvoRia") { TelvoRiaRoute(activity = activity)(this, it) }
                composable("serviceCards") { ServiceCardsRoute(activity = activity)(this, it) }
                composable("homeInternet") { HomeInternetRoute(activity = activity)(this, it) }
                composable("groupCards") { GroupCardsRoute(activity = activity)(this, it) }
                composable("loyaltyCards") { LoyaltyCardsRoute(activity = activity)(this, it) }
                // Route strings are matched exactly, so callers must use these all-lowercase
                // spellings, unlike the camelCase ones elsewhere in the graph.
                composable("fullscreenloading") {
                    FullscreenLoadingRoute(activity = activity)(this, it)
                }
                composable("skeletonloading") {
                    SkeletonLoadingRoute(activity = activity)(this, it)
                }
                composable("menus") { MenusRoute(activity = activity)(this, it) }
                composable("notificationCards") { NotificationCardsRoute(activity = activity)(this, it) }
                composable("notificationStack") {
                    NotificationStackRoute(activity = activity)(this, it)
                }
                // numbers and numbersCompact are separate destinations; a route must match in
                // full, so one never opens the other.
                composable("numbers") { NumbersRoute(activity = activity)(this, it) }
                composable("numbersCompact") { NumbersCompactRoute(activity = activity)(this, it) }
            }
        }
    }

    /**
     * The operator lets a holder call the instance like a function, as
     * navHostContent(paddingValues), with the same result as composeNavHost.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        composeNavHost(paddingValues)
    }
}
