/*
 * Lets a held ExceptionLogger be passed as a one-argument callable; each Throwable received is
 * handed to reportFatalException unchanged.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger

/**
 * Function reference to [ExceptionLogger.reportFatalException].
 */
internal class ReportFatalExceptionFunction(
    private val logger: ExceptionLogger
) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        logger.reportFatalException(exception)
    }
}
