/*
 * Builds and runs the schema SQL for the defaulteventqueue table, which has an id primary key and
 * a createdAt column, both VARCHAR. Each statement is made by filling a template with the table
 * and column names, and sqliteFlow runs it against the given database.
 */
package com.usabilla.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.usabilla.sdk.ubform.utils.ext.sqliteFlow
import schema.TableSchema

internal class DefaultEventQueueTable : TableSchema {

    internal val tableName = "defaulteventqueue"

    internal val dropTemplate = "DROP TABLE IF EXISTS %s"

    /**
     * The placeholders take the table name, then the primary-key column, then the second column,
     * in that order.
     */
    internal val createTemplate = "CREATE TABLE IF NOT EXISTS %s (%s VARCHAR PRIMARY KEY, %s VARCHAR);"

    override fun create(sqLiteDatabase: SQLiteDatabase) = sqliteFlow(sqLiteDatabase) { db ->
        db.execSQL(createStatement())
    }

    override fun recreate(sqLiteDatabase: SQLiteDatabase) = sqliteFlow(sqLiteDatabase) { db ->
        db.execSQL(dropStatement())
        // The drop runs first because CREATE TABLE IF NOT EXISTS would leave an existing table and
        // its rows in place.
        db.execSQL(createStatement())
    }

    /**
     * With the values above this yields "CREATE TABLE IF NOT EXISTS defaulteventqueue (id VARCHAR
     * PRIMARY KEY, createdAt VARCHAR);".
     */
    internal fun createStatement(): String {
        return String.format(
            createTemplate,
            tableName,
            "id",
            "createdAt"
        )
    }

    internal fun dropStatement(): String {
        return String.format(dropTemplate, tableName)
    }

    companion object
}
