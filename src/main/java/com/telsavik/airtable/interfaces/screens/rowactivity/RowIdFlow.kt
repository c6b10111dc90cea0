/*
 * Cold flow that maps each row activity feed element to the row id held in the view model's nav
 * args for that element's source row output. It emits null when no row id matches.
 */
package com.telsavik.airtable.interfaces.screens.rowactivity

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.interfaces.PageElement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RowIdFlow(
    private val upstream: Flow<PageElement.RowActivityFeed>,
    private val viewModel: InterfaceRowActivityViewModel,
) : Flow<RowId?> {
    override suspend fun collect(collector: FlowCollector<RowId?>) {
        upstream.collect(RowIdCollector(
            downstream = collector,
            viewModel = viewModel,
        ))
    }
}
