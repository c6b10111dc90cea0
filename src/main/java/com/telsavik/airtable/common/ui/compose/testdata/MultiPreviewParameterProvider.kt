/*
 * Builds one output for each combination of items across the given sequences, calling the block
 * once per index inside a SequenceListScope.
 */
package com.telsavik.airtable.common.ui.compose.testdata

internal fun <T> generateCombinations(
	sequenceOrdering: List<Sequence<*>>,
	generateOutputForIndex: SequenceListScope.(Int) -> T
): Sequence<T> {
	// Product of the sizes, e.g. sizes 3 and 2 give 6; any empty sequence gives 0 and so no
	// outputs.
	val combinationCount = sequenceOrdering.map { it.count() }.let { counts ->
		counts.fold(1) { leftValue, total ->
			leftValue * total
		}
	}
	// Outputs are all computed up front by map, then wrapped as a sequence.
	return (0 until combinationCount).map { outputIndex ->
		val scope = SequenceListScope(sequenceOrdering)
		scope.generateOutputForIndex(outputIndex)
	}.asSequence()
}
