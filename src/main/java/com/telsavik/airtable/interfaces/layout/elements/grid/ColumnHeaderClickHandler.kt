package com.telsavik.airtable.interfaces.layout.elements.grid

/**
 * Handler for column header clicks, forwarding them to the view model.
 */
private class ColumnHeaderClickHandler(
    private val viewModel: InterfaceGridPageElementViewModel,
) : Function1<GridPageElementState.Content.GridCellHeaderState, Unit> {
    /**
     * The state comes from the grid's header cells; primary-column toggling is handled by the cell
     * renderer, not here.
     */
    override fun invoke(cellHeaderState: GridPageElementState.Content.GridCellHeaderState) {
        viewModel.onColumnHeaderClicked(cellHeaderState)
    }
}
