package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class StreamRowSequencePlugin(
	private val coreRowSequenceRepository: CoreRowSequenceRepository
) : StreamRowSequenceDelegate {
	override fun streamRowSequence(rowSequenceId: RowSequenceId): Flow<List<RowSequenceElement>> {
		// Emits on every change to the shared map, even when only another sequence changed. A
		// missing id yields an empty list, so absence and an empty sequence look the same.
		return coreRowSequenceRepository.rowSequencesById.map { allRowSequences ->
			// Return an empty list if we don't find the row sequence we're looking for.
			allRowSequences[rowSequenceId] ?: listOf()
		}
	}

	override fun streamRowSequence(rowSequenceKey: RowSequenceKey): Flow<List<RowSequenceElement>> {
		// Only the key's id is used to pick the sequence.
		return streamRowSequence(rowSequenceKey.rowSequenceId)
	}
}
