/*
 * Factory named after the interface, so callers write AirtableHttpClient(core) to wrap a core
 * transport in AirtableHttpClientImpl.
 */
@file:JvmName("AirtableHttpClientKt")

package com.telsavik.http.client

fun AirtableHttpClient(httpClientCore: CoreAirtableHttpClient): AirtableHttpClient {
    return AirtableHttpClientImpl(
        httpClientCore = httpClientCore,
    )
}
