package resource

/** State of a value being loaded, with a resting state ([Idle]) before any load. */
sealed class Resource2<out T> {
    data object Idle : Resource2<Nothing>()

    data object ResourceLoading : Resource2<Nothing>()

    data class Success<out T>(val data: T) : Resource2<T>() {
        val value: T get() = data
    }

    data class Error(val value: Throwable?) : Resource2<Nothing>()
}
