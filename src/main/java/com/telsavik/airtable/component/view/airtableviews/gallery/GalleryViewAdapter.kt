/*
 * Shows gallery cards for the active view's visible rows, using the mutable rowIds list as the
 * single source for item count, binding and positions. The list is filled from the active view at
 * construction, replaced by refreshData, narrowed by sendSearchQuery, and changed in place by
 * onAddRow and onRemoveRow, which both do nothing while a search query is set. Binding reads the
 * active application, table, view and columns from the repositories on every call, so cards
 * reflect repository state at bind time. During a drag, onItemMove reorders rowIds locally;
 * onItemDrop then sends the final move to ModelSyncApi and to the view repository. When there are
 * no rows, the empty-state holder gets a message chosen from the load state, the search query and
 * the filter count.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.ReorderOnlyItemTouchHelperCallback
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.model.utils.getFilterCount
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import java.util.Collections

/**
 * Simple adapter for GalleryView to handle the display of RecordItemCards
 */
class GalleryViewAdapter(
    private val context: Context,
    private val cardColumnCount: Int,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
) : EmptyStateRecyclerViewAdapter<GalleryViewHolder>(), ReorderOnlyItemTouchHelperCallback.ReorderOnlyItemTouchHelperAdapter {

    /**
     * Stays false until refreshData or a non-empty search fills rowIds, and clearData sets it back
     * to false; while it is false the empty state shows a blank message.
     */
    private var dataIsSet = false
    /**
     * Order here is display order, so an index into this list is the adapter position of that
     * row's card.
     */
    private var rowIds: MutableList<String> = (viewRepository.getActiveView()?.visibleRowIds?.toMutableList() ?: mutableListOf())
    /**
     * Recomputed on every read from the active table's visible column order, with null entries
     * dropped.
     */
    private val columns: List<Column> get() = columnRepository.getActiveTableVisibleColumnOrder(applicationRepository.getActiveApplicationId()).filterNotNull()

    /**
     * Must be assigned before any card's open callback runs; otherwise the first open throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onRowOpened: (RowId) -> Unit
    var tableIdToRowUnit: Map<String, RowUnit> = mapOf()
    var currentSearchQuery: String? = null

    override fun onCreateNonEmptyViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val cardView = RecordItemCard(context).apply {

            // Applies the same medium padding on all four sides of each card.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                val margin = resources.getDimensionPixelSize(R.dimen.padding_medium)
                it.setMargins(margin, margin, margin, margin)
            }
            callbacks = (
                object: RecordItemCard.Callbacks {
                    override fun onOpenDetailedRecord(rowId: String) {
                        onRowOpened(rowId.assertModelIdType())
                    }
                }
            )
        }
        // The column count lets the holder decide whether to shrink the card while it is dragged.
        return GalleryViewHolder.GalleryCardViewHolder(cardView, cardColumnCount)
    }

    override fun getEmptyStateViewHolder(parent: ViewGroup): GalleryViewHolder {
        return GalleryViewHolder.GalleryEmptyStateViewHolder(
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.empty_view_text_size)
                )
                gravity = Gravity.CENTER
            }
        )
    }

    override fun getDataItemViewType(position: Int): Int {
        return rowIds.size
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val view = viewRepository.getActiveView()
        val activeApplicationId = applicationRepository.getActiveApplicationId()
        val table = tableRepository.getActiveTable(activeApplicationId)

        when (holder) {

            is GalleryViewHolder.GalleryCardViewHolder -> {
                // Returning early leaves the recycled card showing whatever it was last bound to.
                if (view == null || table == null) {
                    return
                }

                // A table without a primary column id, or an id the repository can't resolve,
                // skips binding.
                val primaryColumnId = table.primaryColumnId ?: return
                val primaryColumn = columnRepository.getColumn(activeApplicationId, primaryColumnId.assertModelIdType()) ?: return
                val rowId = rowIds[position]
                val coverColumnId = view.coverColumnId
                val coverColumn = coverColumnId?.let { columnRepository.getColumn(activeApplicationId, coverColumnId.assertModelIdType()) }
                // A row id missing from the repository leaves the card unbound; a view without a
                // cover fit type falls back to "crop".
                rowRepository.getRowOrNull(activeApplicationId.value, rowId)?.let { row ->
                    holder.itemView.bind(
                        applicationId = activeApplicationId.value,
                        tableId = table.id,
                        row = row,
                        colorString = view.colorByRowId[rowId],
                        coverColumn = coverColumn,
                        coverFitType = view.coverFitType ?: "crop",
                        primaryColumn = primaryColumn,
                        visibleColumns = columns,
                        tableIdToRowUnit = tableIdToRowUnit,
                        searchQuery = currentSearchQuery
                    )
                }
            }

            is GalleryViewHolder.GalleryEmptyStateViewHolder -> {
                // Shows a blank message until data is loaded, and whenever the active view is
                // missing, isn't a gallery view, or has no visible row list.
                if (!dataIsSet || table == null || view == null || !view.isGalleryView() || view.visibleRowIds == null) {
                    holder.setMessage("")
                } else {
                    // Checks in order: a non-empty search gives search_result_empty, otherwise one
                    // or more filters gives all_records_filtered, otherwise empty_table; for
                    // example, no query with 2 filters yields all_records_filtered.
                    holder.setMessage(
                        holder.itemView.resources.getString(
                            if (currentSearchQuery?.isNotEmpty() == true) {
                                R.string.search_result_empty
                            } else if ((view.getFilterCount(
                                    activeApplicationId,
                                    columnRepository
                                ) > 0)
                            ) {
                                R.string.all_records_filtered
                            } else {
                                R.string.empty_table
                            }
                        )
                    )
                }
            }
        }
    }

    override fun getDataItemCount(): Int {
        return rowIds.size
    }

    /**
     * Returns the adapter to the unloaded state, so the empty state shows a blank message until
     * new data arrives.
     */
    fun clearData() {
        rowIds.clear()
        dataIsSet = false
        notifyDataSetChanged()
    }

    fun refreshData(rowIds: List<String>? = null) {
        // Without an explicit list, a refresh is skipped while a search is active so the search
        // results stay in place; an explicit list is applied even then.
        if (currentSearchQuery.isNullOrEmpty() || rowIds != null) {
            val table = tableRepository.getActiveTable(applicationRepository.getActiveApplicationId())
            val view = viewRepository.getActiveView()
            if (view == null || table == null || view.visibleRowIds == null) {
                return
            }

            // The ids argument wins; without it the active view's visible rows are used.
            this.rowIds = rowIds?.toMutableList() ?: viewRepository.getActiveView()?.visibleRowIds?.toMutableList() ?: mutableListOf()
            dataIsSet = true
            notifyDataSetChanged()
        }
    }

    fun sendSearchQuery(query: String?) {
        // Repeating the current query does not filter again.
        if (currentSearchQuery == query) {
            return
        }
        currentSearchQuery = query
        if (!query.isNullOrEmpty()) {
            clearData()
            val appBlanket = applicationRepository.activeAppBlanket
            val searchableRowIds = mutableListOf<String>()
            // Scans the active view's visible rows in order, so matches keep the view's ordering.
            viewRepository.getActiveView()?.visibleRowIds?.forEach { rowId ->
                val row = rowRepository.getRowOrNull(applicationRepository.getActiveApplicationId().value, rowId)
                if (ModelUtils.checkMatch(row, columns, appBlanket, tableIdToRowUnit, query)) {
                    searchableRowIds.add(rowId)
                }
            }
            rowIds = searchableRowIds
            dataIsSet = true
            notifyDataSetChanged()
        } else {
            // A null or empty query restores the full visible row list.
            refreshData()
        }
    }

    fun notifyItemChanged(rowId: String) {
        notifyItemChanged(rowIds.indexOf(rowId))
    }

    fun onAddRow(rowIdToAdd: String, position: Int) {
        if (!currentSearchQuery.isNullOrEmpty()) {
            return
        }
        // Inserts only for positions 0 through size, and not when the same id already sits at that
        // position; for example, with 3 rows, position 3 appends, while position 1 holding the
        // same id is skipped.
        if (position >= 0 && rowIds.size + 1 > position && (position >= rowIds.size || rowIds[position] != rowIdToAdd)) {
            rowIds.add(position, rowIdToAdd)
            notifyItemInserted(position)
        }
    }

    fun onRemoveRow(rowIdToRemove: String, position: Int) {
        if (!currentSearchQuery.isNullOrEmpty()) {
            return
        }
        // Removes only when the id at that position matches, so stale or out-of-range positions
        // are ignored.
        if (position >= 0 && position < rowIds.size && rowIds[position] == rowIdToRemove) {
            rowIds.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    // ReorderOnlyItemTouchHelperAdapter overrides

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        when {
            // Swapping adjacent pairs shifts the dragged row forward; for example, moving from 1
            // to 3 swaps (1,2) then (2,3), leaving the row at 3 and moving the rows in between
            // back by one.
            fromPosition < toPosition -> for (i in fromPosition until toPosition) {
                Collections.swap(rowIds, i, i + 1)
            }
            // Same walk in reverse for backward moves; this condition is equivalent to toPosition
            // < fromPosition.
            toPosition + 1 <= fromPosition -> for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(rowIds, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDrop(fromPosition: Int, toPosition: Int, viewHolder: RecyclerView.ViewHolder) {
        // A drop back at its start sends nothing to sync or the repository.
        if (fromPosition == toPosition) {
            return
        }
        val applicationId = applicationRepository.getActiveApplicationId()
        val tableId = tableRepository.getActiveTableId(applicationId)
        val viewId = viewRepository.getActiveViewId()
        // onItemMove has already reordered rowIds, so toPosition now holds the dragged row.
        val rowId = rowIds[toPosition]

        // Forward moves pass toPosition + 1 and backward moves pass toPosition, both with
        // "before".
        if (fromPosition < toPosition) {
            ModelSyncApi.moveRow(
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                rowId = rowId.assertModelIdType(),
                newIndex = toPosition + 1,
                beforeOrAfterIndex = "before"
            )
        } else {
            ModelSyncApi.moveRow(
                applicationId = applicationId,
                tableId = tableId,
                viewId = viewId,
                rowId = rowId.assertModelIdType(),
                newIndex = toPosition,
                beforeOrAfterIndex = "before"
            )
        }

        // Update local view data
        viewRepository.moveViewRow(viewId.value, rowId.assertModelIdType(), toPosition)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only card holders can be dragged; the empty-state holder gets no movement flags.
        return if (viewHolder is GalleryViewHolder.GalleryCardViewHolder) {
            ReorderOnlyItemTouchHelperCallback.FLOW_LAYOUT_MOVEMENT_FLAGS
        } else {
            0
        }
    }
}
