/*
 * Wraps the platform CookieManager behind one process-wide instance returned by getInstance.
 * removeCookies passes no callback, so nothing reports when the removal has finished.
 */
package com.telsavik.airtable.lib

import android.webkit.CookieManager

/**
 * The web views' shared cookie store, as logout clears it.
 */
class CookieManagerWrapper private constructor() {

    /**
     * Drops every cookie, session cookies included, and writes the empty store to disk.
     */
    fun removeCookies() {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            flush()
        }
    }

    companion object {
        private val instance = CookieManagerWrapper()

        @JvmStatic
        fun getInstance(): CookieManagerWrapper = instance
    }
}
