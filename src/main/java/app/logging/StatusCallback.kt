/*
 * Turns a send result into one Boolean on the given queue, true on success and false on error, for
 * sendBatch to take.
 */
package app.logging

import app.async.ResultCallback2
import errors.AnalysisException
import java.util.concurrent.ArrayBlockingQueue

class StatusCallback(private val queue: ArrayBlockingQueue<Boolean>): ResultCallback2<Unit> {
    override fun onError(error: AnalysisException) {
        queue.put(false)
    }

    override fun onSuccess(result: Unit) {
        queue.put(true)
    }
}
