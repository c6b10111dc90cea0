/*
 * Maps a flow of cell-editor configurations to a flow of rating callbacks by collecting the
 * upstream through a RatingCallbacksCollector, keeping one output per configuration in upstream
 * order.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererRatingCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RatingCallbacksFlow(
    private val upstream: Flow<InterfaceCellEditorRendererConfiguration>
) : Flow<RendererRatingCallbacks> {

    /**
     * Each collect call starts its own upstream collection and keeps no state between collectors.
     */
    override suspend fun collect(collector: FlowCollector<RendererRatingCallbacks>) {
        upstream.collect(
            RatingCallbacksCollector(collector)
        )
    }
}
