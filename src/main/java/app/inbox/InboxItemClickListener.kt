/*
 * Callback for taps on inbox rows, given the tapped message and its current adapter position.
 */
package app.inbox

import com.dalnevan.uae.model.InboxMessage

interface InboxItemClickListener {
    fun onInboxItemClick(item: InboxMessage, position: Int)
}
