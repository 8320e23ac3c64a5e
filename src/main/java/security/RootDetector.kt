package security

import android.content.Context
import android.os.Build
import java.io.File

/** Signs that the device is rooted: a su binary, a root manager app, or a build signed with test keys. */
class RootDetector(private val context: Context) {

    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true ||
            SU_PATHS.any { File(it).exists() } ||
            ROOT_APPS.any { isInstalled(it) }

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"
        )
        val ROOT_APPS = listOf("com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su")
    }
}
