/*
 * Turns a cell's raw attachment value and its card metadata into a UI state for an attachment card
 * element. Subscribe pushes both inputs into subscribers. uiState parses the cell value into
 * attachments and, when there are any, uses the current metadata to pick one. It then streams a
 * signed thumbnail URL for that attachment. Through flatMapLatest, each new cell value or metadata
 * cancels the previous inner stream.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

class MultipleAttachmentsCardElementViewModel @Inject constructor(
  private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
  private val json: Json,
) : ViewModel() {

  /**
   * Holds the identifiers and options set by Subscribe; its stream is read only once the cell
   * value has at least one attachment.
   */
  private val cellMetadataSubscriber = ViewModelConfigurationSubscriber<CellMetadata>()
  /**
   * Drives the outer stream of uiState, so nothing past Loading is emitted until Subscribe has
   * pushed a cell value.
   */
  private val cellValueSubscriber = ViewModelConfigurationSubscriber<CellValueWithUpdateSource>()

  /**
   * WhileSubscribed stops the upstream work when no collector remains, and Loading is the value
   * seen before anything is emitted.
   */
  val uiState: StateFlow<MultipleAttachmentsCardElementState> = cellValueSubscriber.configStream.flatMapLatest { cellValueWithUpdateSource ->
    val attachments = MultiAttachmentColumnDataProvider.getAttachments(
      cellValueWithUpdateSource.value,
      json
    )
    // An empty list goes straight to NoAttachments without reading metadata or calling the signed
    // URL repository.
    if (attachments.isEmpty()) {
      flowOf(MultipleAttachmentsCardElementState.NoAttachments)
    } else {
      // onStart emits Loading again each time a new cell value with attachments restarts this
      // inner flow.
      cellMetadataSubscriber.configStream.flatMapLatest { cellMetadata ->
        // If there is an attachmentId on the link, trust it as the loaded attachment
        // Otherwise just pick the first one
        val cellMetadataAttachmentId = cellMetadata.attachmentId
        val linkedAttachment: Attachment? = if (cellMetadataAttachmentId != null) {
          // With attachments [a1, a2], a metadata id of a2 selects a2, while an id of a9 falls
          // back to a1.
          attachments.firstOrNull { it.id == cellMetadataAttachmentId.value }
            ?: attachments.firstOrNull()
        } else {
          attachments.firstOrNull()
        }
        // The Loaded count uses the size of the whole attachment list, even though only one
        // thumbnail is loaded.
        getSignedAttachmentThumbnailUrl(linkedAttachment, cellMetadata).map { url ->
          if (url == null) {
            // A null preview arises only when no attachment was chosen.
            MultipleAttachmentsCardElementState.Error
          } else {
            MultipleAttachmentsCardElementState.Loaded(url, attachments.size)
          }
        }
      }.onStart { emit(MultipleAttachmentsCardElementState.Loading) }
    }
  }.stateIn(
    scope = viewModelScope,
    started = SharingStarted.WhileSubscribed(),
    initialValue = MultipleAttachmentsCardElementState.Loading,
  )

  @SuppressLint("ComposableNaming")
  @Composable
  fun Subscribe(
    cellValueWithUpdateSource: CellValueWithUpdateSource,
    applicationId: ApplicationId,
    tableId: TableId,
    rowId: RowId,
    columnId: ColumnId,
    options: ColumnTypeOptions?,
    attachmentId: AttachmentId? = null,
  ) {
    // The cell value feeds the outer stream and the metadata the inner one, so both must arrive
    // for a Loaded state.
    cellValueSubscriber.Subscribe(cellValueWithUpdateSource)
    cellMetadataSubscriber.Subscribe(
      CellMetadata(
        applicationId = applicationId,
        tableId = tableId,
        rowId = rowId,
        columnId = columnId,
        attachmentId = attachmentId,
        typeOptions = options,
      )
    )
  }

  /**
   * Maps each signed URL emission from the repository into a preview of the given attachment, or
   * null when there is none.
   */
  private fun getSignedAttachmentThumbnailUrl(
    apiAttachment: Attachment?,
    cellMetadata: CellMetadata,
  ): Flow<UiUploadedAttachmentPreview?> {
    // Without an attachment, an empty URL is still streamed; each emission then maps to null
    // below.
    return signedAttachmentUrlRepository.streamSignedUrl(
      apiAttachment?.largeThumbUrl ?: "",
      cellMetadata.getCellContext(),
    ).map { signedUrl ->
      apiAttachment?.let { attachment ->
        UiUploadedAttachmentPreview(
          label = apiAttachment.filename ?: "",
          mimeType = apiAttachment.type,
          attachmentId = attachment.id.let { id ->
            // Fall back to a freshly created id when the attachment has none
            if (!id.isNullOrEmpty()) {
              // Non-empty ids are checked as AttachmentId typed ids before use.
              id.assertModelIdType(AttachmentId::class.java)
            } else {
              AirtableModelId.create(AttachmentId::class.java)
            }
          },
          loadMethod = signedUrl?.let {
            // If the repository emits no signed URL, the preview shows a placeholder; commentCount
            // is fixed at zero here.
            UiAttachmentPreview.LoadMethod.SignedUrl(it)
          } ?: UiAttachmentPreview.LoadMethod.Placeholder,
          commentCount = 0,
        )
      }
    }
  }
}
