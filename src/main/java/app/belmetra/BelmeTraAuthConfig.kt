package app.belmetra

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Settings of the BelmeTra sign-in. */
object BelmeTraAuthConfig {
    /** The app's client at UAE PASS, where UAE PASS sends the customer back with the code, and what it asks for. */
    const val CLIENT_ID = "dalnevan_mobile"
    const val CLIENT_SECRET = ""
    const val REDIRECT_URL = "dalnevan://belmetra"
    const val SCOPE = "urn:uae:digitalid:profile:general"
    const val ACR_VALUES = "urn:safelayer:tws:policies:authentication:level:low"

    /** Whether an installed app handles the BelmeTra digital-ID scheme. */
    fun isBelmeTraAppInstalled(packageManager: PackageManager): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("belmetra://digitalid")).resolveActivity(packageManager) != null
}
