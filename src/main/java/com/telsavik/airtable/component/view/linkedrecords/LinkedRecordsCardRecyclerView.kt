package com.telsavik.airtable.component.view.linkedrecords

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback

/**
 * A vertical [RecyclerView] that lists linked records using a [LinkedRecordsAdapter].
 *
 * @param activityContext The activity context.
 * @param foreignKeyColumnDataProvider The data provider for the foreign key column.
 * @param columnTypeProviderFactory The factory that provides the correct column type provider for the linked records column.
 * @param columnTypeOptions The column type options for the linked records column.
 * @param callback The callback for when a cell value is set.
 * @param callbacks The callbacks for the adapter.
 */
class LinkedRecordsCardRecyclerView(
	activityContext: AirtableBaseActivity,
	foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
	columnTypeProviderFactory: ColumnTypeProviderFactory,
	navigator: Navigator,
	blanket: AppBlanket?,
	applicationId: ApplicationId,
	tableId: TableId,
	rowId: RowId?,
	columnId: ColumnId,
	columnTypeOptions: ColumnTypeOptions?,
	callback: OnCellValueSetCallback?,
	callbacks: LinkedRecordsAdapterCallbacks? = null,
) : androidx.recyclerview.widget.RecyclerView(activityContext) {
	
	/**
	 * Layout manager and adapter are created once here, so every later data update goes through
	 * the adapter rather than replacing it.
	 */
	init {
		layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		adapter = LinkedRecordsAdapter(
			activityContext,
			columnTypeProviderFactory,
			blanket,
			applicationId,
			tableId,
			rowId,
			columnId,
			columnTypeOptions,
			callback,
			navigator,
			foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
			adapterCallbacks = callbacks,
		)

		// No item change animations.
		itemAnimator = null

	}

	/**
	 * Silently does nothing if the adapter has been replaced by something other than a
	 * LinkedRecordsAdapter.
	 */
	fun updateTableIdToRowUnit(tableIdToRowUnit: Map<String, RowUnit>) {
		(adapter as? LinkedRecordsAdapter)?.updateTableIdToRowUnit(tableIdToRowUnit)
	}
}
