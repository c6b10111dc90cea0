/*
 * Holds the single within-exact-dates mode string; fromString does an exact, case-sensitive match
 * and otherwise returns null.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class WithinExactDateMode(val value: String) {
	RANGE(
		value = "withinExactDates"
	);

	companion object {
		fun fromString(withValue: kotlin.String): WithinExactDateMode? {
			for (mode in WithinExactDateMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
