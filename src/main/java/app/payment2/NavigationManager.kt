package app.payment2

import android.app.Activity
import app.logout.LogoutHandler
import app.nav.AppNavigator
import com.dalnevan.uae.VirginApp

/** Leaving a screen's context: signing the user out, or leaving the current flow. */
object NavigationManager {
    @JvmStatic fun getInstance(): NavigationManager = this

    fun signOut(activity: Activity) = LogoutHandler.getInstance().logout(activity)
    fun openHome(activity: Activity) = AppNavigator.openHome(activity, true)

    fun leaveFlow(activity: Activity) = VirginApp.getFlowSession().getNavigator().finishFlow(activity)

    /** Starts the app again from its welcome screen, dropping every screen of the task. */
    fun restart(activity: Activity?) = activity?.let { AppNavigator.restartToWelcomeAndFinish(it) }
}
