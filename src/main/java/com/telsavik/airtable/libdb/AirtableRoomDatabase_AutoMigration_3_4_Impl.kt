/*
 * Moves version 3 to 4: drops the document preview table, then runs the Migration3to4 post-migrate
 * hook.
 */
package com.telsavik.airtable.libdb

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class AirtableRoomDatabase_AutoMigration_3_4_Impl : Migration {
  private val callback: AutoMigrationSpec

  public constructor() : super(3, 4) {
    callback = Migration3to4()
  }

  public override fun migrate(connection: SQLiteConnection) {
    // Without IF EXISTS, this needs the table that the 2→3 step created.
    connection.execSQL("DROP TABLE `DocumentPreviewSessionEntity`")
    callback.onPostMigrate(connection)
  }
}
