@file:JvmName("RequestStoreKt")

package com.telsavik.airtable.lib

/**
 * A request with no reply after 30 seconds fails with a timeout and its entry is removed.
 */
internal const val REQUEST_TIMEOUT_MS = 30000L
