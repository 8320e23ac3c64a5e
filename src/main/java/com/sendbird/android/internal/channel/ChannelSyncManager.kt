/*
 * Keeps a local channel cache in step with the server by running, for each channel sort order, a
 * paging back-sync (ChannelSync) and a change-log sync (ChannelChangeLogsSync), each on its own
 * single-thread executor. Connection state changes start these jobs, and onDataChanged stops and
 * disposes them. Query syncs start only for orders whose ChannelSync was first registered through
 * createChannelSync. Each synced page adds its URLs to a per-order set, which is persisted in
 * LocalCachePrefs with a resume token, and the oldest synced channel per order is kept under a
 * per-order lock. When any one order's back-sync runs to the end, a single global completion flag
 * is set, the persisted URL sets are dropped, and from then on only change logs for that fastest
 * order are started.
 */
package com.sendbird.android.internal.channel

import android.util.Log
import androidx.annotation.AnyThread
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import app.storage.AuthCredentials
import app.util2.UserFilters
import app.util2.randomAlphanumeric
import chat.callbacks.ConnectionListener
import collection.UpdateAction
import collection.calculateUpdateAction2
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.stat.CacheEventType
import com.sendbird.android.auth.stat.LoadType
import com.sendbird.android.auth.stat.LocalCacheEventStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.channel.ChannelIncludeMode
import com.sendbird.android.channel.ChannelIncludeOption
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.ChannelListQuery
import com.sendbird.android.channel.query.ChannelMemberFilter
import com.sendbird.android.channel.query.ChannelQueryOrder
import com.sendbird.android.channel.query.ChannelQueryOrder.CHANNEL_NAME_ALPHABETICAL
import com.sendbird.android.channel.query.ChannelQueryOrder.CHRONOLOGICAL
import com.sendbird.android.channel.query.ChannelQueryOrder.LATEST_LAST_MESSAGE
import com.sendbird.android.channel.query.ChannelQueryOrder.METADATA_VALUE_ALPHABETICAL
import com.sendbird.android.internal.caching.ChannelDataSource
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsResult
import com.sendbird.android.internal.caching.sync.ChannelChangeLogsSync
import com.sendbird.android.internal.caching.sync.ChannelSync
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.ChangeLogsParams
import com.sendbird.android.params.ChannelListParams
import exception.SendbirdException
import logger.LogCategory.CHANNEL_SYNC
import logger.LogLevel
import logger.Logger2
import messaging.prefs.LocalCachePrefs
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

/**
 * Receives connection and data events through ChannelStateListener and answers sync-state queries
 * (completion, oldest channel) for other channel code.
 */
@Suppress("TooManyFunctions", "LongParameterList", "LongMethod")
internal class ChannelSyncManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelEventProcessor,
    private val channelDataSource: ChannelDataSource,
    private val statCollectorManager: StatCollectorManager,
) : ChannelStateListener {
    /**
     * Shared by all instances; while true, onConnectionStateChanged stops any running sync instead
     * of starting one.
     */
    companion object {
        private var disabled: Boolean = false
    }

    /**
     * The random suffix gives each instance its own listener key, so unregisterConnectionHandler
     * removes only this instance's listener.
     */
    private val connectionHandlerId = "CSM_CONNECTION_HANDLER_ID_" + randomAlphanumeric()

    // lower bound for the page size of sync queries
    private var minimumLimit = 100

    /**
     * At most one ChannelSync per order; filled by createChannelSync and emptied by stopQuerySync.
     */
    private val channelSyncs: MutableMap<ChannelQueryOrder, ChannelSync> = ConcurrentHashMap()
    /**
     * Holds the change-log sync currently started for each order; runChangelogsSync removes its
     * own entry when it ends.
     */
    private var changelogsSyncs: MutableMap<ChannelQueryOrder, ChannelChangeLogsSync> = ConcurrentHashMap()

    /**
     * URLs fetched so far by the back-sync, per order; entries are replaced with new sets rather
     * than changed in place.
     */
    internal val syncedChannelUrls: MutableMap<ChannelQueryOrder, MutableSet<String>> = ConcurrentHashMap()

    /**
     * Sort data of the last (oldest) channel synced per order; read and written only while holding
     * that order's lock from getOrderLock.
     */
    private val oldestChannels: MutableMap<ChannelQueryOrder, GroupChannelSortData> = ConcurrentHashMap()
    /**
     * One lock object per enum constant, indexed by numValue, so every ChannelQueryOrder's
     * numValue must lie in 0 until values().size.
     */
    private val orderLocks = List(ChannelQueryOrder.values().size) { Any() }

    /**
     * Orders whose runQuerySync task has been submitted and not yet finished.
     */
    private val runningQueryOrders: MutableSet<ChannelQueryOrder> = ConcurrentHashMap.newKeySet()

    /**
     * Restores persisted progress at construction, so the oldest-channel data is ready before any
     * sync restarts.
     */
    init {
        loadSyncedUrls()
    }

    /**
     * Rebuilds syncedChannelUrls from the three persisted comma-joined strings and then recomputes
     * each order's oldest channel. An empty stored string is skipped, because splitting it on
     * commas would give one blank URL.
     */
    @WorkerThread
    private fun loadSyncedUrls() {
        // Once the global flag is set the URL sets are no longer kept, so there is nothing to
        // restore.
        if (isSyncCompleted()) {
            Logger2.logd(CHANNEL_SYNC, "Not loading any synced channel urls. sync is already complete.")
            return
        }

        // urls
        LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")?.takeIf { it.isNotEmpty() }?.let { urls ->
            val list = urls.split(",")
            Logger2.logi(CHANNEL_SYNC, "last message : " + list.joinToString(prefix = "[", postfix = "]"))
            syncedChannelUrls[LATEST_LAST_MESSAGE] = list.toHashSet()
        }
        LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")?.takeIf { it.isNotEmpty() }?.let { urls ->
            val list = urls.split(",")
            Logger2.logi(CHANNEL_SYNC, "chronological : " + list.joinToString(prefix = "[", postfix = "]"))
            syncedChannelUrls[CHRONOLOGICAL] = list.toHashSet()
        }
        LocalCachePrefs.getString("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")?.takeIf { it.isNotEmpty() }?.let { urls ->
            val list = urls.split(",")
            Logger2.logi(CHANNEL_SYNC, "alpha: " + list.joinToString(prefix = "[", postfix = "]"))
            syncedChannelUrls[CHANNEL_NAME_ALPHABETICAL] = list.toHashSet()
        }

        // Each order is recomputed under its own lock, so readers of oldestChannels for one order
        // never wait on another order.
        synchronized(getOrderLock(LATEST_LAST_MESSAGE)) { setupOldestChannel(LATEST_LAST_MESSAGE) }
        synchronized(getOrderLock(CHRONOLOGICAL)) { setupOldestChannel(CHRONOLOGICAL) }
        synchronized(getOrderLock(CHANNEL_NAME_ALPHABETICAL)) { setupOldestChannel(CHANNEL_NAME_ALPHABETICAL) }
    }

    /**
     * Runs on the instance monitor shared with onDataChanged, createChannelSync and
     * applyChangelogs, so starting and stopping never interleave.
     */
    @AnyThread
    @Synchronized
    override fun onConnectionStateChanged(open: Boolean) {
        Logger2.logLevels(
            CHANNEL_SYNC,
            LogLevel.DEBUG to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useLocalCache}, userId: ${context.currentUser?.userId}",
            LogLevel.INTERNAL to ">> ChannelSyncManager::startChannelSync(). useCache: ${context.useLocalCache}, disabled: $disabled, userId: ${context.currentUser?.userId}"
        )
        // With caching off or the global switch on, any earlier sync is torn down and none is
        // started.
        if (!context.useLocalCache || disabled) {
            onDataChanged()
            return
        }

        if (context.hasNoUser()) {
            Logger2.logd(CHANNEL_SYNC, "-- return (A user is not exists. Connection must be made first.)")
            onDataChanged()
            return
        }

        // Listens for failed reconnects, which call back into this method so that sync can be
        // restarted or stopped again.
        registerConnectionHandler()

        // Read before the completion check so the else branch knows which order's change logs to
        // keep following.
        val fastestCompletedOrder = getFastestCompletedOrder()
        // A completion flag without a stored fastest order is handled like an incomplete sync. In
        // that case every registered order gets its change-log sync as well, while startQuerySync
        // itself returns at once if the flag is set.
        if (!isSyncCompleted() || fastestCompletedOrder == null) {
            channelSyncs.forEach { (order, channelSync) ->
                Logger2.logd(CHANNEL_SYNC, "order: $order, channelSync running: $channelSync")
                // A query sync is restarted if either the order is not marked running or its
                // ChannelSync reports that it is not running.
                if (order !in runningQueryOrders || channelSync.isRunning.not()) {
                    startQuerySync(channelSync, order)
                }
                if (open) {
                    startChangelogsSync(order)
                }
            }
        }
        else if (open) {
            // After completion only one change-log stream is kept, the one for the order that
            // finished first.
            startChangelogsSync(fastestCompletedOrder)
        }
    }

    /**
     * Marks the order running before submitting, so a second connection event does not start a
     * duplicate. A fresh executor is used per call and shut down right after submitting; shutdown
     * lets the queued task finish and then ends the thread.
     */
    @AnyThread
    private fun startQuerySync(channelSync: ChannelSync, order: ChannelQueryOrder) {
        Logger2.logd(CHANNEL_SYNC, ">> ChannelSyncManager::startQuerySync() order=$order. syncCompleted: ${isSyncCompleted()}")
        // Nothing to page through once the global flag is set.
        if (isSyncCompleted()) return
        if (!syncedChannelUrls.containsKey(order)) {
            syncedChannelUrls[order] = hashSetOf()
        }

        runningQueryOrders.add(order)

        with(ExecutorFactory.newSingleThreadExecutor("csm-cse")) {
            try {
                submit { runQuerySync(channelSync, this@ChannelSyncManager, order) }
            }
            catch (e: Exception) {
                Logger2.logi(CHANNEL_SYNC, "submit channelSync for $order error: ${Logger2.stackTraceOf(e)}.")
                // If submit throws, a fresh ChannelSync is registered and the running mark is
                // cleared, so the next connection event can try again.
                createChannelSync(channelSync.query)
                runningQueryOrders.remove(order)
            }
            finally {
                shutdown()
            }
        }
    }

    /**
     * Stores the new change-log sync in changelogsSyncs before submitting, so the active check
     * blocks a second start for the same order.
     */
    @AnyThread
    private fun startChangelogsSync(order: ChannelQueryOrder) {
        Logger2.logd(CHANNEL_SYNC, "ChannelChangeLogsSync start: $order")
        // Returns without starting another sync while one for this order is still active.
        if (changelogsSyncs[order]?.isActive == true) {
            Logger2.logd(CHANNEL_SYNC, "ChannelChangeLogsSync already running: $order")
            return
        }

        val changelogsSync = createChangelogsSync(order)
        changelogsSyncs[order] = changelogsSync

        with(ExecutorFactory.newSingleThreadExecutor("csm-clse")) {
            try {
                submit { runChangelogsSync(changelogsSync, order, this@ChannelSyncManager) }
            }
            catch (e: Exception) {
                Logger2.logi(CHANNEL_SYNC, "submit changelogsSync for $order  error: ${Logger2.stackTraceOf(e)}.")
                // If submission fails, the entry is dropped so that the next start is not blocked
                // by the active check.
                changelogsSyncs.remove(order)
            }
            finally {
                shutdown()
            }
        }
    }

    /**
     * Stops both kinds of sync and the reconnect listener; it also runs from
     * onConnectionStateChanged when caching is off or there is no user.
     */
    @AnyThread
    @Synchronized
    override fun onDataChanged() {
        Logger2.logd(CHANNEL_SYNC, ">> ChannelSyncManager::stopChannelSync(). sync done: ${isSyncCompleted()}")
        stopQuerySync()
        stopChangelogsSync()
        unregisterConnectionHandler()
    }

    /**
     * Disposes every ChannelSync and then clears the map, so no query sync can restart until
     * createChannelSync registers one again.
     */
    @AnyThread
    private fun stopQuerySync() {
        Logger2.logd(CHANNEL_SYNC, ">> ChannelSyncManager::stopQuerySync(). sync done: ${isSyncCompleted()}")
        channelSyncs.forEach { (_, channelSync) ->
            channelSync.dispose()
        }

        channelSyncs.clear()
        runningQueryOrders.clear()
    }

    /**
     * Disposes and forgets every change-log sync, so startChangelogsSync will build new ones.
     */
    @AnyThread
    private fun stopChangelogsSync() {
        Logger2.logd(CHANNEL_SYNC, ">> ChannelSyncManager::stopChangelogsSync(). sync done: ${isSyncCompleted()}")
        changelogsSyncs.forEach { (_, changelogsSync) ->
            changelogsSync.dispose()
        }

        changelogsSyncs.clear()
    }

    /**
     * Only a failed reconnect triggers work; every other callback is ignored.
     */
    private fun registerConnectionHandler() {
        context.connectionManager.addConnectionListener(connectionHandlerId, object : ConnectionListener {
            override fun onReconnectFailed() {
                onConnectionStateChanged()
            }

            override fun onConnected() {
                // no-op
            }

            override fun onReconnectScheduled(retryInterval: Long) {
                // no-op
            }

            override fun onDisconnected() {
                // no-op
            }

            override fun onUserConnected(userId: String) {
                // no-op
            }

            override fun onUserDisconnected(userId: String) {
                // no-op
            }
        }, true)
    }

    private fun unregisterConnectionHandler() {
        context.connectionManager.removeConnectionListener(connectionHandlerId)
    }

    /**
     * Builds a change-log sync whose token comes from and goes to LocalCachePrefs under the
     * order's changelog key, so each order resumes its own change-log position.
     */
    @AnyThread
    private fun createChangelogsSync(order: ChannelQueryOrder): ChannelChangeLogsSync {
        return ChannelChangeLogsSync(
            context = context,
            channelManager = channelManager,
            params = ChangeLogsParams().apply {
                this.setIncludeAdminMember(true)
                this.setIncludeOperator(true)
                // Chat notifications are requested only when the stored preference is true; a
                // missing value counts as false.
                this.setIncludeChatNotification(LocalCachePrefs.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false)
                this.setIncludeOption(ChannelIncludeOption.INCLUDE)
                this.setIncludeMode(ChannelIncludeMode.INCLUDE)
            },
            client = object : AuthCredentials {
                override fun getUserId(): Long? {
                    return context.internalUserId
                }

                // Clearing credentials resets this order's stored change-log token to an empty
                // string.
                override fun clearCredentials() {
                    Logger2.logd(CHANNEL_SYNC, "isChannelSyncCompleted: ${isSyncCompleted()}")
                    saveChangelogToken(order, "")
                }

                override fun getToken(): String? {
                    return readChangelogToken(order)?.also {
                        Logger2.logd(CHANNEL_SYNC, "lastToken order: $order, $it, syncCompleted: ${isSyncCompleted()}")
                    }
                }
            },
            false
        ).also { it.isCacheEnabled = false }
    }

    /**
     * Rewrites the caller's query for syncing: the same order, resumed from the stored sync token
     * (or "" when none), all member states, and a page size of at least minimumLimit. For example,
     * a query limit of 20 becomes 100, while 150 stays 150.
     */
    private fun buildSyncQuery(channelListQuery: ChannelListQuery): ChannelListQuery {
        val lastToken = loadSyncToken(channelListQuery.queryOrder) ?: ""
        return ChannelListParams(
            queryOrder = channelListQuery.queryOrder,
            queryOrderLocal = true,
            limit = max(channelListQuery.limit, minimumLimit),
            memberStateFilter = ChannelMemberFilter.ALL,
        ).apply {
            // Only the last-message order carries the chat-notification option, and only the
            // metadata order carries the metadata key.
            when (channelListQuery.queryOrder) {
                LATEST_LAST_MESSAGE -> this.setIncludeChatNotification(LocalCachePrefs.getBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS") ?: false)
                METADATA_VALUE_ALPHABETICAL -> this.setMetaDataKey(channelListQuery.metaDataOrderKeyFilter)
                else -> Unit
            }

            setIncludeOption(ChannelIncludeOption.INCLUDE)
            setIncludeMode(ChannelIncludeMode.INCLUDE)
        }.run {
            ChannelListQuery(
                context = context,
                manager = channelManager,
                params = this
            ).apply { token = lastToken }
        }
    }

    /**
     * One flag for all orders, so completion of any single order counts as completion of the whole
     * sync.
     */
    override fun isSyncCompleted(): Boolean {
        return LocalCachePrefs.getBoolean("KEY_CHANNEL_SYNC_COMPLETE") ?: false
    }

    /**
     * Merges one page of URLs into the order's set, persists the joined list and recomputes the
     * oldest channel; it does nothing after completion.
     */
    override fun addSyncedChannels(order: ChannelQueryOrder, added: List<String>?, removed: List<String>?) {
        val syncDone = isSyncCompleted()
        Logger2.logd(CHANNEL_SYNC, "syncDone: $syncDone, order : $order, added : ${added?.size}")
        if (syncDone) return

        // Copies the current set, adds the page's URLs and swaps the copy in, instead of changing
        // the stored set.
        val syncedUrls = (syncedChannelUrls[order]?.toMutableSet() ?: mutableSetOf()).apply {
            if (added != null) addAll(added)
        }
        syncedChannelUrls[order] = syncedUrls

        LocalCachePrefs.putString(syncedChannelUrlsKey(order), UserFilters.joinIds(syncedUrls))

        synchronized(getOrderLock(order)) { setupOldestChannel(order) }
    }

    /**
     * Folds change-log results into the synced set while the back-sync is still running. Updated
     * channels are kept only when calculateUpdateAction2 places them in the ADD group, and deleted
     * URLs are always removed.
     */
    @Synchronized
    private fun applyChangelogs(order: ChannelQueryOrder, changelogsResult: ChannelChangeLogsResult) {
        val syncDone = isSyncCompleted()
        Logger2.logd(CHANNEL_SYNC, "syncDone: $syncDone, order : $order, updated: ${changelogsResult.updatedChannelUrls.size}, deleted: ${changelogsResult.deletedChannelUrls.size}")
        // Both lists empty means there is nothing to merge or persist.
        if (changelogsResult.updatedChannelUrls.isEmpty() && changelogsResult.deletedChannelUrls.isEmpty()) return
        if (syncDone) return

        // Updated channels missing from the channel cache are dropped before classification.
        val updateChannels = changelogsResult.updatedChannelUrls.mapNotNull { findChannel(it) }
        val oldest = getOldestChannel(order)
        // Groups the updated channels by action; cachedChannelsAreEmpty is true when this order
        // has no stored sync token yet.
        val actions = updateChannels.groupBy {
            SyncState(
                order,
                it,
                oldest,
                inProgress = isSyncCompleted().not(),
                cachedChannelsAreEmpty = loadSyncToken(order).isNullOrEmpty(),
                listQuery = { true },
                contains = { channel -> syncedChannelUrls[order]?.contains(channel.url) ?: false },
            ).calculateUpdateAction2()
        }

        // Only ADD entries enter the set. For example, with updates A and B where only A is ADD
        // and a deletion of C, the set gains A and loses C.
        val added = actions[UpdateAction.ADD] ?: listOf()
        val syncedUrls = (syncedChannelUrls[order]?.toMutableSet() ?: mutableSetOf()).apply {
            addAll(added.map { it.url })
            removeAll(changelogsResult.deletedChannelUrls.toSet())
        }
        syncedChannelUrls[order] = syncedUrls

        LocalCachePrefs.putString(syncedChannelUrlsKey(order), UserFilters.joinIds(syncedUrls))

        synchronized(getOrderLock(order)) { setupOldestChannel(order) }
    }

    /**
     * Records one change-log stat per result: CACHE_HIT when nothing changed, otherwise
     * CACHE_MISS. The update count goes into sentCount and the delete count into errorCategory;
     * for example, 3 updated and 1 deleted give CACHE_MISS, 3 and "1". No stat is recorded without
     * a current user id.
     */
    private fun appendChangelogStat(changelogsResult: ChannelChangeLogsResult) {
        Logger2.logv("appendChannelChangelogSyncLocalCacheEventStat(updated: ${changelogsResult.updatedChannelUrls.size}, deleted: ${changelogsResult.deletedChannelUrls.size})")
        val user = context.currentUser ?: return
        val userId = user.userId ?: return
        val updateCount = changelogsResult.updatedChannelUrls.size
        val deleteCount = changelogsResult.deletedChannelUrls.size
        val stat = LocalCacheEventStat(
            loadedTimeStamp = "",
            statDuration = 0,
            apiType = LoadType.CHANNEL_CHANGE_LOG_SYNC,
            localCacheEventType = if (updateCount + deleteCount == 0) CacheEventType.CACHE_HIT else CacheEventType.CACHE_MISS,
            sentCount = updateCount,
            errorCategory = deleteCount.toString(),
            useLocalCache = context.useLocalCache,
            userId = userId
        )
        statCollectorManager.handle(stat)
    }

    /**
     * Records a back-sync fetch stat for each page, with the message server time in sentCount and
     * the order's value in errorCategory.
     */
    private fun appendQueryStat(order: ChannelQueryOrder) {
        Logger2.logv("appendChannelSyncLocalCacheEventStat(order: $order, currentUser: ${context.currentUser?.userId})")
        val user = context.currentUser ?: return
        val userId = user.userId ?: return
        val stat = LocalCacheEventStat(
            loadedTimeStamp = "",
            statDuration = 0,
            apiType = LoadType.CHANNEL_BACK_SYNC,
            localCacheEventType = CacheEventType.CACHE_FETCH,
            sentCount = context.platformContext.messageServerTime.value,
            errorCategory = order.value,
            useLocalCache = context.useLocalCache,
            userId = userId
        )
        statCollectorManager.handle(stat)
    }

    /**
     * Change-log and sync tokens are stored under separate per-order keys, so the two syncs resume
     * independently.
     */
    private fun readChangelogToken(order: ChannelQueryOrder): String? {
        return LocalCachePrefs.getString(changelogTokenKey(order))
    }

    private fun saveChangelogToken(order: ChannelQueryOrder, token: String?) {
        LocalCachePrefs.putString(changelogTokenKey(order), token)
    }

    private fun loadSyncToken(order: ChannelQueryOrder): String? {
        return LocalCachePrefs.getString(syncTokenKey(order))
    }

    private fun saveSyncToken(order: ChannelQueryOrder, token: String?) {
        LocalCachePrefs.putString(syncTokenKey(order), token)
    }

    /**
     * Marks the whole sync complete and remembers this order as the fastest. It removes the
     * persisted URL sets and stops every query sync; the in-memory syncedChannelUrls is left as it
     * is.
     */
    @VisibleForTesting
    internal fun setSyncCompleted(order: ChannelQueryOrder) {
        Logger2.logd(CHANNEL_SYNC, ">> ChannelSyncManager::setSyncCompleted() order=$order")

        LocalCachePrefs.putBoolean("KEY_CHANNEL_SYNC_COMPLETE", true)
        LocalCachePrefs.putInt("KEY_FASTEST_COMPLETED_ORDER", order.numValue)

        LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
        LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        LocalCachePrefs.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")

        stopQuerySync()
    }

    /**
     * Sorts the cached synced channels with the order's comparator and keeps the last one as the
     * oldest. With no cached channels, the previous oldest entry stays. Callers hold the order's
     * lock.
     */
    @VisibleForTesting
    internal fun setupOldestChannel(order: ChannelQueryOrder) {
        Logger2.logv("setupOldestChannelComparisonData: $order, syncCompleted: ${isSyncCompleted()}")
        if (isSyncCompleted()) return

        val syncedChannels = syncedChannelUrls[order]?.mapNotNull { findChannel(it) } ?: listOf()
        val oldest = syncedChannels.sortedWith { c1, c2 ->
            GroupChannel.comparator(c1, c2, order, order.channelSortOrder)
        }.lastOrNull()
        if (oldest != null) {
            oldestChannels[order] = GroupChannelSortData.create(oldest)
            Logger2.logt("new oldest data for $order = ${oldestChannels[order]}")
        }
    }

    /**
     * Taken under the order's lock, so a reader never overlaps setupOldestChannel or runQuerySync
     * writing the same order.
     */
    override fun getOldestChannel(order: ChannelQueryOrder): GroupChannelSortData? {
        return synchronized(getOrderLock(order)) { oldestChannels[order] }
    }

    private fun getOrderLock(order: ChannelQueryOrder): Any {
        return orderLocks[order.numValue]
    }

    /**
     * Returns null both for URLs missing from the cache and for cached channels that are not group
     * channels.
     */
    private fun findChannel(url: String): GroupChannel? {
        return channelDataSource.getCachedChannel(url) as? GroupChannel
    }

    /**
     * Null when no order has completed yet; the stored int is the numValue written by
     * setSyncCompleted.
     */
    private fun getFastestCompletedOrder() =
        LocalCachePrefs.getInteger("KEY_FASTEST_COMPLETED_ORDER")?.let { typeValue -> ChannelQueryOrder.from(typeValue) }

    /**
     * Always returns a new ChannelSync built from the rewritten query with auto-loading off. It is
     * registered for the order only if no sync is registered there or the registered one is not
     * running, so a running sync is never replaced.
     */
    @AnyThread
    @Synchronized
    override fun createChannelSync(query: ChannelListQuery): ChannelSync {
        Logger2.logd(CHANNEL_SYNC, "createChannelSync. query order: ${query.queryOrder}")

        val channelSync = ChannelSync(context, channelManager, buildSyncQuery(query), "csm_${query.queryOrder}", false).apply {
            isAutoLoadEnabled = false
        }

        query.queryOrder.let { queryOrder ->
            val channelSyncExisting = channelSyncs[queryOrder]
            if (channelSyncExisting == null || channelSyncExisting.isRunning.not()) {
                Logger2.logd(CHANNEL_SYNC, "set new channelSync for order: ${query.queryOrder}")
                channelSyncs[queryOrder] = channelSync
            }
        }

        return channelSync
    }

    /**
     * Pages through the back-sync for one order. Each non-empty page is merged, its token is saved
     * for resuming, and the order's oldest channel is set from the last URL of the page,
     * overwriting what setupOldestChannel computed just before. Finishing normally marks the whole
     * sync complete.
     */
    private fun runQuerySync(
        channelSync: ChannelSync,
        channelSyncManager: ChannelSyncManager,
        syncingOrder: ChannelQueryOrder
    ) {
        try {
            channelSync.run2 { channelSyncResult ->
                if (channelSyncResult.urlList.isNotEmpty()) {
                    channelSyncManager.addSyncedChannels(syncingOrder, channelSyncResult.urlList, null)
                    channelSyncManager.saveSyncToken(syncingOrder, channelSyncResult.token)

                    channelSyncResult.urlList.lastOrNull()?.let { oldestChannelUrl ->
                        synchronized(channelSyncManager.getOrderLock(syncingOrder)) {
                            channelSyncManager.channelDataSource.getChannelSortData(oldestChannelUrl)?.let { channelSortData ->
                                channelSyncManager.oldestChannels[syncingOrder] = channelSortData
                            }
                        }
                    }
                }

                // Runs for every page, including empty ones.
                channelSyncManager.appendQueryStat(syncingOrder)
            }

            channelSyncManager.setSyncCompleted(syncingOrder)

            Logger2.logd(CHANNEL_SYNC, "channelSync done: $syncingOrder")
        }
        catch (e: SendbirdException) {
            Logger2.logd(CHANNEL_SYNC, "channelSync interrupted: $syncingOrder, e: ${Log.getStackTraceString(e)}")
        }
        finally {
            // Always registers a fresh ChannelSync and clears the running mark, so the next
            // connection event can start this order again; other exceptions still reach the Future
            // that submit returned.
            channelSyncManager.createChannelSync(channelSync.query)
            channelSyncManager.runningQueryOrders.remove(syncingOrder)
        }
    }

    /**
     * Runs change logs until run2 returns or throws a SendbirdException.
     */
    private fun runChangelogsSync(
        changeLogsSync: ChannelChangeLogsSync,
        runningOrder: ChannelQueryOrder,
        channelSyncManager: ChannelSyncManager,
    ) {
        try {
            changeLogsSync.run2 { changelogsResult ->
                onChangelogsResult(channelSyncManager, runningOrder, changelogsResult)
            }

            Logger2.logd(CHANNEL_SYNC, "ChannelChangeLogsSync done: $runningOrder")
        }
        catch (e: SendbirdException) {
            Logger2.logi(CHANNEL_SYNC, "ChannelChangeLogsSync interrupted: $runningOrder, e: $e")
        }
        finally {
            // The two-argument remove deletes the entry only if it still maps to this instance, so
            // a newer sync started for the same order stays registered.
            channelSyncManager.changelogsSyncs.remove(runningOrder, changeLogsSync)
        }
    }

    /**
     * Saves the new token first so the position survives even if applying fails; the synced set
     * changes only while the back-sync is incomplete, and the stat is always recorded.
     */
    private fun onChangelogsResult(
        channelSyncManager: ChannelSyncManager,
        runningOrder: ChannelQueryOrder,
        changereqResult: ChannelChangeLogsResult
    ) {
        Logger2.logd(CHANNEL_SYNC, "channel changelogs callback. result: $changereqResult")

        changereqResult.token?.let { token -> channelSyncManager.saveChangelogToken(runningOrder, token) }

        if (!channelSyncManager.isSyncCompleted()) {
            channelSyncManager.applyChangelogs(runningOrder, changereqResult)
        }
        channelSyncManager.appendChangelogStat(changereqResult)
    }
}
