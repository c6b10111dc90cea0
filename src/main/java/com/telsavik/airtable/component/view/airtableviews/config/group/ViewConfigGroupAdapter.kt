/*
 * Drives a RecyclerView that edits the active view's group levels, with one row per level followed
 * by an optional row for adding a level. The adapter keeps the level list and a set of column ids
 * that no level may pick. That set holds columns already used by a level plus columns whose data
 * provider reports they cannot be grouped. Row holders receive this same set, and each click or
 * spinner selection updates the list and the set before passing the whole list to
 * groupsChangedCallback. refreshData replaces the list from outside and rebuilds the set by the
 * same rule.
 */
package com.telsavik.airtable.component.view.airtableviews.config.group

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
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.generateNewGroupLevel

/**
 * The add row always sits after every group row, at the position equal to groupLevels.size.
 */
private const val TYPE_ADD_NEW_GROUP_ITEM = 2

private const val TYPE_GROUP_ITEM = 1

class ViewConfigGroupAdapter(
    context: Context,
    private val layoutManager: LayoutManager,
    private val groupsChangedCallback: (newGroupLevels: List<GroupLevel>) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    private val appEntryPoint = context.getAppEntryPoint()

    private val tableRepository = appEntryPoint.tableRepository()
    private val viewRepository = appEntryPoint.viewRepository()
    private val columnRepository = appEntryPoint.columnRepository()
    private val applicationRepository = appEntryPoint.applicationRepository()

    private val columnDataProviderFactory = appEntryPoint.columnDataProviderFactory()

    /**
     * The list is a new mutable list, but the spinner listeners change the GroupLevel objects in
     * it in place.
     */
    private var groupLevels: MutableList<GroupLevel> =
        viewRepository.getActiveView()?.groupLevelsCollection?.toMutableList() ?: mutableListOf()

    /**
     * The same set instance is handed to every group row holder, so it must be changed in place
     * and never reassigned.
     */
    private val invalidColumnIds = groupLevels.map { it.columnId }.toMutableSet().apply {
        getActiveTableColumns().forEach { column ->
            val columnDataProvider = columnDataProviderFactory.dataProviderForColumn(column.type)
            if (!columnDataProvider.canBeGrouped(column.typeOptions)) {
                this.add(column.id)
            }
        }
    }

    /**
     * With no active table, the column id list is empty, so no columns are returned.
     */
    private fun getActiveTableColumns(): List<Column> {
        val applicationId = applicationRepository.getActiveApplicationId()
        val activeTable = tableRepository.getActiveTable(applicationId)
        val columnIds: List<String> = activeTable?.columnIds ?: listOf()

        return columnRepository.getNonNullColumns(
            applicationId,
            columnIds,
        )
    }

    /**
     * Picks the first column, in table order, that is neither used nor ungroupable. For example,
     * with columns A, B and C, where A is used and B cannot be grouped, the result is C. It
     * returns null when none remain.
     */
    private fun getColumnIdForNewGroup(): String? {
        val eligibleColumns = getActiveTableColumns()
            .mapNotNull { column ->
                if (!invalidColumnIds.contains(column.id)) column.id else null
            }
        val newGroupColumnId = eligibleColumns.firstOrNull()
        return newGroupColumnId
    }

    /**
     * When atMaxSorts is true, getItemCount leaves out the add row, so this position is never
     * bound.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == groupLevels.size) TYPE_ADD_NEW_GROUP_ITEM else TYPE_GROUP_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_GROUP_ITEM -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_sort_item, parent, false)
                ViewConfigColumnOrderItemViewHolder(layout, invalidColumnIds)
            }

            TYPE_ADD_NEW_GROUP_ITEM -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_config_add_new_item, parent, false)
                ViewConfigAddNewItemViewHolder(layout)
            }

            else -> throw IllegalStateException("ViewConfigGroupAdapter encountered an unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position >= itemCount) {
            return
        }
        when (getItemViewType(position)) {
            TYPE_GROUP_ITEM -> {
                val group = this.groupLevels[position]
                with(holder as ViewConfigColumnOrderItemViewHolder) {
                    removeButton.setOnClickListener {
                        // The bound position is captured when the row is bound.
                        // notifyDataSetChanged rebinds every row, so the remaining rows get
                        // listeners holding their new indices. Removing the id lets other rows and
                        // the add row use that column again.
                        val removed = groupLevels.removeAt(position)
                        invalidColumnIds.remove(removed?.columnId)
                        notifyDataSetChanged()
                        groupsChangedCallback(groupLevels)
                    }
                    columnSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapterView: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            long: Long
                        ) {
                            // This position is the spinner's index and shadows the adapter
                            // position. The level's old column is freed before the new one is
                            // marked as used.
                            val selected = columnSpinnerAdapter.getItem(position)
                            if (selected != null) {
                                invalidColumnIds.remove(group.columnId)
                                group.columnId = selected.id
                                invalidColumnIds.add(selected.id)
                                groupsChangedCallback(groupLevels)
                            }
                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {
                        }
                    }
                    orderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, long: Long) {
                            val selected = orderSpinnerAdapter.getItem(position)
                            if (selected != null) {
                                // The order spinner yields a Boolean, and true is stored as
                                // "ascending".
                                group.order = if (selected) "ascending" else "descending"
                                groupsChangedCallback(groupLevels)
                            }
                        }

                        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                    }

                    // These calls set the spinners to the level's stored column and order.
                    columnSpinnerAdapter.setSelectedColumnId(group.columnId)
                    orderSpinnerAdapter.setSelectedAscendingOption(group.order == "ascending")
                }
            }

            TYPE_ADD_NEW_GROUP_ITEM -> {
                with(holder as ViewConfigAddNewItemViewHolder) {
                    // The label shows the first-group text when there are no levels, and the
                    // subgroup text otherwise.
                    textView.setText(if (this@ViewConfigGroupAdapter.groupLevels.isEmpty()) R.string.create_new_group_when_no_groups else R.string.create_new_subgroup)
                    itemView.setOnClickListener {
                        // When no eligible column is left, the click does nothing.
                        val newGroupColumnId = getColumnIdForNewGroup() ?: return@setOnClickListener
                        val newGroup = generateNewGroupLevel(newGroupColumnId)
                        invalidColumnIds.add(newGroupColumnId)
                        groupLevels.add(newGroup)
                        notifyDataSetChanged()
                        // This scrolls to the row after the old add row's position, which is the
                        // new add row if one still exists.
                        layoutManager.scrollToPosition(position + 1)
                        groupsChangedCallback(groupLevels)
                    }
                }
            }
        }
    }

    /**
     * With 3 levels the count is 3, and there is no add row. With 2 levels and an eligible column
     * left, the count is 3, and position 2 is the add row.
     */
    override fun getItemCount(): Int = groupLevels.size + if (atMaxSorts()) 0 else 1

    // Returns whether no further group level can be added: either the maximum of 3 levels is
    // present or no column is left for a new level
    private fun atMaxSorts(): Boolean = groupLevels.size == 3 || getColumnIdForNewGroup() == null

    fun refreshData(newGroups: List<GroupLevel>?) {
        // invalidColumnIds is rebuilt here from the new levels and the active table's columns.
        this.groupLevels = newGroups?.toMutableList() ?: mutableListOf()
        // The set is cleared in place because the holders share this instance.
        invalidColumnIds.clear()
        invalidColumnIds.addAll(groupLevels.map { it.columnId })
        getActiveTableColumns().forEach { column ->
            if (!columnDataProviderFactory.dataProviderForColumn(column.type).canBeGrouped(column.typeOptions)) {
                invalidColumnIds.add(column.id)
            }
        }
        notifyDataSetChanged()
    }
}
