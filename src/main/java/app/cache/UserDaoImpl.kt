/*
 * Caches users in sendbird_user_table through the read and write databases handed to BaseDao.
 * upsertAll turns each entry into column values with buildContentValues and tries an insert. If
 * the insert throws an SQLException, it falls back to updateUser, which rewrites a row only when
 * the stored timestamp is older and the stored hash differs. Both paths write the same columns, so
 * the user_updated_at and user_hash stored on insert are what a later update compares against.
 * clear empties the table.
 */
package app.cache

import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import chat.cache.BaseDao
import chat.cache.UserDao
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.m_2
import com.sendbird.android.channel.n_2
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.internal.caching.a1_2
import com.sendbird.android.internal.caching.b0_2
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.c_2
import com.sendbird.android.message.UserMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import kotlin.reflect.KClass
import logging.LogCategory
import logging.Logger

/**
 * Provides methods to access "sendbird_user_table".
 */
internal class UserDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) : BaseDao<User>(writer, reader), UserDao {
    /**
     * Updates the cached user if the stored row is older and its hash differs.
     *
     * @param userCacheParams The user to be cached and its update time.
     */
    override fun updateUser(userCacheParams: a1_2): Long {
        Logger.log(LogCategory.DB, ">> UserDaoImpl::update() userId:[${userCacheParams.e().n()}]")

        // Builds the full column set from the same two values the insert path uses, so a matching
        // row has every column replaced, including the new timestamp and hash that the next call
        // will compare against.
        val uniqueValues = buildContentValues(userCacheParams.e(), userCacheParams.d())

        // All three conditions must hold. For example, a stored row with user_updated_at 100 and a
        // different hash is replaced by a call carrying 200. A call carrying 100, or one whose
        // hash equals the stored user_hash, changes nothing, so older or unchanged data never
        // overwrites the row.
        return update(
            getTableName(),
            uniqueValues,
            "user_updated_at < ? AND NOT user_hash = ? AND user_id = ?",
            arrayOf(
                userCacheParams.d().toString(),
                userCacheParams.e().o().toString(),
                userCacheParams.e().n()
            )
        )
    }

    /**
     * Inserts the users, falling back to an update when the insert fails.
     *
     * @param userCacheParamsList The users to be cached.
     * @return The users whose rows were written.
     */
    override fun upsertAll(userCacheParamsList: List<a1_2>): List<User> {
        // An empty list returns at once, without logging or touching the database.
        if (userCacheParamsList.isEmpty()) return emptyList()

        Logger.log(LogCategory.DB, ">> UserDaoImpl::upsertAll() count: ${userCacheParamsList.size}")

        val newUserCacheParams = mutableListOf<User>()
        return b0_2.a(writableDatabase) {
            userCacheParamsList.forEach {
                val values = buildContentValues(it.e(), it.d())

                // An insert that throws SQLException is retried through updateUser, so one failing
                // entry does not stop the rest of the batch.
                val row = try {
                    insert(getTableName(), values)
                } catch (e: SQLException) {
                    updateUser(it)
                }

                // Only results above zero count as written. With three entries, where the second
                // insert throws and its update matches no row, the returned list holds the first
                // and third users.
                if (row > 0) newUserCacheParams.add(it.e())
            }
            newUserCacheParams
        }
    }

    /**
     * Deletes all the users on the database.
     */
    override fun clear() {
        Logger.log(LogCategory.DB, ">> UserDaoImpl::clear()")

        delete(getTableName(), null, null)
    }

    /**
     * Every insert, update and delete in this class targets this table name.
     */
    override fun getTableName(): String { return "sendbird_user_table" }

    private fun buildContentValues(user: User, dbUpdatedAt: Long): ContentValues {
        val values = ContentValues()
        // Dispatches on the declared content type, which is always User for this table.
        val contentClass: KClass<*> = User::class
        when (contentClass) {
            BaseChannel::class, m_2::class, GroupChannel::class -> {
                with(user as BaseChannel) {
                    n_2.a(this, com.sendbird.android.internal.caching.x(values))
                    values.put("serialized_data", T())
                    values.put("channel_type", l().value)
                }
            }

            BaseMessage::class, com.sendbird.android.message.r_2::class, com.sendbird.android.message.AdminMessage::class,
            FileMessage::class, UserMessage::class -> {
                with(user as BaseMessage) {
                    values.put("channel_url", k())
                    values.put("channel_type", j().value)
                    values.put("message_id", w())
                    values.put("message", t())
                    values.put("request_id", F())
                    values.put("created_at", m())
                    values.put("updated_at", J())
                    values.put("sending_status", I().value)
                    values.put("notification_message_status", z().value)
                    values.put("custom_type", n())
                    values.put("sender_user_id", L()?.n() ?: "")
                    values.put(
                        "message_type",
                        when (this) {
                            is UserMessage -> MessageTypeFilter.USER.value
                            is c_2 -> MessageTypeFilter.FILE.value
                            is com.sendbird.android.message.AdminMessage -> MessageTypeFilter.ADMIN.value
                            else -> ""
                        }
                    )
                    values.put("parent_message_id", A())
                    values.put("is_reply_to_channel", R())
                    values.put("poll_id", B()?.d() ?: 0L)
                    values.put("serialized_data", h0(setOf("message", "custom_type")))
                    values.put("auto_resend_registered", M())
                    values.put("previous_message_id", C() ?: 0L)
                }
            }

            User::class, Sender::class, Member::class, RestrictedUser::class -> {
                with(user) {
                    values.put("user_id", n())
                    values.put("user_nickname", i())
                    values.put("user_plain_profile_url", j())
                    values.put("user_require_auth", m())
                    // The column takes the caller's dbUpdatedAt rather than a value read from the
                    // user, and updateUser's where clause compares the next call's time against
                    // it.
                    values.put("user_updated_at", dbUpdatedAt)
                    // Stores the same o() result that updateUser checks in NOT user_hash = ?, so
                    // an equal hash blocks later updates.
                    values.put("user_hash", o())
                    values.put("serialized_data", user.r())
                }
            }
        }

        return values
    }
}
