/*
 * Runs as an endless consumer of PureLogger.consoleQueue and writes each sender and message to the
 * log file from FileHelper, with a timestamp in front. The file opens at the first message, and a
 * failed open is retried at each later one. Messages taken while there is no writer are dropped.
 * Interrupting the thread ends the loop and closes the writer.
 */
package app.logging

import app.util3.FileHelper
import java.io.BufferedWriter
import java.io.FileDescriptor
import java.io.OutputStreamWriter
import java.util.Date

object LogWriter : () -> Unit {
    override fun invoke() {
        var writer: Pair<BufferedWriter, FileDescriptor>? = null
        try {

            while (true) {
                val (sender, message) = PureLogger.consoleQueue.take()

                if (writer == null) {
                    writer = runCatching {
                        val file = FileHelper.instance.getLogFile()
                        val stream = file.outputStream()
                        val bWriter = BufferedWriter(OutputStreamWriter(stream))

                        Pair(bWriter, stream.fd)
                    }.getOrNull()
                }

                writer?.let { w ->
                    runCatching {
                        w.first.write("${PureLogger.getDateFormat().format(Date())}  $sender: $message")
                        w.first.newLine()
                        w.first.flush()
                        // Syncing the descriptor after each flush pushes the line out of the OS
                        // cache onto storage.
                        w.second.sync()
                    }
                }
            }
        } catch (_: InterruptedException) {
        } finally {
            runCatching { writer?.first?.close() }
        }
    }
}
