/*
 * Log severities, each serialized as its lowercase SerialName, not the constant name.
 */
package com.telsavik.airtable.metrics.backends.elk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SeverityLevel {
	/**
	 * Ordinals follow declaration order: CRITICAL is 0, TRACE is 5.
	 */
	@SerialName("critical") CRITICAL,
	@SerialName("error") ERROR,
	@SerialName("warn") WARN,
	@SerialName("info") INFO,
	@SerialName("debug") DEBUG,
	@SerialName("trace") TRACE,
}
