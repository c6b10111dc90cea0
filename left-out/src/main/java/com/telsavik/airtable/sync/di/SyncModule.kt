/*
 * Wires the sync subcomponent's graph. The scoped web client container is built from the
 * application context and the native model events proxy, and the scoped web sync API and the
 * per-request content utility are built on top of it. Event streams are read from existing objects
 * rather than created here: the date-column and table-view streams come from provider interfaces
 * bound to NativeModelEventsProxyImpl, and console messages come from the container. Every binding
 * except appUpgradeUtil carries @SyncInternal, matching SyncComponent's accessors.
 */
package com.telsavik.airtable.sync.di

import android.content.Context
import android.webkit.ConsoleMessage

import com.telsavik.airtable.component.view.airtableviews.TableViewEvent
import com.telsavik.airtable.dagger.ApplicationContext
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.sync.AppUpgradeUtil
import com.telsavik.airtable.sync.AppUpgradeUtilImpl
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.ModelSyncApiWrapperImpl
import com.telsavik.airtable.sync.NativeModelEventsProxy
import com.telsavik.airtable.sync.NativeModelEventsProxyImpl
import com.telsavik.airtable.sync.ProvidesDateColumnRangeChangedObservable
import com.telsavik.airtable.sync.ProvidesTableViewObservable
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.airtable.sync.WebContentUtil
import com.telsavik.airtable.sync.WebSyncApi

import dagger.Binds
import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
abstract class SyncModule {

    @Binds
    abstract fun appUpgradeUtil(
        appUpgradeUtilImpl: AppUpgradeUtilImpl
    ): AppUpgradeUtil

    companion object {

        @SyncInternal
        @SyncSingleton
        @Provides
        fun provideWebClientContainer(
            @ApplicationContext context: Context,
            @SyncInternal nativeModelEventsProxy: NativeModelEventsProxy,
        ): WebClientContainer = WebClientContainer(
            context,
            nativeModelEventsProxy,
        )

        @SyncInternal
        @SyncSingleton
        @Provides
        fun provideWebSyncApi(
            @SyncInternal webClientContainer: WebClientContainer,
        ): WebSyncApi = WebSyncApi(
            webClientContainer = webClientContainer,
        )

        /**
         * This binding is unscoped, so each request builds a new WebContentUtil, although every
         * one of them wraps the component's single container and API.
         */
        @SyncInternal
        @Provides
        fun webContentUtil(
            @SyncInternal webClientContainer: WebClientContainer,
            @SyncInternal webSyncApi: WebSyncApi,
        ): WebContentUtil = WebContentUtil(
            webClientContainer = webClientContainer,
            webSyncApi = webSyncApi,
        )

        /**
         * This binding is unscoped, so each request reads the provider's property again. The
         * provider itself is the scoped binding further down.
         */
        @SyncInternal
        @Provides
        fun provideDateColumnsChangedObservable(
            @SyncInternal provider: ProvidesDateColumnRangeChangedObservable,
        ): Observable<DateColumnRangeChangedEvent> = provider.dateColumnsChangedObservable

        @SyncInternal
        @Provides
        fun provideTableViewEventObservable(
            @SyncInternal provider: ProvidesTableViewObservable,
        ): Observable<TableViewEvent> = provider.tableViewEventObservable

        @SyncInternal
        @Provides
        fun provideConsoleMessagesObservable(
            @SyncInternal webClientContainer: WebClientContainer,
        ): Observable<ConsoleMessage> = webClientContainer.consoleMessagesObservable
    }

    @SyncInternal
    @Binds
    abstract fun provideAppUpgradeUtil(
        appUpgradeUtilImpl: AppUpgradeUtilImpl
    ): AppUpgradeUtil

    @SyncInternal
    @Binds
    abstract fun provideModelSyncApiWrapper(
        modelSyncApiWrapper: ModelSyncApiWrapperImpl
    ): ModelSyncApiWrapper


    @SyncInternal
    @Binds
    abstract fun provideNativeModelEventsProxy(
        nativeModelEventsProxyImpl: NativeModelEventsProxyImpl,
    ): NativeModelEventsProxy

    @SyncSingleton
    @SyncInternal
    @Binds
    abstract fun provideDateColumnsChangedObservableProvider(
        nativeModelEventsProxy: NativeModelEventsProxyImpl,
    ): ProvidesDateColumnRangeChangedObservable

    @SyncSingleton
    @SyncInternal
    @Binds
    abstract fun provideTableViewObservableProvider(
        nativeModelEventsProxy: NativeModelEventsProxyImpl,
    ): ProvidesTableViewObservable
}
