/*
 * Tells Dagger how to build the sync layer's core services. The abstract @Binds methods map
 * implementation classes onto their interfaces, and the companion object's @Provides functions
 * construct or select values that need code. Bindings marked @Singleton are created once per
 * scoped component and then reused; the unscoped ones are resolved again at each injection.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.android.core.lib.interfaces.PrefsReader
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableIdGenerator
import com.telsavik.airtable.lib.ApplicationStatusReporter
import com.telsavik.airtable.lib.ApplicationStatusRepositoryImpl
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.lib.RequestStoreImpl
import com.telsavik.airtable.sync.AppUpgradeUtil
import com.telsavik.airtable.sync.AppUpgradeUtilImpl
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.ModelSyncApiWrapperImpl
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.airtable.sync.WebSyncApi
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Singleton

@Module
interface SyncCoreModule {
    /**
     * Scoped, so every RequestStore injection within the component shares one RequestStoreImpl
     * instance.
     */
    @Binds
    @Singleton
    fun providesRequestStore(requestStoreImpl: RequestStoreImpl): RequestStore

    /**
     * SyncRepositoryModule also binds ApplicationStatusRepositoryImpl, there under
     * ApplicationStatusRepository.
     */
    @Binds
    @Singleton
    fun provideApplicationStatusReporter(applicationStatusRepositoryImpl: ApplicationStatusRepositoryImpl): ApplicationStatusReporter

    @Binds
    fun provideModelSyncApiWrapper(modelSyncApiWrapper: ModelSyncApiWrapperImpl): ModelSyncApiWrapper

    @Binds
    fun appUpgradeUtil(appUpgradeUtilImpl: AppUpgradeUtilImpl): AppUpgradeUtil

    companion object {
        @Provides
        @Singleton
        fun provideWebSyncApi(
            webClientContainer: WebClientContainer,
            sharedPrefsReader: PrefsReader,
        ) = WebSyncApi(
            webClientContainer = webClientContainer,
            prefsReader = sharedPrefsReader,
        )

        @Provides
        fun provideIdGenerator(): AirtableIdGenerator =
            AirtableElementUtils

        /**
         * This is an unqualified Single<String>, so any plain Single<String> request in the graph
         * receives the web client's hyperbaseSha. Being unscoped, the property is read again at
         * each injection.
         */
        @Provides
        fun provideHyperbaseCodeVersion(webClientContainer: WebClientContainer): Single<String> =
            webClientContainer.hyperbaseSha
    }
}
