/*
 * Holds fixed column-name arrays for sync, message and joined message-user queries.
 */
package sendbird.storage

object SqlColumns {
    private val SYNC_COLUMNS = arrayOf(
        "rowid", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done",
        "serialized_data"
    )

    private val MESSAGE_COLUMNS = arrayOf("message", "custom_type", "serialized_data")

    private val USER_COLUMNS = arrayOf("user_updated_at", "serialized_data")

    /**
     * Aliases both serialized_data columns so joined rows keep message and user blobs apart.
     */
    private val JOIN_COLUMNS = arrayOf("sendbird_message_table.serialized_data AS serialized_data", "sendbird_user_table.serialized_data AS user_serialized_data")

    /**
     * Returns the shared array itself, not a copy.
     */
    fun getSyncColumns(): Array<String> {
        return SYNC_COLUMNS
    }

    fun getMessageColumns(): Array<String> {
        return MESSAGE_COLUMNS
    }

    fun getJoinColumns(): Array<String> {
        return JOIN_COLUMNS
    }
}
