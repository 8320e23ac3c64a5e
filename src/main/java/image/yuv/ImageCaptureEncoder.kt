/*
 * Takes YUV frames from an ImageReader, passes each one to an analyzer and then to every active
 * recording session, and each session encodes H.264 into an MP4 file. Frames arrive either on a
 * private handler thread through dispatchImage or from the caller through processImage. Both paths
 * loop over the sessions under the lock, and sessions join the list in the EncoderSession
 * constructor and leave it in release under the same lock. Each session owns a MediaCodec and a
 * drain thread that moves encoded output into a MediaMuxer. close releases all sessions before it
 * closes the reader.
 */
package image.yuv

import android.graphics.ImageFormat
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.async.ErrorListener
import app.presenter.FrameAnalyzerHandler
import app.settings2.AppConfig
import app.util3.AppPreferences
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

class ImageCaptureEncoder(
    private val width: Int,
    private val height: Int,
    private val config: AppConfig,
    useImageListener: Boolean,
    private val onImageAvailable: FrameAnalyzerHandler
) {
    interface Releasable {
        fun release()
    }

    companion object CodecSelector {
        /**
         * Computed once per process: the names of all regular encoders that handle AVC, in the
         * order MediaCodecList reports them.
         */
        val encoderNames: List<String> = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { info -> info.isEncoder && info.supportedTypes.contains(MediaFormat.MIMETYPE_VIDEO_AVC) }
            .map { info -> info.name }
            .toList()

        /**
         * Shared by all instances; each new session overwrites it with the encoder it picked.
         */
        var encoderName: String? = ""

        /**
         * Gives the preferred encoder names for the current model: none for the listed models and
         * any SM-J510 variant, a vendor-specific name for YAL-L21, and the Exynos name elsewhere,
         * always joined with config.keywords.
         */
        private fun selectEncoders(config: AppConfig): Set<String> {
            val allowedDevices = setOf("SM-G920F", "SM-J120F", "SM-J120H", "SM-J700H")

            val encoders = when (Build.MODEL) {
                in allowedDevices, "SM-A600FN" -> emptySet()
                "YAL-L21" -> setOf("OMX.hisi.video.encoder.avc")
                else -> if ("^SM-J510.*".toRegex().matches(Build.MODEL)) emptySet() else setOf("OMX.Exynos.AVC.Encoder")
            }

            return encoders + config.keywords
        }
    }

    inner class EncoderSession @Throws(IOException::class) constructor(
        outputFile: File,
        bitrate: Int,
        orientation: Int?,
        private val errorHandler: ErrorListener
    ) : Releasable, ErrorListener {
        private val codec: MediaCodec
        private val semiPlanar: Boolean
        private val drainThread: Thread

        init {
            // Init encoder
            val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
            if (bitrate > 0) format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            // A negative key-frame interval asks the codec for no key frames after the first one.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, -1)

            // Use the first available encoder from the selected set, else any AVC encoder
            val encoderName = encoderNames.intersect(selectEncoders(config)).firstOrNull() ?: encoderNames.first()
            // intersect keeps the encoderNames order, so the first preferred encoder the device
            // lists wins. If none matches, the first AVC encoder is used, and first() throws when
            // the device lists no AVC encoder.
            CodecSelector.encoderName = encoderName
            codec = MediaCodec.createByCodecName(CodecSelector.encoderName!!)

            var semiPlanar = false
            try {
                // Flagged devices try semi-planar input first. If configure throws a
                // CodecException, the catch retries with the flexible format and semiPlanar stays
                // false, which decides how encodeImage fills buffers.
                if (config.isExcludedDevice) {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                    semiPlanar = true
                } else {
                    format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                    codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
                }
            } catch (e: MediaCodec.CodecException) {
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)
                // A second failure releases the codec before rethrowing, so a failed constructor
                // leaves no codec open; start below does the same.
                try { codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE) } catch (t: Throwable) { codec.release(); throw t }
            }
            this.semiPlanar = semiPlanar

            try { codec.start() } catch (t: Throwable) { codec.release(); throw t }

            // The session is registered only after start succeeds, so encodeImage never reaches an
            // unstarted codec.
            synchronized(lock) { sessions.add(this) }

            // Init writer thread
            this.drainThread = thread(name = "ImageCapture.Recorder") {
                var muxer: MediaMuxer? = null
                var track = 0

                try {
                    val bufferInfo = MediaCodec.BufferInfo()
                    // The interrupt from release ends this loop; each dequeue waits at most 10
                    // microseconds, so the flag is checked often.
                    while (!Thread.interrupted()) {
                        val bufferIndex = codec.dequeueOutputBuffer(bufferInfo, 10)
                        if (bufferIndex >= 0) {
                            try {
                                // Config and end-of-stream buffers are skipped; continue still
                                // runs the finally block, so those buffers go back to the codec.
                                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0 ||
                                    bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0)
                                    continue

                                // The muxer is created lazily on the first data buffer, when
                                // codec.outputFormat can be passed to addTrack; start must follow
                                // addTrack and come before writeSampleData.
                                if (muxer == null) {
                                    val mux = MediaMuxer(outputFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).also { muxer = it }
                                    orientation?.let { mux.setOrientationHint(it) }
                                    track = mux.addTrack(codec.outputFormat)
                                    mux.start()
                                }

                                val buffer = codec.getOutputBuffer(bufferIndex)!!
                                muxer?.writeSampleData(track, buffer, bufferInfo)
                            } finally {
                                codec.releaseOutputBuffer(bufferIndex, false)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure ends the drain loop and goes to onError; the muxer is still
                    // stopped and released below.
                    onError(e)
                }

                muxer?.let {
                    runCatching { it.stop() }
                    runCatching { it.release() }
                }
            }
        }

        fun encodeImage(image: ImageFrame) {
            try {
                // When no input buffer frees up within 10 microseconds, the frame is dropped for
                // this session.
                val inputBufferId = codec.dequeueInputBuffer(10)
                if (inputBufferId >= 0) {
                    val size: Int; var offset: Int; val time: Long

                    if (semiPlanar) {
                        val buffer = codec.getInputBuffer(inputBufferId)!!
                        val limit = buffer.position()
                        val bytes = image.data
                        // For a 640x480 frame, bytes.size is 460800. The first 307200 bytes (two
                        // thirds) are copied unchanged, and the chroma data that starts at 307200
                        // goes to writeSwappedPairs, with 76800 bytes (one sixth) per plane.
                        if (image.isChromaSwapped) {
                            buffer.put(bytes, 0, bytes.size * 2 / 3)
                            YuvPlanes.writeSwappedPairs(buffer, bytes, offsetU = bytes.size * 2 / 3, sizeUV = bytes.size / 6)
                        } else buffer.put(bytes)
                        // offset is the buffer position before writing, held in limit; size covers
                        // the whole frame.
                        offset = limit
                        size = bytes.size
                        time = image.timestampMs
                    } else {
                        val buffer = codec.getInputBuffer(inputBufferId)!!
                        offset = buffer.position()
                        val data = codec.getInputImage(inputBufferId)
                        // Without an input Image, an empty buffer (offset 0, size 0) is still
                        // queued, so the input buffer goes back to the codec.
                        if (data != null) {
                            image.copyToPlanes(data)
                            size = image.width * image.height * 3 / 2
                        } else {
                            offset = 0
                            size = 0
                        }
                        time = image.timestampMs
                    }
                    codec.queueInputBuffer(inputBufferId, offset, size, time, 0)
                }
            } catch (e: Exception) { onError(e) }
        }

        /**
         * Besides forwarding the error, this sets a stored preference flag to true on every error
         * from the drain thread or from encodeImage.
         */
        override fun onError(throwable: Throwable) {
            errorHandler.onError(throwable)
            AppPreferences.setTrue("com.calnevia.live.KEY_DISABLE_EXYNOS_ENCODER")
        }

        override fun release() {
            // Removing the session under the lock makes a second release return early, so stop and
            // release run once per session.
            val contains = synchronized(lock) { sessions.remove(this) }
            if (!contains) return

            // The drain thread is joined before the codec stops, so it finishes with the muxer and
            // no longer dequeues from a stopped codec.
            drainThread.interrupt()
            drainThread.join()
            runCatching { codec.stop() }
            runCatching { codec.release() }
        }
    }

    private val lock = Any()
    private val sessions = arrayListOf<EncoderSession>()

    private val handlerThread = HandlerThread("ImageCapture")
    /**
     * Holds at most two images; dispatchImage uses acquireLatestImage, so older frames are dropped
     * when processing lags.
     */
    private val imageReader: ImageReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, 2)

    val surface: Surface get() = imageReader.surface

    init {
        // Without the listener, the handler thread never starts and frames come in only through
        // processImage.
        if (useImageListener) {
            handlerThread.start()
            ImageFrame.ByteArrayCache().let { cache ->
                imageReader.setOnImageAvailableListener({ dispatchImage(it, cache) }, Handler(handlerThread.looper))
            }
        }
    }

    @Throws(IOException::class)
    fun createRecorder(outputFile: File, bitrate: Int,
                       orientation: Int?, errorHandler: ErrorListener): EncoderSession {
        return EncoderSession(outputFile, bitrate, orientation, errorHandler)
    }

    /**
     * The caller keeps ownership of image: unlike dispatchImage, this method does not close it and
     * passes no byte cache to ImageFrame.
     */
    fun processImage(image: Image) {
        val data = ImageFrame(image, config)
        onImageAvailable(data)
        synchronized(lock) { for (session in sessions) session.encodeImage(data) }
    }

    private fun dispatchImage(reader: ImageReader, cache: ImageFrame.ByteArrayCache) {
        val image = reader.acquireLatestImage() ?: return

        val data = ImageFrame(image, config, cache)
        onImageAvailable(data)
        synchronized(lock) { for (session in sessions) session.encodeImage(data) }

        // The image is closed only after the analyzer and every session have used the frame.
        image.close()
    }

    fun close() {
        // Loops over a copy because release removes each session from the list; the lock is
        // re-entrant, so release can take it again here.
        synchronized(lock) { for (session in sessions.toList()) session.release() }
        runCatching { imageReader.close() }
        handlerThread.quit()
    }
}
