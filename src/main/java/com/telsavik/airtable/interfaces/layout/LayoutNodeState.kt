/*
 * Result of loading a layout node: the node itself, still loading, or unsupported.
 */
package com.telsavik.airtable.interfaces.layout

import com.telsavik.airtable.model.lib.interfaces.LayoutNode

sealed interface LayoutNodeState {
    data class Loaded(val layoutNode: LayoutNode<*>) : LayoutNodeState
    data object Loading : LayoutNodeState
    data object NotSupported : LayoutNodeState
}
