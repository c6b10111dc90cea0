/*
 * Exposes the session's currently active model objects (table, view, workspace, base application,
 * template) to injection, each as a nullable value. Table and view values come through their
 * active component: the component provider reads it from the session manager, and the dependent
 * providers unwrap it with ?., so no active component yields null for every derived value.
 * Workspace and base application are pulled from a Supplier at provision time. None of these
 * bindings is scoped, so each injection re-reads the current session state rather than caching an
 * earlier one.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.AirtableView
import com.telsavik.airtable.model.api.AirtableViewMutator
import com.telsavik.airtable.model.api.Application
import com.telsavik.airtable.model.api.ApplicationMutator
import com.telsavik.airtable.model.api.Table
import com.telsavik.airtable.model.api.TableDataManager
import com.telsavik.airtable.model.api.Template
import com.telsavik.airtable.model.api.Workspace
import dagger.Module
import dagger.Provides
import java.util.function.Supplier

@Module
object ActiveModelModule {

    /**
     * Returns null when the session has no active table; the table and data manager providers
     * below then also return null.
     */
    @Provides
    fun provideActiveTableComponent(
        sessionComponent: SessionDependencies
    ): TableComponent? = sessionComponent.sessionManager().activeTableComponent

    @Provides
    fun provideActiveTable(
        tableComponent: TableComponent?
    ): Table? = tableComponent?.table()

    @Provides
    fun provideActiveTableDataManager(
        tableComponent: TableComponent?
    ): TableDataManager? = tableComponent?.tableDataManager()

    @Provides
    fun provideActiveViewComponent(
        sessionComponent: SessionDependencies
    ): AirtableViewComponent? = sessionComponent.sessionManager().activeViewComponent

    @Provides
    fun provideActiveView(
        viewComponent: AirtableViewComponent?
    ): AirtableView? = viewComponent?.airtableView()

    @Provides
    fun provideActiveViewMutator(
        viewComponent: AirtableViewComponent?
    ): AirtableViewMutator? = viewComponent?.mutator()

    /**
     * get() runs on every provision, and a null dependency gives a null workspace rather than an
     * error.
     */
    @Provides
    fun provideActiveWorkspace(
        workspaceComponentProvider: Supplier<WorkspaceDependency>
    ): Workspace? = workspaceComponentProvider.get()?.workspace()

    @Provides
    fun provideActiveBaseApplication(
        baseApplicationComponentProvider: Supplier<BaseApplicationDependency>
    ): Application? = baseApplicationComponentProvider.get()?.application()

    @Provides
    fun provideActiveBaseApplicationMutator(
        baseApplicationComponentProvider: Supplier<BaseApplicationDependency>
    ): ApplicationMutator? = baseApplicationComponentProvider.get()?.mutator()

    /**
     * Read directly from the session manager, with no intermediate component unlike the table and
     * view.
     */
    @Provides
    fun provideActiveTemplate(
        sessionComponent: SessionDependencies
    ): Template? = sessionComponent.sessionManager().activeTemplate
}
