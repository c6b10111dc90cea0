package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import kotlinx.coroutines.flow.update

public class UpdateRowSequencePlugin(
	private val coreRowSequenceRepository: CoreRowSequenceRepository,
) : UpdateRowSequenceDelegate {
	override fun addRowSequence(rowSequence: RowSequence) {
		// update retries the lambda until its compare-and-set succeeds, so concurrent adds and
		// removes are not lost.
		coreRowSequenceRepository.rowSequencesById.update { rowSequencesById ->
			rowSequencesById + (rowSequence.id to rowSequence.elements)
		}
	}

	override fun removeRowSequences(rowSequenceIds: Set<RowSequenceId>) {
		// An empty set leaves the map unchanged.
		coreRowSequenceRepository.rowSequencesById.update { rowSequencesById ->
			rowSequencesById.minus(rowSequenceIds)
		}
	}
}
