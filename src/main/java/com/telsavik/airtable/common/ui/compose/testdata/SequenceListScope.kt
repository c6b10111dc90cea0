package com.telsavik.airtable.common.ui.compose.testdata

internal class SequenceListScope(private val sequenceOrdering: List<Sequence<*>>) {
	/**
	 * Picks this sequence's item for the given combination index. The sequences act as the digits
	 * of a mixed-radix number in the order of [sequenceOrdering], so every index maps to a distinct
	 * combination of items.
	 */
	fun <T> Sequence<T>.getItem(outputIndex: Int): T {
		// indexOf compares by equality, so a sequence listed twice always resolves to its first
		// position.
		val precedingProviderCounts = sequenceOrdering
			// Grab the ones preceding this provider in the ordering
			.take(sequenceOrdering.indexOf(this))
			// Map to their value count within the sequence
			.map { it.count() }
			.let { counts ->
				counts.fold(1) { leftValue, total ->
					leftValue * total
				}
			}
		// With counts 2 and 3 at index 4, the first sequence takes 4 % 2 = 0 and the second takes
		// (4 / 2) % 3 = 2.
		val relativeItemIndex = (outputIndex / precedingProviderCounts) % count()
		val item = elementAt(relativeItemIndex)
		return item
	}
}
