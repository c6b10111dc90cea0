package com.telsavik.airtable.model.lib.column.columndataproviders

/**
 * The set of objects that may be required to compare two values.
 *
 * This can be instantiated when required by sorting and comparison functions.
 */
data class ComparisonContext(
	val indicesForUserAndInviteIds: MutableMap<String, Int> = mutableMapOf(),
	val choiceIndicesByChoiceIds: MutableMap<String, Int> = mutableMapOf(),
)
