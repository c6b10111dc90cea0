/*
 * Moves the schema from version 2 to 3 by only adding a document preview table keyed on four
 * columns.
 */
package com.telsavik.airtable.libdb

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AirtableRoomDatabase_AutoMigration_2_3_Impl : Migration {
  public constructor() : super(2, 3)

  public override fun migrate(connection: SQLiteConnection) {
    // Version 4 drops this table again; IF NOT EXISTS tolerates the table already existing.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DocumentPreviewSessionEntity` (`applicationId` TEXT NOT NULL, `rowId` TEXT NOT NULL, `columnId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, `expirationTime` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`applicationId`, `rowId`, `columnId`, `attachmentId`))")
  }
}
