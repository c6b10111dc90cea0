package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import kotlinx.coroutines.flow.Flow

interface StreamRowSequenceDelegate {
	/**
	 * Stream row sequences with a given key
	 */
	fun streamRowSequence(rowSequenceKey: RowSequenceKey): Flow<List<RowSequenceElement>?>

	/**
	 * Stream row sequences with a given ID
	 */
	fun streamRowSequence(rowSequenceId: RowSequenceId): Flow<List<RowSequenceElement>?>
}
