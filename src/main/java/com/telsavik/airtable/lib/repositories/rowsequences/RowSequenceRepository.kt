/*
 * Single entry point for row sequences that forwards each call to a read, update or stream plugin.
 * All three plugins are built over the same injected CoreRowSequenceRepository, so they work on
 * one shared map. The plugins are created once for each instance of this class and hold no state
 * of their own. @Reusable lets Dagger reuse an instance but does not promise only one, and the
 * state lives in the core repository rather than here.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class RowSequenceRepository @Inject constructor(
	coreRowSequenceRepository: CoreRowSequenceRepository,
) : ReadRowSequenceDelegate,
	UpdateRowSequenceDelegate,
	StreamRowSequenceDelegate {
	private val readDelegate = ReadRowSequencePlugin(coreRowSequenceRepository)
	private val updateDelegate = UpdateRowSequencePlugin(coreRowSequenceRepository)
	private val streamDelegate = StreamRowSequencePlugin(coreRowSequenceRepository)

	override fun addRowSequence(rowSequence: RowSequence) = updateDelegate.addRowSequence(rowSequence)

	override fun getNextElementOrNull(key: RowSequenceKey): RowSequenceElement? = readDelegate.getNextElementOrNull(key)

	override fun removeRowSequences(rowSequenceIds: Set<RowSequenceId>) =
		updateDelegate.removeRowSequences(rowSequenceIds)

	/**
	 * Stream row sequences with a given key
	 */
	override fun streamRowSequence(rowSequenceKey: RowSequenceKey): Flow<List<RowSequenceElement>?> =
		streamDelegate.streamRowSequence(rowSequenceKey)

	/**
	 * Stream row sequences with a given ID
	 */
	override fun streamRowSequence(rowSequenceId: RowSequenceId): Flow<List<RowSequenceElement>?> =
		streamDelegate.streamRowSequence(rowSequenceId)
}
