package loading

import androidx.annotation.StringRes
import com.dalnevan.uae.R

/**
 * How a screen shows that a request is running: the kind of loading indicator ([type]) and the
 * message it shows.
 */
data class LoadingConfig(
    val type: Int = 0,
    @StringRes val messageRes: Int = R.string._please_wait,
)
