/*
 * Builds and runs the schema SQL for the defaultevents table. It has nine columns: id as the
 * primary key, resetDuration as an INTEGER defaulting to 0, and the rest as VARCHAR. create only
 * adds the table if it is missing, while recreate drops it and builds it again, which discards its
 * rows.
 */
package com.usabilla.sdk.ubform.db.campaign.defaultevent

import android.database.sqlite.SQLiteDatabase
import com.usabilla.sdk.ubform.utils.ext.sqliteFlow
import schema.TableSchema

internal class DefaultEventTable : TableSchema {

    internal val tableName = "defaultevents"

    internal val dropTemplate = "DROP TABLE IF EXISTS %s"

    /**
     * There are ten placeholders: the table name, then nine columns, and the eighth column gets
     * the INTEGER DEFAULT 0 type.
     */
    internal val createTemplate =
        "CREATE TABLE IF NOT EXISTS %s " +
            "(%s VARCHAR PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
            "%s INTEGER DEFAULT 0, %s VARCHAR);"

    override fun create(sqLiteDatabase: SQLiteDatabase) = sqliteFlow(sqLiteDatabase) { db ->
        db.execSQL(createStatement())
    }

    override fun recreate(sqLiteDatabase: SQLiteDatabase) = sqliteFlow(sqLiteDatabase) { db ->
        db.execSQL(dropStatement())
        // Dropping first is required, because the IF NOT EXISTS create would otherwise keep the
        // old table and its rows.
        db.execSQL(createStatement())
    }

    internal fun createStatement(): String {
        // The order of these arguments decides each column's type: id takes the primary key and
        // resetDuration, the eighth column, takes INTEGER DEFAULT 0. Moving a name here changes
        // the schema.
        return String.format(
            createTemplate,
            tableName,
            "id",
            "targetingId",
            "campaignId",
            "campaignFormId",
            "modules",
            "bannerPosition",
            "createdAt",
            "resetDuration",
            "lastModifiedAt"
        )
    }

    internal fun dropStatement(): String {
        return String.format(dropTemplate, tableName)
    }

    companion object
}
