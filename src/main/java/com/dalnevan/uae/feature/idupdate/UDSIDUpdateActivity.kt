package com.dalnevan.uae.feature.idupdate

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.dalnevan.uae.feature.idupdate.navigation.IdUpdateNavHostBuilder
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent as IdUpdateNavigationRoute
import com.dalnevan.uae.model.IDUpdateStatusDetails

/**
 * Activity to handle the UDS ID Update flow
 * This activity is responsible for setting up the navigation host and rendering the content.
 * The activity will handle different routes based on the intent action and extras.
 */
class UDSIDUpdateActivity : IdUpdateBaseActivity() {

    /**
     * This function is responsible for rendering the content of the activity.
     * It sets up the navigation host and passes the appropriate route based on the intent data.
     */
    @Composable
    override fun RenderContent() {
        val navController = rememberNavController()

        // Extract the route from the intent data
        fun resolveDestination(): IdUpdateNavigationRoute {
            val data = intent.data

            // Only an ACTION_VIEW intent with a non-null data URI counts as a deep link. Any other
            // host or path under it falls back to the methods route.
            if (intent.action == Intent.ACTION_VIEW && data != null) {
                // For deep link
                if (data.host == "uaepassvm" && data.path?.contains("/id_update_success") == true) {
                    // Deep link for success
                    return IdUpdateNavigationRoute.IdUpdateSuccessRoute(
                        IDUpdateStatusDetails.IDUpdateStatus.COMPLETED.value
                    )
                }
                // The failure route carries no status value, unlike the success route, which
                // passes the COMPLETED value.
                if (data.host == "uaepassvm" && data.path?.contains("/id_update_failure") == true) {
                    // Deep link for failure
                    return IdUpdateNavigationRoute.IdUpdateFailureRoute(null)
                }
                return IdUpdateNavigationRoute.IdUpdateMethodsRoute // Fallback route
            } else {
                // For a normal launch, the source extra decides whether to open the family accounts update
                val sourceTrigger = intent.extras?.getString("EXTRA_SOURCE_FROM_LOGIN_FOR_ID_UPDATE")
                // A missing extras bundle, a missing key or any other value opens the methods
                // route.
                return if (sourceTrigger == "EXTRA_UPDATE_FAMILY_ACCOUNT_SCREEN") {
                    IdUpdateNavigationRoute.UpdateFamilyAccountsRoute(false)
                } else {
                    IdUpdateNavigationRoute.IdUpdateMethodsRoute
                }
            }
        }

        IdUpdateNavHostBuilder.IdUpdateNavHost(navController, resolveDestination())
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of intent in resolveDestination see this
        // new intent rather than the one that first launched the activity.
        setIntent(intent)
    }

    companion object
}
