/*
 * Bundles the Context, navigation controller, top-bar flag, home view model and coroutine scope
 * that the home navigation functions share; @Stable lets Compose treat it as stable when skipping
 * recomposition.
 */
package app.navigation2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.navigation.NavHostController
import com.dalnevan.uae.ui.home.UDSHomeViewModel
import kotlinx.coroutines.CoroutineScope

@Stable
class VirginState(
    val context: Context,
    val navController: NavHostController,
    val topBarState: MutableState<Boolean>,
    val mainViewModel: UDSHomeViewModel,
    val scope: CoroutineScope,
)
