/*
 * Turns each incoming configuration into rating callbacks. It casts the value, builds callbacks
 * from the column's provider, cell-value setter and type options, and passes exactly one result on
 * to the wrapped collector.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.rating

import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.RendererRatingCallbacks
import com.telsavik.airtable.type.provider.renderer.compose.detail.singleline.rendererRatingCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorRendererConfiguration
import kotlinx.coroutines.flow.FlowCollector

class RatingCallbacksCollector<T>(
    private val collector: FlowCollector<RendererRatingCallbacks>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unbounded, so this cast is unchecked at compile time; a value of any other type
        // throws ClassCastException here, before anything is emitted.
        val configuration = value as InterfaceCellEditorRendererConfiguration
        val rendererRatingCallbacks = rendererRatingCallbacks(
            provider = configuration.columnTypeConfig.provider,
            callbacks = configuration.onCellValueSetCallback,
            columnTypeOptions = configuration.columnTypeConfig.column.typeOptions
        )

        collector.emit(rendererRatingCallbacks)
    }
}
