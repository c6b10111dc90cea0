package com.telsavik.http.lib.client

import com.telsavik.http.models.error.ClientRequestError
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.http.HttpStatusCode
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

fun Throwable.isTimeoutException(): Boolean {
	// Ktor can wrap the real failure in a cancellation exception, so it is unwrapped first;
	// otherwise a timeout would read as a cancellation and return false.
	return when (val ex = unwrapCancellationException()) {
		// Request timeout reported by Ktor client engine
		is HttpRequestTimeoutException ->
			true
		// Connect timeout reported by Ktor client engine
		is ConnectTimeoutException ->
			true
		// Raw socket timeout
		is SocketTimeoutException ->
			true
		// ClientRequestException with 408 response
		is ClientRequestException if ex.response.status == HttpStatusCode.RequestTimeout ->
			true
		// Airtable exception wrapper flagged as a timeout
		is AirtableHttpException if ex.isTimeout() ->
			true
		else ->
			false
	}
}

/**
 * Only checks this throwable itself; an IOException carried as a cause is not detected.
 */
fun Throwable.isIOException() = this is IOException

// Returns null when the body can't be read or parsed
suspend fun ClientRequestException.getErrorDetails(json: Json): ClientRequestError? = runCatching {
	// Decoding with a nullable serializer lets a JSON null body map to null, and runCatching turns
	// read or parse failures into null too.
	json.decodeFromString(ClientRequestError.serializer().nullable, response.call.body<String>())
}.getOrNull()
