package app.util2

import com.sendbird.android.SendbirdChat

object UserFilters {
    @JvmStatic
    fun <T> Collection<T>?.toArrayList(): List<T>? {
        return this?.let { ArrayList<T>(it) }
    }

    /**
     * When SendbirdChat.I() is null nothing is removed, since no id equals null.
     */
    fun <T> List<T>.excludeCurrentUser(idSelector: (T) -> String): List<T> {
        return filterNot {
            idSelector(it) == SendbirdChat.I()?.n()
        }
    }

    fun <T> Collection<T>.joinIds(): String {
        return kotlin.collections.w_2.q0(this).joinToString(",")
    }
}
