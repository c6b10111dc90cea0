package com.telsavik.http.client

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CompletableDeferred

//region Data classes
data class HttpRequestWrapper(
    val request: HttpRequestBuilder,
    val isSequential: Boolean,
    val responseDeferred: CompletableDeferred<HttpResponse> = CompletableDeferred()
)
//endregion Data classes
