package com.telsavik.http.lib.client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CompletableDeferred

/**
 * Small wrapper for adding metadata to a regular HTTP request.
 * */
internal data class HttpRequestWrapper(
    val request: HttpRequestBuilder,
    val isSequential: Boolean,
    val responseDeferred: CompletableDeferred<HttpResponse> = CompletableDeferred(),
)
