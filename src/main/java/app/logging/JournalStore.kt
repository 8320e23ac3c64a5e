/*
 * Keeps telemetry entries in one SQLite table so they outlast a restart, and hands them out in
 * rowid order. Rows go in through insertEntry, are read a page at a time by readPage, and are
 * removed with deleteUpTo using the rowId that page returned. A caller that deletes only after a
 * successful send keeps unsent rows for its next read.
 */
package app.logging

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.async.SdkEntry
import java.util.Calendar

object JournalStore {

    class JournalPage(
        val entries: List<String>,
        val rowId: Long,
        val hasMore: Boolean
    )

    /**
     * Opened on first use, so the app context must be available by then, and later calls reuse the
     * same handle.
     */
    private val database: SQLiteDatabase by lazy {
        JournalOpenHelper(SdkEntry.requireAppContext()).writableDatabase
    }

    fun readPage(): JournalPage {
        val entries = mutableListOf<Pair<Long, String>>()
        // Asks for 101 rows so that a 101st row shows more remain, without a separate count query.
        val cursor = database.query(
            "journal", arrayOf("rowid","entry"),
            null,null,null,null,"rowid ASC", "101"
        ) ?: return JournalPage(emptyList(), -1L, false)

        cursor.use {
            generateSequence { if (cursor.moveToNext()) cursor else null }
                .map {
                    Pair(cursor.getLong(0), cursor.getString(1)!!)
                }.toCollection(entries)
        }

        // Example: rows with rowids 1 to 101 give the entries of rows 1 to 100, rowId 100 and
        // hasMore true. An empty table gives rowId -1 and hasMore false.
        return JournalPage(
            entries.take(100).map { it.second },
            entries.take(100).lastOrNull()?.first ?: -1L,
            entries.size > 100
        )
    }

    /**
     * Deleting with <= removes the page just read together with any lower rowids.
     */
    fun deleteUpTo(rowId: Long) {
        database.delete(
            "journal",
            "rowid <= ?",
            arrayOf(rowId.toString())
        )
    }

    fun insertEntry(timestamp: Long, entry: String) {
        val values = ContentValues().apply {
            put("timestamp", timestamp)
            put("entry", entry)
        }
        database.insert("journal", null, values)
    }

    class JournalOpenHelper(context: Context): SQLiteOpenHelper(context, "oz-persist", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE journal (timestamp INTEGER NOT NULL, entry TEXT NOT NULL)")
        }

        override fun onOpen(db: SQLiteDatabase) {
            // delete all entries older than 2 weeks
            val twoWeeksAgo = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, -14)
            }.timeInMillis

            db.delete(
                "journal",
                "timestamp < ?",
                arrayOf(twoWeeksAgo.toString())
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // no upgrades
        }
    }

}
