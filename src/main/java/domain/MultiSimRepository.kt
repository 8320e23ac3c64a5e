package domain

import app.result.Result
import com.dalnevan.uae.feature.idupdate.data.dto.SIMDetailsResponse

/** The SIMs of the account. */
interface MultiSimRepository {
    suspend fun getMultiSim(): Result<SIMDetailsResponse>
}
