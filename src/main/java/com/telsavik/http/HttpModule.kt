/*
 * Dagger wiring for the HTTP layer that supplies one shared Json, a per-component page-load id,
 * two Ktor clients on the OkHttp engine, and the Airtable client stack. The Airtable client is
 * built in two steps: provideCore gathers logout handling, cookies, interceptors, the user agent
 * and device settings into a CoreAirtableHttpClient, and provideHttpClient then wraps that core.
 * Three realtime interfaces all resolve to RealtimePushRouterImpl.
 */
package com.telsavik.http

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.lib.kotlinxjson.jsonInstance
import com.telsavik.airtable.model.adapter.utils.ModelTransformer
import com.telsavik.airtable.model.adapter.utils.ModelTransformerImpl
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.realtime.ClientSocketSessionDelegate
import com.telsavik.http.realtime.RealtimePushRouter
import com.telsavik.http.realtime.RealtimePushRouterImpl
import com.telsavik.http.realtime.PageLoadId
import com.telsavik.http.realtime.sar.SingleApplicationRealtimeClientDelegate
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.Multibinds
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.Interceptor

@Module
internal interface HttpModule {
    /**
     * Declares the interceptor set so that it resolves to an empty set when no module contributes
     * to it; without this, the interceptors parameter of provideCore would have no binding.
     */
    @Multibinds
    fun bindEmptyInterceptors(): Set<@JvmSuppressWildcards Interceptor>

    @Binds
    fun provideRealtimePushRouter(
        realtimePushRouterImpl: RealtimePushRouterImpl
    ): RealtimePushRouter

    @Binds
    fun provideSingleApplicationRealtimeClientDelegate(
        realtimePushRouterImpl: RealtimePushRouterImpl
    ): SingleApplicationRealtimeClientDelegate

    @Binds
    fun provideClientSocketSessionDelegate(
        realtimePushRouterImpl: RealtimePushRouterImpl
    ): ClientSocketSessionDelegate

    companion object {
        /**
         * Singleton, so one page-load id is generated per component and reused by every injection
         * of a [PageLoadId] String.
         */
        @Provides
        @Singleton
        @PageLoadId
        fun providePageLoadId(): String {
            return AirtableElementUtils.generatePageLoadId()
        }

        @Provides
        @Singleton
        fun provideJson(): Json {
            // The realtime WebSocket converter and the core client both reuse this same Json
            // instance.
            return jsonInstance
        }

        @Provides
        @ExternalHttpClient
        @Singleton
        fun provideExternalHttpClient(): HttpClient {
            // A bare client with no plugins, kept apart from the realtime client by the
            // @ExternalHttpClient qualifier.
            return HttpClient(OkHttp)
        }

        @Provides
        @Singleton
        fun provideRealtimeHttpClient(
            json: Json,
        ): HttpClient {
            // This is the unqualified HttpClient binding, so any plain HttpClient injection
            // receives this WebSocket-enabled client.
            return HttpClient(OkHttp) {
                install(WebSockets) {
                    // WebSocket frames are encoded and decoded with the injected Json.
                    contentConverter = KotlinxWebsocketSerializationConverter(json)
                }
                install(HttpTimeout) {
                    /**
                     * If a WebSocket connection remains idle (no ping/pong or data transfer) for at least 30 seconds,
                     * it will be disconnected.
                     */
                    socketTimeoutMillis = 30_000
                }
            }
        }

        @Provides
        @Singleton
        fun provideHttpClient(
            core: CoreAirtableHttpClient,
        ): AirtableHttpClient {
            return AirtableHttpClient(core)
        }

        @Provides
        @Singleton
        fun provideCore(
            appLogoutRunner: AppLogoutRunner,
            cookieJar: CookieJar,
            debugTrustManager: X509TrustManager?,
            crudRequesterManager: ModelBridgeSequentialCrudRequesterManager,
            userAgentProvider: WebviewUserAgentProvider,
            interceptors: Set<@JvmSuppressWildcards Interceptor>,
            scope: CoroutineScope,
            serverUrl: String,
            json: Json,
        ): CoreAirtableHttpClient {
            // Because this is a singleton, the user agent, the default time zone id and the locale
            // language are read only once, here. Later device changes are not seen until the
            // component is rebuilt. localeString holds only the language code, so a default locale
            // of en-US gives "en".
            return CoreAirtableHttpClient(
                appLogoutRunner = appLogoutRunner,
                json = json,
                webappSequentialCrudRequesterManager = crudRequesterManager,
                userAgent = userAgentProvider.webviewUserAgentString,
                authCookieJar = cookieJar,
                networkInterceptors = interceptors,
                debugTrustManager = debugTrustManager,
                scope = scope,
                timeZoneString = TimeZone.getDefault().id,
                localeString = Locale.getDefault().language,
                fullHost = serverUrl,
            )
        }

        /**
         * Unscoped, so each injection gets a new ModelTransformerImpl.
         */
        @Provides
        fun provideModelTransformer(
            dataProviderFactory: ColumnDataProviderFactory,
            columnDataProviderTools: ColumnDataProviderTools,
        ): ModelTransformer {
            return ModelTransformerImpl(
                dataProviderFactory = dataProviderFactory,
                columnDataProviderTools = columnDataProviderTools,
            )
        }
    }
}
