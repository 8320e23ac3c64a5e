/*
 * Sends a JWT string to the card tokenization endpoint and emits the token taken from the reply,
 * once per collection.
 */
package app.repository

import app.network3.unwrapToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal fun tokenizeCardFlow(
    request: String,
    repository: PaymentsDataRepository,
): Flow<String> = flow {
    emit(
        repository.cyberSourceService
            .uploadDocument(
                request.toRequestBody("application/jwt".toMediaType())
            )
            .unwrapToken()
    )
}
