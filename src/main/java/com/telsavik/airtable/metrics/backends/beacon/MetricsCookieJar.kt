/*
 * Supplies OkHttp requests with cookies stored for the exact request URL plus those the provider
 * returns for the request host, and ignores response cookies.
 */
package com.telsavik.airtable.metrics.backends.beacon

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class MetricsCookieJar constructor(
    private val cookieProvider: (domainName: String) -> Set<Cookie>
): CookieJar {

    private val storedCookieMap = mutableMapOf<HttpUrl, List<Cookie>>()

    fun setCookiesForUrl(
        url: HttpUrl,
        cookies: List<Cookie>,
    ) {
        // Overwrites any list set earlier for the same URL.
        storedCookieMap[url] = cookies
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Retrieve cookies for the request
        return storedCookieMap.getOrDefault(url, listOf()) + cookieProvider(url.host)
    }

    override fun saveFromResponse(
        url: HttpUrl,
        cookies: List<Cookie>) {
        // no-op
    }
}
