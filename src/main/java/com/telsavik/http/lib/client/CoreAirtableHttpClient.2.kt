package com.telsavik.http.lib.client

import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import java.util.concurrent.TimeUnit
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Factory function named like the interface so callers construct the client without referring to
 * the implementation class.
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
 * A value of zero means no timeout in OkHttp, so calls made with this builder can wait
 * indefinitely.
 */
internal fun OkHttpClient.Builder.disableTimeouts() {
    // The call timeout covers the whole call, so it is cleared alongside the per-phase read, write
    // and connect limits.
    this.callTimeout(0, TimeUnit.MILLISECONDS)
    this.readTimeout(0, TimeUnit.MILLISECONDS)
    this.writeTimeout(0, TimeUnit.MILLISECONDS)
    this.connectTimeout(0, TimeUnit.MILLISECONDS)
}
