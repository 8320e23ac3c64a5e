/*
 * Builds and runs the schema SQL for the defaulteventtracking table, with an id primary key and
 * trackingData and erasable columns, all VARCHAR. Statements come from templates filled with these
 * names and run through sqliteFlow, and recreate drops the table before creating it again.
 */
package com.usabilla.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.usabilla.sdk.ubform.utils.ext.sqliteFlow
import schema.TableSchema

internal class DefaultEventTrackingTable : TableSchema {

    internal val tableName = "defaulteventtracking"

    internal val dropTemplate = "DROP TABLE IF EXISTS %s"

    /**
     * The placeholders take the table name, then three columns, and only the first column becomes
     * the primary key.
     */
    internal val createTemplate = "CREATE TABLE IF NOT EXISTS %s " +
        "(%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR);"

    override fun create(sqLiteDatabase: SQLiteDatabase) = sqliteFlow(sqLiteDatabase) { db ->
        db.execSQL(createStatement())
    }

    override fun recreate(sqLiteDatabase: SQLiteDatabase) = sqliteFlow(sqLiteDatabase) { db ->
        db.execSQL(dropStatement())
        // This runs after the drop, so the table comes back empty with the current schema.
        db.execSQL(createStatement())
    }

    internal fun createStatement(): String {
        return String.format(
            createTemplate, tableName,
            "id",
            "trackingData",
            "erasable"
        )
    }

    internal fun dropStatement(): String {
        return String.format(dropTemplate, tableName)
    }

    companion object
}
