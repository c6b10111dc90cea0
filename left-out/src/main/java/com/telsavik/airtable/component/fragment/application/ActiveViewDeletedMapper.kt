package com.telsavik.airtable.component.fragment.application

import com.telsavik.airtable.core.lib.basevalues.ViewId

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Transformer for streaming deleted view events.
 * Used with flatMapLatest to stream deleted view events when the active view changes
 */
internal class ActiveViewDeletedMapper(
    private val fragment: ApplicationFragment
) {
    /**
     * Streams deleted-view events only for this viewId. Under flatMapLatest the previous view's
     * stream is cancelled when a new id arrives.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, viewId: ViewId) {
        collector.emitAll(fragment.viewRepository.streamDeletedView(viewId))
    }
}
