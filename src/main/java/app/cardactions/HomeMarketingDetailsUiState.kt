/*
 * Immutable state for one marketing item: id, title, image, link target with its host, and
 * call-to-action text, plus loading, dismissed and failure flags.
 */
package app.cardactions

import android.net.Uri
import androidx.compose.runtime.Immutable
import java.time.Instant
import app.ui.BaseUiState

/**
 * cacheValidity defaults to 60 * 60 = 3600, and a null lastFetch means no fetch time is recorded
 * yet.
 */
@Immutable
data class HomeMarketingDetailsUiState(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val uri: Uri = Uri.EMPTY,
    val host: String = "",
    val ctaCopy: String = "",
    val isBranchIoHost: Boolean = false,
    val loading: Boolean = false,
    val isDismissed: Boolean = false,
    override val isFetching: Boolean = false,
    override val cacheValidity: Int = 60 * 60,
    override val lastFetch: Instant? = null,
    val failed: Boolean = false,
) : BaseUiState()
