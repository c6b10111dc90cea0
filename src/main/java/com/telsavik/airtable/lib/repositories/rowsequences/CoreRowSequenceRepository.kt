/*
 * Declares the shared state for the row-sequence plugins: sequence elements grouped by sequence
 * id, held in a mutable state flow.
 */
package com.telsavik.airtable.lib.repositories.rowsequences

import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import kotlinx.coroutines.flow.MutableStateFlow

interface CoreRowSequenceRepository {

	val rowSequencesById: MutableStateFlow<Map<RowSequenceId, List<RowSequenceElement>>>
}
