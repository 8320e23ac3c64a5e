/*
 * Sends a tag name and its value to the repository's updateTagName and turns the call into a
 * Result2<Unit> flow.
 */
package mnp

import app.repository.NumberDataRepository
import app.result.Result2
import app.result.toResultFlow
import kotlinx.coroutines.flow.Flow

class NumberDataUseCase(
    private val numberDataRepository: NumberDataRepository,
) {
    /**
     * Both arguments may be null and are forwarded unchecked.
     */
    operator fun invoke(tagName: String?, value: String?): Flow<Result2<Unit>> {
        return numberDataRepository.updateTagName(tagName, value).toResultFlow()
    }
}
