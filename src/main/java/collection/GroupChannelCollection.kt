package collection

import com.sendbird.android.channel.r_2
import logging.Logger2

internal class GroupChannelCollection : ChannelCollection<r_2>() {

    companion object

    private lateinit var channelUrl: String

    /**
     * This also removes the channelUrl key, after the base keys are gone.
     */
    override fun unregister() {
        super.unregister()
        Logger2.log("unregister")
        channelManager.w0(true, channelUrl)
    }

}
