/*
 * Serializable batch of log messages; batchCount defaults to the list's size.
 */
package com.telsavik.airtable.metrics.backends.elk

import kotlinx.serialization.Serializable

@Serializable
data class ElkLogRequestBody(
	val messages: List<ElkLogMessage>,
	val droppedMessageCount: Int = 0,
	val batchCount: Int = messages.size
)
