/*
 * Declares what callers can do with the network client: start and end the connection, send user
 * messages, and send requests. A request can be sent in three ways: waiting for the result,
 * getting a Future, or passing a callback. It also offers session, user, readiness and validity
 * queries and registration of message listeners.
 */
package app.connection

import chat.callbacks.MessageListener
import com.google.gson.m_2
import com.sendbird.android.auth.i_2
import com.sendbird.android.auth.internal.utils.u_2
import com.sendbird.android.auth.network.client.n_2
import com.sendbird.android.auth.network.connection.z_2
import command.BaseCommand
import command.BaseUserCommand
import exception.SendbirdException
import java.util.concurrent.Future
import net.rentarex.CommandFactory2
import net.rentarex.RequestConfig
import user.CurrentUser

internal interface NetworkClient {
	fun connect()
	fun reconnect()
	fun stop()
	fun disconnect()
	/**
	 * paramsHash, onSent and onError are all nullable, so a message can be sent without either
	 * callback.
	 */
	fun sendUserMessage(
		channelUrl: String,
		message: String,
		data: String,
		customType: String,
		user: CurrentUser,
		paramsHash: String?,
		onSent: (() -> Unit)?,
		onError: ((CurrentUser, SendbirdException) -> Unit)?,
	)
	fun isLoggedIn(): Boolean
	/**
	 * Returns the possibly null result directly instead of through a Future or callback.
	 */
	fun sendAndWait(request: RequestConfig): u_2<m_2>?
	fun send(request: RequestConfig, path: String? = null): Future<u_2<m_2>?>
	/**
	 * Unlike the Future overload, this returns nothing, so the result can come back only through
	 * callback.
	 */
	fun send(request: RequestConfig, path: String? = null, callback: n_2<m_2>? = null)
	fun setOption(option: CommandFactory2)
	fun getSessionKey(): String?
	fun getCurrentUser(): i_2
	fun isConnected(): Boolean
	fun addListener(listener: MessageListener)
	fun handleCommand(reason: z_2, callback: (() -> Unit)?)
	fun requestProfile(force: Boolean, command: BaseUserCommand, callback: n_2<BaseCommand>?)
	fun isValidKey(key: String): Boolean
	fun isReady(): Boolean
}
