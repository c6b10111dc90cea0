/*
 * Reports page loading changes from the WebView client to its listener.
 */
package com.telsavik.airtable.android.vegachart

interface VegaWebViewClientCallbacks {

    fun isLoading(isLoading: Boolean)

}
