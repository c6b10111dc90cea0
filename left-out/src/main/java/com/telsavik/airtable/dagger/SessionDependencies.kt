/*
 * Lists what a session graph exposes beyond ApplicationDependencies: the MobileSession it was
 * built with, its mutator and manager, the bus passed to its builder, and foreign-table-rows
 * access.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.lib.ForeignTableRowsReceiver
import com.telsavik.airtable.lib.ForeignTableRowsRepository
import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.model.api.MobileSessionMutator
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.sync.AirtableBus

/** Anything externally injectable from within a [MobileSession] */
interface SessionDependencies : ApplicationDependencies {
    fun session(): MobileSession
    fun sessionMutator(): MobileSessionMutator
    fun sessionManager(): MobileSessionManager
    fun bus(): AirtableBus
    /**
     * SessionModule maps this and the repository below onto ForeignTableRowsRepositoryImpl.
     */
    fun foreignTableRowsReceiver(): ForeignTableRowsReceiver
    fun foreignTableRowsRepository(): ForeignTableRowsRepository
}
