package com.telsavik.airtable.component.view.airtableviews.grid

/**
 * Interface for managing cell selection state and operations in the table view.
 * Handles selection tracking and undo functionality.
 */
interface CellSelectionManager {
    /**
     * The currently selected cell, or null if no cell is selected.
     */
    var cellSelection: CellSelection?
    
    /**
     * Clears the cell selection together with the given undoable action.
     * 
     * @param undoableAction The undoable action associated with the selection
     */
    fun clearCellSelectionWithUndo(undoableAction: UndoableAction)
}
