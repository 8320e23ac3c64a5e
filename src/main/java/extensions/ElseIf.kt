package extensions

/** This value, or when it is null the value of [block]. */
inline fun <T> T?.elseIf(block: () -> T?): T? = this ?: block()
