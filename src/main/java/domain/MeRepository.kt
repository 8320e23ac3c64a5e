package domain

import app.result.Result
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import sim.SimDetailsRequest

/** The account ("me") calls of the ID update flow. */
interface MeRepository {
    suspend fun fetchIdStatusUpdate(): Result<IDUpdateStatusDetails>

    suspend fun fetchExtendedSimDetails(request: SimDetailsRequest): Result<SIMExtendedDetails>
}
