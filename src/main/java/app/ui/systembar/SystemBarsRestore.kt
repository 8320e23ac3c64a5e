/*
 * Holds the window bar colors and light status bar flag captured before a change, and writes them
 * back when its disposable effect is disposed.
 */
package app.ui.systembar

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

class SystemBarsRestore(
    private val window: Window,
    private val statusBarColor: Int,
    private val navigationBarColor: Int,
    private val insetsController: WindowInsetsControllerCompat,
    private val lightStatusBars: Boolean,
) : DisposableEffectResult {
    /**
     * Restores the stored values as captured.
     */
    override fun dispose() {
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
        insetsController.isAppearanceLightStatusBars = lightStatusBars
    }
}
