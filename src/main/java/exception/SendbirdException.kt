package exception

/**
 * Base exception that carries an error [code] and additional [data].
 * When no code is given, the code of a wrapped [SendbirdException] is reused.
 */
open class SendbirdException : Exception {
    val code: Int
    private val mutableData = HashMap<String, Any>()
    /**
     * Returns a copy, so callers cannot change the stored entries through this map.
     */
    val data: Map<String, Any>
        get() = mutableData.toMap()

    @JvmOverloads
    constructor(message: String?, code: Int = 0) : this(message, code, emptyMap())

    constructor(message: String?, code: Int, data: Map<String, Any>) : super(message) {
        this.code = code
        mutableData.putAll(data)
    }

    constructor(e: Throwable, code: Int = 0) : super(e) {
        // A code of 0 means none was given, so a wrapped SendbirdException's code is reused; its
        // data is not copied.
        this.code = if (code == 0) {
            if (e is SendbirdException) e.code else 0
        } else {
            code
        }
    }

    constructor(message: String?, e: Throwable?, code: Int = 0) : super(message, e) {
        this.code = if (code == 0) {
            if (e is SendbirdException) e.code else 0
        } else {
            code
        }
    }

    override fun toString(): String = "SendbirdException{code=$code, message=$message, data=$data}"
}
