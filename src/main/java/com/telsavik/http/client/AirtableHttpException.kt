/*
 * Wraps Ktor request failures in a single IOException hierarchy, so callers can branch on the kind
 * of failure: server (5xx) responses, client (4xx) responses with optional parsed error details,
 * and timeouts.
 */
package com.telsavik.http.client

import com.telsavik.http.models.error.ErrorDetails
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException

sealed class AirtableHttpException(override val cause: Throwable? = null): IOException(cause) {

    class ServerError(override val cause: ServerResponseException): AirtableHttpException(cause)

    class ClientError(val errorDetails: ErrorDetails?, override val cause: ClientRequestException): AirtableHttpException(cause)

    /**
     * Client socket timed out.
     */
    class Timeout(override val cause: Throwable): AirtableHttpException()

    val isTimeout: Boolean
        get() = this is Timeout

    val isNotTimeout: Boolean
        get() = !isTimeout

    /**
     * Null for server errors, for timeouts, and for client errors that have no details or no
     * message.
     */
    val errorMessage
        get() = (this as? ClientError)?.errorDetails?.message
}
