/*
 * Models what the element resolves to: either unsupported, or loaded with a concrete
 * PageElement.CellEditor to render.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor

import com.telsavik.airtable.model.lib.interfaces.PageElement

internal sealed interface InjectedCellEditorPageElementState {
    data object NotSupported : InjectedCellEditorPageElementState

    data class Loaded(
        val resolvedCellEditor: PageElement.CellEditor,
    ) : InjectedCellEditorPageElementState
}
