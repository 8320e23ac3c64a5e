/*
 * A coroutine block that delivers one captured upload status to the listener. RunLambda launches
 * it on the main dispatcher.
 */
package app.analysis

import app.media.upload.MediaUploadRequest
import kotlinx.coroutines.CoroutineScope

class StatusUpdateLambda(
    private val statusUpdater: MediaUploadRequest.UploadListener,
    private val status: MediaUploadRequest.UploadStatus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        statusUpdater.onStatus(status)
    }
}
