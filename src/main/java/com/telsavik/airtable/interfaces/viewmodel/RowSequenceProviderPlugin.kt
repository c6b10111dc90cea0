/*
 * Adds row sequences to the repository and tracks their ids so that, when the view model is
 * cleared, exactly those sequences are removed again.
 */
package com.telsavik.airtable.interfaces.viewmodel

import com.telsavik.airtable.lib.repositories.rowsequences.RowSequenceRepository
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import dagger.hilt.android.ViewModelLifecycle

class RowSequenceProviderPlugin(
    private val rowSequenceRepository: RowSequenceRepository,
    lifecycle: ViewModelLifecycle,
) : RowSequenceProviderDelegate {
    private val addedRowSequenceIds: MutableSet<RowSequenceId> = mutableSetOf()

    init {
        lifecycle.addOnClearedListener {
            rowSequenceRepository.removeRowSequences(addedRowSequenceIds)
        }
    }

    override fun addRowSequence(rowSequence: RowSequence) {
        // Ids are kept in a set, so adding the same sequence twice records one id while the
        // repository still receives both add calls.
        addedRowSequenceIds.add(rowSequence.id)
        rowSequenceRepository.addRowSequence(rowSequence)
    }
}
