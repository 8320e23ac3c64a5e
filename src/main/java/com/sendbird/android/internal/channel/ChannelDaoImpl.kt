/*
 * Stores group channels in one SQLite table keyed by channel_url. Reads go through the reader
 * database and writes through the writer database, both passed to SqlDao. Rows are written by
 * toContentValues, which fills typed columns via ChannelValuesSink and then adds the serialized
 * blob and channel type. Rows are read back by read, which deserializes the blob and reattaches
 * the synced range and rowid. Multi-row work runs inside transaction blocks so each batch commits
 * as one, and the purge-offset reset is a single UPDATE built with CASE branches.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.channel.visitChannel
import com.sendbird.android.internal.caching.ChannelValuesSink
import com.sendbird.android.internal.caching.NoSyncedRange
import com.sendbird.android.internal.caching.SelectionBuilder
import com.sendbird.android.internal.caching.SyncedRange
import com.sendbird.android.internal.caching.transaction
import log.LogCategory
import log.Logger2
import sendbird.storage.SqlColumns
import app.chat.storage.ChannelDao
import app.chat.storage.SqlDao
import app.chat.storage.SqlPlaceholders

internal class ChannelDaoImpl(
    writer: SQLiteDatabase, reader: SQLiteDatabase,
) : SqlDao<BaseChannel>(writer, reader), ChannelDao {

    private val tableName: String = "sendbird_channel_table"

    /**
     * Passing a null where clause and null args removes every row in the channel table.
     */
    override fun clear() {
        delete("sendbird_channel_table", null, null)
    }

    /**
     * Returns (channel_url, custom_type) pairs. A "global" entry drops the custom_type filter, so
     * ["global","a"] returns every row, while ["a","b"] adds custom_type IN (?, ?). An empty list
     * returns nothing without touching the database.
     */
    override fun findPairs(customTypes: List<String>): List<Pair<String, String>> {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")

        if (customTypes.isEmpty()) {
            return emptyList()
        }

        return reader.transaction {
            val result = mutableListOf<Pair<String, String>>()
            val allCustomTypes = customTypes.contains("global")
            val filteredTypes = customTypes.toMutableList().apply {
                remove("global")
            }

            val queryBuilder = SQLiteQueryBuilder().apply {
                tables = "sendbird_channel_table"
            }
            val selectionBuilder = SelectionBuilder(queryBuilder)
            if (!allCustomTypes && filteredTypes.isNotEmpty()) {
                selectionBuilder.addIn("custom_type", filteredTypes)
            }

            val builtQuery = selectionBuilder.build()
            builtQuery.query(reader, arrayOf("channel_url", "custom_type"), null, selectionBuilder.args.toTypedArray(), null, null, null).use { cursor ->
                while (cursor.moveToNext()) {
                    // Indexes 0 and 1 follow the projection order channel_url, custom_type.
                    val channelUrl = cursor.getString(0)
                    val customType = cursor.getString(1)
                    result.add(channelUrl to customType)
                }
            }

            result
        }
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl")

        // Only the first matching row is read. A null cursor or no match gives null, as does a row
        // whose blob fails to deserialize in read.
        return query("sendbird_channel_table", SqlColumns.syncColumns, "channel_url = ?", arrayOf(channelUrl), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                read(cursor)
            } else {
                null
            }
        }
    }

    override fun updateTimestamps(messagePurgeOffset: Map<String, Long>) {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")

        // An empty map returns before a transaction is opened; otherwise the whole reset runs as
        // one UPDATE statement.
        if (messagePurgeOffset.isEmpty()) {
            return
        }

        writer.transaction {
            val (query, params) = createResetLastMessageQuery(messagePurgeOffset)
            writer.execSQL(query, params)
        }
    }

    override fun removeChannels(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false with no write; otherwise every channel goes through
        // insertChannel inside one writer transaction and the result is true.
        if (channels.isEmpty()) {
            return false
        }

        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")

        return writer.transaction {
            for (channel in channels.toList()) {
                insertChannel(channel)
            }
            true
        }
    }

    override fun getChannels(): List<BaseChannel> {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::fetchAll()")

        val result = mutableListOf<BaseChannel>()
        return reader.transaction {
            val cursor = query("sendbird_channel_table", SqlColumns.syncColumns, null, null, null)
            // A null or empty cursor returns an empty list, closing the cursor first because the
            // use block below is skipped.
            if ((cursor?.count ?: 0) == 0) {
                cursor?.close()
                return@transaction emptyList()
            }

            cursor?.use {
                // A fresh cursor sits before the first row, so moveToFirst positions it before the
                // loop walks rows until isAfterLast.
                if (!it.isAfterLast) {
                    it.moveToFirst()
                }
                while (!it.isAfterLast) {
                    // Rows whose blob fails to deserialize give null and are skipped without
                    // ending the loop.
                    read(it)?.also { channel -> result.add(channel) }
                    it.moveToNext()
                }
            }
            result
        }
    }

    override fun insertChannel(channel: BaseChannel): Long {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::upsert() ${channel.url}")

        // Open channels are not written to the table and report row id 0.
        if (channel is OpenChannel) {
            return 0L
        }

        val contentValues = toContentValues(channel)
        // Insert is tried first. The catch treats a SQLException as an existing row and overwrites
        // it by channel_url, then returns the channel's recorded rowId, or 0 when none is set.
        val inserted = try {
            val rowId = super.insert("sendbird_channel_table", contentValues)
            channel.rowId = rowId
            rowId
        } catch (e: SQLException) {
            // The row already exists, so update it instead.
            update("sendbird_channel_table", contentValues, "channel_url = ?", arrayOf(channel.url))
            channel.rowId ?: 0L
        }
        return inserted
    }

    override fun existsChannel(channelUrl: String): Boolean {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        // A null projection selects all columns, and only the row count matters. A null cursor
        // gives false.
        return query("sendbird_channel_table", null, "channel_url = ?", arrayOf(channelUrl), null)?.use { cursor ->
            cursor.count > 0
        } ?: false
    }

    override fun countChannels(channelUrls: List<String>): Int {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}")

        // Each url is deleted through deleteChannel in one writer transaction, and the summed row
        // counts are returned; for example, urls a and b with only a stored give 1. An empty list
        // returns 0 without a transaction.
        if (channelUrls.isEmpty()) {
            return 0
        }

        var deleted = 0
        return writer.transaction {
            for (url in channelUrls) {
                deleted += deleteChannel(url)
            }
            deleted
        }
    }

    fun deleteChannel(channelUrl: String): Int {
        Logger2.i(LogCategory.DB, ">> BaseChannelDaoImpl::delete(), channelUrl=$channelUrl}")

        return delete("sendbird_channel_table", "channel_url = ?", arrayOf(channelUrl))
    }

    fun read(cursor: Cursor): BaseChannel? {
        // If the blob does not deserialize, null is returned and the remaining columns are not
        // read.
        val channel = BaseChannel.deserialize(cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))) ?: return null

        val oldest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
        val latest = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
        // Both bounds must be positive to form a synced range; a zero in either gives
        // NoSyncedRange. For example, oldest 100, latest 200 and prev_done 1 yield
        // SyncedRange(100, 200, true).
        if (oldest > 0L && latest > 0L) {
            val prevDone = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
            visitChannel(channel, SyncedRange(oldest, latest, prevDone))
        } else {
            visitChannel(channel, NoSyncedRange)
        }

        // rowid is read only if the projection includes it. A missing column is logged and the
        // channel is still returned.
        try {
            channel.rowId = cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
        } catch (error: IllegalStateException) {
            Logger2.e("Failed to get rowId from cursor: ${Log.getStackTraceString(error)}")
        } catch (error: IllegalArgumentException) {
            Logger2.e("Failed to get rowId from cursor: ${Log.getStackTraceString(error)}")
        }

        return channel
    }

    fun toContentValues(content: BaseChannel): ContentValues {
        val contentValues = ContentValues()

        // The sink fills columns first, then serialized_data and channel_type are put, so they
        // replace any same-named value the sink wrote.
        visitChannel(content, ChannelValuesSink(contentValues))
        contentValues.put("serialized_data", content.serializedData)
        contentValues.put("channel_type", content.channelType.value)

        return contentValues
    }

    /**
     * Builds a SQL query to reset the last messages for channels.
     *
     * Resets message info if the purge offset >= last message timestamp.
     * - By custom type: When a custom type is provided, clear the last messages for channels with the same custom type
     *      if the purge offset is more than or equal to the `last_message_ts`.
     * - Global clearing: When no custom type is given, clear the last messages for all channels
     *      if the purge offset is more than or equal to the `last_message_ts`.
     */
    private fun createResetLastMessageQuery(
        messagePurgeOffset: Map<String, Long>,
    ): Pair<String, Array<String>> {
        // A "global" key also drops the custom_type IN filter from WHERE, so every channel with a
        // last message is considered.
        val hasAllFilter = messagePurgeOffset.contains("global")
        val filteredTypes = messagePurgeOffset.keys.toMutableList().apply {
            remove("global")
        }
        val params = mutableListOf<String>()

        // Params are added in placeholder order: the per-type pairs and global offset for the
        // first CASE, the same again for the second CASE, then the IN list. For example, {a:50,
        // global:80} gives params a, 50, 80, a, 50, 80 and no IN clause.
        val query = buildString {
            append("UPDATE sendbird_channel_table SET ")

            // Update has_last_message flag based on custom_type or global conditions
            append("has_last_message = CASE ")
            // CASE takes the first true WHEN, so a per-type match wins. A channel above its own
            // type's offset can still be reset by a larger global offset.
            filteredTypes.forEach { type ->
                messagePurgeOffset[type]?.let {
                    append("WHEN custom_type = ? AND last_message_ts <= ? THEN 0 ")
                    params.add(type)
                    params.add(it.toString())
                }
            }
            messagePurgeOffset["global"]?.let {
                append("WHEN last_message_ts <= ? THEN 0 ")
                params.add(it.toString())
            }
            // ELSE keeps the current value for rows that no branch matches.
            append("ELSE has_last_message END, ")

            // Update last_message_ts based on custom_type or global conditions
            append("last_message_ts = CASE ")
            filteredTypes.forEach { type ->
                messagePurgeOffset[type]?.let {
                    // Reset rows take created_at divided by 1000 as their last_message_ts.
                    append("WHEN custom_type = ? AND last_message_ts <= ? THEN created_at / 1000 ")
                    params.add(type)
                    params.add(it.toString())
                }
            }
            messagePurgeOffset["global"]?.let {
                append("WHEN last_message_ts <= ? THEN created_at / 1000 ")
                params.add(it.toString())
            }
            append("ELSE last_message_ts END ")

            // Add WHERE clause for custom types or global filter
            append("WHERE has_last_message = 1 ")
            if (!hasAllFilter && filteredTypes.isNotEmpty()) {
                // Without a global key, only the listed custom types are updated. Their names go
                // last in params to match the IN placeholders.
                append("AND custom_type IN ${SqlPlaceholders.placeholders(filteredTypes.size)}")
                params.addAll(filteredTypes)
            }
            append(";")
        }

        return query to params.toTypedArray()
    }
}
