/*
 * Bundles the Context, navigation controller, top-bar Boolean state, home view model and coroutine
 * scope shared by the home navigation builders.
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.navigation.NavHostController
import com.dalnevan.uae.ui.home.UDSHomeViewModel
import kotlinx.coroutines.CoroutineScope

@Stable
class HomeNavState(
    val context: Context,
    val navController: NavHostController,
    val topBarState: MutableState<Boolean>,
    val mainViewModel: UDSHomeViewModel,
    val scope: CoroutineScope,
)
