/*
 * A sealed IOException family that splits HTTP failures into client errors with optional parsed
 * ErrorDetails, server errors and timeouts, so callers can branch over the three cases with a
 * when.
 */
package com.telsavik.http.lib.client

import com.telsavik.http.models.error.ErrorDetails
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import java.io.IOException

public sealed class AirtableHttpException(
    override val cause: Throwable? = null,
): IOException(cause) {
    public class ClientError(
        public val errorDetails: ErrorDetails?,
        override val cause: ClientRequestException?,
    ) : AirtableHttpException(cause)

    public class ServerError(
        override val cause: ServerResponseException?
    ) : AirtableHttpException(cause)

    // The cause is kept only on this subclass; the base exception is built without one.
    public class Timeout(
        override val cause: Throwable?,
    ) : AirtableHttpException()

    public fun isTimeout(): Boolean = this is Timeout

    public fun isNotTimeout(): Boolean = !isTimeout()

    /**
     * Non-null only for a ClientError whose details carry a message; server errors and timeouts
     * always give null.
     */
    public val errorMessage: String?
        get() = (this as? ClientError)?.errorDetails?.message
}
