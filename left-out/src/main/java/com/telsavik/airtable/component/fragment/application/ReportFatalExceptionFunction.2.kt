/*
 * Wraps an ExceptionLogger as a plain function that reports each throwable passed in as fatal.
 */
package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger

internal class ReportFatalExceptionFunction(
	private val logger: ExceptionLogger
) : (Throwable) -> Unit {
	override fun invoke(p1: Throwable) {
		logger.reportFatalException(p1)
	}
}
