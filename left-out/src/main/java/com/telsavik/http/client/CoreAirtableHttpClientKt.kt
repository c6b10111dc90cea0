package com.telsavik.http.client

import com.telsavik.airtable.corelib.interfaces.AppLogoutRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import okhttp3.CookieJar
import okhttp3.Interceptor
import javax.net.ssl.X509TrustManager

//region Factory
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
    appLogoutRunner = appLogoutRunner,
    json = json,
    webappSequentialCrudRequesterManager = webappSequentialCrudRequesterManager,
    userAgent = userAgent,
    authCookieJar = authCookieJar,
    networkInterceptors = networkInterceptors,
    debugTrustManager = debugTrustManager,
    scope = scope,
    timeZoneString = timeZoneString,
    localeString = localeString,
    fullHost = fullHost,
)
//endregion Factory
