package com.telsavik.airtable.lib.repositories.errors

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.http.lib.client.AirtableHttpException

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * This class maintains a global error state that describes generic HTTP issues.
 *
 * A publisher can publish when it encounters such an issue. A view model that wants the view to be appropriately
 * disrupted can inspect this state and show a corresponding error screen.
 */
@Singleton
class GenericHttpErrorPublisher @Inject constructor(
    private val exceptionLogger: ExceptionLogger,
) {
    /**
     * Null means no error is outstanding. A StateFlow drops an emission equal to its current
     * value, so republishing an equal exception does not notify collectors again.
     */
    private val _errorState: MutableStateFlow<AirtableHttpException?> = MutableStateFlow(null)

    /**
     * Nulls are filtered out, so collectors never see a resolution. They only keep the last error
     * until a new one arrives.
     */
    fun streamErrorState(): Flow<AirtableHttpException> = _errorState.filterNotNull()

    fun publishHttpError(httpError: AirtableHttpException) {
        // tryEmit on a MutableStateFlow always succeeds because it never suspends.
        _errorState.tryEmit(httpError)
    }

    fun onResolvedHttpError() {
        // Clearing to null emits nothing downstream of streamErrorState. It only lets the same
        // exception be published again later.
        _errorState.tryEmit(null)
    }

    /** Publishes [httpError] and reports it to the exception logger unless it is a timeout. */
    fun publishHttpErrorAndLogIfNotTimeout(httpError: AirtableHttpException, description: String? = null, crashIfDebug: Boolean = true) {
        // The error is published before logging. With crashIfDebug set, a debug crash in the
        // logger therefore happens after the state has already changed.
        publishHttpError(httpError)
        // Timeouts still update the error state but are not reported.
        if (httpError.isNotTimeout()) {
            exceptionLogger.reportFatalException(httpError, description, crashIfDebug)
        }
    }

    /**
     * Only AirtableHttpException reaches the error state. Every other throwable is reported,
     * including timeouts of other types, and is never published.
     */
    fun publishErrorAndLogIfNotTimeout(error: Throwable, description: String? = null, crashIfDebug: Boolean = true) {
        if (error is AirtableHttpException) {
            publishHttpErrorAndLogIfNotTimeout(error, description, crashIfDebug)
        } else {
            exceptionLogger.reportFatalException(error, description, crashIfDebug)
        }
    }
}
