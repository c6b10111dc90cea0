/*
 * Tests one comparison number against a list of color config filters, requiring every filter to
 * match under AND and at least one under OR.
 */
package com.telsavik.airtable.interfaces.usecase

import com.telsavik.airtable.model.lib.api.Conjunction
import com.telsavik.airtable.model.lib.interfaces.bignumbers.StaticValueColorConfigFilter
import com.telsavik.airtable.util.matches
import jakarta.inject.Inject

class EvaluateStaticValueColorConfigFilterSetUseCase @Inject constructor() {
	operator fun invoke(
		filterSet: List<StaticValueColorConfigFilter>,
		conjunction: Conjunction,
		comparisonValue: Double,
	): Boolean {
		// An empty filter list gives true under AND and false under OR, as all and any behave on
		// empty lists.
		return when (conjunction) {
			Conjunction.AND -> filterSet.all { filter -> filter.matches(comparisonValue) }
			Conjunction.OR -> filterSet.any { filter -> filter.matches(comparisonValue) }
		}
	}
}
