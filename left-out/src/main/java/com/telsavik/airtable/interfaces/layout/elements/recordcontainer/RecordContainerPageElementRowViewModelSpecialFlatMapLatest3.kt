/*
 * For a page id, emits that page's injected page elements into the collector. When the navigation
 * arguments name no origin page element, it emits a single empty list instead.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.PageId
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlin.collections.emptyList

/**
 * Listen to page changes and update injected page elements flow
 */
private class RecordContainerPageElementRowViewModelSpecialFlatMapLatest3(
    private val viewModel: RecordContainerPageElementRowViewModel
) : suspend (FlowCollector<List<Any?>>, PageId) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Any?>>, value: PageId) {
        // Read once per call, so the chosen branch holds for this whole invocation.
        val originPageElementId = viewModel.navArgs.injectedFieldsOriginPageElementId
        // Without an origin page element there are no injected elements
        val flow = if (originPageElementId == null) {
            // Emits one empty list and then completes, so the collector gets exactly one value.
            flowOf(emptyList())
        } else {
            viewModel.injectedPageElementRepository.streamInjectedPageElementsByPageId(
                pageId = value,
                originPageElementId = originPageElementId,
                false,
            )
        }
        // Suspends until the chosen flow completes or is cancelled.
        collector.emitAll(flow)
    }
}
