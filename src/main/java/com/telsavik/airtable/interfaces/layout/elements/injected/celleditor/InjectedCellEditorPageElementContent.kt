/*
 * Renders an injected cell editor element: a Loaded state draws its resolved cell editor through
 * PageElementLayoutNode, and the NotSupported state shows the NotSupportedPageElement placeholder
 * instead.
 */
package com.telsavik.airtable.interfaces.layout.elements.injected.celleditor

import androidx.compose.runtime.Composable

import com.telsavik.airtable.interfaces.layout.elements.PageElementLayoutNode
import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedPageElement

@Composable
internal fun InjectedCellEditorPageElementContent(loadedState: InjectedCellEditorPageElementState) {
    when (loadedState) {
        is InjectedCellEditorPageElementState.Loaded -> {
            PageElementLayoutNode(node = loadedState.resolvedCellEditor)
        }
        InjectedCellEditorPageElementState.NotSupported -> NotSupportedPageElement()
    }
}
