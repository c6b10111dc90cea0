/*
 * Edits the active view's sorts as a RecyclerView adapter. It loads the sorts once from the active
 * view, keeps a set of columns no sort may take, and rebinds the rows after every add or remove.
 * Each spinner change, add or removal updates the sorts in place and the set, then sends a copy of
 * the whole config to the callback. refreshData swaps in a new config from outside.
 */
package com.telsavik.airtable.component.view.airtableviews.config.sort

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.config.ViewConfigAddNewItemViewHolder
import com.telsavik.airtable.component.view.airtableviews.config.ViewConfigColumnOrderItemViewHolder
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Sort
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.generateNewSort

/**
 * View type of the trailing add-new row; the number only has to differ from TYPE_SORT_ITEM.
 */
private const val TYPE_ADD_NEW_SORT_ITEM = 2

private const val TYPE_SORT_ITEM = 1

/**
 * Lists the active view's sorts, one row each with a column and an order spinner, and a row to add
 * one more. Every change hands the whole new sort config to [sortsChangedCallback].
 */
class ViewConfigSortAdapter(
    context: Context,
    private val layoutManager: LayoutManager,
    private val sortsChangedCallback: (newSortConfig: SortConfig) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    private val appEntryPoint = context.getAppEntryPoint()

    private val tableRepository = appEntryPoint.tableRepository()
    private val viewRepository = appEntryPoint.viewRepository()
    private val columnRepository = appEntryPoint.columnRepository()
    private val applicationRepository = appEntryPoint.applicationRepository()

    /**
     * Read once from the active view; with no active view or no sorts, an empty config is edited.
     */
    private var sortConfig: SortConfig = viewRepository.getActiveView()?.sorts ?: SortConfig()
    /**
     * A mutable copy of the list; the Sort objects in it are the ones the spinners change.
     */
    private var sorts: MutableList<Sort> = sortConfig.sortSet.orEmpty().toMutableList()

    /**
     * The columns a sort row or a new sort may not take: every column already sorted by, plus every
     * column of the active table whose type can't be sorted.
     */
    private val invalidColumnIds = sorts.mapNotNull { it.columnId }.toMutableSet().apply {
        // Example: table columns A, B and C, with B not sortable and one sort on A, give {A, B},
        // so a new sort takes C.
        getActiveTableColumns().forEach { column ->
            if (!appEntryPoint.getColumnTypeProvider(column.type).canBeSorted(column.typeOptions)) {
                this.add(column.id)
            }
        }
    }

    private fun getActiveTableColumns(): List<Column> {
        // With no active table the list is empty, so no new sort can be added.
        val applicationId = applicationRepository.getActiveApplicationId()
        val columnIds: List<String> = tableRepository.getActiveTable(applicationId)?.columnIds ?: listOf()
        return columnRepository.getNonNullColumns(applicationId, columnIds)
    }

    /**
     * The first column of the active table, in table order, that can still be sorted by; null when
     * none is left.
     */
    private fun getColumnIdForNewSort(): String? =
        getActiveTableColumns().firstOrNull { column -> !invalidColumnIds.contains(column.id) }?.id

    private fun onSortsChanged() {
        // The list is copied, but its Sort objects are shared with this adapter, so later spinner
        // edits change them too.
        sortsChangedCallback(sortConfig.copy(sortSet = sorts.toList()))
    }

    /**
     * The add-new row always sits right after the last sort.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == sorts.size) TYPE_ADD_NEW_SORT_ITEM else TYPE_SORT_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_SORT_ITEM -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_sort_item, parent, false)
                // The holder gets this same set, not a copy, so it sees every later add and
                // removal.
                ViewConfigColumnOrderItemViewHolder(layout, invalidColumnIds)
            }

            TYPE_ADD_NEW_SORT_ITEM -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_add_new_item, parent, false)
                ViewConfigAddNewItemViewHolder(layout)
            }

            else -> throw IllegalStateException("ViewConfigSortAdapter encountered an unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binding a position past the current count does nothing.
        if (position >= itemCount) {
            return
        }
        when (getItemViewType(position)) {
            TYPE_SORT_ITEM -> {
                val sort = sorts[position]
                with(holder as ViewConfigColumnOrderItemViewHolder) {
                    removeButton.setOnClickListener {
                        // Frees the removed sort's column for other rows and new sorts, then
                        // rebinds every row because later positions shift down.
                        val removed = sorts.removeAt(position)
                        invalidColumnIds.remove(removed.columnId)
                        notifyDataSetChanged()
                        onSortsChanged()
                    }
                    columnSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        // This position is the spinner item, not the adapter row.
                        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, long: Long) {
                            val selected = columnSpinnerAdapter.getItem(position)
                            if (selected != null) {
                                // Moving a sort from A to C frees A and takes C: {A, B} becomes
                                // {B, C}.
                                invalidColumnIds.remove(sort.columnId)
                                sort.columnId = selected.id
                                invalidColumnIds.add(selected.id)
                                onSortsChanged()
                            }
                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                    }
                    orderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, long: Long) {
                            val selected = orderSpinnerAdapter.getItem(position)
                            if (selected != null) {
                                // Order changes leave invalidColumnIds alone, since the column is
                                // unchanged.
                                sort.ascending = selected
                                onSortsChanged()
                            }
                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                    }

                    // Listeners are set first, so a selection event raised while restoring goes to
                    // this row's sort.
                    columnSpinnerAdapter.setSelectedColumnId(sort.columnId)
                    orderSpinnerAdapter.setSelectedAscendingOption(sort.ascending)
                }
            }

            TYPE_ADD_NEW_SORT_ITEM -> {
                with(holder as ViewConfigAddNewItemViewHolder) {
                    // A different label is shown when the view has no sorts yet.
                    textView.setText(if (sorts.isEmpty()) R.string.create_new_sort_when_no_sorts else R.string.create_new_sort)
                    itemView.setOnClickListener {
                        // Without a free column the click does nothing. With three sortable
                        // columns all sorted, getItemCount is 3 and this row is not shown at all.
                        val newSortColumnId = getColumnIdForNewSort() ?: return@setOnClickListener
                        invalidColumnIds.add(newSortColumnId)
                        sorts.add(generateNewSort(newSortColumnId))
                        notifyDataSetChanged()
                        // The new sort takes this row's position and the add row moves one down,
                        // e.g. from 2 to 3 with two earlier sorts, so this scrolls it into view.
                        layoutManager.scrollToPosition(position + 1)
                        onSortsChanged()
                    }
                }
            }
        }
    }

    /**
     * Sort rows plus one add-new row while a column is left to sort by.
     */
    override fun getItemCount(): Int = sorts.size + if (getColumnIdForNewSort() == null) 0 else 1

    fun refreshData(newSortConfig: SortConfig) {
        // Replaces the config and the editable list; every row is rebound.
        sortConfig = newSortConfig
        sorts = newSortConfig.sortSet.orEmpty().toMutableList()
        notifyDataSetChanged()
    }
}
