package com.telsavik.airtable.sync

import android.webkit.CookieManager

// No-op in this build.
fun CookieManager.setTestCookies(url: String, cookies: List<String>?) {
}
