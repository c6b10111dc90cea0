/*
 * Adapts the view model's bottom-sheet dismissal handler to a no-argument function that delegates
 * each call.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

internal class OnEditNewRowBottomSheetDismissedReference(
    private val viewModel: KanbanPageElementViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEditNewRowBottomSheetDismissed()
    }
}
