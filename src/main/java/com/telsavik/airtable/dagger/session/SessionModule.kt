/*
 * Binds seven session-level interfaces to their implementation classes through abstract @Binds
 * methods, so consumers depend only on the interface. No method is scoped, so sharing follows each
 * implementation's own binding. Each implementation class still needs its own binding, such as an
 * injectable constructor, for these to resolve.
 */
package com.telsavik.airtable.dagger.session

import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentPresenter
import com.telsavik.airtable.activity.detail.attachment.list.CellAttachmentPresenterImpl
import com.telsavik.airtable.lib.EnterpriseRepository
import com.telsavik.airtable.lib.EnterpriseRepositoryImpl
import com.telsavik.airtable.lib.FeatureFlagDataProviderImpl
import com.telsavik.airtable.lib.ForeignTableRowsRepository
import com.telsavik.airtable.lib.ForeignTableRowsRepositoryImpl
import com.telsavik.airtable.model.api.ApplicationLoader
import com.telsavik.airtable.model.api.ApplicationLoaderImpl
import com.telsavik.airtable.model.api.EnterpriseFeatureProviderImpl
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.session.SessionLaunchUtility
import com.telsavik.airtable.model.session.SessionLaunchUtilityImpl

import dagger.Binds
import dagger.Module

@Module
interface SessionModule {
    @Binds
    fun provideApplicationLoader(loaderImpl: ApplicationLoaderImpl): ApplicationLoader

    @Binds
    fun provideFeatureFlagDataProvider(
        featureFlagDataProvider: FeatureFlagDataProviderImpl
    ): FeatureFlagDataProvider

    @Binds
    fun providesEnterpriseFeatureFlagProvider(
        enterpriseFeatureFlagProvider: EnterpriseFeatureProviderImpl
    ): EnterpriseFeatureProvider

    /**
     * ForeignTableRowsRepository is bound here but has no accessor in SessionDependencies, so it
     * reaches code only through injection within the graph.
     */
    @Binds
    fun provideForeignTableRowsRepository(
        repo: ForeignTableRowsRepositoryImpl
    ): ForeignTableRowsRepository

    @Binds
    fun providesCellAttachmentPresenter(
        cellAttachmentPresenter: CellAttachmentPresenterImpl
    ): CellAttachmentPresenter

    @Binds
    fun provideEnterpriseRepository(
        enterpriseRepository: EnterpriseRepositoryImpl
    ): EnterpriseRepository

    @Binds
    fun provideSessionLaunchUtility(
        sessionLaunchUtilityImpl: SessionLaunchUtilityImpl
    ): SessionLaunchUtility
}
