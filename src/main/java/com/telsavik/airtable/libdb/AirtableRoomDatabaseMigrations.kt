/*
 * Holds the hand-written 1→2 migration, which rebuilds the recently opened rows table with rowId
 * as its primary key.
 */
package com.telsavik.airtable.libdb

import androidx.room.migration.Migration

/**
 * Dropping the table first discards any version-1 rows.
 */
private val Migration1To2 = Migration(1, 2) { database ->
	database.execSQL("""DROP TABLE IF EXISTS `RecentlyOpenedRowEntity`""")
	database.execSQL("""CREATE TABLE IF NOT EXISTS `RecentlyOpenedRowEntity` (`rowId` TEXT NOT NULL, `viewId` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`rowId`))""")
}

val airtableRoomDatabaseManualMigrations: Array<Migration> = arrayOf(
	Migration1To2
)
