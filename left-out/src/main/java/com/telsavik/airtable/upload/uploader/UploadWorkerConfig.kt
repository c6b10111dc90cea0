package com.telsavik.airtable.upload.uploader

import android.net.Uri

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext

/**
 * Represents a config used to create a worker for uploading a file.
 */
internal data class UploadWorkerConfig(
        val applicationId: ApplicationId,
        val pageBundleId: PageBundleId?,
        val pageId: PageId?,
        val tableId: TableId,
        val rowId: RowId,
        val columnId: ColumnId,
        val attachmentId: AttachmentId,
        val fileName: String,
        val mimeType: String,
        val fileUri: Uri,
        val fileSize: Long,
) {
    /**
     * Computed once at construction from the two nullable page ids, so copies made with different
     * page ids get their own context.
     */
    val pagesContext: ApiPagesContext? = ApiPagesContext.create(pageId = pageId, pageBundleId = pageBundleId)
}
