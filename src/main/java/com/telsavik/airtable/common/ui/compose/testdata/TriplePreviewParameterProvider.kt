package com.telsavik.airtable.common.ui.compose.testdata

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Create a set of generated values with every combination of provided values passed into the combine
 * function. This will generate a total of (count of [In1] values) × (count of [In2] values) ×
 * (count of [In3] values) values.
 */
abstract class TriplePreviewParameterProvider<
	In1,
	In2,
	In3,
	Out
> (
	private val provider1: PreviewParameterProvider<In1>,
	private val provider2: PreviewParameterProvider<In2>,
	private val provider3: PreviewParameterProvider<In3>,
	private val combine: (In1, In2, In3) -> Out,
) : PreviewParameterProvider<Out> {
	// count() and elementAt() walk each sequence many times, so provider values must be
	// re-iterable.
	override val values: Sequence<Out>
		get() {
			val values1 = provider1.values
			val values2 = provider2.values
			val values3 = provider3.values
			// With counts 2, 2 and 3, index 7 picks 7 % 2 = 1, (7 / 2) % 2 = 1 and (7 / 4) % 3 =
			// 1.
			return generateCombinations(
				sequenceOrdering = listOf(values1, values2, values3),
			) { outputIndex ->
				combine(
					values1.getItem(outputIndex),
					values2.getItem(outputIndex),
					values3.getItem(outputIndex)
				)
			}
		}
	
}
