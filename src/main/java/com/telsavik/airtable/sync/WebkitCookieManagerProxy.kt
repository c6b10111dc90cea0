/*
 * Lets OkHttp read and write cookies through the WebView CookieManager, so HTTP requests and the
 * webview share one cookie store.
 */
package com.telsavik.airtable.sync

import android.webkit.CookieManager
import com.telsavik.airtable.test.AirtableTestUtils
import javax.inject.Provider
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

public class WebkitCookieManagerProxy(
    private val testUtilsProvider: Provider<AirtableTestUtils>,
    private val serverUrl: String,
    private val cookieManager: CookieManager = CookieManager.getInstance(),
) : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Any failure while getting or applying test cookies is swallowed, and the real cookies
        // are still returned.
        runCatching {
            val testUtils = testUtilsProvider.get()
            cookieManager.setTestCookies(
                serverUrl,
                testUtils.testCookies,
            )
        }

        val cookieForUrl = cookieManager.getCookie(url.toString())
        // For example, "a=1; b=2" yields two cookies. Pairs that fail to parse are dropped, and no
        // cookie gives an empty list.
        return cookieForUrl?.split("; ")?.mapNotNull { Cookie.parse(url = url, setCookie = it) } ?: emptyList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            cookieManager.setCookie(url.toString(), cookie.toString())
        }
    }
}
