/*
 * Turns a text key into a display string. It tries Lokalise first, then an Android string resource
 * with the same name. It returns an empty string when the key is null or empty or when neither
 * source yields text.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.content.res.Configuration
import com.lokalise.sdk.LokaliseResources

fun Context.getLocalizedString(id: String?) : String {
    if (id.isNullOrEmpty()) return ""
    return getLokaliseString(id).let {
        if (it.isNullOrEmpty()) {
            getResourceString(id).let { res ->
                if (res.isNullOrEmpty()) "" else res
            }
        } else { it }
    }
}

private fun Context.getResourceString(id: String?) : String? {
    if (id.isNullOrEmpty()) return null
    val newBase: Context = createConfigurationContext(Configuration(resources.configuration))
    // getIdentifier returns 0 when no string of that name exists in the package, which is why the
    // result is checked for > 0.
    val idRes = newBase.resources.getIdentifier(id, "string", packageName)
    if (idRes > 0) return getString(idRes)
    return null
}

private fun Context.getLokaliseString(id: String?) : String? {
    if (id.isNullOrEmpty()) return null
    return LokaliseResources(this).getString(id)
}
