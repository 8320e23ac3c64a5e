/*
 * Creates a remembered HomeNavState for composition, filling in a controller, a saveable top-bar
 * flag and a coroutine scope when the caller gives none. The view model must always be supplied.
 */
package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dalnevan.uae.ui.home.UDSHomeViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
 fun rememberHomeNavState(
    controller: NavHostController = rememberNavController(),
    state: MutableState<Boolean> = rememberSaveable { defaultTopBarState() },
    mainViewModel: UDSHomeViewModel,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
): HomeNavState {

    val context = LocalContext.current
    // The state is rebuilt only when one of the four keys changes; the Context is not a key, so a
    // new Context alone keeps the old instance.
    return remember(controller, state, mainViewModel, coroutineScope) {
        HomeNavState(
            context = context,
            navController = controller,
            topBarState = state,
            mainViewModel = mainViewModel,
            scope = coroutineScope

        )
    }
}

/**
 * The top-bar flag starts false and, through rememberSaveable, survives configuration changes.
 */
private fun defaultTopBarState() = mutableStateOf(false)
