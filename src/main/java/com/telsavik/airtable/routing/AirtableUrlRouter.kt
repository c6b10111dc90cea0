/*
 * Defines constants shared by the URL router's path handling.
 */
package com.telsavik.airtable.routing

import kotlin.collections.setOf

private const val TAG = "AirtableUrlRouter"
private const val AIRTABLE_SCHEME_PREFIX = "airtable://"

/**
 * handleUrlInApp matches whole paths exactly, so "/account/x" isn't listed.
 */
internal val URL_WEBVIEW_BLACKLIST = setOf("/account")
