package com.telsavik.airtable.component.view.airtableviews.kanban

/**
 * Interface for notifying the adapter about stack changes.
 */
interface KanbanStackNotifier {
    /**
     * Notify that a stack's content has changed and should be refreshed
     * @param groupKey The key of the stack to update
     */
    fun notifyStackChanged(groupKey: String)
    
    /**
     * Notify that a row was removed from a stack
     * @param groupKey The key of the stack the row was removed from
     * @param position The position of the row that was removed
     */
    fun notifyRowRemoved(groupKey: String, position: Int)
    
    /**
     * Notify that a row was added to a stack
     * @param groupKey The key of the stack the row was added to
     * @param position The position where the row was added
     */
    fun notifyRowAdded(groupKey: String, position: Int, scrollToRow: Boolean)
    
    /**
     * Notify that a row move has completed
     * @param groupKey The key of the stack where the move completed
     * @param position The position of the moved row (can be null)
     */
    fun notifyItemMoveComplete(groupKey: String, position: Int?)

    /**
     * Notify that a row was moved within a stack
     * @param groupKey The key of the stack where the move happened
     * @param fromPosition The original position of the row
     * @param toPosition The new position of the row
     */
    fun notifyRowMoved(groupKey: String, fromPosition: Int, toPosition: Int)
}
