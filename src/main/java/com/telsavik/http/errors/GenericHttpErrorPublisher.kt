package com.telsavik.http.errors

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.http.lib.client.AirtableHttpException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A class for publishing and listening for generic http errors that occur and might need handling by the UI possibly with user cancellability.
 */
@Singleton
class GenericHttpErrorPublisher @Inject constructor(
    private val exceptionLogger: ExceptionLogger
) {
    /**
     * Starts as null so collectors see nothing until an error is published; null also marks a
     * resolved error.
     */
    private val _errorState = MutableStateFlow<AirtableHttpException?>(null)

    /**
     * Stream the current http error occurring.
     */
    fun streamErrorState(): Flow<AirtableHttpException> {
        // Being a StateFlow, a new collector immediately receives the latest unresolved error, and
        // publishing an error equal to the current one emits nothing again.
        return _errorState.filterNotNull()
    }

    /**
     * @param httpError The error we got the from the HTTP layer.
     */
    fun publishHttpError(httpError: AirtableHttpException) {
        // tryEmit on a MutableStateFlow always succeeds and never suspends, so this is callable
        // from non-coroutine code.
        _errorState.tryEmit(httpError)
    }

    /**
     * Reset the error state to null, an indicator that the provided error has been properly handled / corrected.
     */
    fun onResolvedHttpError() {
        // Collectors of the stream are not told about the reset because nulls are filtered out.
        _errorState.tryEmit(null)
    }

    /**
     * Emit the provided error to listeners of this error publisher, and log it if it isn't a timeout exception.
     *
     * @param httpError The fully parsed AirtableHttpException
     * @param description An optional error description.
     * @param crashIfDebug Whether we should crash if its a debug build or not.
     */
    fun publishHttpErrorAndLogIfNotTimeout(
        httpError: AirtableHttpException,
        description: String? = null,
        crashIfDebug: Boolean = true
    ) {
        // Publishing comes before logging so listeners still get the error if reporting crashes a
        // debug build.
        publishHttpError(httpError)
        if (httpError.isNotTimeout()) {
            exceptionLogger.reportFatalException(httpError, description, crashIfDebug)
        }
    }

    /**
     * If you are willing to handle both AirtableHttpException and non for the same error case.
     */
    fun publishErrorAndLogIfNotTimeout(
        error: Throwable,
        description: String? = null,
        crashIfDebug: Boolean = true,
    ) {
        if (error is AirtableHttpException) {
            publishHttpErrorAndLogIfNotTimeout(error, description, crashIfDebug)
        } else {
            // Errors of other types are only logged, never published, and timeouts among them are
            // not filtered out.
            exceptionLogger.reportFatalException(error, description, crashIfDebug)
        }
    }
}
