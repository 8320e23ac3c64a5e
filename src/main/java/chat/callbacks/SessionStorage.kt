/*
 * Storage contract for sessions: save a refresh result, remove a session and report through a
 * ResultListener, validate key info, and load stored services, with every method marked for
 * worker-thread use.
 */
package chat.callbacks

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.network.session.b_2
import com.sendbird.android.auth.network.session.h_2
import service.Service

internal interface SessionStorage {
    @WorkerThread
    fun saveSession(sessionRefreshResult: h_2)

    @WorkerThread
    fun removeSession(listener: ResultListener)

    @WorkerThread
    fun validateSession(establishedSessionKeyInfo: b_2): Boolean

    @WorkerThread
    fun loadSessions(): List<Service>
}
