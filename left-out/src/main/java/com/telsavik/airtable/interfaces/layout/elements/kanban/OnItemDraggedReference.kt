/*
 * Exposes the view model's drag handler as a two-argument function that forwards each call.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop.KanbanDropTarget

internal class OnItemDraggedReference(
    private val viewModel: KanbanPageElementViewModel,
) : Function2<RowId, KanbanDropTarget, Unit> {
    override fun invoke(
        p1: RowId,
        p2: KanbanDropTarget
    ) {
        // Forwards the dragged row's id, then its drop target.
        viewModel.onItemDragged(p1, p2)
    }
}
