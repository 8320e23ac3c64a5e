/*
 * Hosts the design-system demo. onCreate obtains the view model, lets the window draw behind the
 * system bars, and sets content to a navigation menu built from rememberDemoState.
 * rememberDemoState combines fixed destination and submenu lists, a remembered editable
 * quick-action list, the selected destination and a quick-action edit dialog, and routes every
 * callback through stateless companion helpers. ScreenContent builds a scaffold with a status-bar
 * spacer, a top bar whose title comes from the view model, and the nav host. udsDemoViewModel is
 * lateinit, so it must be assigned in onCreate before any composable or route reads it.
 */
package com.dalnevan.uae.activity.uds

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.dalnevan.uae.R
import com.dalnevan.uae.uds.ColorPalette
import com.dalnevan.uae.uds.TextStyles
import com.dalnevan.uae.uds.navigation.BottomNavItem
import com.dalnevan.uae.uds.navigation.BottomBarItem as NavStyle
import com.dalnevan.uae.uds.navigation.NavigationItem
import com.dalnevan.uae.uds.popups.dialog.DialogState
import com.dalnevan.uae.uds.popups.dialog.rememberDialogState
import com.dalnevan.uae.uds.popups.quick_actions_edit.QuickActionsEditDialog
import com.dalnevan.uae.util.AppLogger
import app.navigation4.NavBarLayout as NavigationMenu
import app.navigation4.NavigationMenuState
import app.ui.placeholder.PlaceholderBlurState

class UDSDemoActivity : ComponentActivity() {

    lateinit var udsDemoViewModel: UdsDemoViewModel

    /**
     * Fills the strip behind the status bar with the given color, because onCreate turns off decor
     * fitting and content would otherwise sit under the status bar. Its height follows the
     * status-bar inset, and zIndex 4 draws it above siblings with a lower zIndex.
     */
    @Composable
    private fun statusBarSpacer(color: Color) {
        Spacer(
            modifier = Modifier
                .background(color)
                .zIndex(4f)
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .fillMaxWidth()
        )
    }


    /**
     * Holds no state of its own. Each helper acts on the MutableState, list or dialog state that
     * rememberDemoState remembered and passes in.
     */
    companion object {
        private fun setSelectedNavItem(
            state: MutableState<BottomNavItem>,
            destination: BottomNavItem
        ) {
            // Writing to the MutableState recomposes every reader, including rememberDemoState,
            // which reads it through getSelectedNavItem.
            state.value = destination
        }

        private fun getSelectedNavItem(state: MutableState<BottomNavItem>): BottomNavItem {
            return state.value
        }

        private fun onNavItemSelected(state: MutableState<BottomNavItem>, navItem: BottomNavItem) {
            setSelectedNavItem(state, navItem)
        }

        /**
         * Only logs the item under the tag "!!!". Selecting a quick action has no other effect
         * here.
         */
        private fun onQuickActionSelected(quickItem: NavigationItem) {
            AppLogger.logDebugWithTag("!!!", "QUICK ACTION IS $quickItem")
        }

        private fun onSubmenuSelected(subMenu: NavStyle) {
            AppLogger.logDebugWithTag("!!!", "Selected submenu IS $subMenu")
        }

        private fun dismissQuickActionEdit(quickActionEditState: DialogState) {
            quickActionEditState.show()
        }

        private fun updateQuickItems(
            quickItems: SnapshotStateList<NavigationItem>,
            newItems: List<NavigationItem>
        ) {
            // The end index of removeRange is exclusive. With the eight starting items (lastIndex
            // 7), indices 3 to 6 are removed, which leaves the first three items and the last one.
            // newItems are then appended after them.
            quickItems.removeRange(3, quickItems.lastIndex)
            quickItems.addAll(newItems)
        }
    }


    /**
     * rememberNavController keeps one controller across recompositions. The back button and the
     * nav host share it, so both see the same back stack.
     */
    @Composable
    fun ScreenContent(navHostHeight: Float) {
        val navController = rememberNavController()

        Scaffold(topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                statusBarSpacer(ColorPalette.lightYellow)

                // observeAsState starts from "", so the title is blank until the view model's
                // LiveData emits its first value.
                TopAppBar(
                    title = {
                        val title by udsDemoViewModel.getTitle().observeAsState("")

                        Text(
                            title,
                            color = ColorPalette.white,
                            style = TextStyles.button14SemiBold
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                if (navController.currentDestination?.route == "home") {
                                    // On the "home" route there is nothing to pop, so back closes
                                    // the activity.
                                    finish()
                                } else {
                                    // Pops one entry. A null current destination also takes this
                                    // branch.
                                    navController.popBackStack()
                                }
                            },
                            content = BackIconComposables.backIconLambda
                        )
                    },
                    backgroundColor = ColorPalette.lightYellow
                )
            }
        },
            content = { padding ->
                with(
                    NavHostContent(navHostHeight, navController, this)
                ) {
                    // Runs inside NavHostContent's scope and gets the scaffold's inner padding, so
                    // the nav host lays out below the top bar.
                    composeNavHost(padding)
                }
            }
        )
    }

    /**
     * Rebuilds NavigationMenuState on each recomposition. Only quickItems, allQuickItems, the
     * selected destination, the dialog state and the callbacks are remembered. The destination and
     * submenu lists are created again each time.
     */
    @Composable
    fun rememberDemoState(): NavigationMenuState {
        val context = LocalContext.current

        // Static lists for UI demonstration purposes
        val allDestinations: List<BottomNavItem> = listOf(
            BottomNavItem.Home,
            BottomNavItem.Plan,
            BottomNavItem.Menu,
            BottomNavItem.Roaming,
            BottomNavItem.Payments
        )

        // Observable list shared by the menu and the edit dialog. remember keeps edits across
        // recompositions, and each change recomposes its readers.
        val quickItems: SnapshotStateList<NavigationItem> = remember {
            mutableStateListOf(
                NavigationItem.MyAccount(1),
                NavigationItem.SupportChat(1),
                NavigationItem.ShareCredit(true),
                NavigationItem.ShareData(true),
                NavigationItem.Offers(1),
                NavigationItem.PlanDetails,
                NavigationItem.MyNumbers,
                NavigationItem.AddNumber
            )
        }
        // The pool of actions that the edit dialog offers to choose from.
        val allQuickItems: List<NavigationItem> = remember {
            listOf(
                NavigationItem.Offers(),
                NavigationItem.PlanDetails,
                NavigationItem.MyNumbers,
                NavigationItem.AddNumber,
                NavigationItem.Groups(true),
                NavigationItem.Loyalty(true),
                NavigationItem.Recharge,
                NavigationItem.MobileBroadband,
                NavigationItem.Services(true),
                NavigationItem.UpdatePlan(true)
            )
        }

        val submenuItems: List<NavStyle> = listOf(
            NavStyle.Help,
            NavStyle.Settings,
            NavStyle.About,
            NavStyle.Accessibility,
            NavStyle.Profile,
            NavStyle.Support,
            NavStyle.Account,
            NavStyle.Offers
        )

        val quickActionEditState = rememberDialogState()
        // The dialog is only composed while its state reports it as visible.
        if (quickActionEditState.isVisible) {
            // Remembered without keys. It captures quickItems, which is itself remembered, so one
            // lambda serves the whole lifetime of this composition.
            val callback: (List<NavigationItem>) -> Unit = remember {
                { newItems ->
                    updateQuickItems(quickItems, newItems)
                }
            }
            QuickActionsEditDialog(
                quickActionEditState,
                quickItems,
                allQuickItems,
                callback
            )
        }

        // Starts on Home. Menu clicks replace the value through the companion helper.
        val selectedDestination = remember { mutableStateOf<BottomNavItem>(BottomNavItem.Home) }
        val onNavItemSelected: (BottomNavItem) -> Unit =
            remember { { navItem -> Companion.onNavItemSelected(selectedDestination, navItem) } }
        val onQuickActionSelected: (NavigationItem) -> Unit = Companion::onQuickActionSelected
        val onSubmenuSelected: (NavStyle) -> Unit = Companion::onSubmenuSelected
        val dismissQuickActionEdit: () -> Unit =
            remember(quickActionEditState) { { Companion.dismissQuickActionEdit(quickActionEditState) } }

        // Reading the value here subscribes this composable, so a menu click recomposes it and the
        // new selectedMenu reaches the state object.
        val selectedNavItem = getSelectedNavItem(selectedDestination)

        val navigationMenuState = NavigationMenuState(
            menuItems = allDestinations,
            quickItems = quickItems,
            subMenus = submenuItems,
            selectedMenu = selectedNavItem,
            onMenuClick = onNavItemSelected,
            onActionClick = onQuickActionSelected,
            onSubMenuClick = onSubmenuSelected,
            onDismiss = dismissQuickActionEdit
        )
        return navigationMenuState
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity, so the routes reach the same instance through
        // activity.udsDemoViewModel. This must happen before setContent.
        udsDemoViewModel = ViewModelProvider(this)[UdsDemoViewModel::class.java]

        with(window) {
            // Takes the status-bar color from a color resource.
            statusBarColor = ContextCompat.getColor(this@UDSDemoActivity, R.color.TRANS)
            // Passing false lets content draw behind the system bars, which is why statusBarSpacer
            // and inset-based sizing are used.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        setContent {
            // The menu state is remembered inside setContent, so it lives as long as this
            // composition.
            val navMenuState = rememberDemoState()
            NavigationMenu(
                with(PlaceholderBlurState) { Modifier.blurIfItems() },
                navMenuState,
                72.dp,
                content = { DpContent(this)(it) }
            )
        }
    }
}
