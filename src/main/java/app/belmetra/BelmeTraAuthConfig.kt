package app.belmetra

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Settings of the BelmeTra sign-in. */
object BelmeTraAuthConfig {
    /** Whether an installed app handles the BelmeTra digital-ID scheme. */
    fun isBelmeTraAppInstalled(packageManager: PackageManager): Boolean =
        Intent(Intent.ACTION_VIEW, Uri.parse("belmetra://digitalid")).resolveActivity(packageManager) != null
}
