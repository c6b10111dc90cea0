/*
 * Bridges the app-wide graph to the sync subsystem by creating one SyncComponent subcomponent and
 * re-exporting its objects as ordinary bindings. The subcomponent is built from the
 * SyncComponent.Factory with the app's SharedPreferences, and every other provider here takes that
 * one SyncComponent and forwards to one of its accessors. The two event streams are scoped, so all
 * consumers in the app scope share the same Observable instances. The remaining providers are
 * unscoped: each request asks the SyncComponent again, so whether callers share an object depends
 * on how SyncComponent itself provides it.
 */
package com.telsavik.airtable.dagger

import android.content.SharedPreferences
import android.webkit.ConsoleMessage
import com.telsavik.airtable.component.view.airtableviews.TableViewEvent
import com.telsavik.airtable.model.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.sync.NativeModelEventsProxy
import com.telsavik.airtable.sync.WebClientContainer
import com.telsavik.airtable.sync.WebContentUtil
import com.telsavik.airtable.sync.WebSyncApi
import com.telsavik.airtable.sync.di.SyncComponent
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module(subcomponents = [SyncComponent::class])
abstract class ApplicationSyncModule {

    companion object {
        /**
         * AppSingleton scope ensures a single SyncComponent per app component, so all forwarded
         * objects come from the same sync graph.
         */
        @[Provides AppSingleton]
        fun provideSyncComponent(
            syncComponentFactory: SyncComponent.Factory,
            sharedPreferences: SharedPreferences
        ): SyncComponent = syncComponentFactory.syncComponent(sharedPreferences)

        @[Provides AppSingleton]
        /**
         * Scoped so subscribers anywhere in the app observe the same date column range stream.
         */
        fun provideDateColumnRangesStream(
            syncComponent: SyncComponent
        ): Observable<DateColumnRangeChangedEvent> = syncComponent.dateColumnsChangedEventStream()

        @AppSingleton
        @Provides
        fun provideTableViewObservable(
            syncComponent: SyncComponent
        ): Observable<TableViewEvent> = syncComponent.tableViewObservable()

        /**
         * Unscoped forwarding; each injection calls modelSyncApiWrapper() on the shared
         * SyncComponent again.
         */
        @[Provides]
        fun provideModelSyncApiWrapper(
            syncComponent: SyncComponent
        ): ModelSyncApiWrapper = syncComponent.modelSyncApiWrapper()

        @[Provides]
        fun provideWebContentUtil(
            syncComponent: SyncComponent
        ): WebContentUtil = syncComponent.webContentUtil()

        @[Provides]
        fun provideWebClientContainer(
            syncComponent: SyncComponent
        ): WebClientContainer = syncComponent.webClientContainer()

        @[Provides]
        fun provideWebSyncApi(
            syncComponent: SyncComponent
        ): WebSyncApi = syncComponent.webSyncApi()

        @[Provides]
        fun provideNativeModelEventsProxy(
            syncComponent: SyncComponent
        ): NativeModelEventsProxy = syncComponent.nativeModelEventsProxy()

        /**
         * Forwards the SyncComponent's stream of WebView console messages to whoever injects it.
         */
        @[Provides]
        fun provideConsoleMessageObservable(
            syncComponent: SyncComponent
        ): Observable<ConsoleMessage> = syncComponent.consoleMessageObservable()
    }
}
