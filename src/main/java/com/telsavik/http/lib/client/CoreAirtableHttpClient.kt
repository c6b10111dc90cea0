/*
 * Defines the low-level request surface that the Airtable client is built on. Raw requests take a
 * path and a JSON body string, while Base API requests take stringified object params and an
 * isSequential flag. Each comes in two variants: one decodes the response with a given
 * DeserializationStrategy and the other discards it. The factory function hides
 * CoreAirtableHttpClientImpl behind the interface, and disableTimeouts lets an OkHttp builder drop
 * all of its time limits.
 */
package com.telsavik.http.lib.client

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import io.ktor.http.HttpMethod
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

public interface CoreAirtableHttpClient {
    public val json: Json
    /**
     * Mutable and exposed on the interface, so callers can replace it after the client is built.
     */
    public var secretSocketId: String

    /**
     * Make a raw request
     */
    public suspend fun <RESPONSE> makeRawRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        bodyJsonString: String = "",
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE

    /**
     * Make a raw request and don't return a body
     */
    public suspend fun makeRawRequestWithoutResponse(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        bodyJsonString: String = "",
    )

    /**
     * Make a request to the Airtable Base API
     */
    public suspend fun <RESPONSE> makeRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String = "",
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE

    /**
     * Make a request to the Airtable Base API and don't return a body
     * @param requestMethod Default POST.
     */
    public suspend fun makeRequestWithoutResponse(
        requestMethod: HttpMethod = HttpMethod.Post,
        requestPath: String,
        isSequential: Boolean,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String = "",
    )

    /**
     * Make a sequential request to the Airtable Base API
     */
    public suspend fun <RESPONSE> makeSequentialRequest(
        requestMethod: HttpMethod = HttpMethod.Get,
        requestPath: String,
        parameters: Map<String, Any?> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        stringifiedObjectParamsJson: String = "",
        deserializationStrategy: DeserializationStrategy<RESPONSE>,
    ): RESPONSE

    /**
     * Disconnect the client / callbacks
     */
    public fun disconnect()
}

/**
 * Arguments are passed positionally, so they must stay in the same order as the
 * CoreAirtableHttpClientImpl constructor. userAgent, timeZoneString, localeString and fullHost are
 * all Strings, so reordering them would still compile and silently swap their values.
 */
fun CoreAirtableHttpClient(
    appLogoutRunner: AppLogoutRunner,
    json: Json,
    webappSequentialCrudRequesterManager: WebappSequentialCrudRequesterManager,
    userAgent: String,
    authCookieJar: CookieJar,
    networkInterceptors: Set<Interceptor>,
    debugTrustManager: X509TrustManager?,
    scope: CoroutineScope,
    timeZoneString: String,
    localeString: String,
    fullHost: String,
): CoreAirtableHttpClient = CoreAirtableHttpClientImpl(
    appLogoutRunner,
    json,
    webappSequentialCrudRequesterManager,
    userAgent,
    authCookieJar,
    networkInterceptors,
    debugTrustManager,
    scope,
    timeZoneString,
    localeString,
    fullHost,
)

/**
 * OkHttp treats a timeout of zero as no timeout, so afterwards a call can wait indefinitely on
 * connect, read, write or the call as a whole; callers that need a limit must set one after this.
 */
internal fun OkHttpClient.Builder.disableTimeouts() {
    this.callTimeout(0, TimeUnit.MILLISECONDS)
    this.readTimeout(0, TimeUnit.MILLISECONDS)
    this.writeTimeout(0, TimeUnit.MILLISECONDS)
    this.connectTimeout(0, TimeUnit.MILLISECONDS)
}
