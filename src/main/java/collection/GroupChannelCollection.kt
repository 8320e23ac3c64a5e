/*
 * Extends unregister so that, after the base steps, channelManager.w0 is also called with
 * channelUrl.
 */
package collection

import com.sendbird.android.channel.GroupChannel
import logging.Logger2

internal class GroupChannelCollection : ChannelCollection<GroupChannel>() {

    companion object

    private lateinit var channelUrl: String

    override fun unregister() {
        super.unregister()
        Logger2.log("unregister")
        channelManager.w0(true, channelUrl)
    }

}
