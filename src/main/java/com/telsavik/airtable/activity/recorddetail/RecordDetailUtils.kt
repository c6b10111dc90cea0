package com.telsavik.airtable.activity.recorddetail

import android.content.Context
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentKey.RecordDetail.DisplayType
import com.telsavik.airtable.navigation.core.Navigator

/**
 * Navigates to the record detail view using an [IntentKey.RecordDetail]
 *
 * @param applicationId The applicationId for the intent (optional)
 * @param tableId The tableId for the intent
 * @param viewId The viewId for the intent (optional)
 * @param rowId The rowId for the intent
 * @param columnId The columnId the record detail should be open to for the intent
 * @param singleRecord Whether the record detail view is opened for a single record
 * @param displayType The display type of the record detail view for the intent
 */
@Suppress("LongParameterList")
fun Navigator.navigateToRecordDetailView(
    context: Context,
    applicationId: String? = null,
    tableId: String,
    viewId: String? = null,
    rowId: String,
    columnId: String? = null,
    singleRecord: Boolean = false,
    displayType: DisplayType = DisplayType.Default,
) = start(
    context,
    recordDetailViewIntentKey(
        applicationId = applicationId,
        tableId = tableId,
        viewId = viewId,
        rowId = rowId,
        columnId = columnId,
        singleRecord = singleRecord,
        displayType = displayType
    )
)

/**
 * Generates an [IntentKey.RecordDetail] instance
 *
 * @param applicationId The applicationId for the intent (optional)
 * @param tableId The tableId for the intent
 * @param viewId The viewId for the intent (optional)
 * @param rowId The rowId for the intent
 * @param columnId The columnId the record detail should be open to for the intent
 * @param singleRecord Whether the record detail view is opened for a single record
 * @param displayType The display type of the record detail view for the intent
 */
@Suppress("LongParameterList")
fun recordDetailViewIntentKey(
    applicationId: String? = null,
    tableId: String,
    viewId: String? = null,
    rowId: String,
    columnId: String? = null,
    singleRecord: Boolean = false,
    displayType: DisplayType = DisplayType.Default,
): IntentKey {
    // Each id that is present is checked against its own model id type before its raw value goes
    // into the key. Absent optional ids are skipped and passed through as null.
    return IntentKey.RecordDetail(
        applicationId = applicationId?.assertModelIdType(ApplicationId::class.java),
        tableId = tableId.assertModelIdType(TableId::class.java),
        viewId = viewId?.assertModelIdType(ViewId::class.java),
        rowId = rowId.assertModelIdType(RowId::class.java),
        columnId = columnId?.assertModelIdType(ColumnId::class.java),
        singleRecord = singleRecord,
        displayType = displayType,
    )
}
