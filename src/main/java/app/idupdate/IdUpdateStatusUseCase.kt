/*
 * Returns the ID update status fetched from the MeRepository without changing it.
 */
package app.idupdate

import domain.MeRepository
import app.result.Result
import com.dalnevan.uae.model.IDUpdateStatusDetails

class IdUpdateStatusUseCase(private val meRepository: MeRepository) {
    suspend fun fetchIdUpdateStatus(): Result<IDUpdateStatusDetails> =
        meRepository.fetchIdStatusUpdate()
}
