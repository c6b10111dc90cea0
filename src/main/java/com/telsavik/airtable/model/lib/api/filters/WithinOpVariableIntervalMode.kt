/*
 * Names the within-operator modes that span a given number of days ahead of or behind now;
 * unmatched strings give null from fromString.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class WithinOpVariableIntervalMode(
	val value: String,
) {
	NEXT_NUMBER_OF_DAYS(
		value = "nextNumberOfDays"
	),
	PAST_NUMBER_OF_DAYS(
		value = "pastNumberOfDays"
	);
	companion object {
		fun fromString(withValue: kotlin.String): WithinOpVariableIntervalMode? {
			for (mode in WithinOpVariableIntervalMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
