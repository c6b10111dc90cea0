/*
 * Builds a single Room database per singleton component and hands out its DAOs for injection. Both
 * DAO providers read from that shared database instance. The set contribution gathers every DAO
 * that implements BaseDao, so callers can inject them together; each DAO shown here implements
 * onLogout as a delete-all query.
 */
package com.telsavik.airtable.libdb

import android.content.Context
import androidx.room.Room
import com.telsavik.airtable.libdb.search.RecentlyOpenedRowDao
import com.telsavik.airtable.libdb.search.SearchTermDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.multibindings.ElementsIntoSet
import javax.inject.Singleton

@Module
interface DatabaseModule {

    companion object {

        @Provides
        @Singleton
        fun provideAppDatabase(@ApplicationContext context: Context): AirtableRoomDatabase {
            // Manual migrations are spread from an array into addMigrations. Without a fallback
            // setting, Room fails to open the database if any version step has no migration.
            return Room.databaseBuilder(
                context,
                AirtableRoomDatabase::class.java,
                APP_DATABASE_NAME
            ).addMigrations(
                *airtableRoomDatabaseManualMigrations
            ).build()
        }

        /**
         * Unscoped, so each injection asks the singleton database for its DAO again.
         */
        @Provides
        fun provideSearchQueryDao(
            database: AirtableRoomDatabase,
        ): SearchTermDao = database.searchQueryDao()

        @Provides
        fun provideRecentlyOpenedRowDao(
            database: AirtableRoomDatabase,
        ): RecentlyOpenedRowDao = database.recentlyOpenedRowDao()

        /**
         * ElementsIntoSet merges these two DAOs into the multibound Set<BaseDao>, and other
         * modules can add more DAOs to it.
         */
        @Provides
        @ElementsIntoSet
        fun provideBaseDaos(
            recentlyOpenedRowDao: RecentlyOpenedRowDao,
            serachTermDao: SearchTermDao,
        ): Set<BaseDao> = setOf(
            recentlyOpenedRowDao,
            serachTermDao,
        )
    }
}

/**
 * File name of the SQLite database. Changing it makes the app open a new, empty database.
 */
private const val APP_DATABASE_NAME = "app_database"
