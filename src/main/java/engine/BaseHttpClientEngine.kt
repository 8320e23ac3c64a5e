/*
 * Gives engines a coroutine context made of a silent supervisor job, the dispatcher and a name
 * built from engineName. Closing runs at most once: it completes that job and, once the job
 * finishes, passes the dispatcher to closeDispatcher.
 */
package engine

import io.ktor.util.SilentSupervisor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

public abstract class BaseHttpClientEngine(private val engineName: String) : ChannelBuilderParams {

    override val coroutineContext: CoroutineContext by lazy {
        SilentSupervisor() + dispatcher + CoroutineName(engineName + "-context")
    }

    @Volatile
    private var closed = 0

    public override fun close() {
        // Only the first caller moves the flag from 0 to 1, and every later call returns at once.
        if (!CLOSED_UPDATER.compareAndSet(this, 0, 1)) return

        val job = coroutineContext[Job] as? CompletableJob ?: return

        job.complete()
        job.invokeOnCompletion { closeDispatcher(dispatcher) }
    }

    private companion object {
        private val CLOSED_UPDATER: AtomicIntegerFieldUpdater<BaseHttpClientEngine> =
            AtomicIntegerFieldUpdater.newUpdater(BaseHttpClientEngine::class.java, "closed")
    }
}
