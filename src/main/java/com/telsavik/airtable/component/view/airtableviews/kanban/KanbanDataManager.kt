package com.telsavik.airtable.component.view.airtableviews.kanban

/**
 * Manages Kanban stack data and provides data manipulation operations
 */
interface KanbanDataManager {
    
    /**
     * Regenerate data from active view with optional search query filtering
     */
    fun regenerateData(searchQuery: String? = null, rowIds: List<String>? = null)
    
    /**
     * Get current stack count
     */
    fun getStackCount(): Int
    
    /**
     * Move a row within or between stacks
     */
    fun moveRow(oldGroupKey: String, newGroupKey: String, rowId: String, toPosition: Int)
    
    /**
     * Remove a row from data by groupKey (specific group) or scanning all stacks if groupKey is null
     */
    fun removeRow(rowId: String, groupKey: String? = null)
    
    /**
     * Add a row to a specific stack with optional position
     */
    fun addRow(groupKey: String, rowId: String, position: Int? = null, scrollToRow: Boolean = false)
    
    /**
     * Get row IDs for a specific group
     */
    fun getRowIds(groupKey: String): List<String>
    
    /**
     * Clear all data
     */
    fun clearData()
}
