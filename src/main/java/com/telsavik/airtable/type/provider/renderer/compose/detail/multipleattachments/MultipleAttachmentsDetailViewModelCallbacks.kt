/*
 * Declares the actions the multiple-attachments detail screen sends to its view model: setting the
 * cell's context and value, starting uploads from picked files or a captured image, and cancelling
 * uploads or resetting the error count.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import android.net.Uri

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.http.models.interfaces.ApiPagesContext

import java.io.File

interface MultipleAttachmentsDetailViewModelCallbacks {
    /**
     * Takes the cell's identifiers, while column options and pages context may be null.
     */
    fun setMetadata(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        columnTypeOptions: ColumnTypeOptions?,
        pagesContext: ApiPagesContext?,
    )
    fun setCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource)
    fun onFilesSelected(fileUris: List<Uri>)
    fun onImageCaptured(file: File)
    fun cancelAllUploads()
    fun clearUploadErrorCount()
    fun onUploadErrorShown()
}
