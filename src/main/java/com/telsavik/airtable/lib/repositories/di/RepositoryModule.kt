/*
 * Tells Dagger which concrete class to hand out whenever a repository interface is requested in
 * this layer. Most entries are abstract @Binds methods that alias an implementation or plugin
 * class to its interface, so Dagger must be able to build that parameter type itself, for example
 * through an @Inject constructor. Two page repositories instead get @Provides factories in the
 * companion object, which build them from their core counterparts. No binding here carries a scope
 * annotation, so each instance's lifetime depends on the bound class or, for the two factories, on
 * @Reusable.
 */
package com.telsavik.airtable.lib.repositories.di

import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepositoryImpl
import com.telsavik.airtable.lib.repositories.airtableviews.TableViewsDelegate
import com.telsavik.airtable.lib.repositories.airtableviews.TableViewsPlugin
import com.telsavik.airtable.lib.repositories.airtableviews.local.CoreViewRepository
import com.telsavik.airtable.lib.repositories.airtableviews.local.CoreViewRepositoryImpl
import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepository
import com.telsavik.airtable.lib.repositories.airtableviews.local.LocalViewRepositoryPlugin
import com.telsavik.airtable.lib.repositories.applications.ActiveApplicationIdProvider
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepositoryImpl
import com.telsavik.airtable.lib.repositories.applications.local.LocalApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.local.LocalApplicationRepositoryPlugin
import com.telsavik.airtable.lib.repositories.columns.local.CoreColumnRepository
import com.telsavik.airtable.lib.repositories.columns.local.CoreColumnRepositoryImpl
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.CorePageRepository
import com.telsavik.airtable.lib.repositories.pages.LocalPageRepository
import com.telsavik.airtable.lib.repositories.rowactivity.CoreRowActivityRepository
import com.telsavik.airtable.lib.repositories.rowactivity.CoreRowActivityRepositoryImpl
import com.telsavik.airtable.lib.repositories.rows.CoreRowRepository
import com.telsavik.airtable.lib.repositories.rows.CoreRowRepositoryImpl
import com.telsavik.airtable.lib.repositories.rows.LocalRowRepository
import com.telsavik.airtable.lib.repositories.rows.LocalRowRepositoryPlugin
import com.telsavik.airtable.lib.repositories.rowsequences.CoreRowSequenceRepository
import com.telsavik.airtable.lib.repositories.rowsequences.CoreRowSequenceRepositoryImpl
import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.CoreBillingPlanRepository
import com.telsavik.airtable.lib.repositories.sessions.billingplan.local.CoreBillingPlanRepositoryImpl
import com.telsavik.airtable.lib.repositories.tables.local.CoreTableRepository
import com.telsavik.airtable.lib.repositories.tables.local.CoreTableRepositoryImpl
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepository
import com.telsavik.airtable.lib.repositories.tables.local.LocalTableRepositoryPlugin
import com.telsavik.airtable.lib.repositories.workflows.CoreWorkflowTriggerConnectionsRepository
import com.telsavik.airtable.lib.repositories.workflows.CoreWorkflowTriggerConnectionsRepositoryImpl
import com.telsavik.airtable.lib.repositories.workspaces.CoreWorkspaceRepository
import com.telsavik.airtable.lib.repositories.workspaces.CoreWorkspaceRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
internal interface RepositoryModule {

    @Binds
    fun providesSignedAttachmentUrlRepository(
        signedAttachmentUrlRepository: SignedAttachmentUrlRepositoryImpl
    ): SignedAttachmentUrlRepository

    @Binds
    fun provideTableViewsDelegate(
        tableViewsPlugin: TableViewsPlugin,
    ): TableViewsDelegate

    /**
     * The Local* interfaces here and below are satisfied by plugin classes rather than Impl
     * classes. Changing which class backs one only requires changing the parameter type of its
     * method.
     */
    @Binds
    fun provideLocalViewRepository(
        localViewRepositoryPlugin: LocalViewRepositoryPlugin,
    ): LocalViewRepository

    /**
     * Binds one interface to another rather than to a concrete class. Injecting
     * ActiveApplicationIdProvider yields whatever object the graph supplies for
     * ApplicationRepository, so that type needs its own binding or injectable constructor.
     */
    @Binds
    fun provideActiveApplicationIdProvider(
        applicationRepository: ApplicationRepository,
    ): ActiveApplicationIdProvider

    @Binds
    fun provideLocalApplicationRepository(
        localApplicationRepositoryPlugin: LocalApplicationRepositoryPlugin,
    ): LocalApplicationRepository

    @Binds
    fun provideLocalTableRepository(
        localTableRepositoryPlugin: LocalTableRepositoryPlugin
    ): LocalTableRepository

    @Binds
    fun providesCoreApplicationRepository(
        coreApplicationRepository: CoreApplicationRepositoryImpl
    ): CoreApplicationRepository

    @Binds
    fun providesCoreBillingPlanRepository(
        coreBillingPlanRepository: CoreBillingPlanRepositoryImpl
    ): CoreBillingPlanRepository

    companion object {
        @Provides
        @Reusable
        fun provideLocalPageRepository(
            corePageRepository: CorePageRepository
        ): LocalPageRepository = LocalPageRepository(corePageRepository)

        /**
         * Built the same way from CorePageBundleRepository, which Dagger must be able to provide
         * from elsewhere in the graph.
         */
        @Provides
        @Reusable
        fun provideLocalPageBundleRepository(
            corePageBundleRepository: CorePageBundleRepository
        ): LocalPageBundleRepository = LocalPageBundleRepository(corePageBundleRepository)
    }

    /**
     * From here on, the Core* bindings follow the same Impl-to-interface aliasing. The order in
     * which bindings are declared has no effect on how Dagger resolves them.
     */
    @Binds
    fun providesCoreTableRepository(coreTableRepository: CoreTableRepositoryImpl): CoreTableRepository

    @Binds
    fun providesCoreViewRepository(
        coreViewRepository: CoreViewRepositoryImpl
    ): CoreViewRepository

    @Binds
    fun providesCoreWorkspaceRepository(
        coreWorkspaceRepository: CoreWorkspaceRepositoryImpl
    ): CoreWorkspaceRepository

    @Binds
    fun providesCoreRowRepository(
        coreRowRepository: CoreRowRepositoryImpl
    ): CoreRowRepository
    @Binds
    fun providesCoreRowActivityRepository(
        coreRowActivityRepository: CoreRowActivityRepositoryImpl
    ): CoreRowActivityRepository

    @Binds
    fun provideLocalRowRepository(
        localRowRepositoryPlugin: LocalRowRepositoryPlugin,
    ): LocalRowRepository

    @Binds
    fun providesCoreColumnRepository(
        coreColumnRepository: CoreColumnRepositoryImpl
    ): CoreColumnRepository

    @Binds
    fun providesCoreRowSequenceRepository(
        coreRowSequenceRepository: CoreRowSequenceRepositoryImpl
    ): CoreRowSequenceRepository

    /**
     * Adding a repository means adding one more method like this. A second binding for the same
     * return type would make Dagger report a duplicate binding.
     */
    @Binds
    fun providesCoreWorkflowTriggerConnectionsRepository(
        coreWorkflowTriggerConnectionsRepository: CoreWorkflowTriggerConnectionsRepositoryImpl
    ): CoreWorkflowTriggerConnectionsRepository
}
