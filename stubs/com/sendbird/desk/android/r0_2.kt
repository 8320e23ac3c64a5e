// Stand-in for the Sendbird Desk Ticket (obfuscated r0_2; the library is not served): Y lists
// the open tickets and d0 the closed ones from an offset. This stand-in keeps no tickets, so
// both lists are empty.
package com.sendbird.desk.android

import exception.SendbirdException

class r0_2 {
    fun interface g_2 {
        fun a(tickets: List<r0_2>?, hasNext: Boolean, e: SendbirdException?)
    }

    fun interface h_2 {
        fun a(tickets: List<r0_2>?, hasNext: Boolean, e: SendbirdException?)
    }

    companion object {
        @JvmStatic
        fun Y(offset: Int, handler: g_2) {
            handler.a(emptyList(), false, null)
        }

        @JvmStatic
        fun d0(offset: Int, handler: h_2) {
            handler.a(emptyList(), false, null)
        }
    }
}
