/*
 * Gives subclasses generic insert, query, update, count and delete helpers over any named table,
 * sending writes through writer and reads through reader. Each helper hands its arguments straight
 * to SQLite and returns the raw result: a row id, a cursor or an affected-row count.
 */
package chat.cache

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

abstract class BaseDao<T>(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase,
) {
    fun insert(
        tableName: String,
        values: ContentValues?,
    ): Long {
        // insertOrThrow throws on failure instead of returning -1.
        return writer.insertOrThrow(tableName, null, values)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor {
        // Group-by and having are passed as null, and the caller must close the returned cursor.
        return reader.query(tableName, columns, selection, selectionArgs, null, null, sortOrder)
    }

    fun update(
        tableName: String,
        values: ContentValues,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        // With CONFLICT_IGNORE, a row that would break a constraint is skipped instead of failing
        // the statement.
        return writer.updateWithOnConflict(
            tableName,
            values,
            selection,
            selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE,
        )
    }

    fun count(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        val cursor =
            if (selection == null) {
                reader.rawQuery("SELECT COUNT(*) FROM $tableName", null)
            } else {
                reader.rawQuery("SELECT COUNT(*) FROM $tableName WHERE $selection", selectionArgs)
            }
        // use closes the cursor, and a result with no first row yields 0.
        return cursor?.use {
            if (it.moveToFirst()) it.getInt(0) else 0
        } ?: 0
    }

    fun delete(
        tableName: String,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        return writer.delete(tableName, selection, selectionArgs)
    }

    companion object
}
