/*
 * Holds the single exact-timestamp mode string, whose value stays private; fromString returns null
 * when nothing matches.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class ExactTimestampMode(
	private val value: String,
) {
	EXACT_TIMESTAMP(
		value = "exactTimestamp"
	);

	companion object {
		fun fromString(withValue: kotlin.String): ExactTimestampMode? {
			for (mode in ExactTimestampMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
