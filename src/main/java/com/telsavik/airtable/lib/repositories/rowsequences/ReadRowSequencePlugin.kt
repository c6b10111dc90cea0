/*
 * Finds the next element by scanning the stored sequence for the first element whose id is greater
 * than the key's.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey

class ReadRowSequencePlugin(
	private val coreRowSequenceRepository: CoreRowSequenceRepository,
) : ReadRowSequenceDelegate {

	override fun getNextElementOrNull(key: RowSequenceKey): RowSequenceElement? {
		val rowSequenceElements = coreRowSequenceRepository.rowSequencesById.value[key.rowSequenceId]
			?: return null
		// Null when the sequence id is unknown or the key is at or past the last element.
		return rowSequenceElements.firstOrNull { it.key.elementId.value > key.elementId.value }
	}
}
