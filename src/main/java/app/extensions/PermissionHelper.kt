/*
 * Checks, requests and interprets Android runtime permissions, mostly location and notifications.
 * requestMissing or requestMissingFromFragment ask only for permissions not yet granted. The
 * system's result arrays then go to handleRequestResult or handleRequestResultCallbacks, which
 * call one of three callbacks: all granted, a rationale should be shown, or the user asked never
 * to be asked again. showRationaleDialog offers the user the matching three choices. A separate
 * set of methods keeps a boolean per permission in PrefsHelper, keyed by the permission string
 * itself.
 */
package app.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalnevan.uae.R
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper

object PermissionHelper {
    /**
     * Returns a new array each call, holding only fine location.
     */
    fun getLocationPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Reads the stored flag under the permission's name, not the system's grant state, and gives
     * false when nothing was stored. markPermissionDenied and markPermissionPermanentlyDenied
     * write to the same key, false and true respectively.
     */
    fun isPermissionGranted(permission: String): Boolean {
        return PrefsHelper.getBooleanPref(permission, false)
    }

    fun handleRequestResult(
        activity: Activity,
        permissions: Array<String>,
        grantResults: IntArray,
        allowed: () -> Unit,
        rationalShow: (permission: String) -> Unit,
        neverShowAgain: () -> Unit
    ) {
        // An empty result array triggers none of the three callbacks.
        if (grantResults.isNotEmpty()) {

            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) allowed()
            else {
                // On any denial, the first denied permission that should get a rationale is passed
                // on. An empty string means none qualifies, and that case is treated as
                // never-show-again. Example: results [GRANTED, DENIED] with a rationale due for
                // the second permission call rationalShow with the second permission.
                val rational = findRationalePermission(activity, permissions, grantResults)
                if (rational.isNotEmpty()) rationalShow(rational)
                else neverShowAgain()
            }
        }
    }

    fun handleRequestResultCallbacks(
        activity: Activity,
        permissions: Array<String>,
        grantResults: IntArray,
        allowed: () -> Unit,
        rationalShow: () -> Unit,
        neverShowAgain: () -> Unit
    ) {
        if (grantResults.isNotEmpty()) {
            // Only the first result and the first permission are consulted, so this fits
            // single-permission requests.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) allowed()
            else {
                if (shouldShowRationale(activity, permissions[0])) rationalShow()
                else neverShowAgain()
            }
        }
    }

    fun areAllGranted(context: Context, permissions: Array<String>): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun hasLocationPermission(context: Context): Boolean {
        // Both SDK branches check fine location alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            areAllGranted(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            areAllGranted(context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    fun hasNotificationPermission(context: Context): Boolean {
        // Below API 33 notifications need no runtime grant, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            areAllGranted(
                context,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            )
        else true
    }

    /** Requests only the permissions that are not already granted. No-op (true) if all are. */
    fun requestMissing(
        activity: Activity,
        permissions: Array<out String>,
        requestCode: Int = 100
    ): Boolean {
        // Example: for [fine location, notifications] with fine location already granted, only
        // notifications is requested and false is returned. The answer arrives later through the
        // activity's result callback.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }

    fun requestMissingFromFragment(
        fragment: Fragment,
        permissions: Array<out String>,
        requestCode: Int = 100
    ): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(
                fragment.requireActivity(), it
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        // Uses the fragment's own request, so the result is delivered to the fragment.
        // requireActivity above throws if the fragment is detached.
        fragment.requestPermissions(missing.toTypedArray(), requestCode)
        return false
    }

    fun markPermissionDenied(permission: String) {
        PrefsHelper.putBooleanPref(permission, false)
    }

    fun markPermissionPermanentlyDenied(permission: String) {
        PrefsHelper.putBooleanPref(permission, true)
    }

    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean {
        // Returns true as soon as any one permission should get a rationale, and false for an
        // empty vararg.
        for (p in permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    p
                )
            )
                return true
        }
        return false
    }

    fun showRationaleDialog(
        activity: Activity?,
        tryAgain: () -> Unit,
        cancel: () -> Unit = ::emptyAction,
        neverAskAgain: () -> Unit = ::emptyCallback
    ) {
        // A null activity shows nothing, and none of the callbacks run.
        activity?.let {
            DialogFactory.showDialogWithThreeButtons(
                it,
                it.getString(R.string.generic_rational_permission_title),
                it.getString(R.string.generic_rational_permission_body),
                it.getString(R.string.btn_allow),
                { dialog -> onTryAgainClicked(tryAgain, dialog) },
                it.getString(R.string.btn_cancel),
                { dialog -> onCancelClicked(cancel, dialog) },
                it.getString(R.string.btn_never_ask_again),
                { dialog -> onNeverAskAgainClicked(neverAskAgain, dialog) },
                false
            )
        }
    }

    private fun findRationalePermission(
        activity: Activity,
        permissions: Array<String>,
        grantResults: IntArray
    ): String {
        // Expects grantResults to be index-aligned with permissions and at least as long.
        for (i in permissions.indices) {
            val p = permissions[i]
            if (grantResults[i] == PackageManager.PERMISSION_DENIED
                && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)
            )
                return p
        }
        return ""
    }

    /**
     * These are no-op defaults for the optional dialog callbacks. The click wrappers below ignore
     * the dialog argument and only invoke the caller's callback.
     */
    private fun emptyAction() {}
    private fun emptyCallback() {}
    private fun onTryAgainClicked(tryAgain: () -> Unit, dialog: AppDialog) = tryAgain()
    private fun onCancelClicked(cancel: () -> Unit, dialog: AppDialog) = cancel()
    private fun onNeverAskAgainClicked(neverAskAgain: () -> Unit, dialog: AppDialog) =
        neverAskAgain()
}
