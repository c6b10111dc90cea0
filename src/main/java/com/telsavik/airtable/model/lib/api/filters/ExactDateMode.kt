/*
 * Holds the single exact-date mode string, with a lookup that returns null for any other string.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class ExactDateMode(val value: String) {
	EXACT_DATE(
		value = "exactDate"
	);

	companion object {
		fun fromString(withValue: String): ExactDateMode? {
			for (mode in ExactDateMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
