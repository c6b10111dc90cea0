/*
 * Binds the native model events proxy interface to its implementation and builds a single OkHttp
 * CookieJar as a WebkitCookieManagerProxy.
 */
package com.telsavik.airtable.sync.di

import com.telsavik.airtable.sync.NativeModelEventsProxy
import com.telsavik.airtable.sync.NativeModelEventsProxyImpl
import com.telsavik.airtable.sync.WebkitCookieManagerProxy
import com.telsavik.airtable.test.AirtableTestUtils
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.CookieJar

@Module
interface SyncProxyModule {
    @Binds
    fun provideNativeModelEventsProxy(nativeModelEventsProxyImpl: NativeModelEventsProxyImpl): NativeModelEventsProxy

    companion object {
        /**
         * The test utilities arrive as a Provider, so they are not built until get() is called;
         * serverUrl is the graph's unqualified String binding.
         */
        @Provides
        @Singleton
        fun provideCookieJar(
            testUtilsProvider: Provider<AirtableTestUtils>,
            serverUrl: String,
        ): CookieJar = WebkitCookieManagerProxy(testUtilsProvider, serverUrl)
    }
}
