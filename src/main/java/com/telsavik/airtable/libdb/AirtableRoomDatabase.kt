/*
 * Declares the Room database at schema version 4 with two entity tables and their DAO accessors,
 * reached from older versions by one manual and two automatic migrations.
 */
package com.telsavik.airtable.libdb

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowEntity
import com.telsavik.airtable.libdb.search.SearchTermDao
import com.telsavik.airtable.libdb.search.SearchTermEntity

/**
 * The chain of 1→2 (manual), 2→3 and 3→4 (automatic) brings a version-1 database up to this
 * version.
 */
@Database(
	entities = [
		SearchTermEntity::class,
		RecentlyOpenedRowEntity::class,
	],
	version = 4,
	autoMigrations = [
		// 1 -> 2 uses a manual migration.
		// 2 -> 3 is a new table being added, no changes requried.
		AutoMigration(from = 2, to = 3),
		AutoMigration(from = 3, to = 4, spec = Migration3to4::class),
	],
	exportSchema = true,
)
abstract class AirtableRoomDatabase: RoomDatabase() {
	abstract fun searchQueryDao(): SearchTermDao

	abstract fun recentlyOpenedRowDao(): RecentlyOpenedRowDao
}
