/*
 * Models the two ways a record container page can be shown: as one row, or as a pager over a
 * sequence of rows, as built by the pager view model.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceElement
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceKey
import com.telsavik.airtable.rowunits.RowUnit

sealed interface RecordContainerPageElementPagerState {

    /**
     * Chosen when navigation supplies no row sequence key, so there is nothing to page through.
     */
    data object SingleRow : RecordContainerPageElementPagerState

    /**
     * Null entries in rowSequence mark rows that are not loaded yet, and their positions are kept
     * so indices match the sequence.
     */
    data class MultiRow(
        val pageOutputId: PageElementOutputId,
        val rowSequence: List<RowSequenceElement?>,
        val initialRowSequenceKey: RowSequenceKey,
        val rowUnit: RowUnit,
    ) : RecordContainerPageElementPagerState
}
