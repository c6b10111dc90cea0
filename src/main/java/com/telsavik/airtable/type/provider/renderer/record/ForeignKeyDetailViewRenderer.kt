/*
 * Shows the linked records of a foreign-key cell in a record's detail view and enables editing
 * only when the current user may update cells in the column. The constructor builds a
 * LinkedRecordsCardRecyclerView, places it in a RelativeLayout wrapper, and then runs
 * onDataChanged and onPermissionChanged from the wrapper's also block. onDataChanged keeps the
 * full record list in foreignRecords but gives the adapter at most VISIBLE_RECORD_COUNT of them,
 * along with the total count and a callback that opens AllLinkedRecordsActivity with the full
 * list. The companion extension works out which table a foreign-key or lookup field points to by
 * following formulaic columns to their rollup source.
 */
package com.telsavik.airtable.type.provider.renderer.record

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telsavik.airtable.activity.detail.AllLinkedRecordsActivity
import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsAdapter
import com.telsavik.airtable.component.view.linkedrecords.LinkedRecordsCardRecyclerView
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.BaseColumnTypeProvider
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.ForeignRecord
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Largest number of record cards shown inline; when there are more, the adapter receives this many
 * plus the total count.
 */
private const val VISIBLE_RECORD_COUNT = 5

internal class ForeignKeyDetailViewRenderer(
    private val activity: AirtableBaseActivity,
    columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    private val tableDataManager: TableDataManager,
    private val tableRepository: TableRepository,
    navigator: Navigator,
    applicationId: ApplicationId,
    rowId: RowId,
    tableId: TableId,
    columnId: ColumnId,
    isViewFilterTokenEditor: Boolean,
    opts: ColumnTypeOptions?,
    initialAppBlanket: AppBlanket?,
    tableIdToRowUnit: Map<String, RowUnit>,
    initialValue: JsonElement?,
    json: Json,
    private val callback: OnCellValueSetCallback?,
    ) : BaseColumnTypeProvider.DetailViewRenderer(applicationId.stringValue, tableId.stringValue, columnId.stringValue, isViewFilterTokenEditor, opts) {

    /**
     * Decides which end of the list is kept when records are truncated: the last
     * VISIBLE_RECORD_COUNT records when reversed, the first ones otherwise.
     */
    private val isReversed = isReversedFromTypeOptions(opts)
    /**
     * Holds the full decoded list and is replaced on every data change; the all-records screen
     * reads it, not the truncated slice.
     */
    private var foreignRecords: MutableList<ForeignRecord> = mutableListOf()

    private val foreignRecordView =
        LinkedRecordsCardRecyclerView(
            activityContext = activity,
            foreignKeyColumnDataProvider = foreignKeyColumnDataProvider,
            columnTypeProviderFactory = columnTypeProviderFactory,
            navigator = navigator,
            blanket = initialAppBlanket,
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            columnTypeOptions = opts,
            callback = callback,
        ).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Size is not fixed because the card count follows the data, and nested scrolling is
            // turned off so the list does not scroll on its own inside its parent.
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
        }

    private val wrapper = RelativeLayout(activity).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        addView(foreignRecordView)
    }.also {
        // The wrapper is the last property to be initialized, so foreignRecordView, isReversed and
        // foreignRecords already exist when these first calls fill the adapter and set edit
        // permission.
        onDataChanged(initialValue, initialAppBlanket, tableIdToRowUnit, json)
        onPermissionChanged()
    }

    override fun getView() = wrapper
    /**
     * Edit permission is recomputed from the repository each time; if the table cannot be found,
     * editing is disabled.
     */
    override fun onPermissionChanged() {
        val table = tableRepository.getTable(applicationId.assertModelIdType(ApplicationId::class.java), tableId.assertModelIdType(TableId::class.java))
        val canEdit = table?.let {
            tableDataManager.canCurrentUserUpdateCellsInColumn(
                applicationId = applicationId.assertModelIdType(ApplicationId::class.java),
                table = it,
                columnId = columnId.assertModelIdType(ColumnId::class.java),
                isViewFilterTokenEditor = isViewFilterTokenEditor
            )
        } ?: false

        // The cast throws if the recycler view has an adapter of any other type.
        val adapter = foreignRecordView.adapter as LinkedRecordsAdapter
        adapter.setCanEdit(canEdit)
    }

    override fun onDataChanged(
        newValue: JsonElement?,
        newAppBlanket: AppBlanket?,
        tableIdToRowUnit: Map<String, RowUnit>,
        json: Json,
    ) {
        val recordsAndDanglingStatus = foreignKeyColumnDataProvider
            .getForeignRecordsForDisplayOnlyWithDanglingCheck(newValue)
        foreignRecords = recordsAndDanglingStatus.foreignRecords.toMutableList()

        val adapter = foreignRecordView.adapter as LinkedRecordsAdapter
        // Worked example with 8 records: not reversed keeps indices 0 to 4, reversed keeps indices
        // 3 to 7; with 5 or fewer records the whole list is passed. subList returns a view backed
        // by foreignRecords.
        val visibleRecords = if (foreignRecords.size > VISIBLE_RECORD_COUNT) {
            if (isReversed) {
                foreignRecords.subList(foreignRecords.size - VISIBLE_RECORD_COUNT, foreignRecords.size)
            } else {
                foreignRecords.subList(0, VISIBLE_RECORD_COUNT)
            }
        } else foreignRecords
        // totalRecordCount is the full size, 8 in the example above, while only 5 records are
        // passed for display.
        adapter.updateForeignRecords(
            foreignRecords = visibleRecords,
            hasDanglingRecords = recordsAndDanglingStatus.hasDanglingRecords,
            totalRecordCount = foreignRecords.size,
        )
        // The lambda is reassigned on each update and reads foreignRecords only when invoked, so
        // it always opens with the latest full list.
        adapter.openAllLinkedRecordsList = { openAllLinkedRecordsList() }
        adapter.updateTableIdToRowUnit(tableIdToRowUnit)
    }

    /**
     * Does nothing unless there is a callback and it returns model id info; the activity receives
     * every record, not only the visible ones.
     */
    private fun openAllLinkedRecordsList() {
        callback?.
        getModelIdInfo()?.
        let { AllLinkedRecordsActivity.start(activity, it.tableId, it.columnId, it.rowId, foreignRecords) }
    }

    companion object {

        @JvmStatic
        fun ColumnRepository.getTableIdOfForeignKeyOrLookupField(
            applicationId: ApplicationId,
            columnId: String?,
        ): String? {
            // Returns null when the id is null or no matching column exists, and the same applies
            // at every step of the loop below.
            var currentColumnId = columnId?.assertModelIdType(ColumnId::class.java) ?: return null
            var column = getColumn(applicationId, currentColumnId) ?: return null
            // Formulaic columns are followed through their rollup column id. For example, a lookup
            // column points to a foreign-key column, which is not formulaic, so that column's
            // foreignTableId is the result.
            while (column.isFormulaic) {
                currentColumnId = column.typeOptions?.foreignTableRollupColumnId?.assertModelIdType(ColumnId::class.java) ?: return null
                column = getColumn(applicationId, currentColumnId) ?: return null
            }
            // This can still be null when the final column's type options carry no foreign table
            // id.
            return column.typeOptions?.foreignTableId
        }
    }
}
