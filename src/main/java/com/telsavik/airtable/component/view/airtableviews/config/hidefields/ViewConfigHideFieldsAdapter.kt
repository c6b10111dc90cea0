/*
 * Lists a view's columns, minus the primary field, as switches that show or hide each field. The
 * column order comes from the session manager's active view, either at construction or through
 * refreshData, and the active table's primary column is filtered out. onBindViewHolder looks up
 * each column's name in ColumnRepository, and bindSwitchItem ties the switch to
 * showOrHideCallback. Toggling a switch only reports the column id and the new state; viewColumns
 * stays as it is until refreshData is called again.
 */
package com.telsavik.airtable.component.view.airtableviews.config.hidefields

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getActiveSessionEntryPoint
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.component.view.EmptyStateRecyclerViewAdapter
import com.telsavik.airtable.component.view.airtableviews.config.GenericTextViewHolder
import com.telsavik.airtable.component.view.airtableviews.config.SwitchViewHolder
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.databinding.ViewConfigNoAvailableItemBinding
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ViewColumn
import com.telsavik.airtable.usersession.MobileSessionManager

open class ViewConfigHideFieldsAdapter(
	context: Context,
	private val showOrHideCallback: (columnId: String, isChecked: Boolean) -> Unit
) : EmptyStateRecyclerViewAdapter<RecyclerView.ViewHolder>() {

	private val mobileSessionManager: MobileSessionManager = context.getActiveSessionEntryPoint().sessionManager()
	private val columnRepository: ColumnRepository = context.getAppEntryPoint().columnRepository()

	/**
	 * Read once at construction; with no active view or no active table this is an empty list.
	 */
	@VisibleForTesting
	internal var viewColumns = mobileSessionManager.activeView?.columnOrder?.filterOutPrimaryField()
		?: emptyList()

	/**
	 * Replaces the whole list and redraws every row, so callers pass the full new column order,
	 * not a delta.
	 */
	internal open fun refreshData(newColumnOrder: List<ViewColumn>) {
		this.viewColumns = newColumnOrder.filterOutPrimaryField()
		notifyDataSetChanged()
	}

	override fun getDataItemCount() = viewColumns.size

	/**
	 * Every data row is a switch, so this one type covers all positions.
	 */
	override fun getDataItemViewType(position: Int) = TYPE_FIELD_SWITCH_ITEM

	override fun onCreateNonEmptyViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val view = inflater.inflate(R.layout.view_config_switch_item, parent, false)
		return SwitchViewHolder(view)
	}

	override fun getEmptyStateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ViewConfigNoAvailableItemBinding.inflate(inflater, parent, false)
		return GenericTextViewHolder(binding.root)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is SwitchViewHolder -> {
				// A position beyond viewColumns leaves the recycled holder as it was instead of
				// throwing.
				val viewColumn = viewColumns.getOrNull(position) ?: return
				val activeApplicationId = mobileSessionManager.activeApplicationId
				// Fall back to AirtableModelId.create when there is no active application id.
				val applicationId = if (activeApplicationId.isNullOrEmpty()) {
					AirtableModelId.create(ApplicationId::class.java)
				} else {
					activeApplicationId.assertModelIdType(ApplicationId::class.java)
				}
				// When the repository has no matching column, the switch keeps whatever text and
				// state it showed before.
				val column = columnRepository.getColumn(
					applicationId,
					viewColumn.columnId.assertModelIdType(ColumnId::class.java)
				) ?: return

				bindSwitchItem(holder.itemView as SwitchCompat, viewColumn, column)
			}
			is GenericTextViewHolder -> Unit
			else -> throw IllegalStateException("Unknown view holder $holder")
		}
	}

	@VisibleForTesting
	internal fun bindSwitchItem(switch: SwitchCompat, viewColumn: ViewColumn, column: Column) {
		// Clear out the previous listener to avoid getting double callbacks when re-using views.
		switch.setOnCheckedChangeListener(null)
		// Set while no listener is attached, so restoring the stored visibility never fires
		// showOrHideCallback.
		switch.isChecked = viewColumn.visibility
		switch.text = column.name

		switch.setOnCheckedChangeListener { _, isChecked ->
			showOrHideCallback(viewColumn.columnId, isChecked)
		}
	}

	/**
	 * Needs the active table: with no table, every column is dropped. For example, columns A, B
	 * and C with primary column A give B and C.
	 */
	private fun List<ViewColumn>.filterOutPrimaryField(): List<ViewColumn> {
		val primaryColumn = mobileSessionManager.activeTable?.primaryColumnId
			?: return emptyList()

		return filter { primaryColumn != it.columnId }
	}
}

/**
 * The only data view type returned by getDataItemViewType.
 */
private const val TYPE_FIELD_SWITCH_ITEM = 1
