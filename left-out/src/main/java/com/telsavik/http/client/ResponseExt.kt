package com.telsavik.http.client

import com.telsavik.http.models.error.ClientRequestError
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.http.HttpStatusCode
import java.io.IOException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Whether this throwable, once unwrapped from any cancellation, indicates that a request timed out: a request,
 * connect or socket timeout, a 408 response, or an [AirtableHttpException] flagged as a timeout.
 */
fun Throwable.isTimeoutException(): Boolean {
    // Ktor can surface a timeout wrapped in a cancellation, so checks run on the unwrapped cause;
    // testing `this` directly would miss those timeouts.
    val ex = this.unwrapCancellationException()
    // `&&` binds tighter than `||`, so each status or flag check applies only to its own exception
    // type.
    return ex is HttpRequestTimeoutException ||
        ex is ConnectTimeoutException ||
        ex is SocketTimeoutException ||
        ex is ClientRequestException && ex.response.status == HttpStatusCode.RequestTimeout ||
        ex is AirtableHttpException && ex.isTimeout()
}

/**
 * Whether this throwable is an [IOException].
 */
fun Throwable.isIOException(): Boolean = this is IOException

/**
 * Get the error details from the response if possible
 */
internal suspend fun ClientRequestException.getErrorDetails(json: Json): ClientRequestError? {
    // Reading the body can fail, for example if it was already consumed; that yields null instead
    // of throwing.
    return runCatching {
        response.call.body<String>()
    }.getOrNull()?.let {
        // A body that is not valid JSON or does not match the error shape also gives null, so
        // callers must handle missing details.
        runCatching {
            // The nullable serializer lets a literal JSON null decode to null rather than fail.
            json.decodeFromString(ClientRequestError.serializer().nullable, it)
        }.getOrNull()
    }
}
