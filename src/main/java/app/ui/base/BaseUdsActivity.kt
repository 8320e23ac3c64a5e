/*
 * Provides a Compose base activity that shows the subclass's Content and listens for
 * session-expiry events. The first event that arrives while no expiry is pending logs the user
 * out, and the sign-in dialog is shown whether or not logout succeeds. Pressing that button resets
 * the expiry state, restarts the welcome flow and finishes this activity. The private
 * sessionExpired flag links the composition and the dialog callback. Helpers for system bar
 * colours and opening an FAQ dialog are also provided.
 */
package app.ui.base

import alerts.ErrorPopups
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
import app.navigation2.Navigator2
import com.lokalise.sdk.LokaliseContextWrapper
import com.dalnevan.uae.R
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.SessionManager
import com.dalnevan.uae.view.HelpMenuDialog
import invitation.ActionCallback
import io.SessionExpiryEvents

abstract class BaseUdsActivity : AppCompatActivity() {
    /**
     * Set when an expiry event is handled and cleared only by the dialog's sign-in button. While
     * it is set, recompositions skip the event instead of logging out again.
     */
    private var sessionExpired=false

    @Composable
    abstract fun Content()

    @Composable
    private fun HandleSessionExpired(message: String) {
        // Set during composition, before the logout starts, so the check in onCreate's content
        // already sees it on the next recomposition.
        sessionExpired=true
        // Keyed on Unit, so logout runs once for as long as this call stays in the composition.
        LaunchedEffect(Unit) {
            // Both callbacks show the same dialog, so the user is sent to sign in even when logout
            // fails.
            SessionManager.logout2(this@BaseUdsActivity, object : ActionCallback {
                override fun onSuccess() {
                    showSessionExpiredDialog(message)
                }

                override fun onFailure() {
                    showSessionExpiredDialog(message)
                }
            })
        }
    }

    @Composable
    fun SystemBarColorChanger(
        statusBarColor: Color?,
        navigationBarColor: Color?,
        isLight: Boolean?,
    ) {
        val window = (LocalContext.current as? Activity)?.window
        val view = LocalView.current

        // Runs again whenever any argument changes. A null colour leaves that bar as it was.
        LaunchedEffect(statusBarColor, navigationBarColor, isLight) {
            window?.let {

                statusBarColor?.let { bar -> it.statusBarColor = bar.toArgb() }
                navigationBarColor?.let { bar -> it.navigationBarColor = bar.toArgb() }

                // The flag is inverted: isLight = true sets isAppearanceLightStatusBars to false.
                WindowCompat.getInsetsController(it, view)
                    .isAppearanceLightStatusBars = !isLight!!

            }
        }
    }


    private fun showSessionExpiredDialog(message: String?) {
        val title = getString(R.string.error_session_expired)
        // The fallback resource is used only for a null message. HandleSessionExpired always
        // passes a non-null String.
        val msg = message ?: getString(R.string.s10_7_Home_PlanCard_DisableRenewalConsentConfirmationPopup_Label_Body)
        val buttonLabel = getString(R.string.btn_sign_in)

        ErrorPopups.showButtonsDialog(
            this@BaseUdsActivity,
            title,
            msg,
            buttonLabel,
            {
                // Clearing the flag first lets a later expiry event be handled again.
                sessionExpired=false
                Navigator2.restartConsiderationWelcomeWithoutFinish(this@BaseUdsActivity)
                finish()
            }
        )
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with Lokalise before any resources are read through it.
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Content()
            // Starts as null, so nothing happens until the flow emits. Collection follows the
            // lifecycle.
            val expiryEvent by SessionExpiryEvents.expiryFlow().collectAsStateWithLifecycle(null)
            expiryEvent?.let {
                if(!sessionExpired) {
                    HandleSessionExpired(it)
                }
            }
        }
    }


    fun openFaq(faqUrl: String?) {
        // TextUtils.isEmpty covers both null and "", so neither one logs the event or opens the
        // dialog.
        if (!TextUtils.isEmpty(faqUrl)) {
            AnalyticsTracker.logEvent2("home_faq_clicked")
            HelpMenuDialog.createDialog(this, faqUrl)
        }
    }
}
