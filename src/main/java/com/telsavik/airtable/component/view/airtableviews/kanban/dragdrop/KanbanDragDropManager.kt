/*
 * Coordinates dragging cards across a Kanban board. setupViewForDragDrop gives each view the
 * shared drag listener, and gives each card a touch listener. A long press calls dragStarted,
 * which stores the drag state. During the drag, moveItemTo updates that state and the adapter.
 * dropItem then writes the grouped cell if the stack changed, sends the row move to sync, notifies
 * the adapter and clears the state. A main-looper handler runs edge auto-scrolling. The
 * permissions come from updateDragDropAbility and start with nothing allowed.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanViewAdapter
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.dagger.AppAggregatorEntryPoint
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.metrics.loggers.CellContextType
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.utils.getGroupKeyAsString
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.usersession.MobileSessionManager
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

class KanbanDragDropManager(
    private val kanbanRecyclerView: RecyclerView,
    private val mobileSessionManager: MobileSessionManager,
    private val recordLogger: RecordEventLogger,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository
) {

    private val appEntryPoint: AppAggregatorEntryPoint = kanbanRecyclerView.context.getAppEntryPoint()
    private val tableDataManager = appEntryPoint.tableDataManager()
    private val tableRepository = appEntryPoint.tableRepository()
    /**
     * One listener instance is shared by every view passed to setupViewForDragDrop.
     */
    private val onDragListener = KanbanOnDragListener(kanbanRecyclerView, this)
    private val scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a drag is in progress. isDragging and the getters below read it, and
     * dropItem resets it.
     */
    private var dragEventState: KanbanDragEventState? = null
    private var dragDropConfig = NO_DRAG_ALLOWED_CONFIG
    /**
     * Each run scrolls by the stored step. It reposts itself on the main looper while scrolling is
     * still possible, so the loop repeats until the list reaches its edge or clearScroll removes
     * it.
     */
    private val scrollRunnable = object : Runnable {

        private var scrollX = 0
        private var scrollY = 0
        private var scrollingRecyclerView: RecyclerView? = null

        fun runWithRecyclerView(recyclerView: RecyclerView, scrollX: Int, scrollY: Int) {
            this.scrollX = scrollX
            this.scrollY = scrollY
            this.scrollingRecyclerView = recyclerView
            // Clearing pending callbacks first means a new step replaces any loop already running
            // rather than adding a second one. The first step then runs at once.
            clearScroll()
            run()
        }

        override fun run() {
            val isScrolling = scrollIfNecessary()
            if (isScrolling) {
                clearScroll()
                scrollHandler.post(this)
            }
        }

        private fun scrollIfNecessary(): Boolean {
            // Horizontal wins. With scrollX = 12, scrollY = -8 and room both ways, each pass
            // scrolls only 12 pixels horizontally. Vertical scrolling starts once horizontal can
            // go no further.
            return when {
                scrollX != 0 && scrollingRecyclerView?.canScrollHorizontally(scrollX) == true -> {
                    scrollingRecyclerView?.scrollBy(scrollX, 0)
                    true
                }
                scrollY != 0 && scrollingRecyclerView?.canScrollVertically(scrollY) == true -> {
                    scrollingRecyclerView?.scrollBy(0, scrollY)
                    true
                }
                else -> false
            }
        }
    }

    fun getDraggedRowIdIfExists() = dragEventState?.rowId

    fun getDraggedGroupKeyIfExists() = dragEventState?.groupKey

    fun isDraggedCardOverMaxHeight() = dragEventState?.overMaxHeight == true

    /**
     * Read from the RecyclerView on each access, so its adapter must be a KanbanViewAdapter
     * whenever drag methods run.
     */
    private val kanbanViewAdapter: KanbanViewAdapter
        get() = kanbanRecyclerView.adapter as KanbanViewAdapter

    /**
     * Without reorder permission, the row is taken out of its stack's data so the source stack
     * closes up; a negative position skips this. With permission, the card stays in the list but
     * is hidden, leaving its slot as a gap that moveItemTo shifts.
     */
    fun dragStarted(eventState: KanbanDragEventState, recordItemCard: RecordItemCard) {
        this.dragEventState = eventState

        if (canReorderInStack().not()) {
            if (eventState.position >= 0) {
                kanbanViewAdapter.dataManager.removeRow(eventState.rowId, eventState.groupKey)
                kanbanViewAdapter.notifyStackChanged(eventState.groupKey)
            }
            return
        }

        recordItemCard.visibility = View.INVISIBLE
    }

    fun setupViewForDragDrop(view: View) {
        view.setOnDragListener(onDragListener)
        if (view is RecordItemCard) {
            view.setOnTouchListener(
                KanbanCardTouchListener(
                    recordItemCard = view,
                    dragDropManager = this,
                    kanbanViewAdapter = kanbanViewAdapter
                )
            )
        }
    }

    /**
     * Returns at once when no drag is in progress. The state always takes the new stack and
     * position. Without reorder permission, though, the row data is not moved: only the two stacks
     * are refreshed, and dropItem ignores the stored position.
     */
    fun moveItemTo(rowId: String, newGroupKey: String, newPosition: Int) {
        val oldGroupKey = dragEventState?.groupKey ?: return
        dragEventState = dragEventState?.copy(groupKey = newGroupKey, position = newPosition)

        if (canReorderInStack().not()) {
            if (oldGroupKey != newGroupKey) {
                kanbanViewAdapter.notifyStackChanged(oldGroupKey)
                kanbanViewAdapter.notifyStackChanged(newGroupKey)
            }
            return
        }

        kanbanViewAdapter.dataManager.moveRow(
            oldGroupKey = oldGroupKey,
            newGroupKey = newGroupKey,
            rowId = rowId,
            toPosition = newPosition
        )
    }

    fun dropItem(rowId: String) {
        clearScroll()
        val applicationId = mobileSessionManager.activeApplicationId?.assertModelIdType<ApplicationId>() ?: return
        val viewId = mobileSessionManager.activeViewId
        // Target position and stack are read before the state is cleared. Without reorder
        // permission the position is null.
        val toGroupPosition = if (canReorderInStack()) dragEventState?.position else null
        val groupKey = dragEventState?.groupKey ?: return
        dragEventState = null
        // Only the first group level decides which cell a stack change writes.
        val groupLevel = mobileSessionManager.activeView?.groupLevelsCollection?.firstOrNull()
        val groupedByColumnId = groupLevel?.columnId
        if (groupedByColumnId != null) {
            val currentRowValueForGroupColumn = rowRepository.getCellValue(
                applicationId = applicationId.value,
                rowId = rowId.assertModelIdType<RowId>().value,
                columnId = if (groupedByColumnId.isEmpty()) {
                    AirtableModelId.create(ColumnId::class.java)
                } else {
                    groupedByColumnId.assertModelIdType<ColumnId>()
                }.value
            ).getGroupKeyAsString()

            // The cell is written only when the row's current group key differs from the target
            // stack, so a reorder within one stack skips both the write and the log. Example:
            // dragging from stack A to stack B writes B, while dropping back into A writes
            // nothing.
            if (currentRowValueForGroupColumn != groupKey) {
                // An empty group key clears the grouped cell
                val groupKeyValue = groupKey.takeIf { it.isEmpty().not() }?.let { JsonPrimitive(it) }
                tableDataManager.replaceCellValue(
                    applicationId = applicationId,
                    tableId = mobileSessionManager.activeTableId.assertModelIdType<TableId>().value,
                    rowId = rowId.assertModelIdType<RowId>(),
                    columnId = groupedByColumnId.assertModelIdType<ColumnId>(),
                    value = groupKeyValue ?: JsonNull,
                    isFromOwnClient = true
                )

                val column = columnRepository.getColumn(applicationId, groupedByColumnId.assertModelIdType<ColumnId>())
                val columnType = column?.type
                val displayType = column?.displayType
                // The update is logged only when the column and both of its types are found.
                if (columnType != null && displayType != null) {
                    recordLogger.logCellUpdate(
                        rowId = rowId,
                        columnId = groupedByColumnId,
                        columnType = columnType,
                        displayType = displayType,
                        originOverride = CellContextType.KANBAN_GROUP_HEADER,
                    )
                }
            }
        }

        val tableId = tableRepository.getActiveTableId(applicationId)

        // The move is always sent. An empty key is sent as a null group key, and the index is null
        // when reordering is not allowed.
        ModelSyncApi.moveRowToIndexInKanbanGroup(
            applicationId = applicationId,
            tableId = tableId,
            viewId = viewId,
            rowId = rowId.assertModelIdType<RowId>(),
            targetGroupKey = groupKey.takeIf { it.isEmpty().not() },
            targetIndexInGroup = toGroupPosition
        )
        // The adapter learns the final stack and index only after the data changes above.
        kanbanViewAdapter.notifyItemMoveComplete(groupKey, toGroupPosition)
    }

    /**
     * Starts or replaces the auto-scroll loop on the given list. scrollX and scrollY are per-step
     * pixel amounts whose sign gives the direction.
     */
    fun scrollViewIfPossible(
        recyclerView: RecyclerView,
        scrollX: Int,
        scrollY: Int
    ) {
        scrollRunnable.runWithRecyclerView(recyclerView, scrollX, scrollY)
        recyclerView.invalidate()
    }

    fun clearScroll() {
        scrollHandler.removeCallbacks(scrollRunnable)
    }

    fun isDragging() = dragEventState != null

    /**
     * Example: an editable application, an editable auto-sorted view, an unlocked config and an
     * unlocked stack field give canReorderInStack = false and canChangeStacks = true. Cards can
     * then only change stacks, and dragStarted removes them from their source stack.
     */
    fun updateDragDropAbility(
        canEditApplication: Boolean,
        canEditView: Boolean,
        isViewAutoSorted: Boolean,
        isViewConfigLocked: Boolean,
        isStackFieldLocked: Boolean
    ) {
        // Deals with when no application access is available
        if (canEditApplication.not()) {
            dragDropConfig = NO_DRAG_ALLOWED_CONFIG
            return
        }

        // Deals with view and stack field access
        val canReorderInStack = canEditView
                .and(isViewAutoSorted.not())
                .and(isViewConfigLocked.not())
        val canChangeStack = isStackFieldLocked.not()
        dragDropConfig = KanbanDragDropConfig(
            canReorderInStack = canReorderInStack,
            canChangeStacks = canChangeStack
        )
    }

    fun canReorderInStack() = dragDropConfig.canReorderInStack

    fun canChangeStacks() = dragDropConfig.canChangeStacks
}

/**
 * This is the default config until updateDragDropAbility runs; while it holds, the touch listener
 * ignores long presses.
 */
internal val NO_DRAG_ALLOWED_CONFIG = KanbanDragDropConfig(
    canReorderInStack = false,
    canChangeStacks = false
)
