/*
 * Builds a VirginState and keeps the same instance across recompositions. A new instance is made
 * only when the controller, top-bar flag, view model or scope changes. The top-bar flag starts as
 * false and survives configuration changes through rememberSaveable.
 */
package app.navigation2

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
fun rememberVirginState(
    controller: NavHostController = rememberNavController(),
    state: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) },
    mainViewModel: UDSHomeViewModel,
    scope: CoroutineScope = rememberCoroutineScope()
): VirginState {
    val context = LocalContext.current
    // The Context is read on every call but is not a key, so a new context alone does not rebuild
    // the state.
    return remember(controller, state, mainViewModel, scope) {
        VirginState(context, controller, state, mainViewModel, scope)
    }
}
