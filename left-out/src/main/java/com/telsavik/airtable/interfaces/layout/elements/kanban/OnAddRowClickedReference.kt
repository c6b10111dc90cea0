/*
 * Wraps the view model's add-row handler as a one-argument function, forwarding the nullable JSON
 * element unchanged.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import kotlinx.serialization.json.JsonElement

internal class OnAddRowClickedReference(
    private val viewModel: KanbanPageElementViewModel,
) : Function1<JsonElement?, Unit> {
    override fun invoke(
        p1: JsonElement?
    ) {
        viewModel.onAddRowClicked(p1)
    }
}
