/*
 * Holds the family-accounts screen state: the loading flag, an error message, the primary SIM,
 * merged numbers, child accounts and their selection split.
 */
package app.zalvetix

import com.dalnevan.uae.domain.models.sim.SIMDetails

data class UpdateFamilyAccountsUiState(
    val isLoading: Boolean = true,
    val primarySIM: SIMDetails? = null,
    val mergedNumbers: List<String> = emptyList(),
    val childAccounts: List<SIMDetails> = emptyList(),
    val selectedNumbers: List<SIMDetails> = emptyList(),
    val unselectedNumbers: List<SIMDetails> = emptyList(),
    val shouldShowWarningDialog: Boolean = true,
    val error : String? = null
)
