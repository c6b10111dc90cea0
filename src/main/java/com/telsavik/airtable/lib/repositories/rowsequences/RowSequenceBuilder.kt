/*
 * Collects row ids in order for one sequence and gives each an element id equal to its position,
 * starting at zero. addElement returns the new key so the caller can refer back to that element.
 * build copies the list into a RowSequence, so later additions do not change sequences already
 * built.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElementId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey

class RowSequenceBuilder(
	navEntryIdentifier: String,
	pageElementId: String,
	discriminator: String? = null,
) {

	private val rowSequenceId = RowSequenceId(navEntryIdentifier, pageElementId, discriminator)

	private val elements = mutableListOf<RowSequenceElement>()

	fun build(): RowSequence = RowSequence(
		id = rowSequenceId,
		elements = elements.toList(),
	)

	fun addElement(rowId: RowId): RowSequenceKey {
		val rowSequenceKey = RowSequenceKey(
			rowSequenceId = rowSequenceId,
			elementId = RowSequenceElementId(elements.size),
		)

		elements.add(
			RowSequenceElement(
				rowId = rowId,
				key = rowSequenceKey,
			)
		)

		return rowSequenceKey
	}
}
