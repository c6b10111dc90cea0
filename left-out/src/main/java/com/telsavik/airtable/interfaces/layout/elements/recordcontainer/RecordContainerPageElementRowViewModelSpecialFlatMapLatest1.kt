/*
 * Given a container config, passes every page that the page repository streams for the config's
 * application id and page id into the supplied collector. The collector's type admits null pages.
 */
package com.telsavik.airtable.interfaces.layout.elements.recordcontainer

import com.telsavik.airtable.model.lib.interfaces.Page
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Streams the page referenced by the container config
 */
private class RecordContainerPageElementRowViewModelSpecialFlatMapLatest1(
    private val viewModel: RecordContainerPageElementRowViewModel
) : suspend (FlowCollector<Page?>, RecordContainerPageElementConfig) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Page?>, value: RecordContainerPageElementConfig) {
        // Suspends until the repository stream completes or the collecting coroutine is cancelled.
        collector.emitAll((viewModel.pageRepository.streamPageById(
                applicationId = value.applicationId,
                pageId = value.pageId
            )))
    }
}
