/*
 * Routes five of the sync layer's event streams through NativeModelEventsProxyImpl. The @Binds
 * methods register that class under five narrow provider interfaces, each scoped @Singleton. The
 * companion's unscoped @Provides functions then read the matching Observable property off those
 * providers, so consumers can inject the Observable type directly. The console message stream is
 * the exception: it comes straight from WebClientContainer rather than from the proxy.
 */
package com.telsavik.airtable.sync.di

import android.webkit.ConsoleMessage
import com.telsavik.airtable.model.lib.api.DateColumnRangeChangedEvent
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.telsavik.airtable.model.lib.events.RowEvent
import com.telsavik.airtable.sync.NativeModelEventsProxyImpl
import com.telsavik.airtable.sync.ProvidesApplicationObservable
import com.telsavik.airtable.sync.ProvidesDateColumnRangeChangedObservable
import com.telsavik.airtable.sync.ProvidesMobileSessionObservable
import com.telsavik.airtable.sync.ProvidesRowObservable
import com.telsavik.airtable.sync.ProvidesWebClientStatusObservable
import com.telsavik.airtable.sync.WebClientContainer
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Singleton

@Module
interface SyncObservableModule {
    @Binds
    @Singleton
    fun provideRowObservableProvider(nativeModelEventsProxy: NativeModelEventsProxyImpl): ProvidesRowObservable

    @Binds
    @Singleton
    fun provideWebClientStatusObservableProvider(nativeModelEventsProxy: NativeModelEventsProxyImpl): ProvidesWebClientStatusObservable

    @Binds
    @Singleton
    fun providesApplicationObservableProvider(nativeModelEventsProxy: NativeModelEventsProxyImpl): ProvidesApplicationObservable

    @Binds
    @Singleton
    fun provideDateColumnsChangedObservableProvider(nativeModelEventsProxy: NativeModelEventsProxyImpl): ProvidesDateColumnRangeChangedObservable

    @Binds
    @Singleton
    fun provideMobileSessionObservableProvider(nativeModelEventsProxy: NativeModelEventsProxyImpl): ProvidesMobileSessionObservable

    companion object {
        /**
         * Unscoped, so the property is read on every injection, and each caller gets whatever
         * Observable the provider holds at that moment.
         */
        @Provides
        fun provideDateColumnsChangedObservable(provider: ProvidesDateColumnRangeChangedObservable): Observable<DateColumnRangeChangedEvent> =
            provider.dateColumnsChangedObservable

        @Provides
        fun providesApplicationEventObservable(provider: ProvidesApplicationObservable): Observable<ApplicationEvent> =
            provider.applicationEventObservable

        @Provides
        fun provideRowEventObservable(provider: ProvidesRowObservable): Observable<RowEvent> =
            provider.rowEventObservable

        /**
         * Bound as an unqualified Observable<String>, so every plain Observable<String> injection
         * in the graph receives the web client status stream.
         */
        @Provides
        fun provideWebClientStatusObservable(provider: ProvidesWebClientStatusObservable): Observable<String> =
            provider.webClientStatusObservable

        @Provides
        fun provideMobileSessionObservable(provider: ProvidesMobileSessionObservable): Observable<MobileSession> =
            provider.mobileSessionObservable

        /**
         * ConsoleMessage is the Android WebView console entry type. This stream bypasses the proxy
         * and is taken from the web client container.
         */
        @Provides
        fun provideConsoleMessagesObservable(webClientContainer: WebClientContainer): Observable<ConsoleMessage> =
            webClientContainer.consoleMessagesObservable
    }
}
