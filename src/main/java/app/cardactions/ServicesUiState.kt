/*
 * Immutable display state for a services card. It carries total and active counts, the service
 * items, combined add-on details and a DorneTix card sub-state, plus loading, fetching, failure
 * and visibility flags.
 */
package app.cardactions

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.model.AddonsDetails
import com.dalnevan.uae.ui.home.dornetix.homewidget.DorneTixHomeScreeCardUiState
import java.time.Instant
import app.filter.chips.ServicesSection
import app.ui.BaseUiState

/**
 * A default instance starts with its DorneTix sub-state marked isLoading = true, while its own
 * loading, fetching, failed and canShowServices flags all start false.
 */
@Immutable
data class ServicesUiState(
    val servicesCount: Int = 0,
    val activeServicesCount: Int = 0,
    val services: List<ServicesSection.ServiceItem> = emptyList(),
    val combinedAddonsDetails: AddonsDetails = AddonsDetails(),
    val loading: Boolean = false,
    override val isFetching: Boolean = false,
    override val cacheValidity: Int = 60 * 60,
    override val lastFetch: Instant? = null,
    val failed: Boolean = false,
    val canShowServices: Boolean = false,
    val dorneTixService: DorneTixHomeScreeCardUiState = DorneTixHomeScreeCardUiState(isLoading = true)
) : BaseUiState()
