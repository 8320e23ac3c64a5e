/*
 * Gathers media and string metadata through a Builder into a request that, once started, is handed
 * to a new AnalysisUploader together with a listener. The Builder's add calls must come before
 * build(), and build() rejects a request that has neither media nor analyses. start() wires the
 * uploader from SdkEntry's controller, config and scope and returns the Cancellable from
 * analyze(). Progress and outcome reach the caller through UploadListener, with UploadStatus
 * values describing each step.
 */
package app.media.upload

import app.analysis.AnalysisUploader
import app.async.Cancellable
import app.async.SdkEntry
import errors.AnalysisException
import app.error.NoInputException
import app.liveness.OnDeviceAnalysis
import app.logging.PureLogger
import app.util3.FileHelper
import com.calnevia.live.analysis.entity.Analysis
import com.calnevia.live.analysis.entity.RequestResult
import com.calnevia.live.core.model.PureLiveAbstractMedia

class MediaUploadRequest private constructor(
    internal var analyses: List<Analysis>,
    internal var media: Set<PureLiveAbstractMedia>,
    internal val metaData: HashMap<String, String>,
    internal val uploadId: String?
) {
    class Builder {
        private var analyses: MutableList<Analysis> = ArrayList()
        /**
         * A LinkedHashSet keeps insertion order and ignores a media object equal to one already
         * added, so adding the same item twice stores it once.
         */
        private var media: MutableSet<PureLiveAbstractMedia> = LinkedHashSet()
        private var metaData: HashMap<String, String> = HashMap()
        private var uploadId: String? = null

        fun addMedia(media: PureLiveAbstractMedia): Builder {
            this.media.add(media)
            return this
        }

        fun addMetaData(metaData: Map<String, String>): Builder {
            // putAll lets later keys overwrite earlier ones, e.g. adding {a=1} then {a=2} leaves
            // a=2.
            this.metaData.putAll(metaData)
            return this
        }

        fun build(): MediaUploadRequest {
            // Metadata alone does not count as input, so a builder holding only metadata throws
            // NoInputException here.
            if (media.isEmpty() && analyses.isEmpty()) {
                throw NoInputException()
            }
            // The builder's own collection objects are passed in, so adding to this builder after
            // build() also changes what this request holds.
            return MediaUploadRequest(
                analyses = this.analyses,
                media = this.media,
                metaData = this.metaData,
                uploadId = this.uploadId
            )
        }
    }

    interface UploadListener {
        fun onStatus(status: UploadStatus) {}
        fun onError(e: AnalysisException)
        fun onResult(result: RequestResult)
    }


    /**
     * Each call constructs a fresh uploader, so calling start twice begins two separate analyze
     * runs for the same request.
     */
    fun start(listener: UploadListener): Cancellable {
        val uploader = AnalysisUploader(
            controller = SdkEntry.getController(),
            logger = PureLogger,
            deviceHelper = OnDeviceAnalysis,
            sdkConfig = SdkEntry.getSdkConfig(),
            scope = SdkEntry.scope,
            fileHelper = FileHelper
        )

        return uploader.analyze(this, listener)
    }

    sealed class UploadStatus {
        object Idle : UploadStatus()

        /**
         * percentage is nullable, so an upload step may be reported without a progress figure.
         */
        data class UploadingMedia(
            val media: PureLiveAbstractMedia,
            val index: Int,
            val from: Int,
            val uploadCount: Int,
            val percentage: Int?
        ) : UploadStatus()
    }
}
