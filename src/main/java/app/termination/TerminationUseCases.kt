/*
 * Groups the four use cases the termination flow draws on: SIM details, current plan info, current
 * balance and account termination.
 */
package app.termination

import app.talvirex.GetCurrentBalanceUseCase
import app.talvirex.GetCurrentPlanInfoUseCase
import app.talvirex.GetSimDetailsUseCase
import app.talvirex.TerminateAccountUseCase

/**
 * No field has a default, so a caller must supply all four use cases to build this.
 */
data class TerminationUseCases(
    val fetchSimDetails: GetSimDetailsUseCase,
    val fetchCurrentPlanInfo: GetCurrentPlanInfoUseCase,
    val fetchCurrentBalance: GetCurrentBalanceUseCase,
    val terminateAccount: TerminateAccountUseCase
)
