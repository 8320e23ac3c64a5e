package app.chat.storage

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/**
 * A wrapper for [SQLiteDatabase] holding a writer and a reader connection.
 */
abstract class SqlDao<T>(val writer: SQLiteDatabase, val reader: SQLiteDatabase) {

    companion object

    /**
     * Insert a row into the database.
     *
     * @param tableName Name of table the data should be added to
     *
     * @return The row ID of the newly added row, or -1 if an error occurred.
     */
    fun insert(tableName: String, contentValues: ContentValues?): Long {
        return writer.insertOrThrow(tableName, null, contentValues)
    }

    /**
     * Query multiple rows in the database.
     *
     * @return Rows of the query result
     */
    fun query(
        tableName: String,
        columns: Array<String>?,
        where: String?,
        whereArgs: Array<String>?,
        orderBy: String?
    ): Cursor {
        // Reads use the reader connection with no GROUP BY or HAVING; the caller must close the
        // returned Cursor.
        return reader.query(tableName, columns, where, whereArgs, null, null, orderBy)
    }

    /**
     * Update multiple rows in the database.
     *
     * @return The number of updated rows.
     */
    fun update(
        tableName: String,
        contentValues: ContentValues,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        // With CONFLICT_IGNORE, a row whose update would break a constraint is skipped instead of
        // aborting the statement.
        return writer.updateWithOnConflict(
            tableName,
            contentValues,
            where,
            whereArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        )
    }

    /**
     * Return the number of rows in a table.
     *
     * @return The number of rows in a table.
     */
    fun count(tableName: String, where: String?, whereArgs: Array<String>?): Int {
        // use closes the cursor; a null cursor or one with no first row both yield 0.
        return (
            if (where == null) {
                // With a null where, the whole table is counted and whereArgs are not bound.
                reader.rawQuery("SELECT COUNT(*) FROM $tableName", null)
            } else {
                // where is placed into the SQL text as given; its ? marks are bound from whereArgs
                // in order.
                reader.rawQuery("SELECT COUNT(*) FROM $tableName WHERE $where", whereArgs)
            }
        )?.use { cursor: Cursor ->
            if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else {
                0
            }
        } ?: 0
    }

    /**
     * Delete multiple rows in the database
     *
     * @return The number of affected rows.
     */
    fun delete(tableName: String, where: String?, whereArgs: Array<String>?): Int {
        // A null where deletes every row in the table.
        return writer.delete(tableName, where, whereArgs)
    }
}
