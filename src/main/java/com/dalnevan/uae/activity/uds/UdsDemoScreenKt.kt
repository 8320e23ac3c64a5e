/*
 * Renders a vertically scrolling menu of full-width gradient buttons, one per demo screen, and
 * sends the user to the chosen screen. Each button's onClick calls one private helper further
 * down, which passes one fixed route string to the NavController it was given. The composable also
 * pushes its title into UdsDemoViewModel while composing. The column keeps no state of its own
 * beyond the remembered scroll offset. Buttons are split by 16dp spacers and followed by a 72dp
 * spacer. Every route string must match a destination already registered in the controller's
 * navigation graph.
 */
package com.dalnevan.uae.activity.uds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.dalnevan.uae.uds.ActionButton as CustomButton

/**
 * Takes the NavController from the caller and never stores it. The onClick lambdas are rebuilt on
 * each composition and capture the controller passed to that composition, so a tap uses the most
 * recently supplied instance.
 */
@Composable
fun UdsDemoScreen(navController: NavController, udsDemoViewModel: UdsDemoViewModel) {
    // Runs in the composition body, so it fires on the first composition and again on every
    // recomposition of this function, always with the same text. Whatever setTitle does with a
    // repeated identical value is decided in UdsDemoViewModel.
    udsDemoViewModel.setTitle("UDS Demo")

    // Padding comes before verticalScroll, so the 16dp top and side insets stay fixed while the
    // content scrolls inside them. The bottom inset is 0 so items can scroll to the lower edge;
    // the final 72dp spacer gives the closing room instead. rememberScrollState keeps the scroll
    // offset across recompositions.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
            .verticalScroll(rememberScrollState()) // Enable vertical scrolling
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top, // Align items at the top
        horizontalAlignment = Alignment.Start // Align items to the start
    ) {
        // Every entry follows one pattern: a full-width GradientButton, then a spacer. On-screen
        // order is source order, so moving a block moves the button. A new entry needs a button
        // here, a private helper with its route below, and a matching destination in the
        // navigation graph.
        CustomButton.GradientButton(text = "Colors", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToColors(navController)
        })
        // requiredHeight forces exactly 16dp whatever the incoming constraints are. A vertically
        // scrolling column measures its children with unbounded height, so here this gives the
        // same 16dp that plain height would.
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Gradient Button
        CustomButton.GradientButton(text = "Gradients", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToGradients(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Gradient Button
        CustomButton.GradientButton(text = "Typography", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToTypography(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))  // Add space between

        CustomButton.GradientButton(text = "Cards", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToCards(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Gradient Button
        CustomButton.GradientButton(text = "Buttons", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToButtons(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Gradient Button
        CustomButton.GradientButton(text = "Styles", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToStyles(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Gradient Button
        CustomButton.GradientButton(text = "Controls", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToControls(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // Gradient Button
        CustomButton.GradientButton(text = "Pager", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToPagers(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(text = "Examples", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToExamples(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(text = "Popup", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToPopup(navController)
        })
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // "Drop down menu" here and "Dropdowns" further down are separate entries with separate
        // routes, dropDownMenu and dropdowns. Merging or renaming one must not touch the other.
        CustomButton.GradientButton(text = "Drop down menu", modifier = Modifier.fillMaxWidth(), onClick = {
            navigateToDropDownMenu(navController)
        })

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Input Fields",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToInputFields(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Sliders",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToSliders(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Dropdowns",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToDropdowns(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Tabs",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToTabs(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Navigation Bar",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToNavigationBar(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Communication Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToCommunicationCards(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Value Bars",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToValueBars(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Group Cells",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToGroupCells(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Cutout Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToCutoutCards(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Wallet Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToWalletCards(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        // The label reads Plan Cards, but the helper and route are navigateToTelvoRia and
        // "telvoRia". Searching the code for the label text will not lead to the route.
        CustomButton.GradientButton(
            text = "Plan Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToTelvoRia(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Service Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToServiceCards(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Group Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToGroupCards(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Loyalty Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToLoyaltyCards(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Home Internet",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToHomeInternet(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        // This route and the next are all lowercase ("fullscreenloading", "skeletonloading"),
        // unlike the camel-case routes around them. Their destinations must be registered with
        // exactly this spelling.
        CustomButton.GradientButton(
            text = "Full screen loading",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToFullscreenLoading(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        CustomButton.GradientButton(
            text = "Skeleton Loading",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToSkeletonLoading(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        CustomButton.GradientButton(
            text = "Numbers Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToNumbers(navController)
            }
        )
        Spacer(modifier = Modifier.requiredHeight(16.dp))
        CustomButton.GradientButton(
            text = "Numbers Compact Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToNumbersCompact(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Menus",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToMenus(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Notification Cards",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToNotificationCards(navController)
            }
        )

        Spacer(modifier = Modifier.requiredHeight(16.dp))

        CustomButton.GradientButton(
            text = "Notification Stack",
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                navigateToNotificationStack(navController)
            }
        )


        // Uses height rather than requiredHeight. In this unbounded scrolling column both resolve
        // to 72dp, which leaves empty space after the last button because the column has no bottom
        // padding.
        Spacer(modifier = Modifier.height(72.dp))
    }
}

/**
 * Each helper calls navigate with only a route string and no NavOptions, so every call pushes a
 * new entry onto the back stack and Back returns to this menu. If no destination in the
 * controller's graph matches the route, navigate throws IllegalArgumentException, and the tap that
 * triggered it surfaces that exception.
 */
private fun navigateToColors(navController: NavController){
    navController.navigate("colorsScreen")
}

private fun navigateToGradients(navController: NavController){
    navController.navigate("gradientsScreen")
}

private fun navigateToDropDownMenu(navController: NavController){
    navController.navigate("dropDownMenu")
}

private fun navigateToInputFields(navController: NavController){
    navController.navigate("inputFields")
}

private fun navigateToSliders(navController: NavController){
    navController.navigate("sliders")
}

private fun navigateToDropdowns(navController: NavController){
    navController.navigate("dropdowns")
}

private fun navigateToTabs(navController: NavController){
    navController.navigate("tabs")
}

private fun navigateToNavigationBar(navController: NavController){
    navController.navigate("navigationBar")
}

private fun navigateToCommunicationCards(navController: NavController){
    navController.navigate("communicationCards")
}

private fun navigateToValueBars(navController: NavController){
    navController.navigate("valueBars")
}

private fun navigateToGroupCells(navController: NavController){
    navController.navigate("groupCells")
}

private fun navigateToCutoutCards(navController: NavController){
    navController.navigate("cutoutCards")
}

/**
 * The helpers are declared in a different order from the buttons. Only the call sites inside
 * UdsDemoScreen decide the on-screen order.
 */
private fun navigateToTypography(navController: NavController) {
    navController.navigate("typographyScreen")
}

private fun navigateToWalletCards(navController: NavController) {
    navController.navigate("walletCards")
}

private fun navigateToTelvoRia(navController: NavController) {
    navController.navigate("telvoRia")
}

private fun navigateToServiceCards(navController: NavController) {
    navController.navigate("serviceCards")
}

private fun navigateToGroupCards(navController: NavController) {
    navController.navigate("groupCards")
}

private fun navigateToLoyaltyCards(navController: NavController) {
    navController.navigate("loyaltyCards")
}

private fun navigateToHomeInternet(navController: NavController) {
    navController.navigate("homeInternet")
}

private fun navigateToFullscreenLoading(navController: NavController) {
    navController.navigate("fullscreenloading")
}

private fun navigateToSkeletonLoading(navController: NavController) {
    navController.navigate("skeletonloading")
}

private fun navigateToNumbers(navController: NavController) {
    navController.navigate("numbers")
}

private fun navigateToNumbersCompact(navController: NavController) {
    navController.navigate("numbersCompact")
}

/**
 * Reached from the fourth button, "Cards", although it is declared near the end. Its route
 * "cardsScreen" is distinct from the many routes ending in Cards, such as walletCards or
 * groupCards.
 */
private fun navigateToCards(navController: NavController) {
    navController.navigate("cardsScreen")
}

private fun navigateToMenus(navController: NavController) {
    navController.navigate("menus")
}

private fun navigateToNotificationCards(navController: NavController) {
    navController.navigate("notificationCards")
}

private fun navigateToNotificationStack(navController: NavController) {
    navController.navigate("notificationStack")
}

private fun navigateToButtons(navController: NavController) {
    navController.navigate("buttonsScreen")
}

private fun navigateToStyles(navController: NavController) {
    navController.navigate("stylesScreen")
}

private fun navigateToControls(navController: NavController) {
    navController.navigate("controlsScreen")
}

/**
 * The route is "pagersScreen" while the button label reads Pager. Routes in this file follow no
 * single naming rule: some end in Screen and some do not. So each one must be checked against the
 * navigation graph on its own.
 */
private fun navigateToPagers(navController: NavController) {
    navController.navigate("pagersScreen")
}

/**
 * The route "exampleScreen" is singular, though the label and the helper name say Examples.
 */
private fun navigateToExamples(navController: NavController) {
    navController.navigate("exampleScreen")
}

/**
 * All helpers are private to this file, so these routes are reached only through the buttons
 * above. Changing a route string here means changing the matching navigation-graph entry as well.
 */
private fun navigateToPopup(navController: NavController) {
    navController.navigate("popupScreen")
}
