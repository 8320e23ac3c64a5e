/*
 * Wraps three handler types in proxies that forward each callback, with its arguments unchanged,
 * to the wrapped handler through runWithStackTrace, so every callback takes the same
 * SendbirdChat.J() branch and any failure carries extra stack frames.
 */
package app.util2

import exception.SendbirdException

fun com.sendbird.android.handler.j_2.wrapMessageHandler(): com.sendbird.android.handler.j_2 {
    val wrapper = com.sendbird.android.handler.j_2 { message, exception ->
        this@wrapMessageHandler.runWithStackTrace {
            it.a(message, exception)
        }
    }
    return wrapper
}

fun com.sendbird.android.handler.k_2.wrapChannelHandler(): com.sendbird.android.handler.k_2 {
    val wrapper = object : com.sendbird.android.handler.k_2 {
        override fun a(message: com.sendbird.android.message.FileMessage?, e: SendbirdException?) {
            this@wrapChannelHandler.runWithStackTrace {
                it.a(message, e)
            }
        }

        override fun c(first: Int, second: Int, third: Int) {
            this@wrapChannelHandler.runWithStackTrace {
                it.c(first, second, third)
            }
        }
    }
    return wrapper
}

fun com.sendbird.android.handler.l_2.wrapErrorHandler(): com.sendbird.android.handler.l_2 {
    val wrapper = object : com.sendbird.android.handler.l_2 {
        // The receiver type is non-null here, so runWithStackTrace never skips the forwarded call.
        override fun a(message: com.sendbird.android.message.FileMessage?, exception: SendbirdException?) {
            this@wrapErrorHandler.runWithStackTrace {
                it.a(message, exception)
            }
        }

        override fun b(id: String?, first: Int, second: Int, third: Int) {
            this@wrapErrorHandler.runWithStackTrace {
                it.b(id, first, second, third)
            }
        }
    }
    return wrapper
}
