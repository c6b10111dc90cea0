/*
 * Dagger module that binds repository interfaces to their implementations, so injecting an
 * interface yields the matching Impl class.
 */
package com.telsavik.airtable.repositories

import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor
import com.telsavik.airtable.lib.repositories.rows.CellUpdateBlockingRepository
import com.telsavik.airtable.repositories.common.interfaces.ReadForPagesExecutorImpl
import com.telsavik.airtable.repositories.row.CellUpdateBlockingRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
interface AppRepositoriesModule {

    @Binds
    fun providesCellUpdateBlockingRepository(cellUpdateBlockingRepositoryImpl: CellUpdateBlockingRepositoryImpl): CellUpdateBlockingRepository

    @Binds
    fun providesReadForPagesExecutor(readForPagesExecutor: ReadForPagesExecutorImpl): ReadForPagesExecutor
}
