/*
 * Holds string resource ids for a loading message's title and body, both defaulted.
 */
package app.result

import androidx.annotation.StringRes

import com.dalnevan.uae.R

data class LoadingData(
    @StringRes
    val title: Int = R.string._loading,
    @StringRes
    val body: Int = R.string._please_wait,
)
