/*
 * Maps the row data and application status repository interfaces to their implementations.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.lib.ApplicationStatusRepository
import com.telsavik.airtable.lib.ApplicationStatusRepositoryImpl
import com.telsavik.airtable.sync.RowDataRepository
import com.telsavik.airtable.sync.RowDataRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface SyncRepositoryModule {
    /**
     * Unscoped, so each injection gets a new RowDataRepositoryImpl unless that class carries its
     * own scope.
     */
    @Binds
    fun provideRowDataRepository(rowDataRepositoryImpl: RowDataRepositoryImpl): RowDataRepository

    /**
     * This is the same singleton-scoped class that SyncCoreModule binds as
     * ApplicationStatusReporter.
     */
    @Binds
    @Singleton
    fun provideApplicationStatusRepository(applicationStatusRepositoryImpl: ApplicationStatusRepositoryImpl): ApplicationStatusRepository
}
