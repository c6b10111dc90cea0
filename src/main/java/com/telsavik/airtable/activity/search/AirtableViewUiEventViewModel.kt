package com.telsavik.airtable.activity.search

import androidx.lifecycle.ViewModel
import com.telsavik.airtable.core.lib.basevalues.ViewId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model that sends view ui events out into the UI layer. This is used to observe and track different events.
 */
class AirtableViewUiEventViewModel @Inject constructor(): ViewModel() {

    /**
     * No replay and a one-slot buffer, so tryEmit never suspends; events emitted with no collector
     * are dropped, and a late subscriber sees no past events.
     */
    private val uiEventState = MutableSharedFlow<AirtableViewUiEvent>(0, 1)

    /**
     * Exposed as mutable, so any collector can also emit into the same stream.
     */
    fun streamUiEvents(): MutableSharedFlow<AirtableViewUiEvent> = uiEventState

    /**
     * Emit that a row was opened with [viewId]
     */
    fun onRowOpened(viewId: ViewId) {
        uiEventState.tryEmit(AirtableViewUiEvent.RowOpened(viewId))
    }

    /**
     * Emit that a view's content was scrolled with [viewId]
     */
    fun onContentScrolled(viewId: ViewId) {
        uiEventState.tryEmit(AirtableViewUiEvent.ContentScrolled(viewId))
    }

    /**
     * Emit that a cell was edited with [viewId]
     */
    fun onCellEdit(viewId: ViewId) {
        uiEventState.tryEmit(AirtableViewUiEvent.CellEdit(viewId))
    }
}
