/*
 * Lists what a ModelProvider exposes on top of ApplicationDependencies: Provider handles for the
 * active session, base application, workspace, table, view and template plus their mutators, and a
 * lookup from table id to TableComponent.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.AirtableView
import com.telsavik.airtable.model.api.AirtableViewMutator
import com.telsavik.airtable.model.api.Application
import com.telsavik.airtable.model.api.ApplicationMutator
import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.model.api.MobileSessionMutator
import com.telsavik.airtable.model.api.Table
import com.telsavik.airtable.model.api.TableDataManager
import com.telsavik.airtable.model.api.Template
import com.telsavik.airtable.model.api.Workspace
import javax.inject.Provider

/** Anything externally injectable from the ModelProvider */
interface ModelProviderDependencies : ApplicationDependencies {
    /**
     * Each get() goes back through the binding instead of returning a value cached at injection
     * time, so callers see what the graph resolves at the moment they ask.
     */
    fun activeSessionMutatorProvider(): Provider<MobileSessionMutator>

    fun activeSessionProvider(): Provider<MobileSession>

    fun applicationMutatorProvider(): Provider<ApplicationMutator>
    fun baseApplicationProvider(): Provider<Application>
    fun workspaceProvider(): Provider<Workspace>
    fun activeTableProvider(): Provider<Table>
    fun activeTableDataManagerProvider(): Provider<TableDataManager>

    fun activeViewProvider(): Provider<AirtableView>
    fun activeViewMutator(): Provider<AirtableViewMutator>
    fun activeTemplate(): Provider<Template>

    fun tableComponentByIdFunction(): (String) -> TableComponent
}
