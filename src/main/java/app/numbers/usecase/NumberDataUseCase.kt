/*
 * Wraps a repository call that updates a number's tag name as a Resource flow.
 */
package app.numbers.usecase

import resource.Resource
import resource.toResourceFlow
import data.repository.NumberDataRepository
import kotlinx.coroutines.flow.Flow

class NumberDataUseCase(
    private val numberDataRepository: NumberDataRepository,
) {
    /**
     * Despite its name, this only sends the tag-name update.
     */
    fun fetchNumberData(numberId: String, tagName: String): Flow<Resource<Unit>> {
        return numberDataRepository.updateTagName(numberId, tagName).toResourceFlow()
    }
}
