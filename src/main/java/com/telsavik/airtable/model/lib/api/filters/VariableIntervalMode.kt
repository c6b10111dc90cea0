/*
 * Names the two variable-interval modes, past or future by a day count; fromString returns null
 * for unknown strings.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class VariableIntervalMode(val value: String) {
	DAYS_AGO(
		value = "daysAgo"
	),
	DAYS_FROM_NOW(
		value = "daysFromNow"
	);

	companion object {
		fun fromString(withValue: kotlin.String): VariableIntervalMode? {
			for (mode in VariableIntervalMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
