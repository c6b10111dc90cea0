/*
 * Declares the write side for row sequences: adding one sequence and removing a set of them by id.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId

public interface UpdateRowSequenceDelegate {
	fun addRowSequence(rowSequence: RowSequence)
	fun removeRowSequences(rowSequenceIds: Set<RowSequenceId>)
}
