/*
 * Callback for a tapped inbox row, given the message and its adapter position.
 */
package app.inbox2

import com.dalnevan.uae.model.InboxMessage

interface InboxItemClickListener {
    fun onInboxItemClick(message: InboxMessage, position: Int)
}
