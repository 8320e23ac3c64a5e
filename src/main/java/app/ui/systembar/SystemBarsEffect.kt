/*
 * Applies the given status and navigation bar colors and the light status bar flag to the activity
 * window while this composable stays composed. Before writing, the effect saves the current values
 * and returns a restore object, so leaving composition or changing any of the three arguments
 * writes them back. When the view's context is not an Activity, nothing changes and a no-op result
 * is returned. A separate helper reads the navigation bar bottom inset as padding.
 */
package app.ui.systembar

import android.app.Activity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.core.view.WindowCompat

@Composable
fun SystemBarsColor(statusBarColor: Color, navigationBarColor: Color, lightStatusBars: Boolean) {
    val view = LocalView.current
    // Inside a layout preview the window is left untouched.
    if (!view.isInEditMode) {
        DisposableEffect(statusBarColor, navigationBarColor, lightStatusBars) {
            val window = (view.context as? Activity)?.window
            if (window != null) {
                val controller = WindowCompat.getInsetsController(window, view)
                val previousStatusBarColor = window.statusBarColor
                val previousNavigationBarColor = window.navigationBarColor
                val previousLightStatusBars = controller.isAppearanceLightStatusBars
                controller.isAppearanceLightNavigationBars

                window.statusBarColor = statusBarColor.toArgb()
                window.navigationBarColor = navigationBarColor.toArgb()
                controller.isAppearanceLightStatusBars = lightStatusBars

                SystemBarsRestore(
                    window,
                    previousStatusBarColor,
                    previousNavigationBarColor,
                    controller,
                    previousLightStatusBars,
                )
            }
            else EmptyDisposable()
        }
    }
}

@Composable
fun navigationBarsBottomPadding(): Dp {
    return WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
}
