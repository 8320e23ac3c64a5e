/*
 * Provides the shared lifecycle and blocking-request plumbing for sync jobs. A subclass implements
 * run, moves the state to RUNNING, sends requests through requestOrThrow and finishes in DONE or
 * DISPOSED. Every state change goes through setLifeCycle under one lock, and DONE and DISPOSED are
 * final. dispose may be called from any thread and cancels the request in flight, so a blocked
 * requestOrThrow throws instead of returning a result.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.internal.channel.ChannelEventProcessor
import com.sendbird.android.internal.main.SendbirdContext
import connection.send
import exception.SendbirdException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import log.Logger2
import net.rentarex.RequestConfig

internal sealed class BaseSync<T> protected constructor(
    val mainContext: SendbirdContext,
    val channelManager: ChannelEventProcessor
) {
    /**
     * Holds the request in flight so that dispose can cancel it; requestOrThrow assigns it under
     * the lock.
     */
    private var future: Future<Response<JsonObject>>? = null
    abstract val syncName: String
    private val lock = Any()
    protected var lifeCycle = LifeCycle.CREATED
        private set

    protected enum class LifeCycle {
        DISPOSED,
        CREATED,
        RUNNING,
        DONE
    }

    fun interface ResultCallback<T> {
        fun onResult(result: T)
    }

    /**
     * Setting the current state again does nothing, and DONE and DISPOSED cannot be left: a later
     * change is only logged, so DONE followed by DISPOSED stays DONE.
     */
    protected fun setLifeCycle(lifeCycle: LifeCycle) {
        synchronized(lock) {
            if (this.lifeCycle == lifeCycle) {
                return@synchronized
            }
            if (isDone || isDisposed) {
                Logger2.w("Already finished(${this.lifeCycle}). Can't change to $lifeCycle.")
                return@synchronized
            }
            this.lifeCycle = lifeCycle
        }
    }

    @Throws(SendbirdException::class)
    protected open fun checkValid() {
        Logger2.e(">> BaseSync::checkValid()")
        if (isDone || isDisposed) throw SendbirdException(
            "Already finished($lifeCycle).",
            800100
        )
    }

    abstract fun run(callback: ResultCallback<T>?)

    @AnyThread
    fun dispose() {
        Logger2.e("$syncName disposing $this. future: $future")
        setLifeCycle(LifeCycle.DISPOSED)
        // Cancelling makes a pending get() in requestOrThrow throw rather than hand back a
        // response.
        future?.cancel(true)
        future = null
    }

    val isCreated: Boolean
        get() {
            return lifeCycle == LifeCycle.CREATED
        }

    val isDisposed: Boolean
        get() {
            return lifeCycle == LifeCycle.DISPOSED
        }

    val isDone: Boolean
        get() {
            return lifeCycle == LifeCycle.DONE
        }

    /**
     * True for CREATED and RUNNING, meaning the sync has not finished yet.
     */
    val isActive: Boolean
        get() {
            return isCreated || isRunning
        }

    val isRunning: Boolean
        get() {
            return lifeCycle == LifeCycle.RUNNING
        }

    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class, SendbirdException::class)
    protected fun requestOrThrow(apiRequest: RequestConfig): Response<JsonObject> {
        Logger2.e("$syncName requestOrThrow")
        // The local reference stays usable even if dispose() clears the field meanwhile.
        val requestFuture = synchronized(lock) {
            // isRunningChecked throws SendbirdException once the sync has finished, and returns
            // false while it is still CREATED; both cases stop the request here.
            if (!isRunningChecked) {
                throw InterruptedException("Loading.. $this is disposed before completed. (request=$apiRequest)")
            }
            mainContext.requestQueue.send(apiRequest).also { future = it }
        }
        val response = requestFuture?.get()
            ?: throw InterruptedException("$this is disposed, future cleared before get(). (request=$apiRequest)")
        future = null
        // Checked again after get(), because dispose may have run during the wait; a response that
        // arrives late is discarded.
        if (!isRunningChecked) {
            throw InterruptedException("$this is disposed, response discarded (request=$apiRequest)")
        }
        return response
    }

    @get:Throws(SendbirdException::class)
    open val isRunningChecked: Boolean
        get() {
            checkValid()
            return lifeCycle == LifeCycle.RUNNING
        }

    override fun toString(): String {
        return "BaseSync(future=$future, lifeCycle=$lifeCycle)"
    }
}
