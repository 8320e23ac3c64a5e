package roaming

import androidx.compose.runtime.Immutable
import com.dalnevan.uae.api.VirginError
import com.dalnevan.uae.domain.models.renewal.NextRenewalInfo
import java.time.Instant
import app.ui.BaseUiState

/**
 * Defaults describe an eligible, unpurchased user with no plans, needing a pass and never fetched,
 * since lastFetch is null.
 */
@Immutable
data class RoamingUiState(
    val eligibleState: EligibilityState = EligibilityState.ELIGIBLE,
    val roamingState: RoamingState = RoamingState.NOT_PURCHASED,
    val pass: List<PlanGroupRegion> = emptyList(),
    val packs: List<PlanGroupRegion> = emptyList(),
    val outZone: List<PlanGroupRegion> = emptyList(),
    val needMoreState: NeedMoreState = NeedMoreState.NEED_PASS,
    val nextRenewalInfo: NextRenewalInfo = NextRenewalInfo(),
    override val lastFetch: Instant? = null,
    override val isFetching: Boolean = false,
    val failed: Boolean = false,
    val loading: Boolean = false,
    val showPopupLoading: Boolean = false,
    val virginError: VirginError? = null,
):BaseUiState()
