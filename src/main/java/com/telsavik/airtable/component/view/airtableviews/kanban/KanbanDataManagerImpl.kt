/*
 * Holds the Kanban stacks built from the active view and edits the row ID lists inside them,
 * telling the view adapter about each change. regenerateData rebuilds the whole list from one of
 * three sources. Assigning a new list clears the cached groupKeyToIndex map and updates the
 * adapter's empty state. Each row edit finds its stack through that map, replaces the stack with a
 * copy holding a new row ID list, and then notifies the adapter with the affected positions. A
 * move between two stacks is carried out as removeRow followed by addRow.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban

import android.content.Context
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStackViewModel
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.model.utils.generateKanbanStacksFromActiveView
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.util.resettableLazy
import com.telsavik.airtable.util.resettableManager

/**
 * Implementation of KanbanDataManager for managing Kanban stack data
 */
class KanbanDataManagerImpl(
    private val context: Context,
    private val viewAdapter: KanbanViewAdapter
): KanbanDataManager {

    private val mobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
    private val appAggregatorEntryPoint = context.getAppEntryPoint()
    private val applicationRepository = appAggregatorEntryPoint.applicationRepository()
    private val rowRepository = appAggregatorEntryPoint.rowRepository()
    private val columnRepository = appAggregatorEntryPoint.columnRepository()

    // Kanban data
    var kanbanStacks: MutableList<KanbanStackViewModel> = mutableListOf()
        /**
         * This runs only when a whole new list is assigned, not when one element is replaced. It
         * clears the lazy values so groupKeyToIndex is rebuilt on its next read, and it shows the
         * empty state when there are no stacks.
         */
        private set(value) {
            resettableManager.reset()
            viewAdapter.showOrHideEmptyState(value.isEmpty())
            field = value
        }

    /**
     * Set from outside this class; regenerateData passes it to the search matcher.
     */
    var tableIdToRowUnit: Map<String, RowUnit> = mapOf()

    private val resettableManager = resettableManager()

    // Maps stack keys (which are the field values) from the kanbanStacks model
    // and map them to the index in the kanbanStacks model
    val groupKeyToIndex by resettableManager.resettableLazy {
        // Stacks keyed "A" and "B" give {"A" to 0, "B" to 1}. If two stacks share a key, toMap
        // keeps the later index.
        kanbanStacks.mapIndexed { index, stack -> stack.groupKey to index }.toMap()
    }


    override fun clearData() {
        kanbanStacks = mutableListOf()
    }

    override fun regenerateData(
        searchQuery: String?,
        rowIds: List<String>?
    ) {
        // Explicit row IDs take priority over a search query. A null or empty query with no row
        // IDs builds the stacks from the whole active view.
        kanbanStacks = if (rowIds != null) {
            context.generateKanbanStacksFromActiveView(rowIds.toMutableList()).toMutableList()
        }
        else if (!searchQuery.isNullOrEmpty()) {
            val appBlanket = applicationRepository.activeAppBlanket
            val columnOrder = columnRepository.getActiveTableVisibleColumnOrder(
                applicationId = applicationRepository.getActiveApplicationId()
            )
            val filteredRowIds: MutableList<String> = mutableListOf()
            val rowIdsToCheck =
                mobileSessionManager.activeView?.visibleRowIds ?: mutableListOf()
            rowIdsToCheck.forEach {
                val currentRow = rowRepository.getRowOrNull(
                    applicationId = applicationRepository.getActiveApplicationId().value,
                    rowId = it.assertModelIdType(RowId::class.java).value
                )
                val accept = ModelUtils.checkMatch(
                    row = currentRow,
                    visibleColumns = columnOrder.filterNotNull(),
                    appBlanket = appBlanket,
                    tableIdToRowUnit = tableIdToRowUnit,
                    searchQuery = searchQuery
                )
                // Accepted rows keep the same order they have in visibleRowIds.
                if (accept) filteredRowIds.add(it)
            }
            context.generateKanbanStacksFromActiveView(filteredRowIds).toMutableList()
        } else {
            context.generateKanbanStacksFromActiveView().toMutableList()
        }
    }

    override fun getStackCount(): Int {
        return kanbanStacks.size
    }

    override fun moveRow(oldGroupKey: String, newGroupKey: String, rowId: String, toPosition: Int) {
        if (oldGroupKey == newGroupKey) {
            // A move within one stack only reorders its rows. An unknown group key leaves
            // everything unchanged.
            val stackIndex = groupKeyToIndex[oldGroupKey] ?: return
            val currentStack = kanbanStacks[stackIndex]
            val rowIds = currentStack.rowIds.toMutableList()

            val fromPosition = rowIds.indexOf(rowId)
            if (fromPosition == toPosition) {
                return // No change
            }
            // The row is removed before it is inserted, so toPosition counts from the shortened
            // list. For example, moving index 1 to 3 in [a,b,c,d] gives [a,c,d,b].
            rowIds.removeAt(fromPosition)
            rowIds.add(toPosition, rowId)
            val updatedStack = currentStack.copy(rowIds = rowIds)
            // Replacing an element does not call the setter. The index map stays valid because the
            // order of the stacks and their keys does not change.
            kanbanStacks[stackIndex] = updatedStack
            viewAdapter.notifyRowMoved(oldGroupKey, fromPosition, toPosition)
        }
        else {
            // Cross-stack move: remove from old stack and add to new
            removeRow(rowId, oldGroupKey)
            // Here toPosition is an index in the target stack, and the added row is not scrolled
            // into view.
            addRow(newGroupKey, rowId, toPosition, false)
        }
    }

    override fun removeRow(rowId: String, groupKey: String?) {
        // A given groupKey is used as is. With a null key, the first stack containing the row is
        // used; if no stack contains it, nothing changes.
        val presumedStackId = groupKey ?:
        // If groupKey is null, scan all stacks to find which contains this row
        kanbanStacks.firstOrNull { it.rowIds.contains(rowId) }?.groupKey ?:
        return
        val stackIndex = groupKeyToIndex[presumedStackId] ?: return
        val currentStack = kanbanStacks[stackIndex]
        val rowIds = currentStack.rowIds.toMutableList()
        val oldPosition = rowIds.indexOf(rowId)
        rowIds.removeAt(oldPosition)
        kanbanStacks[stackIndex] = currentStack.copy(rowIds = rowIds)
        viewAdapter.notifyRowRemoved(presumedStackId, oldPosition)
    }

    override fun addRow(groupKey: String, rowId: String, position: Int?, scrollToRow: Boolean) {
        val stackIndex = groupKeyToIndex[groupKey] ?: return
        val currentStack = kanbanStacks[stackIndex]
        val rowIds = currentStack.rowIds.toMutableList()

        // Add to list based on position
        if (position != null) {
            rowIds.add(position, rowId)
        } else {
            rowIds.add(rowId)
        }

        // Update the model immutably
        val updatedStack = currentStack.copy(rowIds = rowIds)
        kanbanStacks[stackIndex] = updatedStack

        // When appending to a stack that held three rows, the row lands at index 3, and that index
        // is what the adapter is told.
        val actualPosition = position ?: (rowIds.size - 1)
        viewAdapter.notifyRowAdded(groupKey, actualPosition, scrollToRow)
    }

    override fun getRowIds(groupKey: String): List<String> {
        // An unknown group key yields an empty list rather than null.
        val stackIndex = groupKeyToIndex[groupKey] ?: return emptyList()
        return kanbanStacks[stackIndex].rowIds
    }
}
