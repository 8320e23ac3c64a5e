/*
 * Pulls group-channel changelogs page by page on a worker thread and hands each parsed page to the
 * callback. It stops when no pages remain or the sync is no longer running. The first page token
 * comes from the stored credentials, and each page's next token replaces it. An invalid-token
 * error (400111) clears the credentials and retries from a fresh key, up to a limit. The sync ends
 * DONE once every page has been read, and DISPOSED otherwise.
 */
package com.sendbird.android.internal.caching.sync

import androidx.annotation.WorkerThread
import com.sendbird.android.auth.internal.utils.PageToken
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.HttpClientType
import com.sendbird.android.internal.caching.sync.BaseSync.ResultCallback
import com.sendbird.android.internal.channel.ChannelEventProcessor
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.ChangeLogsParams
import exception.SendbirdException
import log.LogCategory
import log.Logger2
import app.messages.MyGroupChangeLogsRequest
import app.storage.AuthCredentials
import app.storage.CredentialKeyFactory

internal class ChannelChangeLogsSync(
    context: SendbirdContext,
    channelManager: ChannelEventProcessor,
    private val params: ChangeLogsParams,
    private val tokenDataSource: AuthCredentials,
    private val keepInMemory: Boolean
) : BaseSync<ChannelChangeLogsResult>(context, channelManager) {

    override val syncName: String
        get() = ChannelChangeLogsSync::class.simpleName ?: ""
    /**
     * Counts retries after error 400111 within one run, and is reset to zero at the start of run.
     */
    private var retryCount = 0
    private var cacheEnabled = true

    @Synchronized
    @WorkerThread
    @Throws(SendbirdException::class)
    override fun run(callback: ResultCallback<ChannelChangeLogsResult>?) {
        retryCount = 0
        Logger2.e(">> ChannelChangeLogsSync::run()")
        setLifeCycle(LifeCycle.RUNNING)
        // If no starting key can be built, run returns before any request is sent; the finally
        // block is not reached yet, so the state stays RUNNING.
        var pageToken: PageToken<String, Long> = CredentialKeyFactory.toAuthKey(tokenDataSource) ?: return
        var hasMore = true
        try {
            while (hasMore && isRunningChecked) {
                Logger2.e("retryCount: $retryCount")
                val changeLogsResult = try {
                    val changeLogs = getMyGroupChangeLogsBlocking(pageToken)
                    // A null or empty next token ends the loop even when has_more is true, because
                    // there is no token to request the following page with.
                    if (changeLogs.token.isNullOrEmpty()) {
                        Logger2.i(
                            LogCategory.CHANNEL_SYNC,
                            "token is [${changeLogs.token}]. turning off hasMore (actual ${changeLogs.hasMore})."
                        )
                        hasMore = false
                    } else {
                        pageToken = PageToken.Token(changeLogs.token)
                        hasMore = changeLogs.hasMore
                    }
                    changeLogs
                } catch (ex: Exception) {
                    Logger2.e("channel changelog api error with token: $ex")
                    // Only 400111 is retried, after clearing the credentials and building a new
                    // key: the first and second failures continue the loop, and the third
                    // rethrows. Any other error is wrapped in SendbirdException.
                    if ((ex is SendbirdException) && (ex.code == 400111)) {
                        tokenDataSource.clearCredentials()
                        pageToken = CredentialKeyFactory.toAuthKey(tokenDataSource) ?: throw ex
                        if (++retryCount < 3) {
                            continue
                        }
                        Logger2.e("exceeded max retry count.")
                        throw ex
                    }
                    throw SendbirdException(ex)
                }
                if (callback != null) {
                    callback.onResult(changeLogsResult)
                }
            }
        } finally {
            // If hasMore is still true, the loop stopped early through an exception or the
            // lifecycle check, so the sync ends DISPOSED; otherwise it ends DONE.
            if (hasMore) {
                setLifeCycle(LifeCycle.DISPOSED)
            } else {
                setLifeCycle(LifeCycle.DONE)
            }
        }
        Logger2.e("retryCount: $retryCount")
    }

    @Throws(Exception::class)
    private fun getMyGroupChangeLogsBlocking(pageToken: PageToken<String, Long>): ChannelChangeLogsResult {
        Logger2.e("getMyGroupChannelChangeLogsBlocking($pageToken)")
        val request = MyGroupChangeLogsRequest(
            token = pageToken,
            params = params,
            urlInfo = mainContext.urlInfo,
            httpClientType = HttpClientType.BACK_SYNC
        ).also {
            // explicitRequest follows cacheEnabled, which setCacheEnabled can change between runs.
            it.explicitRequest = cacheEnabled
        }

        return when (val response = requestOrThrow(request)) {
            is Response.Success -> {
                ChannelChangeLogsResult.parse(channelManager, response.value, keepInMemory)
            }
            is Response.Failure -> throw response.error
        }
    }

    // A changelog request needs either a token or a positive default timestamp.
    @Throws(SendbirdException::class)
    override fun checkValid() {
        super.checkValid()
        Logger2.e(">> ChannelChangeLogsSync::checkValid()")
        val token = tokenDataSource.getToken()
        // The value from getUserId serves as the fallback timestamp, and a null becomes -1. An
        // empty token together with 0 or a null value therefore throws 400111.
        if (token.isNullOrEmpty() && (tokenDataSource.getUserId() ?: -1L) <= 0L) {
            Logger2.e("token is null or empty (${tokenDataSource.getToken()}) and defaultTimestamp is less than 0 (${tokenDataSource.getUserId()}).")
            throw SendbirdException("Invalid token and ts", 400111)
        }
    }

    fun setCacheEnabled(isEnabled: Boolean) {
        cacheEnabled = isEnabled
    }

    override fun toString(): String {
        return "ChannelChangeLogsSync(params=$params, tokenDataSource=$tokenDataSource) ${super.toString()}"
    }
}
