package com.telsavik.airtable.lib.repositories.errors

import com.telsavik.http.lib.client.AirtableHttpException

/**
 * Call [handler] on any exception that fails the [Result] if that error is an [AirtableHttpException]
 */
fun <R> Result<R>.onAirtableHttpException(handler: (AirtableHttpException) -> Unit): Result<R> {
    // A successful Result gives null here, so the handler runs only for failures whose exception
    // is an AirtableHttpException. The Result is returned unchanged, so calls can be chained.
    if (exceptionOrNull()?.let { it is AirtableHttpException } == true) {
        handler(exceptionOrNull() as AirtableHttpException)
    }
    return this
}
