/*
 * Hosts the Compose content of subclasses and watches a global session-expired stream; when a
 * message arrives it logs the user out, then shows a dialog whose sign-in button restarts the app
 * at the welcome screen and finishes this activity. onCreate composes RenderContent first, then
 * collects GlobalState.sessionExpired. The sessionExpiredShowing flag keeps the logout flow from
 * starting again while it runs, and only signInAndExit clears it. The base context is wrapped by
 * Lokalise. The class also offers a system-bar color helper and a FAQ help dialog.
 */
package ui.base.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import invitation.ActionCallback
import alerts.ErrorPopups
import app.nav.AppNavigator
import app.ui.state.GlobalState
import com.lokalise.sdk.LokaliseContextWrapper
import com.dalnevan.uae.R
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.UserSession
import com.dalnevan.uae.view.HelpMenuDialog

abstract class BaseUdsActivity : AppCompatActivity() {

    /**
     * Read during composition to skip OnSessionExpired while the logout and dialog flow is in
     * progress.
     */
    private var sessionExpiredShowing = false

    @Composable
    abstract fun RenderContent()

    @Composable
    private fun OnSessionExpired(message: String?) {
        sessionExpiredShowing = true
        // The Unit key runs the logout once for as long as this call stays in the composition, and
        // the dialog follows whether logout succeeds or fails.
        LaunchedEffect(Unit) {
            UserSession.logout2(
                this@BaseUdsActivity,
                object : ActionCallback {
                    override fun onSuccess() = showSessionExpiredDialog(message)
                    override fun onFailure() = showSessionExpiredDialog(message)
                },
            )
        }
    }

    /**
     * A null message falls back to a fixed body string resource.
     */
    private fun showSessionExpiredDialog(message: String?) {
        ErrorPopups.showButtonsDialog(
            this,
            getString(R.string.error_session_expired),
            message ?: getString(R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Label_Body),
            getString(R.string.btn_sign_in),
            { signInAndExit() },
        )
    }

    private fun signInAndExit() {
        // Cleared before leaving, so a later expiry message can start the flow again.
        sessionExpiredShowing = false
        AppNavigator.restartToWelcome(this)
        finish()
    }

    /**
     * Wrapping here, before onCreate, makes the activity's string lookups go through Lokalise.
     */
    override fun attachBaseContext(newBase: Context) =
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))

    @Composable
    fun ApplySystemBarColors(statusBar: Color?, navBar: Color?, isIconDark: Boolean?) {
        val act = LocalContext.current as? Activity
        val window = act?.window
        val view = LocalView.current

        // Keyed on all three arguments, so it reruns whenever any of them changes; a null color
        // leaves that bar unchanged.
        LaunchedEffect(statusBar, navBar, isIconDark) {
            // Nothing is applied when the composition's context is not an Activity.
            if (window == null) return@LaunchedEffect
            statusBar?.let { window.statusBarColor = it.toArgb() }
            navBar?.let { window.navigationBarColor = it.toArgb() }
            val controller = WindowCompat.getInsetsController(window, view)
            // isIconDark must be non-null here despite its type; true turns the light-status-bar
            // appearance off, false turns it on.
            controller.isAppearanceLightStatusBars = !isIconDark!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            RenderContent()

            // Starts as null, meaning no expiry, and only collects while the lifecycle is at least
            // STARTED.
            val message by GlobalState.sessionExpired.collectAsStateWithLifecycle(null)
            if (message != null && !sessionExpiredShowing)
                OnSessionExpired(message)
        }
    }

    fun onFaqClicked(url: String?) {
        // A null or empty url does nothing; otherwise the click is logged and the help dialog
        // opens on that url.
        if (!TextUtils.isEmpty(url)) {
            AnalyticsTracker.logEvent2("home_faq_clicked")
            HelpMenuDialog.createDialog(this, url)
        }
    }
}
