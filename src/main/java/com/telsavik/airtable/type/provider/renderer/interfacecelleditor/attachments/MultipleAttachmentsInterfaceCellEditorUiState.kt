/*
 * Keeps the state that a multiple-attachments cell editor renders, and builds the navigation key
 * for opening one of its attachments full screen. Members of InterfaceCellEditorGenericUiState are
 * forwarded to genericUiState through Kotlin class delegation.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState
import com.telsavik.http.models.interfaces.ApiPagesContext

/**
 * The application, table, row and column ids are private, so callers reach them only through
 * generateFullScreenAttachmentIntentKey. Data class equality and copy cover every constructor
 * property, callbacks included.
 */
data class MultipleAttachmentsInterfaceCellEditorUiState(
  val callbacks: MultipleAttachmentsDetailViewCallbacks,
  val cellValueWithUpdateSource: CellValueWithUpdateSource,
  val pagesContext: ApiPagesContext?,
  val columnTypeOptions: ColumnTypeOptions?,
  private val columnId: ColumnId,
  private val genericUiState: InterfaceCellEditorGenericUiState,
  private val applicationId: ApplicationId,
  private val tableId: TableId,
  private val rowId: RowId,
) : InterfaceCellEditorGenericUiState by genericUiState {

  /**
   * Generates the full-screen attachment intent key for this cell and the given [attachmentId].
   */
  fun generateFullScreenAttachmentIntentKey(attachmentId: AttachmentId): IntentKey {
    // Only attachmentId changes between calls, while the cell's ids come from this state. When
    // pagesContext is null, both pageId and pageBundleId are passed as null.
    return IntentKey.FullscreenAttachment(
      applicationId = applicationId,
      tableId = tableId,
      rowId = rowId,
      columnId = columnId,
      attachmentId = attachmentId,
      pageId = pagesContext?.pageId,
      pageBundleId = pagesContext?.pageBundleId,
    )
  }
}
