package com.telsavik.airtable.upload.uploader

import android.net.Uri
import androidx.work.Data
import com.telsavik.airtable.android.core.lib.utils.requirePositiveLong
import com.telsavik.airtable.android.core.lib.utils.requireString
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType

/**
 * Every required key must be present, and file_size must be positive; otherwise the require
 * helpers fail. Only the page ids may be missing.
 */
internal fun Data.requireUploadWorkerConfig(): UploadWorkerConfig {
    // Each id string is checked against its model id type, so a value stored under the wrong key
    // is rejected instead of being used as another kind of id.
    return UploadWorkerConfig(
        applicationId = requireString("application_id").assertModelIdType<ApplicationId>(),
        pageBundleId = getString("PAGE_CONTEXT_PAGE_BUNDLE_ID")?.assertModelIdType<PageBundleId>(),
        pageId = getString("PAGE_CONTEXT_PAGE_ID")?.assertModelIdType<PageId>(),
        tableId = requireString("table_id").assertModelIdType<TableId>(),
        rowId = requireString("row_id").assertModelIdType<RowId>(),
        columnId = requireString("column_id").assertModelIdType<ColumnId>(),
        attachmentId = requireString("attachment_id").assertModelIdType<AttachmentId>(),
        fileName = requireString("file_name"),
        mimeType = requireString("mime_type"),
        fileUri = Uri.parse(requireString("file_uri")),
        fileSize = requirePositiveLong("file_size"),
    )
}

/**
 * Copies the config into worker input for the next step. file_uri and file_size are left out, so
 * this data cannot be read back with requireUploadWorkerConfig unless they are added again.
 */
internal fun getPassThroughDataBuilder(
    config: UploadWorkerConfig,
): Data.Builder = Data.Builder()
    .putString("application_id", config.applicationId.value)
    .putString("PAGE_CONTEXT_PAGE_BUNDLE_ID", config.pageBundleId?.value)
    .putString("PAGE_CONTEXT_PAGE_ID", config.pageId?.value)
    .putString("table_id", config.tableId.value)
    .putString("row_id", config.rowId.value)
    .putString("column_id", config.columnId.value)
    .putString("attachment_id", config.attachmentId.value)
    .putString("file_name", config.fileName)
    .putString("mime_type", config.mimeType)
