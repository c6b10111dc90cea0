package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.modelbridge.ModelBridgeTable

/**
 * Type that holds the data specific to a table model.
 * It can be turned into a [Table] or a [ModelBridgeTable], or applied to an existing [Table].
 */
data class PartialTableData(
	val id: TableId,
	val name: String,
	val applicationId: ApplicationId,
	val lastViewIdUsed: ViewId?,
	/** See [ModelBridgeTable.views] for comments */
	val views: List<AirtableView>,
	val rows: List<Row>?,
	/** See [ModelBridgeTable.views] for comments */
	val columns: List<Column>,
	val primaryColumnId: String?,
	val description: String?,
	val doesParentApplicationHaveLegacyPercentColumnConfigs: Boolean,
	val lock: TableLock?,
	val isExternallySynced: Boolean?,
	val viewSections: List<ViewSection>,
	val rowCommentCountsByRowId: Map<String, RowCommentCounts>?,
	val externalTableSyncById: Map<String, ExternalTableSyncInfo>?,
	val externalTableSyncTargetConfiguration: ExternalTableSyncTargetConfiguration?,
) {
	/**
	 * Recomputed on every access, so it always follows [views] in order, including duplicates; an
	 * empty list gives an empty id list.
	 */
	private val viewIds: List<ViewId>
		get() = views.map { it.id }
	/**
	 * Column ids in the same order as [columns]; this order is what the table stores.
	 */
	private val columnIds: List<String>
		get() = columns.map { column -> column.id }

	/**
	 * Apply this partial table data to an existing, full table object. The table keeps its id and application id,
	 * and keeps its own values for lastViewIdUsed, description, lock, isExternallySynced, rowCommentCountsByRowId
	 * and externalTableSyncById where this data has none.
	 */
	fun applyPresentFieldsTo(table: Table) = table.copy(
		name = name,
		lastViewIdUsed = lastViewIdUsed ?: table.lastViewIdUsed,
		viewIds = viewIds,
		columnIds = columnIds,
		primaryColumnId = primaryColumnId,
		description = description ?: table.description,
		doesParentApplicationHaveLegacyPercentColumnConfigs = doesParentApplicationHaveLegacyPercentColumnConfigs,
		lock = lock ?: table.lock,
		isExternallySynced = isExternallySynced ?: table.isExternallySynced,
		viewSections = viewSections,
		rowCommentCountsByRowId = rowCommentCountsByRowId ?: table.rowCommentCountsByRowId,
		externalTableSyncById = externalTableSyncById ?: table.externalTableSyncById,
		externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration
	)

	/** Make a [Table], using an empty [Map] if [rowCommentCountsByRowId] or [externalTableSyncById] is null. */
	fun toTable() = Table(
		id = id.stringValue,
		name = name,
		applicationId = applicationId.stringValue,
		lastViewIdUsed = lastViewIdUsed,
		viewIds = viewIds,
		columnIds = columnIds,
		primaryColumnId = primaryColumnId,
		description = description,
		doesParentApplicationHaveLegacyPercentColumnConfigs = doesParentApplicationHaveLegacyPercentColumnConfigs,
		lock = lock,
		isExternallySynced = isExternallySynced ?: false,
		viewSections = viewSections,
		rowCommentCountsByRowId = rowCommentCountsByRowId ?: mapOf(),
		externalTableSyncById = externalTableSyncById ?: mapOf(),
		externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration,
	)

	/**
	 * Builds a [ModelBridgeTable] that holds the full view, column and row objects, where
	 * [toTable] keeps only their ids. A null [rows] becomes an empty list, so the result never has
	 * null rows. Unlike [toTable], isExternallySynced is not passed on here.
	 */
	fun toModelBridgeTable(): ModelBridgeTable {
		// Convert the lists to mutable ones so they can be added to as needed.
		val mutableRows = rows?.toMutableList() ?: mutableListOf()
		// Each copy is a new list, so later additions through the bridge table do not change this
		// data's lists.
		val mutableColumns = columns.toMutableList()
		val mutableViews = views.toMutableList()
		val mutableViewSections = viewSections.toMutableList()
		// Local vals shadow the nullable properties, so the constructor below always receives a
		// non-null map; a null on this data becomes an empty map.
		val rowCommentCountsByRowId = rowCommentCountsByRowId ?: emptyMap()
		val externalTableSyncById = externalTableSyncById ?: emptyMap()

		return ModelBridgeTable(
			id = id.stringValue,
			name = name,
			applicationId = applicationId.stringValue,
			lastViewIdUsed = lastViewIdUsed,
			views = mutableViews,
			columns = mutableColumns,
			rows = mutableRows,
			primaryColumnId = primaryColumnId,
			description = description,
			doesParentApplicationHaveLegacyPercentColumnConfigs = doesParentApplicationHaveLegacyPercentColumnConfigs,
			lock = lock,
			viewSections = mutableViewSections,
			rowCommentCountsByRowId = rowCommentCountsByRowId,
			externalTableSyncById = externalTableSyncById,
			externalTableSyncTargetConfiguration = externalTableSyncTargetConfiguration,
		)
	}
}
