package userinfo

import android.content.Context
import android.widget.ImageView
import com.dalnevan.uae.util.ImageLoader
import com.sendbird.calls.User

/** How a call shows the person on the other end. */
object UserInfoUtils {
    /** The nickname, or the user id when there is none. */
    @JvmStatic
    fun getDisplayName(user: User?): String = user?.nickname?.takeIf { it.isNotEmpty() } ?: user?.userId.orEmpty()

    /** The user's picture, when the user has one. */
    @JvmStatic
    fun loadProfileImage(context: Context, user: User?, imageView: ImageView) {
        val url = user?.profileUrl
        if (!url.isNullOrEmpty()) ImageLoader.load(url, imageView)
    }
}
