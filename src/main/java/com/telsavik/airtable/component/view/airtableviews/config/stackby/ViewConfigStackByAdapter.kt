/*
 * Lists the active table's kanban-stackable columns as selectable options, or shows one
 * empty-state text row when no column qualifies. The item count, view type and binding each read
 * the application, table, view and column data again through repositories taken from the context's
 * app entry point. They therefore agree only while that data stays unchanged between calls.
 * Selecting an option goes to the onStackByChanged callback.
 */
package com.telsavik.airtable.component.view.airtableviews.config.stackby

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.airtableviews.config.OptionItem
import com.telsavik.airtable.component.view.airtableviews.config.OptionItemView
import com.telsavik.airtable.component.view.airtableviews.config.OptionItemViewHolder
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayTypeManager
import com.telsavik.airtable.model.utils.isStackableInKanban

/**
 * Every row has this type when at least one column qualifies.
 */
private const val TYPE_COLUMN_OPTION = 1
/**
 * This type is used for the single row shown when no column qualifies.
 */
private const val TYPE_EMPTY_TEXT = 2

internal class ViewConfigStackByAdapter(
    context: Context,
    private val onStackByChanged: (String) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The repositories are fetched once, at construction, and the calls below query them on every
     * use.
     */
    private val appEntryPoint = context.getAppEntryPoint()
    private val tableRepository: TableRepository = appEntryPoint.tableRepository()
    private val viewRepository: ViewRepository = appEntryPoint.viewRepository()
    private val columnRepository: ColumnRepository = appEntryPoint.columnRepository()
    private val applicationRepository: ApplicationRepository = appEntryPoint.applicationRepository()

    /**
     * Only the first group level of the active view counts as the stack-by column. The result is
     * null when there is no active view or no group level.
     */
    private fun getCurrentlyStackedBy(): String? {
        return viewRepository.getActiveView()?.groupLevelsCollection?.firstOrNull()?.columnId
    }

    /**
     * A missing active table gives an empty id list, and so no columns.
     */
    private fun getActiveTableColumns(): List<Column> {
        val activeApplicationId = applicationRepository.getActiveApplicationId()
        val tableColumnIds = tableRepository.getActiveTable(activeApplicationId)?.columnIds.orEmpty()
        return columnRepository.getNonNullColumns(activeApplicationId, tableColumnIds)
    }

    /**
     * The list is rebuilt on every call, and getItemCount alone may build it twice.
     */
    private fun getStackableColumns(): List<String> {
        return getActiveTableColumns()
            .filter { column -> column.isStackableInKanban() }
            .map { column -> column.id }
    }

    /**
     * The type depends only on whether any column qualifies, not on position, so all rows share
     * one type.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            getStackableColumns().isEmpty() -> TYPE_EMPTY_TEXT
            else -> TYPE_COLUMN_OPTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_COLUMN_OPTION -> {
                OptionItemViewHolder(
                    OptionItemView(parent.context),
                    optionSelectCallback = onStackByChanged
                )
            }
            // This is a plain text row that fills the width, has padding_large on every side and
            // shows the kanban_no_valid_stack_by_column string.
            TYPE_EMPTY_TEXT -> {
                val context = parent.context
                val textView = TextView(context)
                val layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                val padding = textView.resources.getDimensionPixelSize(R.dimen.padding_large)
                textView.setPadding(padding, padding, padding, padding)
                textView.layoutParams = layoutParams
                textView.text = textView.resources.getText(R.string.kanban_no_valid_stack_by_column)
                EmptyStateViewHolder(itemView = textView)
            }
            else -> error("ViewConfigStackByAdapter encountered an unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionItemViewHolder -> {
                val activeApplicationId = applicationRepository.getActiveApplicationId()
                // The position indexes the same filtered list that getItemCount sized; for
                // example, three stackable columns give positions 0 to 2.
                val stackableColumnId = getStackableColumns()[position]
                // An empty id is not asserted as a ColumnId; a freshly created id is looked up
                // instead.
                val columnId: ColumnId =
                    if (stackableColumnId.isNotEmpty()) {
                        stackableColumnId.assertModelIdType(ColumnId::class.java)
                    } else {
                        AirtableModelId.create(ColumnId::class.java)
                    }
                val column =
                    columnRepository.getColumn(activeApplicationId, columnId)
                // When the lookup finds no column, bind is not called on the holder.
                if (column != null) {
                    holder.bind(
                        optionItem = OptionItem(
                            name = column.name.orEmpty(),
                            id = column.id.orEmpty(),
                            selected = column.id == getCurrentlyStackedBy(),
                            iconRes = DisplayTypeManager.getDisplayIconResource(column.displayType)
                        )
                    )
                }
            }
        }
    }

    /**
     * Zero stackable columns still give one row, the empty-state text, while four give 4.
     */
    override fun getItemCount(): Int {
        return when {
            getStackableColumns().isEmpty() -> 1
            else -> getStackableColumns().size
        }
    }
}
