/*
 * Maps each page to the output id of its published layout's root row container. It emits null when
 * that container or its output is null.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.core.lib.basevalues.PageElementOutputId
import com.telsavik.airtable.model.lib.interfaces.Page
import kotlinx.coroutines.flow.FlowCollector

private class RecordContainerPageElementRowViewModelSpecialMap1Collector<T>(
    private val downstream: FlowCollector<PageElementOutputId?>
) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        downstream.emit((value.publishedLayout.rootRowContainer)?.output?.id)
    }
}
