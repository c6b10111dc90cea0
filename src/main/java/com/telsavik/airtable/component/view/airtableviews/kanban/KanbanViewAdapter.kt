/*
 * Shows one KanbanStack view per stack held by KanbanDataManagerImpl and passes change notices
 * down to each stack's own card adapter. Searches and refreshes rebuild the stacks in the data
 * manager and then redraw the whole list. Each bind reads the stack model at that position and
 * stores the stack's card adapter under its group key. The KanbanStackNotifier overrides use that
 * map for row-level changes and dataManager.groupKeyToIndex for stack-level changes, and they do
 * nothing when a key has no entry. At bind time the drag-drop manager decides whether the stack is
 * highlighted.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.collections.WeakValueHashMap
import com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop.KanbanDragDropManager
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanCardStackAdapter
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStack
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.usecases.GetApplicationColorDefinitionUseCase

class KanbanViewAdapter(
    private val context: Context,
    private val dragDropManager: KanbanDragDropManager,
    private val permissionsManager: PermissionsManager,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val tableDataManager: TableDataManager,
    private val getApplicationColorDefinitionUseCase: GetApplicationColorDefinitionUseCase,
    internal val showOrHideEmptyState: (isEmpty: Boolean) -> Unit,
    private val snapToPosition: (position: Int) -> Unit,
    private val onRowOpened: (TableId, ViewId, RowId) -> Unit,
    private val onChildScroll: () -> Unit = {},
    private val hideNewRecordButton: Boolean = false,
) : RecyclerView.Adapter<KanbanStackViewHolder>(), KanbanStackNotifier {

    // The data manager receives this adapter, which implements KanbanStackNotifier, so it can
    // report changes back through the notify overrides below.
    val dataManager = KanbanDataManagerImpl(context, this)
    // The map holds its values weakly, so a lookup can return null once a card adapter is no
    // longer referenced; every lookup below uses a safe call for that reason.
    val groupKeyToStackAdapter = WeakValueHashMap<String, KanbanCardStackAdapter>()

    // When this is null or empty, no search filter is active; refreshData reads it, and every bind
    // passes it on to the stack.
    var currentSearchQuery: String? = null

    fun clearData() {
        dataManager.clearData()
        notifyDataSetChanged()
    }

    fun refreshData(rowIds: List<String>? = null) {
        // While a search is active, a plain refresh does nothing, so the filtered result is not
        // replaced. For example, with query "abc", refreshData() skips the rebuild, but
        // refreshData(listOf("r1")) still rebuilds.
        if (currentSearchQuery.isNullOrEmpty() || rowIds != null) {
            dataManager.regenerateData(
                rowIds = rowIds,
            )
            notifyDataSetChanged()
        }
    }

    fun sendSearchQuery(query: String?) {
        // The query is stored before the rebuild so that later binds and refreshData calls see the
        // new filter.
        currentSearchQuery = query
        dataManager.regenerateData(query)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KanbanStackViewHolder {
        // Every holder gets its own KanbanStack, but all of them share this adapter's data manager
        // and drag-drop manager.
        val kanbanStack = KanbanStack(
            context = context,
            dragDropManager = dragDropManager,
            dataManager = dataManager,
            permissionsManager = permissionsManager,
            applicationRepository = applicationRepository,
            tableRepository = tableRepository,
            rowRepository = rowRepository,
            columnRepository = columnRepository,
            tableDataManager = tableDataManager,
            getApplicationColorDefinition = getApplicationColorDefinitionUseCase,
            onRowOpened = onRowOpened,
            onScroll = onChildScroll,
            hideNewRecordButton = hideNewRecordButton,
        )
        return KanbanStackViewHolder(kanbanStack)
    }

    override fun onBindViewHolder(holder: KanbanStackViewHolder, position: Int) {
        val stackModel = dataManager.kanbanStacks[position]
        holder.getItemView().bind(stackModel, dataManager.tableIdToRowUnit, currentSearchQuery)

        dragDropManager.setupViewForDragDrop(holder.itemView)
        // The map entry is set after bind, so the group key points at the adapter that now shows
        // this stack.
        val kanbanCardStackAdapter = holder.getItemView().cardStack.adapter as KanbanCardStackAdapter
        groupKeyToStackAdapter.putValue(stackModel.groupKey, kanbanCardStackAdapter)

        val isDragging = dragDropManager.isDragging()
        // Highlight the stack holding the dragged row when cards can't be reordered within a stack
        val shouldHighlightStack = isDragging && !dragDropManager.canReorderInStack() &&
            dragDropManager.getDraggedGroupKeyIfExists() == kanbanCardStackAdapter.groupKey

        holder.getItemView().backgroundWrapper.setBackgroundResource(
            if (shouldHighlightStack) {
                R.drawable.selected_kanban_stack_background
            } else {
                // Resource 0 removes the background, so a recycled holder that was highlighted
                // earlier does not keep the highlight.
                0
            },
        )

        val stackView = holder.getItemView()
        // This listener removes itself on its first call, so scroll borders are refreshed once per
        // bind after layout. Returning true lets that frame draw.
        stackView.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    stackView.viewTreeObserver.removeOnPreDrawListener(this)
                    stackView.refreshScrollBorders()
                    return true
                }
            },
        )
    }

    override fun getItemCount(): Int {
        return dataManager.getStackCount()
    }

    // Row moves, removals and insertions are sent only to the card adapter of the affected group.
    override fun notifyRowMoved(groupKey: String, fromPosition: Int, toPosition: Int) {
        groupKeyToStackAdapter.getValue(groupKey)?.notifyItemMoved(
            fromPosition,
            toPosition,
        )
    }

    override fun notifyRowRemoved(groupKey: String, position: Int) {
        groupKeyToStackAdapter.getValue(groupKey)?.notifyItemRemoved(position)
    }

    override fun notifyRowAdded(groupKey: String, position: Int, scrollToRow: Boolean) {
        groupKeyToStackAdapter.getValue(groupKey)?.apply {
            notifyItemInserted(position)
            // After the card is inserted, the stack's adapter is asked to scroll to its position.
            scrollToPosition.invoke(position)
        }
    }

    override fun notifyStackChanged(groupKey: String) {
        // A change to a whole stack rebinds that stack at its index in the outer list; an unknown
        // group key is ignored.
        dataManager.groupKeyToIndex[groupKey]?.let { stackPosition ->
            notifyItemChanged(stackPosition)
        }
    }

    override fun notifyItemMoveComplete(groupKey: String, position: Int?) {
        // A null position skips the card refresh, and the list still snaps to the stack.
        if (position != null) {
            groupKeyToStackAdapter.getValue(groupKey)
                ?.notifyItemChanged(position)
        }
        dataManager.groupKeyToIndex[groupKey]?.let { finalPosition ->
            snapToPosition.invoke(finalPosition)
        }
    }
}
