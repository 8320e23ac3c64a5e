package app.cache

import com.sendbird.android.internal.channel.i_2
import com.sendbird.android.internal.main.e_2

/**
 * Holds the context and the channel manager.
 */
internal class ManagerHolder(private val context: e_2, private val channelManager: i_2) {
}
