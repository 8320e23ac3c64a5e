/*
 * Receives server commands as a CommandListener, finds the channel each command names (from the
 * channel cache or by a blocking network request), applies the change to that channel object,
 * stores it through the cache manager and notifies registered handlers. onCommand is the single
 * entry point: it resolves the channel from the command's channel_url and channel_type, then
 * dispatches on command type to a handle method, which mostly mutates the channel, calls
 * upsertChannel and then one of the broadcast helpers. Handlers sit in separate public and
 * internal broadcasters per channel kind, and each broadcast helper chooses which of them see an
 * event. The same object owns lazily built cache, message and pending-request managers, starts and
 * stops local caching jobs around a connection, and keeps a list of collections guarded by a lock
 * on that list.
 */
package com.sendbird.android.internal.channel

import android.content.Context
import androidx.annotation.WorkerThread
import app.request.ApplicationSettingsRequest
import broadcast.Broadcaster
import app.util2.ValueBroadcaster
import collection.BaseCollection
import collection.GroupChannelCollection
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.auth.internal.utils.DelayedTask
import com.sendbird.android.auth.internal.utils.ExecutorFactory
import com.sendbird.android.auth.internal.utils.PageToken
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.getLongOrNull
import com.sendbird.android.auth.internal.utils.getStringOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.jsonObjectOrNull
import com.sendbird.android.auth.internal.utils.longMap
import com.sendbird.android.auth.internal.utils.submitOnNewExecutor
import com.sendbird.android.auth.internal.utils.submitSafely
import com.sendbird.android.auth.stat.StatManager
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.HiddenState
import com.sendbird.android.channel.MessageOffset
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.OperatorType
import com.sendbird.android.channel.withGroupChannel
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.OpenChannelHandler
import com.sendbird.android.internal.caching.CacheClearMode
import com.sendbird.android.internal.caching.CacheDatabase
import com.sendbird.android.internal.caching.CacheManager
import com.sendbird.android.internal.caching.CacheMode
import com.sendbird.android.internal.caching.UserCacheParams
import com.sendbird.android.internal.caching.sync.MessageSyncParams
import com.sendbird.android.internal.caching.sync.MessageSyncType
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.ChannelMessageSource
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.message.MessageManagerImpl
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.message.ReceiptStatus
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.RestrictionType
import com.sendbird.android.user.User
import com.sendbird.android.user.toUser
import command.Command
import command.InternalCommand
import connection.command.AuthenticatedCommand
import connection.command.ConnectingCommandBase
import connection.command.CurrentUserUpdatedCommand
import connection.command.DisconnectedCommand
import connection.command.LogoutCommand
import connection.command.StoppedCommand
import app.storage.DatabaseCallbacks
import command.dispatch.CommandListener
import app.command.ChannelEventCommand
import app.command.ChannelExcludedCommand
import app.command.DeleteMessageCommand
import app.command.DeliveryReceiptCommand
import app.command.MemberCountCommand
import app.command.PollEventCommand
import app.command.ReactionEventCommand
import app.command.SimpleCommand
import app.command.ThreadInfoCommand
import app.command.UpdateMessageCommand
import app.command.VoteCommand
import exception.InvalidArgumentsException
import exception.SendbirdException
import feedchannel.FeedChannelRequest
import sendbird.channel.group.GroupChannelRequest
import log.Logger
import network.RequestQueue
import app.openchannel.OpenChannelRequest
import pending.PendingRequestManager
import messaging.prefs.AppLifecyclePrefs
import messaging.prefs.LocalCachePrefs
import receive.BaseCommand
import receive.UserEventCommand
import settings.AppSettings
import userevent.UserEventType
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Takes the shared context, request queue, cache database and stat manager; db and
 * statsCollectorManager are only used when channelCache is first built.
 */
internal class ChannelEventProcessor(
    private val context: SendbirdContext,
    private val requestQueue: RequestQueue,
    db: CacheDatabase,
    private val statsCollectorManager: StatManager,
) :
    CommandListener {
    /**
     * Timer that clears stale typing indicators; refreshTypingStatusTimer replaces it on each
     * authentication and handleInternalCommand stops it on logout.
     */
    private var syncTimer: DelayedTask? = null

    /**
     * Built on first access rather than at construction, so it can be handed this processor; the
     * trailing lambda lets the cache send handler events back through broadcast, with feed
     * handlers included by default.
     */
    val channelCache: CacheManager by lazy {
        CacheManager.create(
            context,
            requestQueue,
            this,
            db,
            statsCollectorManager,
        ) { block -> broadcast(block = block) }
    }
    /**
     * Whether a ChannelMessageSource backed by this processor is passed depends on
     * isLocalCacheEnabled at first access; otherwise the manager gets null.
     */
    val messageManager: MessageManager by lazy {
        MessageManagerImpl(context, this, if (context.isLocalCacheEnabled) ChannelMessageSource(this) else null)
    }
    /**
     * Built lazily like the other managers, and also handed this processor.
     */
    val pendingRequestManager: PendingRequestManager by lazy { PendingRequestManager(context, requestQueue, this) }
    private val cacheWriteExecutor = ExecutorFactory.newCachedExecutor("cm-gcw")
    /**
     * Every task in this class that writes users to the DB or removes cached users is submitted to
     * this executor: cacheChannelUsers and removeUserCache.
     */
    private val userWriteExecutor = ExecutorFactory.newSingleThreadExecutor("cm-uw")

    /**
     * Public handlers registered through subscribe, one broadcaster per channel kind; they take
     * part in broadcast, broadcastGroupChannel, broadcastFeedChannel and broadcastOpenChannel as
     * those helpers select.
     */
    private val openChannelHandlers: Broadcaster<OpenChannelHandler> = ValueBroadcaster(true)
    private val groupChannelHandlers: Broadcaster<GroupChannelHandler> = ValueBroadcaster(true)
    private val feedChannelHandlers: Broadcaster<FeedChannelHandler> = ValueBroadcaster(true)
    /**
     * Nothing in this class subscribes to or broadcasts through this one.
     */
    private val anyHandlers: Broadcaster<Any> = ValueBroadcaster(true)
    /**
     * Internal handlers; in this class they are only removed through unsubscribe with forced set,
     * cleared in destroy (group and feed sets) and reached by the broadcast helpers.
     */
    private val internalChannelHandlers: Broadcaster<InternalChannelHandler> = ValueBroadcaster(false)
    private val internalGroupChannelHandlers: Broadcaster<InternalGroupChannelHandler> = ValueBroadcaster(false)
    private val internalFeedChannelHandlers: Broadcaster<InternalFeedChannelHandler> = ValueBroadcaster(false)

    /**
     * Set once the DB has been read into memory in startLocalCachingJobs and cleared with the
     * memory cache in stopLocalCachingJobs, so the DB is read again only after a memory clear.
     */
    private val cacheLoaded = AtomicBoolean(false)
    /**
     * Live collections; every access in this class is inside synchronized(collections), including
     * the background task queued by removeUserCache.
     */
    private val collections: MutableList<BaseCollection> = ArrayList()

    /**
     * Blocks on the request future, so it must run off the main thread. tsOrToken is a timestamp
     * for the first page or a next-page token; a failed response gives null, which ends the page
     * sequence in updateAppConfigs.
     */
    @WorkerThread
    private fun getAppSettings(tsOrToken: PageToken<Long, String>?): AppSettings? {
        Logger.debug("getAppSettings() tsOrToken = [$tsOrToken]")
        val result = context.requestQueue.send(ApplicationSettingsRequest(tsOrToken, context.apiUrl)).get()
        return when (result) {
            is Response.Success -> {
                AppSettings(result.value)
            }

            is Response.Failure -> {
                Logger.debug("Failed to get app settings")
                null
            }
        }
    }

    /**
     * Delegates to the cache manager, which stores according to channelUpsertType and returns the
     * channels it stored; every call in this class uses the default of memory and DB.
     */
    @WorkerThread
    @Throws(SendbirdException::class)
    fun upsertChannels(channels: List<BaseChannel>, channelUpsertType: CacheMode = CacheMode.MEMORY_AND_DB): List<BaseChannel> {
        Logger.debug("upsertChannels: ${channels.size}, mode: $channelUpsertType")
        return channelCache.upsertChannels(channels, channelUpsertType)
    }

    /**
     * Records users as seen in the channel at ts: the memory cache is updated on the calling
     * thread, so reads right after see them, while the DB write is queued on userWriteExecutor and
     * the event thread does not wait for it.
     */
    private fun cacheChannelUsers(channel: BaseChannel, users: List<User>, ts: Long) {
        val params = users.map { UserCacheParams(channel, it, ts) }
        channelCache.upsertUsersToMemory(params)
        userWriteExecutor.submitSafely { channelCache.upsertUsers(params, CacheMode.DB) }
    }

    /**
     * Ignores feed channels and unresolved channels. The cached message's reactions are updated
     * only where the channel supports message caching, but handlers are told either way;
     * broadcast(false) leaves public feed handlers out.
     */
    private fun handleReactionCommand(
        command: ReactionEventCommand,
        channel: BaseChannel?,
    ) {
        Logger.debug("handleReactionCommand(command: $command, channel: ${channel?.toSummaryString()})")
        if (channel == null || channel is FeedChannel) return

        if (channel.isMessageCacheSupported) {
            channelCache.updateReaction(
                channel.url,
                command.reactionEvent,
            )
        }
        broadcast(false) { it.onReactionUpdated(channel, command.reactionEvent) }
    }

    /**
     * Receipts are applied to the channel object only when it was already cached before this
     * command; the channel is stored whenever the command carries any receipt. Handlers are told
     * unless the only receipt is the current user's own: receipts for {me} send nothing, {me, bob}
     * or {bob} send the update, and an empty map also sends it. With no current user nothing is
     * sent.
     */
    private fun handleDeliveryEvent(
        command: DeliveryReceiptCommand,
        channel: BaseChannel?,
        cacheExisted: Boolean,
    ) {
        Logger.debug("handleDeliveryEventCommand(command: $command, channel: ${channel?.toSummaryString()}, cacheExisted: $cacheExisted)")
        if (channel == null || channel !is GroupChannel) return
        if (cacheExisted) {
            // Each entry maps a user id to a timestamp, widened to Long before it is applied.
            command.deliveryReceipts.forEach { (k, v) ->
                channel.updateDeliveryReceipt(k, v.toLong())
            }
        }
        if (command.deliveryReceipts.isNotEmpty()) {
            upsertChannel(channel)
        }
        context.currentUser?.let { currentUser ->
            if (!command.deliveryReceipts.containsKey(currentUser.userId) || command.deliveryReceipts.size > 1) {
                broadcastGroupChannel { it.onDeliveryStatusUpdated(channel) }
            }
        }
    }

    /**
     * Only block and unblock events change anything; both the blocker and the blocked user must be
     * present or the event is dropped.
     */
    private fun handleUserEvent(command: UserEventCommand) {
        Logger.debug("handleUserEvent(command: $command)")

        when (command.userEvent.category) {
            UserEventType.USER_BLOCK,
            UserEventType.USER_UNBLOCK,
            -> {
                val blocker = command.userEvent.blocker?.toUser() ?: return
                val blocked = command.userEvent.blocked?.toUser() ?: return
                val isBlockEvent = command.userEvent.category == UserEventType.USER_BLOCK
                val cachedChannels = channelCache.cachedChannels
                // A set, so a channel changed by both loops below is stored once.
                val result = mutableSetOf<BaseChannel>()

                // The current user is the blocker: refresh the current user's properties and mark
                // the blocked user in every cached group channel, keeping channels where the
                // member flag changed.
                if (context.currentUser?.userId == blocker.userId) {
                    context.currentUser?.updateProperties(blocker)
                    for (cachedChannel in cachedChannels) {
                        cachedChannel.withGroupChannel { groupChannel ->
                            if (groupChannel.updateMemberBlockedByMe(blocked, isBlockEvent)) {
                                result.add(cachedChannel)
                            }
                        }
                    }
                }

                // The current user is the blocked one: mark the blocker as blocking me. Both
                // branches run when blocker and blocked are the same user.
                if (context.currentUser?.userId == blocked.userId) {
                    context.currentUser?.updateProperties(blocked)
                    for (cachedChannel in cachedChannels) {
                        cachedChannel.withGroupChannel { groupChannel ->
                            if (groupChannel.updateMemberBlockingMe(blocker, isBlockEvent)) {
                                result.add(cachedChannel)
                            }
                        }
                    }
                }

                if (result.isNotEmpty()) {
                    // Stored with the default mode of memory and DB; no handler is told here.
                    upsertChannels(result.toList())
                }
            }

            else -> {
            }
        }
    }

    /**
     * Group channels only, and the user object in event.data is required. TYPING_START turns
     * typing on; any other category reaching here turns it off. The user is cached before the
     * typing state changes and the callback is sent after.
     */
    private fun handleTypingEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleTypingEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel !is GroupChannel) return
        val userObject = event.data ?: return
        val user = User(context, userObject)

        cacheChannelUsers(channel, listOf(user), event.ts)
        channel.updateTypingStatus(user, event.category == ChannelEvent.TYPING_START)
        broadcastGroupChannel { it.onTypingStatusUpdated(channel) }
    }

    /**
     * The event carries the full operator list, which replaces the channel's. For group channels
     * the current user's role is recomputed from that list: operators [alice, bob] with current
     * user bob gives OPERATOR, [alice] gives NONE; with no current user the role is left as it
     * was.
     */
    private fun handleOperatorChanged(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleOperatorChanged(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return
        val users = event.operators
        when (channel) {
            is GroupChannel -> {
                context.currentUser?.let {
                    channel.myRole = if (users.any { user -> user.userId == it.userId }) OperatorType.OPERATOR else OperatorType.NONE
                }
                channel.setOperators(users, event.ts)
            }

            is OpenChannel -> {
                channel.setOperators(users, event.ts)
            }

            else -> {
            }
        }
        // Stored for group and open channels alike, before handlers are told.
        upsertChannel(channel)
        broadcast(false) { it.onOperatorUpdated(channel) }
    }

    /**
     * A ban builds a RestrictedUser marked BANNED and an unban a plain User; only a ban changes
     * channel state, while an unban just caches the user and notifies.
     */
    private fun handleBanEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleBanEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return
        val isBan = event.category == ChannelEvent.USER_CHANNEL_BAN
        val userObject = event.data ?: return
        val user = if (isBan) {
            RestrictedUser(context, userObject, RestrictionType.BANNED)
        } else {
            User(context, userObject)
        }
        cacheChannelUsers(channel, listOf(user), event.ts)

        if (isBan) {
            when (channel) {
                is GroupChannel -> {
                    // Super channels take the member count from the event JSON with its ts; other
                    // group channels remove the member locally and recount.
                    if (channel.isSuper) {
                        channel.updateMemberCountFromJson(userObject, event.ts)
                    } else {
                        channel.removeMember(user)
                        channel.syncMemberCount()
                    }
                    event.isPublic?.let {
                        channel.isPublic = it
                    }
                    event.isDistinct?.let {
                        channel.isDistinct = it
                    }
                    // The current user was banned: unread counts and invite and join times are
                    // reset. isChannelLeaveAllowed picks LEFT or NONE; a LEFT channel is fully
                    // stored only when shouldNotifyOnLeave, otherwise only the member state is
                    // written to the cache.
                    if (context.currentUser?.userId == user.userId) {
                        channel.unreadMessageCount = 0
                        channel.unreadMentionCount = 0
                        channel.invitedAt = 0L
                        channel.joinedAt = 0L
                        if (context.isChannelLeaveAllowed) {
                            channel.myMemberState = MemberState.LEFT
                            if (context.shouldNotifyOnLeave) {
                                upsertChannel(channel)
                            } else {
                                channelCache.updateMyMemberState(channel.url, channel.myMemberState)
                            }
                        } else {
                            channel.myMemberState = MemberState.NONE
                            channelCache.updateMyMemberState(channel.url, channel.myMemberState)
                        }
                    } else {
                        upsertChannel(channel)
                    }
                }

                else -> {
                    // Open channel: banning the current user drops the channel from the entered
                    // set; nothing is stored.
                    if (context.currentUser?.userId == user.userId) {
                        OpenChannel.removeEnteredChannel(channel.url)
                    }
                }
            }
        }

        if (isBan) {
            // The cast holds because isBan chose RestrictedUser above; broadcast(false) leaves
            // public feed handlers out.
            broadcast(false) { it.onUserBanned(channel, user as RestrictedUser) }
        } else {
            broadcast(false) { it.onUserUnbanned(channel, user) }
        }
    }

    /**
     * Open channels have no invitations. Super group channels take the member count from
     * event.data and report invitees as received; other group channels add each invitee with
     * addMember at event.ts and report what it returns. mapNotNull drops invitees whose mapping
     * gives null.
     */
    private fun handleInviteEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleInviteEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is OpenChannel) return
        val isGroupChannel = channel is GroupChannel
        if (isGroupChannel) {
            channel as GroupChannel
            if (channel.isSuper) {
                event.data?.let {
                    channel.updateMemberCountFromJson(it, event.ts)
                }
            }
        }
        val inviter = event.inviter
        val invitees = event.invitees.mapNotNull { member ->
            channel.withGroupChannel { groupChannel ->
                if (groupChannel.isSuper) member else groupChannel.addMember(member, event.ts)
            }
        }

        // The inviter may be absent; listOfNotNull leaves it out so only real users are cached.
        cacheChannelUsers(channel, listOfNotNull(inviter) + invitees, event.ts)
        if (isGroupChannel) {
            channel as GroupChannel
            event.isPublic?.let {
                channel.isPublic = it
            }
            event.isDistinct?.let {
                channel.isDistinct = it
            }
        }
        // Stored for every channel kind reaching here, but only group channels get the invitation
        // callback.
        upsertChannel(channel)
        if (isGroupChannel) {
            broadcastGroupChannel { it.onUserReceivedInvitation(channel as GroupChannel, inviter, invitees) }
        }
    }

    /**
     * Needs an invitee; a missing inviter is allowed and is just not cached. The upsert sits
     * inside withGroupChannel, so it runs only on that path, while the broadcast below has its own
     * type check.
     */
    private fun handleDeclineInviteEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleDeclineInviteEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is OpenChannel) return
        val inviter = event.inviter
        val invitee = event.invitee ?: return
        cacheChannelUsers(channel, listOfNotNull(invitee, inviter), event.ts)
        channel.withGroupChannel { groupChannel ->
            if (groupChannel.isSuper) {
                event.data?.let { groupChannel.updateMemberCountFromJson(it, event.ts) }
            } else {
                // Non-super channels drop the invitee and recount; super channels took the count
                // from event.data above.
                groupChannel.removeMember(invitee)
                groupChannel.syncMemberCount()
            }
            upsertChannel(channel)
        }
        if (channel is GroupChannel) {
            broadcastGroupChannel { it.onUserDeclinedInvitation(channel, inviter, invitee) }
        }
    }

    /**
     * One event can carry several members; an empty list ends handling with nothing stored. Super
     * channels take the count once from event.data, others add each user and recount per user. If
     * a joined user is the current user, my state becomes JOINED. onUserJoined fires once per user
     * inside a single broadcast, and the member-count callback only when
     * notifiesMemberCountChanged is set.
     */
    private fun handleJoinEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleJoinEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel !is GroupChannel) return
        val users = event.joinedMembers
        if (users.isEmpty()) return
        if (channel.isSuper) {
            event.data?.let { channel.updateMemberCountFromJson(it, event.ts) }
        }
        event.isPublic?.let { channel.isPublic = it }
        event.isDistinct?.let { channel.isDistinct = it }
        for (user in users) {
            if (!channel.isSuper) {
                channel.addMember(user, event.ts)
                channel.syncMemberCount()
            }
            if (context.currentUser?.userId == user.userId) {
                channel.myMemberState = MemberState.JOINED
            }
        }
        cacheChannelUsers(channel, users, event.ts)
        upsertChannel(channel)
        broadcastGroupChannel { handler -> users.forEach { handler.onUserJoined(channel, it) } }
        if (channel.notifiesMemberCountChanged) {
            broadcastGroupChannel { it.onChannelMemberCountChanged(listOf(channel)) }
        }
    }

    /**
     * Group channels only; the leaving member is built from event.data, which is required.
     */
    private fun handleLeaveEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleLeaveEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel !is GroupChannel) return
        val userObject = event.data ?: return
        val user = Member(context, userObject)
        cacheChannelUsers(
            channel = channel,
            users = listOf(user),
            ts = event.ts,
        )

        // The count comes from the first that applies: a channel object carried by the event, then
        // the event JSON for super channels, then removing the member and recounting.
        event.channelObject?.let { memberCountObj ->
            channel.updateFromChannelObject(memberCountObj)
        } ?: if (channel.isSuper) {
            channel.updateMemberCountFromJson(userObject, event.ts)
        } else {
            channel.removeMember(user)
            channel.syncMemberCount()
        }
        event.isPublic?.let {
            channel.isPublic = it
        }
        event.isDistinct?.let {
            channel.isDistinct = it
        }
        // Same reset and LEFT or NONE choice as for a ban of the current user; a leave by another
        // member just stores the channel.
        if (context.currentUser?.userId == user.userId) {
            channel.unreadMessageCount = 0
            channel.unreadMentionCount = 0
            channel.invitedAt = 0L
            channel.joinedAt = 0L
            if (context.isChannelLeaveAllowed) {
                channel.myMemberState = MemberState.LEFT
                if (context.shouldNotifyOnLeave) {
                    upsertChannel(channel)
                } else {
                    channelCache.updateMyMemberState(channel.url, channel.myMemberState)
                }
            } else {
                channel.myMemberState = MemberState.NONE
                channelCache.updateMyMemberState(channel.url, channel.myMemberState)
            }
        } else {
            upsertChannel(channel)
        }

        // The leaving member's typing flag is cleared; the result, held in hidden, decides whether
        // a typing update follows the leave and member-count callbacks.
        val hidden = channel.updateTypingStatus(user, false)
        broadcastGroupChannel { it.onUserLeft(channel, user) }
        if (channel.notifiesMemberCountChanged) {
            broadcastGroupChannel { it.onChannelMemberCountChanged(listOf(channel)) }
        }
        if (hidden) {
            broadcastGroupChannel { it.onTypingStatusUpdated(channel) }
        }
    }

    /**
     * When mention counting is off for a group channel, its unread mention count is zeroed and
     * stored; the change callback goes to all handlers, feed included.
     */
    private fun handleChannelPropChanged(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleChannelPropChanged(event: $event, channel: ${channel.toSummaryString()})")
        channel.withGroupChannel { groupChannel ->
            if (!groupChannel.isMentionCountEnabled) {
                groupChannel.unreadMentionCount = 0
                upsertChannel(channel)
            }
        }
        broadcast { it.onChannelChanged(channel) }
    }

    /**
     * Runs when the channel named by a channel event could not be resolved. Only deletion is acted
     * on: open channel URLs leave the entered set, the URL is removed from the cache, and handlers
     * are told by URL since no channel object exists.
     */
    private fun handleChannelEventCommandIfChannelNotExist(event: ChannelEventInfo) {
        Logger.debug("handleChannelEventCommandIfChannelNotExist(event: $event)")
        when (event.category) {
            ChannelEvent.CHANNEL_DELETED -> {
                if (event.isOpenChannel) {
                    OpenChannel.removeEnteredChannel(event.channelUrl)
                }
                channelCache.deleteChannel(event.channelUrl)
                broadcast { it.onChannelDeleted(event.channelUrl) }
            }

            else -> {}
        }
    }

    /**
     * For categories flagged useWithoutCache, a channel that was cached before this command is
     * fetched again from the server with allowCache false and that flag passed on, instead of
     * using the cached copy; if the fetch fails the event is dropped. The resulting channel then
     * goes to the handler for the category, and unlisted categories are ignored.
     */
    private fun handleChannelEvent(
        command: ChannelEventCommand,
        channel: BaseChannel,
        cacheExisted: Boolean,
    ) {
        val event = command.event
        Logger.debug("handleChannelEvent(command: $command, category: ${event.category}, channel: ${channel.toSummaryString()})")
        var targetChannel = channel
        if (cacheExisted && event.category.useWithoutCache()) {
            try {
                targetChannel = getChannel(
                    channel.channelType,
                    true,
                    channel.url,
                    false,
                    useWithoutCache = event.category.useWithoutCache(),
                )
            } catch (e: SendbirdException) {
                return
            }
        }
        when (event.category) {
            ChannelEvent.CHANNEL_INVITE -> handleInviteEvent(event, targetChannel)
            ChannelEvent.CHANNEL_DECLINE_INVITE -> handleDeclineInviteEvent(event, targetChannel)
            ChannelEvent.CHANNEL_JOIN -> handleJoinEvent(event, targetChannel)
            ChannelEvent.CHANNEL_LEAVE -> handleLeaveEvent(event, targetChannel)
            ChannelEvent.TYPING_START, ChannelEvent.TYPING_END -> handleTypingEvent(event, targetChannel)
            ChannelEvent.CHANNEL_ENTER, ChannelEvent.CHANNEL_EXIT -> handleEnterExitEvent(event, targetChannel)
            ChannelEvent.USER_CHANNEL_MUTE, ChannelEvent.USER_CHANNEL_UNMUTE -> handleMuteEvent(event, targetChannel)
            ChannelEvent.USER_CHANNEL_BAN, ChannelEvent.USER_CHANNEL_UNBAN -> handleBanEvent(event, targetChannel)
            ChannelEvent.CHANNEL_FREEZE, ChannelEvent.CHANNEL_UNFREEZE -> handleFreezeEvent(event, targetChannel)
            ChannelEvent.CHANNEL_PROP_CHANGED -> handleChannelPropChanged(event, targetChannel)
            ChannelEvent.CHANNEL_META_DATA_CHANGED -> handleMetaDataEvent(event, targetChannel)
            ChannelEvent.CHANNEL_META_COUNTERS_CHANGED -> handleMetaCountersEvent(event, targetChannel)
            ChannelEvent.CHANNEL_PINNED_MESSAGE_UPDATED -> handlePinMessageUpdatedEvent(event, targetChannel)
            ChannelEvent.CHANNEL_HIDDEN -> handleHiddenEvent(event, targetChannel)
            ChannelEvent.CHANNEL_UNHIDDEN -> handleUnhiddenEvent(event, targetChannel)
            ChannelEvent.CHANNEL_OPERATOR_CHANGED -> handleOperatorChanged(event, targetChannel)
            else -> {}
        }
    }

    /**
     * The frozen flag is applied and stored only when the event carries it, yet the callback fires
     * either way; any category other than CHANNEL_FREEZE reaching here is reported as an unfreeze.
     */
    private fun handleFreezeEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleFreezeEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return
        event.isFrozen?.let {
            channel.isFrozen = it
            upsertChannel(channel)
        }
        when (event.category) {
            ChannelEvent.CHANNEL_FREEZE -> broadcast(false) { it.onChannelFrozen(channel) }
            else -> broadcast(false) { it.onChannelUnfrozen(channel) }
        }
    }

    /**
     * event.data holds the pinned message state. updatePinnedMessages with event.ts reports
     * whether anything changed, and only then is the channel stored and the pinned and
     * channel-changed callbacks sent to handlers of its kind.
     */
    private fun handlePinMessageUpdatedEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handlePinMessageUpdatedEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return

        val pinnedMessagesObject = event.data ?: return

        if (channel.updatePinnedMessages(pinnedMessagesObject, event.ts)) {
            upsertChannel(channel)
            if (channel is GroupChannel) {
                broadcastGroupChannel { it.onPinnedMessageUpdated(channel) }
                broadcastGroupChannel { it.onChannelChanged(channel) }
            } else if (channel is OpenChannel) {
                broadcastOpenChannel { it.onPinnedMessageUpdated(channel) }
                broadcastOpenChannel { it.onChannelChanged(channel) }
            }
        }
    }

    /**
     * Group channels only. When previous messages are hidden, unread counts are zeroed and the
     * event's message offset applied; a missing allowAutoUnhide is treated as allowing
     * auto-unhide.
     */
    private fun handleHiddenEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleHiddenEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel !is GroupChannel) return

        if (event.hidePreviousMessages) {
            channel.unreadMessageCount = 0
            channel.unreadMentionCount = 0
            try {
                // Blocks until the offset update finishes; any exception is caught so the hidden
                // state below is still applied.
                channel.updateMessageOffset(MessageOffset.from(event.messageOffset)).get()
            } catch (e: Exception) {
                // A failed offset update does not stop hiding the channel.
            }
        }
        channel.hiddenState = when (event.allowAutoUnhide) {
            true -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
            false -> HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE
            null -> HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE
        }
        upsertChannel(channel)
        broadcastGroupChannel { it.onChannelHidden(channel) }
    }

    /**
     * On authentication the typing timer restarts and collections owned by another user are
     * disposed; on logout the timer stops. A current-user update is passed to every cached group
     * channel. Other internal commands do nothing.
     */
    private fun handleInternalCommand(command: InternalCommand) {
        when (command) {
            is AuthenticatedCommand -> {
                refreshTypingStatusTimer()
                clearCollectionsOfOtherUser()
            }

            is LogoutCommand -> {
                syncTimer?.stop()
            }

            is ConnectingCommandBase, is StoppedCommand, is DisconnectedCommand -> {
                // Nothing to do for these connection states.
            }

            is CurrentUserUpdatedCommand -> {
                for (channel in channelCache.cachedChannels) {
                    channel.withGroupChannel { groupChannel -> groupChannel.updateCurrentUser(command) }
                }
            }

            else -> {
            }
        }
    }

    /**
     * Group channels only; any hidden state becomes UNHIDDEN, is stored, and all handlers get a
     * channel-changed callback.
     */
    private fun handleUnhiddenEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleUnhiddenEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel !is GroupChannel) return

        channel.hiddenState = HiddenState.UNHIDDEN
        upsertChannel(channel)
        broadcast { it.onChannelChanged(channel) }
    }

    /**
     * For a channel cached before this command, updateReadReceipt decides whether anything
     * changed; for a freshly fetched one nothing is applied and the result is true only when the
     * reader is the current user. result falls back to false when withGroupChannel yields null,
     * and updatedCache stays false then.
     */
    private fun handleReceivedReadCommand(
        command: ChannelExcludedCommand,
        channel: BaseChannel?,
        cacheExisted: Boolean,
    ) {
        Logger.debug("handleReceivedReadCommand(command: $command, channel: ${channel?.toSummaryString()}, cacheExisted: $cacheExisted)")
        if (channel == null || channel is OpenChannel) return
        val readReceipt = command.readStatus ?: return
        val isSynced = readReceipt.reader.userId == context.currentUser?.userId
        var updatedCache = false
        val result = channel.withGroupChannel { groupChannel ->
            val updated = if (cacheExisted) groupChannel.updateReadReceipt(readReceipt) else isSynced
            updatedCache = updated
            updated
        } ?: false
        if (result) {
            upsertChannel(channel)
        }
        // Read-status callbacks go to the handlers of the channel's kind; the channel-changed
        // callback to all handlers follows.
        if (updatedCache) {
            if (channel is GroupChannel) {
                broadcastGroupChannel { it.onReadStatusUpdated(channel) }
                broadcastGroupChannel { it.onUnreadMemberStatusUpdated(channel) }
            } else if (channel is FeedChannel) {
                broadcastFeedChannel { it.onReadStatusUpdated(channel) }
            }
        }
        if (result) {
            broadcast { it.onChannelChanged(channel) }
        }
    }

    /**
     * Group channels only. For a channel cached before this command, the reader's unread timestamp
     * is applied; otherwise the result is true only for the current user's own receipt. On change
     * the channel is stored and read, unread-member and channel-changed callbacks are sent in that
     * order.
     */
    private fun handleReceivedUnreadCommand(
        command: ChannelExcludedCommand,
        channel: BaseChannel?,
        cacheExisted: Boolean,
    ) {
        Logger.debug("handleReceivedUnreadCommand(command: $command, channel: ${channel?.toSummaryString()}, cacheExisted: $cacheExisted)")
        if (channel !is GroupChannel) return
        val unreadReceipt = command.readStatus ?: return
        val isSynced = unreadReceipt.reader.userId == context.currentUser?.userId
        val result = if (cacheExisted) {
            channel.updateUnreadReceipt(
                unreadReceipt.reader.userId,
                unreadReceipt.timestamp,
                true,
            )
        } else {
            isSynced
        }

        if (result) {
            upsertChannel(channel)
            broadcastGroupChannel { it.onReadStatusUpdated(channel) }
            broadcastGroupChannel { it.onUnreadMemberStatusUpdated(channel) }
            broadcast { it.onChannelChanged(channel) }
        }
    }

    /**
     * Feed and unresolved channels are ignored; the cached message's thread info is updated only
     * where message caching is supported, and handlers are told either way, public feed handlers
     * excluded.
     */
    private fun handleReceivedThreadInfoCommand(
        command: ThreadInfoCommand,
        channel: BaseChannel?,
    ) {
        Logger.debug("handleReceivedThreadInfoCommand(command: $command, channel: ${channel?.toSummaryString()})")
        if (channel == null || channel is FeedChannel) return
        if (channel.isMessageCacheSupported) {
            channelCache.updateThreadInfo(
                channel.url,
                command.threadInfoEvent,
            )
        }
        broadcast(false) { it.onThreadInfoUpdated(channel, command.threadInfoEvent) }
    }

    /**
     * Meta counters are not stored on the channel here. Each non-empty group gets its own
     * callback, so an event with only deleted keys sends just onMetaCountersDeleted.
     */
    private fun handleMetaCountersEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleMetaCountersEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return
        val counterMap = event.createdMetaCounters
        val updatedCounterMap = event.updatedMetaCounters
        val stringList = event.deletedMetaCounterKeys
        if (counterMap.isNotEmpty()) {
            broadcast(false) { it.onMetaCountersCreated(channel, counterMap) }
        }
        if (updatedCounterMap.isNotEmpty()) {
            broadcast(false) { it.onMetaCountersUpdated(channel, updatedCounterMap) }
        }
        if (stringList.isNotEmpty()) {
            broadcast(false) { it.onMetaCountersDeleted(channel, stringList) }
        }
    }

    /**
     * Created and updated values are upserted with event.ts and deleted keys removed;
     * updatedMetaDataKeys is filled from the event's deleted keys. The channel is stored once if
     * any of the three groups is non-empty, then each non-empty group gets its own callback.
     */
    private fun handleMetaDataEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleMetaDataEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return
        val metaData = event.createdMetaData
        val updatedMetaData = event.updatedMetaData
        val updatedMetaDataKeys = event.deletedMetaDataKeys
        channel.upsertMetaData(metaData, event.ts)
        channel.upsertMetaData(updatedMetaData, event.ts)
        channel.deleteMetaData(updatedMetaDataKeys, event.ts)
        if (metaData.isNotEmpty() || updatedMetaData.isNotEmpty() || updatedMetaDataKeys.isNotEmpty()) {
            upsertChannel(channel)
        }
        if (metaData.isNotEmpty()) {
            broadcast(false) { it.onMetaDataCreated(channel, metaData) }
        }
        if (updatedMetaData.isNotEmpty()) {
            broadcast(false) { it.onMetaDataUpdated(channel, updatedMetaData) }
        }
        if (updatedMetaDataKeys.isNotEmpty()) {
            broadcast(false) { it.onMetaDataDeleted(channel, updatedMetaDataKeys) }
        }
    }

    /**
     * A mute builds a RestrictedUser marked MUTED and an unmute a plain User. Only group channels
     * record the muted state and are stored; open channels are just told, and the cast below holds
     * because isMuted chose RestrictedUser.
     */
    private fun handleMuteEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleMuteEvent(event: $event, channel: ${channel.toSummaryString()})")
        if (channel is FeedChannel) return
        val isMuted = event.category == ChannelEvent.USER_CHANNEL_MUTE
        val muteObject = event.data ?: return
        val user = if (isMuted) {
            RestrictedUser(context, muteObject, RestrictionType.MUTED)
        } else {
            User(context, muteObject)
        }
        cacheChannelUsers(channel, listOf(user), event.ts)
        if (channel is GroupChannel) {
            channel.updateMutedState(user, isMuted)
            upsertChannel(channel)
        }
        if (isMuted) {
            broadcast(false) { it.onUserMuted(channel, user as RestrictedUser) }
        } else {
            broadcast(false) { it.onUserUnmuted(channel, user) }
        }
    }

    /**
     * Open channels only, with the user from event.data required. The participant count is applied
     * with event.ts when present, narrowed to Int; the participant-count callback is sent even
     * when the event carried no count.
     */
    private fun handleEnterExitEvent(
        event: ChannelEventInfo,
        channel: BaseChannel,
    ) {
        Logger.debug("handleEnterExitEvent(event: $event, channel: ${channel.toSummaryString()}) participantCount: ${event.participantCount}")
        if (channel !is OpenChannel) return
        val userObject = event.data ?: return
        val user = User(context, userObject)
        cacheChannelUsers(channel, listOf(user), event.ts)
        event.participantCount?.let {
            channel.setParticipantCount(it.toInt(), event.ts)
        }
        if (event.category == ChannelEvent.CHANNEL_ENTER) {
            broadcastOpenChannel { it.onUserEntered(channel, user) }
        } else {
            broadcastOpenChannel { it.onUserExited(channel, user) }
        }
        broadcastOpenChannel { it.onChannelParticipantCountChanged(listOf(channel)) }
    }

    /**
     * A message the factory cannot build ends handling. The current user's own message refreshes
     * the current user from its sender. For group and feed channels the last message is updated
     * and onMessageReceived always fires; open channels deliver it only when entered. Mention
     * callbacks follow for both.
     */
    private fun handleNewMessage(
        command: SimpleCommand,
        channel: BaseChannel?,
        cacheExisted: Boolean,
    ) {
        Logger.debug("handleNewMessage(command: $command, channel: ${channel?.toSummaryString()}, cacheExisted: $cacheExisted)")
        if (channel == null) return
        val baseMessage = MessageFactory.createMessage(context, this, command) ?: return
        val currentUser = context.currentUser
        if (BaseMessage.belongsTo(baseMessage, currentUser)) {
            val sender = baseMessage.sender
            if (sender != null && currentUser != null) {
                currentUser.updateProperties(sender)
            }
        }
        if (channel is GroupChannel || channel is FeedChannel) {
            val result = channel.withGroupChannel { groupChannel ->
                val previousMessageId = groupChannel.lastMessage?.messageId
                val updated = groupChannel.updateLastMessage(baseMessage, cacheExisted)
                // A changed last message with a known predecessor queues a fetch for the span
                // between them, e.g. previous created at 1000 and new at 5000 requests [1000,
                // 5000].
                if (updated && previousMessageId != null) {
                    syncMessagesBetween(previousMessageId, channel, baseMessage)
                }
                updated
            } ?: false
            broadcast { it.onMessageReceived(channel, baseMessage) }
            if (result) {
                broadcast { it.onChannelChanged(channel) }
            }
            if (baseMessage.isMentionedToMe) {
                broadcast { it.onMentionReceived(channel, baseMessage) }
            }
        } else if (channel is OpenChannel) {
            if (OpenChannel.isEntered(channel.url)) {
                broadcast { it.onMessageReceived(channel, baseMessage) }
            }
            if (baseMessage.isMentionedToMe) {
                broadcast { it.onMentionReceived(channel, baseMessage) }
            }
        }
    }

    /**
     * updatePinnedMessage reports whether the pinned view changed. For group and feed channels
     * applyUpdatedMessage returns a pair: its first value adds a channel-changed callback and its
     * second a mention callback; a null result counts as (false, false).
     */
    private fun handleUpdatedMessage(
        command: UpdateMessageCommand,
        channel: BaseChannel?,
        cacheExisted: Boolean,
    ) {
        Logger.debug("handleUpdatedMessage(command: $command, channel: ${channel?.toSummaryString()}, cacheExisted: $cacheExisted)")
        if (channel == null) return
        val baseMessage = MessageFactory.createMessage(context, this, command) ?: return
        val currentUser = context.currentUser
        val isSelfMessage = BaseMessage.belongsTo(baseMessage, currentUser)
        if (isSelfMessage) {
            val sender = baseMessage.sender
            if (sender != null && currentUser != null) {
                currentUser.updateProperties(sender)
            }
        }
        val visibilityChanged = updatePinnedMessage(channel, baseMessage)
        if (channel is GroupChannel || channel is FeedChannel) {
            val result = channel.withGroupChannel { groupChannel ->
                groupChannel.applyUpdatedMessage(currentUser, baseMessage, command, cacheExisted, isSelfMessage)
            } ?: Pair(
                false,
                false,
            )
            val requiresOverflow = result.first
            val affectsReply = result.second
            broadcast { it.onMessageUpdated(channel, baseMessage) }
            if (requiresOverflow || visibilityChanged) {
                broadcast { it.onChannelChanged(channel) }
            }
            if (affectsReply) {
                broadcast { it.onMentionReceived(channel, baseMessage) }
            }
            if (visibilityChanged) {
                broadcastGroupChannel { it.onPinnedMessageUpdated(channel as GroupChannel) }
            }
        } else if (channel is OpenChannel) {
            // Open channels always get the update callback, and the pinned and channel-changed
            // callbacks only when the pinned view changed.
            broadcast { it.onMessageUpdated(channel, baseMessage) }
            if (visibilityChanged) {
                broadcastOpenChannel { it.onPinnedMessageUpdated(channel) }
            }
            if (visibilityChanged) {
                broadcastOpenChannel { it.onChannelChanged(channel) }
            }
        }
    }

    /**
     * Feed and unresolved channels are ignored, as is a poll JSON without a status. Status removed
     * sends a delete callback with the poll id, dropped if the id is missing; any other status
     * builds a PollUpdateEvent, writes it into the cache under the channel URL and sends
     * onPollUpdated.
     */
    private fun handlePollUpdateEvent(
        command: PollEventCommand,
        channel: BaseChannel?,
    ) {
        Logger.debug("handlePollUpdateEvent(command: $command)")
        if (channel == null || channel is FeedChannel) return

        val status = command.pollJson?.getStringOrNull("status") ?: return
        if (status == "removed") {
            val pollId = command.pollJson.getLongOrNull("id") ?: return
            if (channel is GroupChannel) {
                broadcastGroupChannel { it.onPollDeleted(channel, pollId) }
            } else if (channel is OpenChannel) {
                broadcastOpenChannel { it.onPollDeleted(channel, pollId) }
            }
        } else {
            val poll = PollUpdateEvent.newInstance(command.pollJson)
            channelCache.updatePoll(
                channel.url,
                poll,
            )
            if (channel is GroupChannel) {
                broadcastGroupChannel { it.onPollUpdated(channel, poll) }
            } else if (channel is OpenChannel) {
                broadcastOpenChannel { it.onPollUpdated(channel, poll) }
            }
        }
    }

    /**
     * The vote is written into the cache under the channel URL before the handlers of the
     * channel's kind are told; feed and unresolved channels are ignored.
     */
    private fun handlePollVoteEvent(
        command: VoteCommand,
        channel: BaseChannel?,
    ) {
        Logger.debug("handlePollVoteEvent(command: $command)")
        if (channel == null || channel is FeedChannel) return
        val pollVote = PollVoteEvent.newInstance(command.json)
        channelCache.updatePollVote(
            channel.url,
            pollVote,
        )
        if (channel is GroupChannel) {
            broadcastGroupChannel { it.onPollVoted(channel, pollVote) }
        } else if (channel is OpenChannel) {
            broadcastOpenChannel { it.onPollVoted(channel, pollVote) }
        }
    }

    /**
     * Acts only when the command carries a message id: group channel state is adjusted, the
     * message is removed from the cache by id, and all handlers are told.
     */
    private fun handleDeletedMessage(
        command: DeleteMessageCommand,
        channel: BaseChannel?,
    ) {
        Logger.debug("handleDeletedMessage(command: $command, channel: ${channel?.toSummaryString()})")
        if (channel == null) return
        command.messageId?.let { messageId ->
            channel.withGroupChannel { groupChannel -> groupChannel.applyDeletedMessage(command) }
            channelCache.deleteMessagesByIds(channel.url, listOf(messageId))
            broadcast { it.onMessageDeleted(channel, messageId) }
        }
    }

    /**
     * One command carries counts for many channels; only channels already in the cache are
     * touched. A group channel is reported only when setMemberCount returns true and it notifies
     * member-count changes, while a cached open channel is always reported. Each kind gets one
     * callback with its whole list, and none when the list is empty.
     */
    private fun handleMemberCountUpdated(command: MemberCountCommand) {
        Logger.debug("handleMemberCountUpdated(command: $command)")
        val updatedGroupChannels = mutableListOf<GroupChannel>()
        for (count in command.groupChannelMemberCounts) {
            val channel = channelCache.getBaseChannel(count.channelUrl) as? GroupChannel
            if (channel == null || !channel.setMemberCount(count.memberCount, count.ts) || !channel.notifiesMemberCountChanged) {
                continue
            }
            updatedGroupChannels.add(channel)
        }
        val updatedOpenChannels = mutableListOf<OpenChannel>()
        for (count in command.openChannelParticipantCounts) {
            val channel = channelCache.getBaseChannel(count.channelUrl) as? OpenChannel ?: continue
            channel.setParticipantCount(count.participantCount, count.ts)
            updatedOpenChannels.add(channel)
        }
        if (updatedGroupChannels.isNotEmpty()) {
            broadcastGroupChannel { it.onChannelMemberCountChanged(updatedGroupChannels) }
        }
        if (updatedOpenChannels.isNotEmpty()) {
            broadcastOpenChannel { it.onChannelParticipantCountChanged(updatedOpenChannels) }
        }
    }

    /**
     * Only message_purge_offset is read; it must be a JSON object, whose values are read as longs
     * and handed to the cache as purge offsets. Other keys are ignored.
     */
    @WorkerThread
    private fun processConfigs(configs: Map<String, JsonElement>) {
        Logger.debug("processConfigs() configs = [$configs]")
        configs["message_purge_offset"]?.let { element ->
            element.jsonObjectOrNull?.let { map ->
                channelCache.setMessagePurgeOffsets(map.longMap)
            }
        }
    }

    /**
     * Stops any earlier timer before replacing it, so repeated authentications leave a single
     * timer. Its task walks cached group channels and sends a typing update for each one whose
     * invalidateTypingStatus returns true.
     */
    private fun refreshTypingStatusTimer() {
        syncTimer?.stop()
        syncTimer = DelayedTask("cm-tss", 1000L, true, {
            for (groupChannel in channelCache.cachedGroupChannels) {
                if (groupChannel.invalidateTypingStatus()) {
                    broadcastGroupChannel { it.onTypingStatusUpdated(groupChannel) }
                }
            }
        }, null)
        syncTimer?.start()
    }

    /**
     * The work runs on a new executor while the caller blocks on get(), which can throw the
     * declared exceptions. App configs are refreshed first in all cases; the rest needs caching
     * enabled.
     */
    @WorkerThread
    @Throws(InterruptedException::class, ExecutionException::class)
    fun startLocalCachingJobs(
        exception: SendbirdException?,
        connectId: String,
    ) {
        Logger.info("[$connectId] startLocalCachingJobs(), exception: $exception")
        Logger.printStackTrace(exception)
        ExecutorFactory.submitOnNewExecutor("cm-slcj") {
            updateAppConfigs()
            if (!context.isCacheEnabled) {
                return@submitOnNewExecutor
            }

            // Read cache from DB if there is no cache.
            if (!cacheLoaded.get()) {
                Logger.debug("[$connectId] loading from db")
                // Channels are loaded before messages, then runCacheLoadedJobs runs once the flag
                // is set.
                channelCache.loadAllChannelsFromDb(context.isLocalCacheEnabled)
                messageManager.loadFromDb()
                cacheLoaded.set(true)

                channelCache.runCacheLoadedJobs()
            }

            // Sync starts only when the connection succeeded; a failed connect still loads the
            // cache but starts no sync.
            if (exception == null) {
                channelCache.startChannelSync()
                channelCache.startChangeLogsSync()
                messageManager.resumeSync()
            }
        }.get()
    }

    /**
     * The message manager is disposed in every mode. Memory modes clear the memory cache and reset
     * cacheLoaded so the next start reloads from the DB; DB modes stop sync before clearing the
     * message DB, channel DB and cache prefs, then run the cache-cleared listener if one is set.
     */
    @WorkerThread
    fun stopLocalCachingJobs(clearCache: CacheClearMode) {
        Logger.info("stopLocalCachingJobs() clearCache=$clearCache")

        // Dispose message manager.
        messageManager.dispose()

        // Clear in-memory cache.
        if (clearCache == CacheClearMode.MEMORY_ONLY || clearCache == CacheClearMode.DB_AND_MEMORY) {
            channelCache.clearMemoryCache()
            cacheLoaded.set(false)
        }

        // Clear DB cache.
        if (clearCache == CacheClearMode.DB_ONLY || clearCache == CacheClearMode.DB_AND_MEMORY) {
            channelCache.stopSync()
            messageManager.clearDb()

            Logger.debug("clearing db caches.")
            channelCache.clearDb()
            LocalCachePrefs.clearAll()
            SendbirdChat.cacheClearedListener?.run()
        }
    }

    /**
     * Needs caching on and the previous last message in the cache, else nothing is queued. The
     * chunk runs from the earlier to the later creation time in either order, e.g. 5000 and 1000
     * give [1000, 5000].
     */
    private fun syncMessagesBetween(previousMessageId: Long, channel: BaseChannel, newMessage: BaseMessage) {
        Logger.debug("previousMessageId: $previousMessageId, channel: ${channel.url}, newMessage: ${newMessage.messageId}/${newMessage.createdAt}")
        if (!context.isCacheEnabled) return
        val previousMessage = channelCache.getMessage(channel.url, previousMessageId, false) ?: return
        val min = Math.min(previousMessage.createdAt, newMessage.createdAt)
        val max = Math.max(previousMessage.createdAt, newMessage.createdAt)
        channelCache.messageSyncManager.requestSync(
            MessageSyncParams(channel, MessageSyncType.FETCH, listOf(MessageChunk(min, max, false))),
        )
    }

    /**
     * Stores through the cache manager and returns the channel it hands back; most handlers here
     * call it with the default of memory and DB.
     */
    @WorkerThread
    @Throws(SendbirdException::class)
    fun upsertChannel(channel: BaseChannel, channelUpsertType: CacheMode = CacheMode.MEMORY_AND_DB): BaseChannel {
        Logger.debug("upsertChannel: ${channel.url}, ${channel.name}, mode: $channelUpsertType")
        return channelCache.upsertChannel(channel, channelUpsertType)
    }

    /**
     * The cache builds the channel with false and it is stored in memory and DB; the unchecked
     * cast means the caller's T must match type.
     */
    @WorkerThread
    @Throws(SendbirdException::class)
    fun <T : BaseChannel> createChannel(type: ChannelType, channelObject: JsonObject): T =
        upsertChannel(channelCache.createChannel(type, channelObject, false), CacheMode.MEMORY_AND_DB) as T

    /**
     * Same as createChannel but built with true and stored in memory only.
     */
    @WorkerThread
    @Throws(SendbirdException::class)
    fun <T : BaseChannel> createChannelInMemory(type: ChannelType, channelObject: JsonObject): T =
        upsertChannel(channelCache.createChannel(type, channelObject, true), CacheMode.MEMORY) as T

    /**
     * Builds a new channel object from JSON without touching the cache; the when covers all three
     * channel kinds.
     */
    fun createChannelInstance(type: ChannelType, obj: JsonObject): BaseChannel {
        Logger.debug("createChannelInstance(type: $type, obj: $obj)")
        return when (type) {
            ChannelType.OPEN -> OpenChannel(context, this, messageManager, obj)
            ChannelType.GROUP -> GroupChannel(context, this, messageManager, obj)
            ChannelType.FEED -> FeedChannel(context, this, messageManager, obj)
        }
    }

    /**
     * Every JSON is treated as a group channel. A DB-only write builds plain instances outside the
     * memory cache, while memory modes let the cache build them; the URLs of the stored channels
     * are returned.
     */
    @WorkerThread
    @Throws(SendbirdException::class)
    fun getChannelJsons(jsonList: List<JsonObject>, channelUpsertType: CacheMode): List<String> {
        val list = when (channelUpsertType) {
            CacheMode.DB -> jsonList.map { createChannelInstance(ChannelType.GROUP, it) }
            CacheMode.MEMORY, CacheMode.MEMORY_AND_DB -> channelCache.createChannels(ChannelType.GROUP, jsonList)
        }
        return upsertChannels(channels = list, channelUpsertType = channelUpsertType).map { it.url }
    }

    /**
     * Marks the channel's cached messages READ with ts, then tells only internal feed handlers.
     */
    @WorkerThread
    fun handleMyReadReceipt(channel: BaseChannel, ts: Long) {
        channelCache.updateReceiptStatus(channel.url, ts, ReceiptStatus.READ)
        broadcastFeedChannelInternal { it.onMarkedAsRead(channel, ts) }
    }

    /**
     * Rejects an empty URL. With allowCache, a cached channel not marked dirty is returned without
     * a request; otherwise the typed request is sent and waited on, and a success is built and
     * stored in memory and DB. On failure a cached copy, even a dirty one, is returned when
     * allowCache is set, else the request's error is thrown: cached but dirty with the network
     * down returns the dirty copy.
     */
    @Throws(SendbirdException::class)
    fun <T : BaseChannel> getChannel(
        channelType: ChannelType,
        forced: Boolean,
        channelUrl: String,
        allowCache: Boolean,
        useCacheForEmpty: Boolean = false,
        useWithoutCache: Boolean = false,
    ): T {
        Logger.debug("getChannel url: $channelUrl internal: $forced, allowCache: $allowCache")
        if (channelUrl.isEmpty()) {
            val exception = InvalidArgumentsException("channelUrl shouldn't be empty.")
            Logger.error(exception.message)
            throw exception
        }

        if (allowCache) {
            val channel = channelCache.getBaseChannel(channelUrl) as? T
            if (channel != null && channel.isDirty.not()) {
                Logger.debug("fetching channel from cache: ${channel.url}")
                return channel
            }
        }
        val request = when (channelType) {
            ChannelType.OPEN -> OpenChannelRequest(channelUrl, forced, useWithoutCache)
            ChannelType.GROUP -> GroupChannelRequest(channelUrl, forced, useCacheForEmpty, useWithoutCache)
            ChannelType.FEED -> FeedChannelRequest(channelUrl, forced, useWithoutCache)
        }
        Logger.debug("fetching channel from api: $channelUrl")
        val response = requestQueue.send(request).get()

        when (response) {
            is Response.Success -> {
                Logger.debug("return from remote")
                return createChannel(channelType, response.value)
            }

            is Response.Failure -> {
                if (allowCache) {
                    val cachedChannel = channelCache.getBaseChannel(channelUrl) as? T
                    if (cachedChannel != null) {
                        Logger.debug("remote failed. return dirty cache ${cachedChannel.url}")
                        return cachedChannel
                    }
                }

                throw response.error
            }
        }
    }

    /**
     * Runs only when the channel status asks for a config sync. The first page starts from the
     * saved timestamp, or with a null token if none is saved, and nextToken is followed while
     * hasMore; generateSequence stops at the first null, so a failed page ends paging. Each page
     * is applied and its timestamp saved before the next page is requested.
     */
    private fun updateAppConfigs() {
        Logger.debug("updateAppConfigs() configSyncNeeded=${context.channelStatus?.configSyncNeeded}")
        if (context.channelStatus?.configSyncNeeded == true) {
            val ts = AppLifecyclePrefs.getLong("KEY_CURRENT_APP_CONFIG_TS")?.toLong()
            generateSequence(getAppSettings(ts?.let { PageToken.Timestamp<Long, String>(it) })) {
                if (it.hasMore) getAppSettings(PageToken.Token(it.nextToken)) else null
            }.forEach {
                processConfigs(it.configs)
                AppLifecyclePrefs.putLong("KEY_CURRENT_APP_CONFIG_TS", it.timestamp)
            }
        }
    }

    /**
     * forced selects the internal broadcasters, otherwise the public ones, and the key is removed
     * from all three of that set. The first non-null handler in the order checked is returned.
     */
    fun unsubscribe(forced: Boolean, key: String): BaseChannelHandler? = if (forced) {
        val sync = internalGroupChannelHandlers.unsubscribe(key)
        val local = internalFeedChannelHandlers.unsubscribe(key)
        internalChannelHandlers.unsubscribe(key)
        sync ?: local
    } else {
        val connect = groupChannelHandlers.unsubscribe(key)
        val group = openChannelHandlers.unsubscribe(key)
        val open = feedChannelHandlers.unsubscribe(key)

        connect ?: group ?: open
    }

    /**
     * Reaches internal group and feed handlers, then public group and open handlers, then public
     * feed handlers only when includeFeedChannelHandlers is set; internalChannelHandlers are
     * reached only through broadcastInternal.
     */
    fun broadcast(includeFeedChannelHandlers: Boolean = true, block: (BaseChannelHandler) -> Unit) {
        internalGroupChannelHandlers.broadcast(block)
        internalFeedChannelHandlers.broadcast(block)
        groupChannelHandlers.broadcast(block)
        openChannelHandlers.broadcast(block)
        if (includeFeedChannelHandlers) {
            feedChannelHandlers.broadcast(block)
        }
    }

    /**
     * Feed events go to internal feed handlers first, then public ones.
     */
    fun broadcastFeedChannel(block: (FeedChannelHandler) -> Unit) {
        internalFeedChannelHandlers.broadcast(block)
        feedChannelHandlers.broadcast(block)
    }

    /**
     * Internal feed handlers only; used for the current user's own read receipts.
     */
    fun broadcastFeedChannelInternal(block: (InternalFeedChannelHandler) -> Unit) {
        internalFeedChannelHandlers.broadcast(block)
    }

    /**
     * Group events go to internal group handlers first, then public ones.
     */
    fun broadcastGroupChannel(block: (GroupChannelHandler) -> Unit) {
        internalGroupChannelHandlers.broadcast(block)
        groupChannelHandlers.broadcast(block)
    }

    /**
     * Reaches all three internal broadcasters and no public handler.
     */
    fun broadcastInternal(block: (InternalChannelHandler) -> Unit) {
        internalGroupChannelHandlers.broadcast(block)
        internalFeedChannelHandlers.broadcast(block)
        internalChannelHandlers.broadcast(block)
    }

    /**
     * Only public open channel handlers exist, so this has a single target.
     */
    private fun broadcastOpenChannel(block: (OpenChannelHandler) -> Unit) {
        openChannelHandlers.broadcast(block)
    }

    /**
     * The broadcaster is picked by handler type, checked open, then group, then feed; a handler of
     * none of these types is not registered, and internal handlers are never registered here.
     */
    fun subscribe(key: String, handler: BaseChannelHandler) {
        if (handler is OpenChannelHandler) {
            openChannelHandlers.subscribe(key, handler)
        } else if (handler is GroupChannelHandler) {
            groupChannelHandlers.subscribe(key, handler)
        } else if (handler is FeedChannelHandler) {
            feedChannelHandlers.subscribe(key, handler)
        }
    }

    /**
     * Removal and the queuing of user-cache cleanup happen under the collections lock; the cleanup
     * itself takes the same lock later on userWriteExecutor.
     */
    fun removeCollection(collection: BaseCollection) {
        Logger.debug("removeCollection. collections: ${collection.instanceId}")
        synchronized(collections) {
            collections.remove(collection)

            removeUserCache(collection)
        }
    }

    fun initializeDatabase(context: Context, handler: DatabaseCallbacks) {
        channelCache.initializeDatabase(context, handler)
    }

    /**
     * The list is copied and cleared under the lock before each collection is disposed. Then sync
     * stops, handlers are dropped, and both executors get shutdownNow, which interrupts running
     * tasks and discards queued ones such as pending user DB writes.
     */
    fun destroy() {
        Logger.debug("destroy")
        synchronized(collections) {
            val disposingCollections = collections.toList()
            collections.clear()
            for (collection in disposingCollections) {
                collection.dispose(true)
            }
        }

        channelCache.stopSync()
        openChannelHandlers.unsubscribeAll(true)
        groupChannelHandlers.unsubscribeAll(true)
        feedChannelHandlers.unsubscribeAll(true)
        internalGroupChannelHandlers.unsubscribeAll(true)
        internalFeedChannelHandlers.unsubscribeAll(true)
        cacheWriteExecutor.shutdownNow()
        userWriteExecutor.shutdownNow()
    }

    /**
     * Resolves a channel only for BaseCommands that require one. cacheExisted is read before
     * getChannel, because getChannel may fetch and store the channel and hasChannel would then be
     * true. A missing URL becomes an empty string, getChannel throws, and the pair is (null,
     * false); handlers treat a null channel as nothing to do, except channel events, which take
     * the not-found path. completionHandler runs after dispatch for every command.
     */
    override fun onCommand(command: Command, completionHandler: () -> Unit) {
        val (channel, cacheExisted) = if (command is BaseCommand && command.requiresChannel) {
            val channelUrl = command.json.getStringOrDefault("channel_url", "")
            val cacheExisted = channelCache.hasChannel(channelUrl)
            val type = ChannelType.from(command.json.getStringOrDefault("channel_type", ""))
            try {
                Pair(getChannel<BaseChannel>(type, true, channelUrl, true), cacheExisted)
            } catch (e: SendbirdException) {
                Logger.dev(e)
                Pair(null, false)
            }
        } else {
            Pair(null, false)
        }
        Logger.debug("onEvent(command: $command, channel: ${channel?.toSummaryString()}, cacheExisted: $cacheExisted)")
        when (command) {
            is InternalCommand -> handleInternalCommand(command)
            is ReactionEventCommand -> handleReactionCommand(command, channel)
            is ChannelExcludedCommand -> {
                if (command.isUnread) {
                    handleReceivedUnreadCommand(command, channel, cacheExisted)
                } else {
                    handleReceivedReadCommand(command, channel, cacheExisted)
                }
            }
            is DeliveryReceiptCommand -> handleDeliveryEvent(command, channel, cacheExisted)
            is ThreadInfoCommand -> handleReceivedThreadInfoCommand(command, channel)
            is ChannelEventCommand -> {
                if (channel == null) {
                    handleChannelEventCommandIfChannelNotExist(command.event)
                } else {
                    handleChannelEvent(command, channel, cacheExisted)
                }
            }

            is SimpleCommand -> handleNewMessage(command, channel, cacheExisted)
            is UpdateMessageCommand -> handleUpdatedMessage(command, channel, cacheExisted)
            is DeleteMessageCommand -> handleDeletedMessage(command, channel)
            is MemberCountCommand -> handleMemberCountUpdated(command)
            is PollEventCommand -> handlePollUpdateEvent(command, channel)
            is VoteCommand -> handlePollVoteEvent(command, channel)
            is UserEventCommand -> handleUserEvent(command)
            else -> {
            }
        }
        completionHandler.invoke()
    }

    /**
     * Needs a current user. Collections with another userId are gathered, removed from the list
     * and disposed while the lock is still held.
     */
    private fun clearCollectionsOfOtherUser() {
        context.currentUser?.let { currentUser ->
            synchronized(collections) {
                val disposingList = mutableListOf<BaseCollection>()
                for (collection in collections) {
                    if (collection.userId != currentUser.userId) {
                        disposingList.add(collection)
                    }
                }
                collections.removeAll { it.userId != currentUser.userId }
                for (collection in disposingList) {
                    Logger.warning("Logged in with different userId. disposing ${collection.instanceId}")
                    collection.dispose(true)
                }
            }
        }
    }

    /**
     * Only group channel collections are cleaned; the work is queued on userWriteExecutor, and the
     * filter excludes this collection by identity in case it is still listed.
     */
    private fun removeUserCache(l: BaseCollection) {
        Logger.debug("removeUserCache. collections: ${l.instanceId}")
        if (l is GroupChannelCollection) {
            userWriteExecutor.submitSafely {
                synchronized(collections) {
                    // Only channels that no other collection still shows lose their cached users.
                    val keys = collections.asSequence()
                        .filterIsInstance<GroupChannelCollection>()
                        .filterNot { l === it }
                        .flatMap { it.channelListState.channelUrls }
                        .toSet()
                    val channelUrls = l.channelListState.channelUrls
                    // URLs shown only by this collection: this one shows {a, b, c} and another
                    // shows {b}, so the users of a and c are removed.
                    val differKeys = channelUrls - keys.intersect(channelUrls)
                    channelCache.removeUsersOfChannels(differKeys.toList())
                }
            }
        }
    }
}
