/*
 * Holds one serializable log entry: a severity level, message text and structured log object.
 */
package com.telsavik.airtable.metrics.backends.elk

import kotlinx.serialization.Serializable

@Serializable
data class ElkLogMessage(
	val severityLevel: SeverityLevel,
	val msg: String,
	val structuredLogObject: StructuredLogObject,
)
