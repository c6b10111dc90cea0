@file:JvmName("AirtableHttpClientKt")

package com.telsavik.http.lib.client

/**
 * Factory function named like the interface so call sites read like a constructor while the
 * implementation type stays hidden.
 */
public fun AirtableHttpClient(
    httpClientCore: CoreAirtableHttpClient
): AirtableHttpClient = AirtableHttpClientImpl(httpClientCore)
