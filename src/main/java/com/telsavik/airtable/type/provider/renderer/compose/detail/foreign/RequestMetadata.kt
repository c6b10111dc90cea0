/*
 * Describes the kinds of request a foreign-key detail view can make, each holding the application,
 * row, column and foreign table ids plus data specific to that case. Callers branch on the sealed
 * subclass. InterfaceRecordPage and ForeignFilterBottomSheetPage each carry a pages context and a
 * ForForeignKeyData built when the instance is created. InBase works out the currently linked row
 * ids from its cell value when asked.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.http.lib.client.params.ForForeignKeyData
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.query.ApiQueryFiltersSpec

/**
 * The base constructor is never passed queryContainerSources, so it stays null for
 * InterfaceRecordPage and InBase. Only ForeignFilterBottomSheetPage overrides it with its own
 * value.
 */
sealed class RequestMetadata(
    open val applicationId: ApplicationId,
    open val rowId: RowId,
    open val columnId: ColumnId,
    open val foreignTableId: TableId,
    open val queryContainerSources: ApiQueryFiltersSpec? = null,
) {
    /**
     * Keeps its filters and column list in separate fields, apart from the inherited
     * queryContainerSources, which is null here.
     */
    data class InterfaceRecordPage(
        override val applicationId: ApplicationId,
        override val rowId: RowId,
        override val columnId: ColumnId,
        override val foreignTableId: TableId,
        val columnIds: List<ColumnId>,
        val filters: ApiQueryFiltersSpec?,
        val pagesContext: ApiPagesContext,
    ) : RequestMetadata(
        applicationId = applicationId,
        rowId = rowId,
        columnId = columnId,
        foreignTableId = foreignTableId,
    ) {
        /**
         * Built once per instance from that instance's own rowId and columnId.
         */
        val forForeignKeyData = ForForeignKeyData.WithRowId(
            rowId = rowId,
            columnId = columnId,
        )
    }

    /**
     * Has no source record, so the base rowId is RowId.Empty; callers must not treat it as a real
     * row.
     */
    data class ForeignFilterBottomSheetPage(
        override val applicationId: ApplicationId,
        override val columnId: ColumnId,
        override val foreignTableId: TableId,
        override val queryContainerSources: ApiQueryFiltersSpec?,
        val foreignColumnId: ColumnId,
        val pagesContext: ApiPagesContext,
    ) : RequestMetadata(
        applicationId = applicationId,
        rowId = RowId.Empty,
        columnId = columnId,
        foreignTableId = foreignTableId,
    ) {
        /**
         * No row ids are listed to ignore; this case has no source row.
         */
        val forForeignKeyData = ForForeignKeyData.WithRowIdToIgnore(
            rowIdsToIgnore = emptyList(),
            columnId = columnId,
        )
    }

    data class InBase(
        override val applicationId: ApplicationId,
        override val rowId: RowId,
        override val columnId: ColumnId,
        override val foreignTableId: TableId,
        private val cellValue: CellValueWithUpdateSource,
    ) : RequestMetadata(
        applicationId = applicationId,
        rowId = rowId,
        columnId = columnId,
        foreignTableId = foreignTableId,
    ) {
        /**
         * Passes the stored cell value to the provider and maps each returned foreign record, in
         * order, to its foreign row id. Each id is run through assertModelIdType with the RowId
         * class. If the provider returns no records, the result is an empty list.
         */
        fun getCurrentCellIds(foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider): List<RowId> {
            return foreignKeyColumnDataProvider.getForeignRecordsForDisplayOnly(cellValue.value).map { foreignRecord ->
                foreignRecord.foreignRowId.assertModelIdType(RowId::class.java)
            }
        }
    }

    fun getPageContextOrNull(): ApiPagesContext? {
        // Only InterfaceRecordPage yields a context. Every other case returns null, including
        // ForeignFilterBottomSheetPage, which holds its own pagesContext.
        return (this as? InterfaceRecordPage)?.pagesContext
    }
}
