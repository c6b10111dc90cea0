package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Where a dragged item would land in a stack: between the row before it and the row after it;
 * either is null at the top or bottom of the stack, both in an empty stack.
 */
internal data class RelativeRowPosition(
    val previousRowId: RowId?,
    val nextRowId: RowId?,
)
