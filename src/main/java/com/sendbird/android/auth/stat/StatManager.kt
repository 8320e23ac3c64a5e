/*
 * Buffers SDK statistics in one collector per category and uploads them according to a state
 * driven by connection and login commands. append hands each stat to a single worker thread. The
 * worker filters by allowed type, enqueues the stat in its category's collector and asks that
 * collector to try sending. Collectors call back into onStatFlushed, which builds and sends the
 * request. handleCommand, onLoggedIn and setState change the state, the allowed types and the
 * thresholds, and forward state changes to every collector on the same worker. The worker runs
 * tasks one at a time in submission order.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthAppInfo
import com.sendbird.android.auth.AuthSession
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.internal.utils.ExecutorUtils
import com.sendbird.android.auth.internal.utils.RequestUtils
import com.sendbird.android.auth.internal.utils.Response
import connection.command.AuthenticatedByApiCommand
import connection.command.AuthenticatedCommand
import connection.command.ConnectingCommandBase
import connection.command.LogoutCommand
import event.LogiEventCommand
import exception.SendbirdException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger
import net.rentarex.Command
import net.rentarex.CommandHandler
import request.NotificationStatsRequest
import request.StatsRequest
import stats.BaseStatCollector
import stats.DailyStatRepository
import stats.DefaultStatRepository
import stats.NotificationStatRepository
import stats.StatCollector

/**
 * allowedStatTypes starts with every event listed in statTypes and is rebuilt in place after
 * login. sendStat performs the upload unless flushOverride is non-null.
 */
internal class StatManager(
    private val context: AuthSession,
    private val allowedStatTypes: MutableSet<StatEvent> = statTypes.values.flatten().toMutableSet(),
    private val sendStat: (statsRequest: StatsRequest) -> Response<JsonObject>,
) : CommandHandler {
    enum class StatManagerState { PENDING, ENABLED, DISABLED, COLLECT_ONLY }

    /**
     * Every task submitted here runs one at a time, in the order it was queued.
     */
    private val executor: ExecutorService =
        ExecutorFactory.newSingleThreadExecutor("st-bw")

    private var flushOverride: ((stats: List<TimedStat>) -> Response<JsonObject>)? = null
    private var appendListener: ((stat: TimedStat) -> Unit)? = null

    private val applicationContext: Context
        get() = context.applicationContext

    /**
     * Counts consecutive failed uploads. A successful upload or a login resets it to zero.
     */
    private val retryCount = AtomicInteger()

    /**
     * Starts as PENDING. Only ENABLED lets uploads through, and appendInWorker passes the current
     * value to the collector on each enqueue.
     */
    private var state = StatManagerState.PENDING

    private val deviceIdStore by lazy {
        DeviceIdStore(applicationContext)
    }

    /**
     * One collector per config type, each using onStatFlushed as its upload callback. Only DAILY
     * is built with sendNow = true.
     */
    private val repositories: Map<StatConfigType, BaseStatCollector> = mapOf(
        StatConfigType.DAILY to StatCollector(
            StatConfigType.DAILY,
            DailyStatRepository(applicationContext, context.appId),
            collectStatLog = ::onStatFlushed,
            sendNow = true,
        ),
        StatConfigType.DEFAULT to StatCollector(
            StatConfigType.DEFAULT,
            DefaultStatRepository(applicationContext, context.appId),
            collectStatLog = ::onStatFlushed,
        ),
        StatConfigType.NOTIFICATION to StatCollector(
            StatConfigType.NOTIFICATION,
            NotificationStatRepository(applicationContext, context.appId),
            collectStatLog = ::onStatFlushed,
        ),
    )

    /**
     * DAILY waits one day (86,400 s) as its minimum interval instead of the default 10,800 s.
     * onLoggedIn updates these objects in place.
     */
    private val configs: Map<StatConfigType, StatConfig> = mapOf(
        StatConfigType.DEFAULT to StatConfig(),
        StatConfigType.DAILY to StatConfig(defaultMinIntervalSec = TimeUnit.DAYS.toSeconds(1)),
        StatConfigType.NOTIFICATION to StatConfig(),
    )

    init {
        // Runs flush on every repository once, on the worker, ahead of any later task.
        ExecutorUtils.submit(executor) {
            flushRepositories()
        }
    }

    private fun configFor(statType: StatConfigType) = configs[statType] ?: StatConfig()

    private fun flushRepositories() {
        repositories.values.forEach {
            it.repository.flush()
        }
    }

    @WorkerThread
    private fun appendInWorker(stat: TimedStat): Boolean {
        Logger.dev("append(stat: $stat) in worker. state: $state, allowedStatTypes: $allowedStatTypes")
        // Stats whose event type is not currently allowed are dropped, and the caller's future
        // gets false.
        if (!allowedStatTypes.contains(stat.type)) {
            return false
        }

        val repo = repositories[stat.type.statConfigType] ?: return false
        // The collector gets the current state and decides whether to keep the stat. A send is
        // attempted only if it did.
        val appended = repo.enqueueStat(state, stat)
        Logger.dev("append to repo: ${repo.repository::class.java.simpleName}, appended: $appended")

        if (appended) {
            val config = configFor(stat.type.statConfigType)
            // force = false with zero delay leaves it to the collector to weigh the stat against
            // this category's thresholds.
            sendStatsIfPossible(config, repo, force = false, delayMs = 0L)
        }

        return appended
    }

    @WorkerThread
    private fun sendStatsIfPossible(
        statConfig: StatConfig,
        repository: BaseStatCollector,
        force: Boolean = true,
        delayMs: Long? = null,
    ) {
        Logger.debug(
            ">> sendStatsIfPossible() " +
                    "state: $state, statConfig: $statConfig, delayMs: $delayMs",
        )

        // In PENDING, DISABLED or COLLECT_ONLY, no send is attempted.
        if (state != StatManagerState.ENABLED) {
            return
        }

        // toSet passes a copy, so later changes to allowedStatTypes do not alter the set this call
        // hands over.
        repository.trySendStats(
            thresholds = statConfig,
            allowedStatTypes = allowedStatTypes.toSet(),
            force = force,
            delayMs = delayMs,
        )
    }

    private fun resumeRepos() {
        if (state != StatManagerState.ENABLED) {
            return
        }

        // Runs after authentication. It tries a send for each collector using the defaults force =
        // true and delayMs = null.
        repositories.forEach { (statConfigType, _) ->
            val statConfig = configFor(statConfigType)
            repositories[statConfigType]?.let {
                sendStatsIfPossible(statConfig, it)
            }
        }
    }

    /**
     * This is the upload callback given to every collector. It refuses unless ENABLED. It also
     * refuses once the counter exceeds MAX_RETRY_COUNT and switches to COLLECT_ONLY. With 20, the
     * counter reaches 21 after 21 consecutive failures, so the next call is refused. The method is
     * synchronized, so counter checks and updates from different calls do not interleave.
     */
    @WorkerThread
    @Synchronized
    private fun onStatFlushed(stats: List<TimedStat>): Response<JsonObject> {
        Logger.debug(">> onStatFlushed() stats: ${stats.size}, retryCount: $retryCount")
        if (state != StatManagerState.ENABLED) {
            return Response.Failure(
                SendbirdException(
                    message = "The upload request failed due to the state is not enabled",
                    code = 800220,
                ),
            )
        }

        if (retryCount.get() > MAX_RETRY_COUNT) {
            setState(StatManagerState.COLLECT_ONLY)
            return Response.Failure(
                SendbirdException(
                    message = "The upload request failed due to the retry count being exceeded.",
                    code = 800270,
                ),
            )
        }

        // The whole batch is sent as the first stat's category. An empty list throws
        // NoSuchElementException here.
        val statConfig = stats.first().type.statConfigType
        val deviceId = deviceIdStore.getDeviceId()
        val statsRequest = when (statConfig) {
            StatConfigType.NOTIFICATION -> {
                NotificationStatsRequest(
                    deviceId = deviceId,
                    stats = stats.map {
                        it.toJson()
                    },
                )
            }

            else -> {
                StatsRequest(
                    deviceId = deviceId,
                    stats = stats.map {
                        it.toJson()
                    },
                )
            }
        }

        // A non-null flushOverride replaces the real upload and receives the raw stats instead of
        // the built request.
        val response = flushOverride?.invoke(stats) ?: sendStat(statsRequest)

        if (response is Response.Failure) {
            // Error code 403200 switches to COLLECT_ONLY until a later command or login changes
            // the state. The failure still counts toward the retry limit.
            if (response.error.code == 403200) {
                setState(StatManagerState.COLLECT_ONLY)
            }
            retryCount.incrementAndGet()
        } else {
            retryCount.set(0)
        }

        return response
    }

    /**
     * Callable from any thread. appendListener runs synchronously on the caller. Local-cache event
     * stats are dropped when the session does not use the local cache. Otherwise the future
     * resolves with appendInWorker's result, or completes with false if submit returns null.
     */
    @AnyThread
    fun append(stat: TimedStat): Future<Boolean> {
        Logger.dev("append(stat: $stat) state: $state")
        appendListener?.invoke(stat)

        if (stat is LocalCacheEventStat && !context.useLocalCache) {
            Logger.dev("ignoring local cache event stat because useLocalCache is false.")
            return RequestUtils.completedFuture(false)
        }

        val future = ExecutorUtils.submit(executor) { appendInWorker(stat) }
        return future ?: RequestUtils.completedFuture(false)
    }

    /**
     * Connecting pauses uploads (PENDING) and logout disables them. An API-based authentication
     * runs onLoggedIn before onAuthenticated, so the login tasks are queued on the worker ahead of
     * the resume.
     */
    override fun handleCommand(command: Command) {
        when (command) {
            is ConnectingCommandBase -> setState(StatManagerState.PENDING)
            is AuthenticatedCommand -> {
                if (command is AuthenticatedByApiCommand) {
                    onLoggedIn(command.loginInfo)
                }
                onAuthenticated()
            }

            is LogiEventCommand.Success -> onLoggedIn(command.loginInfo)
            is LogoutCommand -> setState(StatManagerState.DISABLED)
        }
    }

    fun destroy() {
        Logger.dev("destroy")
        // Stops the worker first, dropping queued tasks, then destroys each collector.
        executor.shutdownNow()
        repositories.values.forEach { it.destroy() }
    }

    @VisibleForTesting
    fun onLoggedIn(loginInfo: LoginInfo) {
        val appInfo = loginInfo.appInfo
        // Any stat attribute key in use means stats are collected; they are uploaded only if
        // isAllowSdkStatsUpload is also true. For example, only "allow_sdk_noti_stats_log_publish"
        // with uploads disallowed gives COLLECT_ONLY.
        val newState = if (appInfo.attributesInUse.containsAnyKey()) {
            if (appInfo.isAllowSdkStatsUpload) {
                StatManagerState.ENABLED
            } else {
                StatManagerState.COLLECT_ONLY
            }
        } else {
            StatManagerState.DISABLED
        }

        setState(newState)
        retryCount.set(0)

        // This is queued after any dispatch setState queued, so collectors see the new state
        // before the new allowed types.
        ExecutorUtils.submit(executor) { updateAllowedTypes(appInfo) }

        // Server configs are matched by StatConfigType.value, so NOTIFICATION reads "realtime".
        // copyFrom updates the shared objects that configFor returns.
        configs.forEach { (statConfigType, statConfig) ->
            loginInfo.logPublishConfig[statConfigType.value]?.let { latestConfig ->
                statConfig?.copyFrom(latestConfig)
            }
        }
    }

    private fun updateAllowedTypes(appInfo: AuthAppInfo) {
        // Rebuilds the set in place from the attribute keys in use. For example,
        // ["allow_sdk_noti_stats_log_publish", "x"] keeps only the noti key and yields
        // NOTIFICATION_STATS. No matching key leaves the set empty.
        allowedStatTypes.clear()
        val allowStatTypeKeys = appInfo.attributesInUse intersect statTypes.keys
        allowedStatTypes.addAll(
            allowStatTypeKeys.mapNotNull { statTypes[it] }.flatten(),
        )
        // Every collector receives this same mutable set object.
        repositories.values.forEach { it.setAllowedStats(allowedStatTypes) }
    }

    @AnyThread
    @VisibleForTesting
    fun onAuthenticated() {
        Logger.dev("onAuthenticated. state: $state")
        // The resume runs on the worker, after any login tasks already queued.
        ExecutorUtils.submit(executor) { resumeRepos() }
    }

    @Synchronized
    fun setState(value: StatManagerState) {
        // Only a real change is dispatched, so repeating the same state does not notify collectors
        // again.
        val stateChanged = state != value
        state = value
        if (stateChanged) {
            notifyStateChanged(value)
        }
    }

    private fun notifyStateChanged(state: StatManagerState) {
        // Dispatching on the worker keeps state changes in order with queued appends and sends.
        ExecutorUtils.submit(executor) {
            dispatchStateToRepos(state)
        }
    }

    private fun dispatchStateToRepos(state: StatManagerState) {
        repositories.forEach { (statConfigType, repo) ->
            repo.onStatStatusChanged(state, configFor(statConfigType))
        }
    }

    companion object {
        private const val MAX_RETRY_COUNT = 20
    }
}
