package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

import kotlinx.coroutines.flow.FlowCollector

// Emits the row id that the nav args hold for the feed element's source row output, or null
internal class RowIdCollector(
    private val downstream: FlowCollector<RowId?>,
    private val viewModel: InterfaceRowActivityViewModel,
) : FlowCollector<PageElement.RowActivityFeed> {
    /**
     * Looks up the row id by the element's current output id on every emission, so a changed
     * source row can map to a different row or to null.
     */
    override suspend fun emit(value: PageElement.RowActivityFeed) {
        val rowId = viewModel.navArgs
            .rowIdOutputsWrapper
            .rowIdOutputs[value.sourceRow.outputId]
        // A missing key in rowIdOutputs sends null downstream; filtering is left to the consumer.
        downstream.emit(rowId)
    }
}
