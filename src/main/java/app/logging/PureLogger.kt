/*
 * Collects log lines and telemetry events and moves them through three background threads that
 * start when the object is first used. log writes to logcat and to consoleQueue for the file
 * writer, and turns lines into LOG events. logEvent filters events by minLevel and puts them on
 * persistQueue. The persist thread stores each event through JournalStore. The sender thread reads
 * those rows 100 at a time, decodes and sends them through sendBatch, and deletes them only after
 * success, so unsent events outlast a restart.
 */
package app.logging

import android.util.Base64
import android.util.Log
import app.android.GSON
import app.async.SdkEntry
import app.util3.FileHelper
import com.calnevia.live.core.NativeLibWrapper
import logging.LoggingConfig
import java.nio.charset.Charset
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread

object PureLogger {
    private var appId: String? = null
    private var appVersion: String? = null
    /**
     * Used only inside the file writer threads. restartFileLogging joins the old writer before it
     * starts a new one, so two writers do not format at once.
     */
    private val dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
    private var logConfig = LoggingConfig()

    /**
     * Both queues are unbounded, so put never blocks the logging caller. Items wait here until the
     * background threads take them.
     */
    private val consoleQueue = LinkedBlockingQueue<Pair<String, String>>()
    private val persistQueue = LinkedBlockingQueue<TelemetryEvent>()
    private var minLevel: LogLevel2 = LogLevel2.INFO

    fun logEvent(event: TelemetryEvent.EventType, context: TelemetryEvent.EventContext, timestamp: Long? = null) {
        val e = TelemetryEvent(UUID.randomUUID().toString(),
            timestamp ?: System.currentTimeMillis(), event.value,
            context, sessionId, appId, appVersion)

        // With the default minLevel INFO, LOG events map to DEBUG and fail the check below, so
        // log() lines reach the journal only after setMinLevel(DEBUG). ERROR and all other events
        // pass.
        val logLevel = when(e.event) {
            TelemetryEvent.EventType.LOG.value -> LogLevel2.DEBUG
            TelemetryEvent.EventType.ERROR.value -> LogLevel2.ERROR
            else -> LogLevel2.INFO
        }

        if (!minLevel.isAtLeast(logLevel)) return // below the minimum level

        // The observer runs on the caller's thread, before the event is queued.
        logConfig.journalObserver?.onEvent(e.toString())

        persistQueue.put(e)
    }

    fun setSessionId(id: String) {
        sessionId = id
    }

    fun setAppId(id: String?) {
        appId = id
    }

    fun setLogConfig(config: LoggingConfig) {
        logConfig = config
    }

    fun setMinLevel(level: LogLevel2) {
        minLevel = level
    }

    fun logWithContext(event: TelemetryEvent.EventType,
               context: TelemetryEvent.EventContext) {
        logEvent(event, context)
    }

    fun logErrorMessage(message: String?) {
        logError(message, null)
    }

    fun logError(message: String?, errorContext: TelemetryEvent.EventContext.ErrorContext?) {
        logEvent(
            TelemetryEvent.EventType.ERROR,
            TelemetryEvent.EventContext(errorMessage = message,
                error = errorContext))
    }

    /**
     * Holds a fresh random id for each process until setSessionId replaces it.
     */
    private var sessionId: String = UUID.randomUUID().toString()

    fun setAppVersion(version: String?) {
        this.appVersion = version
    }

    fun log(tag: String, message: String) {
        val threadMessage = "[${Thread.currentThread()}] $message"

        if (logConfig.allowDefaultLogging) {
            android.util.Log.w(tag, threadMessage)
        }

        if (logConfig.allowFileLogging) {
            consoleQueue.put(tag to threadMessage)
        }

        // Lines tagged server stay out of telemetry but still go to logcat and the file as
        // configured.
        if (tag != "server") {
            logEvent(TelemetryEvent.EventType.LOG,
                TelemetryEvent.EventContext(
                    logMessage = threadMessage)
            )
        }
    }

    private fun sendBatch(batch: ArrayList<TelemetryEvent>): Boolean {
        // Capacity one is enough because StatusCallback puts a single true or false. take blocks
        // the sender thread until then.
        val queue = ArrayBlockingQueue<Boolean>(1)
        SdkEntry.controller.sendLogs(batch, StatusCallback(queue))
        return queue.take()
    }

    fun restartFileLogging() {
        // The old writer is interrupted and joined before the file is deleted, so no append can
        // land after the delete. Its next take() throws InterruptedException, which ends the loop.
        // Queued lines stay in consoleQueue for the new writer.
        val loggerThread = fileLoggerThread
        fileLoggerThread = null
        loggerThread?.also {
            it.interrupt()
            it.join()
        }
        runCatching {
            FileHelper.logFile.delete()
        }
        fileLoggerThread = thread(name = "PureLiveFileLoggingQueue") {
            while (true) {
                val loggingJob = try {
                    consoleQueue.take()
                } catch (e: InterruptedException) {
                    return@thread
                }
                runCatching {
                    val logFile = FileHelper.logFile
                    logFile.appendBytes(
                        "\n\n${dateFormat.format(Date())} ${loggingJob.first} ${loggingJob.second}".toByteArray()
                    )
                }
            }
        }
    }

    /**
     * This line is declared before the init block, so this null is assigned first and the init
     * block's writer thread then replaces it. If the block moved above this line, the thread
     * reference would be lost.
     */
    private var fileLoggerThread: Thread? = null

    fun readLogFile(): String {
        return try {
            FileHelper.logFile.readBytes().toString(Charset.forName("UTF-8"))
        } catch (e: Throwable) {
            ""
        }
    }

    init {
        fileLoggerThread = thread(name = "PureLiveFileLoggingQueue") {
            while (true) {
                val loggingJob = try {
                    consoleQueue.take()
                } catch (e: InterruptedException) {
                    return@thread
                }
                // Write failures are swallowed so that one bad append does not stop the writer;
                // that line is lost.
                runCatching {
                    val logFile = FileHelper.logFile
                    logFile.appendBytes(
                        "\n\n${dateFormat.format(Date())} ${loggingJob.first} ${loggingJob.second}".toByteArray()
                    )
                }
            }
        }
        thread(name = "PureLivePersistLoggingQueue") {
            while (true) {
                val job = persistQueue.take()

                // save
                kotlin.runCatching {
                    // The event goes through these layers: JSON, then Base64, then
                    // NativeLibWrapper.encryptDataRaw, then Base64 again, stored as a UTF-8
                    // string. Any failure drops the event silently.
                    JournalStore.insertEntry(
                        job.timestamp,
                        job.let {
                            GSON.toJson(it).toByteArray()
                                .let { bytes -> Base64.encode( bytes, Base64.DEFAULT) }
                                .let {
                                    NativeLibWrapper.encryptDataRaw(it)
                                        .let { Base64.encode( it, Base64.DEFAULT) }
                                }.run { toString(Charsets.UTF_8) }
                        }
                    )
                }
            }
        }

        thread(name = "PureLiveLogSender") {
            Thread.sleep(2000)
            // fetched once per sending burst, cleared after each pause
            var cachedOffset: Long? = null
            while (true) {
                // get 100 items
                val rows = kotlin.runCatching {
                    JournalStore.readPage()
                }.getOrDefault(null)

                // A failed read counts as empty, so after a database error the thread waits 30
                // seconds and retries.
                if (rows == null || rows.entries.isEmpty()) {
                    Thread.sleep(30000)
                    cachedOffset = null
                    continue
                }

                val timestamp = cachedOffset ?: ClockUtils.timeOffset()
                cachedOffset = timestamp

                val entries = ArrayList<TelemetryEvent>()

                rows.entries.forEach {
                    try {
                        var bytes = Base64.decode(it, Base64.DEFAULT)
                        bytes = NativeLibWrapper.decryptData(bytes)
                        bytes = Base64.decode(bytes, Base64.DEFAULT)
                        val t: TelemetryEvent = bytes.toString(Charsets.UTF_8)
                            .run { GSON.fromJson(this, TelemetryEvent::class.java) }
                        // Example: an event stored at 1,000,000 with an offset of 2,500 is sent as
                        // 1,002,500.
                        entries.add(t.withTimestamp(t.timestamp + timestamp))
                    } catch (e: Exception) {
                        // unreadable entries are skipped
                    }
                }

                // If no row in the page decodes, nothing is sent, but the page still counts as
                // done and is deleted, so unreadable rows cannot stall the queue.
                val success = if (entries.isEmpty()) true else sendBatch(entries)

                if (success) {
                    kotlin.runCatching {
                        JournalStore.deleteUpTo(rows.rowId)
                    }
                }

                // After a successful full page the loop reads the next page at once. A failed send
                // keeps the rows and retries them after 30 seconds.
                if (!success || !rows.hasMore) {
                    Thread.sleep(30000)
                    cachedOffset = null
                }
            }
        }

    }
}
