/*
 * Gives logged-in activities a Dagger injector built from the app's current session and exposes
 * session-scoped model objects through injected providers. createInjector builds a model provider
 * from the session component, wraps it with an ActivityModule for this activity, and inject then
 * fills the fields. The getters call Provider.get on every access, so they return what the
 * component supplies at that moment rather than a value captured at injection.
 */
package com.telsavik.airtable.activity.base

import com.telsavik.airtable.app.AirtableApp
import com.telsavik.airtable.dagger.ActivityModule
import com.telsavik.airtable.dagger.DaggerLoggedInActivityComponent
import com.telsavik.airtable.dagger.DaggerModelProvider
import com.telsavik.airtable.dagger.LoggedInActivityComponent
import com.telsavik.airtable.dagger.LoggedInViewComponent
import com.telsavik.airtable.dagger.SessionComponent
import com.telsavik.airtable.model.api.AirtableView
import com.telsavik.airtable.model.api.Application
import com.telsavik.airtable.model.api.ApplicationMutator
import com.telsavik.airtable.model.api.MobileSession
import com.telsavik.airtable.model.api.Table
import com.telsavik.airtable.model.api.TableDataManager
import com.telsavik.airtable.model.api.Template
import java.util.function.Supplier
import javax.inject.Inject
import javax.inject.Provider

/**
 * An [AirtableBaseActivity] whose injector is built from the active session component.
 */
abstract class LoggedInAirtableActivity : AirtableBaseActivity<LoggedInActivityComponent>() {

    /**
     * Like every lateinit field here, reading it before inject has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activeSession: MobileSession

    @Inject
    lateinit var activeTableProvider: Provider<Table>

    fun getActiveTable(): Table = activeTableProvider.get()

    @Inject
    lateinit var activeViewProvider: Provider<AirtableView>

    fun getActiveView(): AirtableView = activeViewProvider.get()

    @Inject
    lateinit var activeTableDataManagerProvider: Provider<TableDataManager>

    /**
     * A property getter with no backing value, so each read calls get on the provider again.
     */
    val activeTableDataManager: TableDataManager
        get() = activeTableDataManagerProvider.get()

    @Inject
    lateinit var activeApplicationProvider: Provider<Application>

    fun getActiveApplication(): Application = activeApplicationProvider.get()

    @Inject
    lateinit var activeApplicationMutatorProvider: Provider<ApplicationMutator>

    fun getActiveApplicationMutator(): ApplicationMutator = activeApplicationMutatorProvider.get()

    @Inject
    lateinit var activeTemplateProvider: Provider<Template>

    fun getActiveTemplate(): Template = activeTemplateProvider.get()

    @Inject
    lateinit var loggedInViewComponent: LoggedInViewComponent

    override fun inject() {
        // The base class's injection runs first, then injector.inject(this) fills this class's
        // @Inject fields.
        super.inject()
        injector.inject(this)
    }

    override fun createInjector(): LoggedInActivityComponent {
        // The cast requires the hosting Application to be an AirtableApp, otherwise it throws
        // ClassCastException.
        val sessionComponent: SessionComponent = (application as AirtableApp).activeSessionComponent
        // The Supplier lambdas look up the session manager's active base-application and workspace
        // components only when invoked, not when this injector is built.
        val modelProvider =
            DaggerModelProvider.builder()
                .sessionComponent(sessionComponent)
                .baseApplicationComponentProvider(Supplier { sessionComponent.sessionManager().activeBaseApplicationComponent })
                .workspaceComponentProvider(Supplier { sessionComponent.sessionManager().activeWorkspaceComponent })
                .build()

        return DaggerLoggedInActivityComponent.builder()
            .modelProvider(modelProvider)
            .activityModule(ActivityModule(this, this))
            .build()
    }
}
