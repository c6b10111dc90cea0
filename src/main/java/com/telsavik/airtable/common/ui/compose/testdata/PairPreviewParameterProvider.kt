/*
 * Joins two preview providers into one whose values apply combine to every pairing of their
 * values, with the first provider's values changing fastest.
 */
package com.telsavik.airtable.common.ui.compose.testdata

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

abstract class PairPreviewParameterProvider<In1, In2, Out>(
	private val provider1: PreviewParameterProvider<In1>,
	private val provider2: PreviewParameterProvider<In2>,
	private val combine: (In1, In2) -> Out,
) : PreviewParameterProvider<Out> {
	/**
	 * Recomputed on each read, because the getter asks both providers for their values again.
	 */
	override val values: Sequence<Out>
		get() {
			val values1 = provider1.values
			val values2 = provider2.values
			// With 2 and 3 values, index 4 takes item 4 % 2 = 0 of the first and item (4 / 2) % 3
			// = 2 of the second.
			return generateCombinations(
				sequenceOrdering = listOf(values1, values2),
			) { outputIndex ->
				combine(
					values1.getItem(outputIndex),
					values2.getItem(outputIndex),
				)
			}
		}
	
}
