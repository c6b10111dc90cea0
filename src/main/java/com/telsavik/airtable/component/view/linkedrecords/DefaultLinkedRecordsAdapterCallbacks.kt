/*
 * Carries out linked-record actions for one link column: opening the link picker, opening a linked
 * record's detail view, and removing a link. Editability and the row, table and column ids come
 * from the optional OnCellValueSetCallback. With no callback, linking does nothing and deletion is
 * reported as not allowed. Every call looks up the active application id again from the
 * application repository instead of storing it.
 */
package com.telsavik.airtable.component.view.linkedrecords

import android.app.Activity
import com.telsavik.airtable.activity.recorddetail.navigateToRecordDetailView
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.usersession.OnCellValueSetCallback

class DefaultLinkedRecordsAdapterCallbacks(
    private val columnId: ColumnId,
    private val foreignTableId: TableId,
    private val columnTypeProvider: BaseColumnTypeProvider,
    private val activity: Activity,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
    private val columnRepository: ColumnRepository,
    private val navigator: Navigator,
    private val callback: OnCellValueSetCallback?,
): LinkedRecordsAdapterCallbacks {

    /**
     * Returns null when the foreign table isn't found in the active application; linkNewRecord
     * turns that into an empty title.
     */
    private fun getForeignTableName(): String? {
        return tableRepository.getTable(
            applicationId = applicationRepository.getActiveApplicationId(),
            tableId = foreignTableId,
        )?.name
    }

    override fun linkNewRecord() {
        // Returns without doing anything when there is no callback or the callback has no model
        // ids.
        val modelIdInfo = callback?.getModelIdInfo() ?: return
        // A read-only cell silently ignores the request, so no picker screen is started.
        if (callback.isCellEditable()) {
            navigator.start(
                activity,
                IntentKey.LinkForeignKey(
                    applicationId = applicationRepository.getActiveApplicationId(),
                    tableId = assertModelIdType(modelIdInfo.tableId),
                    rowId = assertModelIdType(modelIdInfo.rowId),
                    columnId = assertModelIdType(modelIdInfo.columnId),
                    foreignTableId = foreignTableId,
                    title = getForeignTableName().orEmpty(),
                )
            )
        }
    }

    /**
     * Opens the record with no editability check, so viewing works even on read-only cells.
     */
    override fun openLinkedRecord(record: ForeignRecord) {
        navigator.navigateToRecordDetailView(
            context = activity,
            rowId = record.foreignRowId,
            tableId = foreignTableId.stringValue,
            displayType = IntentKey.RecordDetail.DisplayType.LinkedRecord,
        )
    }

    override fun canDeleteRecordLink(): Boolean {
        // Record links are editable as long as the record detail is editable. Cell editability is enough to determine this.
        return callback?.isCellEditable() == true
    }

    override fun deleteRecordLink(record: ForeignRecord) {
        // Throws IllegalStateException when the callback is null or returns no model ids.
        // canDeleteRecordLink returning true guarantees a callback but not its ids.
        val modelIdInfo = checkNotNull(callback?.getModelIdInfo()) { "Editable cells must contain model data" }
        // A missing column is allowed; its type options and display type are then passed on as
        // null.
        val column = columnRepository.getColumn(
            applicationId = applicationRepository.getActiveApplicationId(),
            columnId = columnId,
        )
        val onCellValueSet =
            columnTypeProvider.obtainOnCellValueSetCallback(
                applicationRepository.getActiveApplicationId().stringValue,
                modelIdInfo.tableId,
                modelIdInfo.rowId,
                modelIdInfo.columnId,
                column?.typeOptions,
                column?.displayType,
                false,
                null,
            )
        // The REMOVE action together with the foreign row id identifies which single link in the
        // cell to remove.
        onCellValueSet.onCellValueSet(
            metadata = OnCellValueSetCallback.Metadata(
                foreignRowId = record.foreignRowId,
                actionType = OnCellValueSetCallback.CellValueActionType.REMOVE,
            )
        )
    }
}
