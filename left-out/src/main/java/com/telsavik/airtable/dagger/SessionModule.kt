/*
 * Wires session services: both foreign-table-rows interfaces map onto
 * ForeignTableRowsRepositoryImpl, the MobileSessionManager is built from the session and that
 * repository, and the MobileSessionMutator from the session, manager and bus. Manager and mutator
 * are @SessionSingleton, so the mutator holds the same manager that other injections get.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.lib.ForeignTableRowsReceiver
import com.telsavik.airtable.lib.ForeignTableRowsRepository
import com.telsavik.airtable.lib.ForeignTableRowsRepositoryImpl
import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.model.api.MobileSessionMutator
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.AirtableBus
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface SessionModule {

    @[Binds]
    fun provideForeignTableRowsReceiver(repo: ForeignTableRowsRepositoryImpl): ForeignTableRowsReceiver

    @[Binds]
    fun provideForeignTableRowsRepository(repo: ForeignTableRowsRepositoryImpl): ForeignTableRowsRepository

    companion object {
        @[Provides SessionSingleton]
        fun provideMobileSessionManager(
            mobileSession: MobileSession,
            repo: ForeignTableRowsRepository,
        ): MobileSessionManager =
            MobileSessionManager(
                mobileSession = mobileSession,
                foreignTableRowsRepository = repo,
            )

        @[Provides SessionSingleton]
        fun provideSessionMutator(
            mobileSession: MobileSession,
            sessionManager: MobileSessionManager,
            airtableBus: AirtableBus,
        ): MobileSessionMutator =
            MobileSessionMutator(mobileSession, sessionManager, airtableBus)
    }
}
