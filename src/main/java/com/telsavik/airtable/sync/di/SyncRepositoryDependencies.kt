/*
 * Exposes the row data, undoable action and application status reporting repositories;
 * SyncCoreModule binds the status reporter to ApplicationStatusRepositoryImpl.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.lib.ApplicationStatusReporter
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.sync.RowDataRepository

interface SyncRepositoryDependencies {
    fun rowDataRepository(): RowDataRepository
    fun substantialUndoableActionRepository(): SubstantialUndoableActionRepository
    fun applicationStatusReporter(): ApplicationStatusReporter
}
