/*
 * For each row id received, streams that row's value from the row repository into the collector.
 * The application id comes from the view model's navigation arguments.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Listen to row id changes and update row value flow
 */
private class RecordContainerPageElementRowViewModelSpecialFlatMapLatest2(
    private val viewModel: RecordContainerPageElementRowViewModel
) : suspend (FlowCollector<Any?>, RowId) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: RowId) {
        // Only the row id varies per call, and the application id is read from the navigation
        // arguments at each call.
        collector.emitAll((viewModel.rowRepository.streamRowValue(
            applicationId = viewModel.navArgs.applicationId,
            rowId = value
        )))
    }
}
