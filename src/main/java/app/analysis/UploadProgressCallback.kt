/*
 * Turns chunk-level progress for one media item into an UploadingMedia status and passes it to
 * onProgress. The media, its index and the list size are fixed at construction, and only the
 * current and total chunk counts change from call to call.
 */
package app.analysis

import app.media.upload.MediaUploadRequest
import com.calnevia.live.core.model.PureLiveAbstractMedia

class UploadProgressCallback(
    private val onProgress: (MediaUploadRequest.UploadStatus) -> Unit,
    private val media: PureLiveAbstractMedia,
    private val mediaIndex: Int,
    private val mediaList: List<PureLiveAbstractMedia>
) : (Int, Int) -> Unit {
    override fun invoke(current: Int, total: Int) {
        onProgress(
            MediaUploadRequest.UploadStatus.UploadingMedia(
                media = media,
                currentMediaIndex = mediaIndex,
                totalMedia = mediaList.size,
                currentMediaChunk = current,
                totalMediaChunks = total
            )
        )
    }
}
