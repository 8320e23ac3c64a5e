/*
 * Immutable state for a list of alert contents and the AlertScreen its button opens, defaulting to
 * an empty list and UNKNOWN.
 */
package app.cardactions

import app.alert.model.AlertContent
import app.alert.model.AlertScreen
import androidx.compose.runtime.Immutable
import java.time.Instant
import app.ui.BaseUiState

/**
 * Overrides the same BaseUiState fetch fields as the marketing state, with the same 3600 default
 * validity.
 */
@Immutable
data class HomeNotificationUiState(
    val notificationList: List<AlertContent> = emptyList(),
    val notificationButtonTarget: AlertScreen = AlertScreen.UNKNOWN,
    val loading: Boolean = false,
    override val isFetching: Boolean = false,
    override val cacheValidity: Int = 60 * 60,
    override val lastFetch: Instant? = null,
) : BaseUiState()
