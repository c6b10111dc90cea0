/*
 * Turns an attachment cell's value into the list of card-cover element states shown in Compose.
 * Subscribe feeds the cell value and the cell metadata into two subscribers. uiState parses
 * attachments from each new cell value. For a non-empty list, it waits on the metadata stream and
 * asks the repository for signed thumbnail URLs. It then maps every attachment to a Loaded state.
 * Because flatMapLatest is used, a new cell value or new metadata cancels the previous inner
 * stream.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.cardcoverimage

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
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.CellMetadata
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsCardElementState
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.UiAttachmentPreview
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.UiUploadedAttachmentPreview
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.Json

class MultipleAttachmentsCardCoverViewModel @Inject constructor(
    private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
    private val json: Json
): ViewModel() {
    /**
     * Holds the application, table, row and column ids used for URL signing; uiState only reads it
     * when the cell has at least one attachment.
     */
    private val cellMetadataSubscriber = ViewModelConfigurationSubscriber<CellMetadata>()
    private val cellValueSubscriber = ViewModelConfigurationSubscriber<CellValueWithUpdateSource>()

    // Stays null until the first cell value has been subscribed.
    val uiState: StateFlow<List<MultipleAttachmentsCardElementState>?> =
        cellValueSubscriber.configStream
            .flatMapLatest { cellValueWithUpdateSource ->
                val attachments = MultiAttachmentColumnDataProvider.getAttachments(cellValueWithUpdateSource.value, json)
                // An empty cell emits an empty list at once, so the UI is not left waiting on
                // metadata or on the signing request.
                if(attachments.isEmpty()) {
                    flowOf(emptyList<MultipleAttachmentsCardElementState>())
                } else {
                    getViewStateStream(attachments)
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null
            )

    /**
     * Each new metadata value starts a fresh signing request. mapLatest drops a half-built list if
     * a newer URL map arrives first.
     */
    private fun getViewStateStream(
        attachments: List<Attachment>,
    ): Flow<List<MultipleAttachmentsCardElementState>> {
        // Only attachments with a largeThumbUrl are sent for signing. The rest still appear in the
        // output, with a placeholder.
        val rawUrls = buildList {
            for (attachment in attachments) {
                attachment.largeThumbUrl?.let { add(it) }
            }
        }
        return cellMetadataSubscriber.configStream
            .flatMapLatest { cellMetadata ->
                signedAttachmentUrlRepository.streamSignedUrl(
                    urls = rawUrls,
                    applicationId = cellMetadata.applicationId,
                    tableId = cellMetadata.tableId,
                    rowId = cellMetadata.rowId,
                    columnId = cellMetadata.columnId,
                ).mapLatest { signedUrlMap ->
                    buildList {
                        // The output has exactly one element per attachment, in the same order.
                        // For example, with three attachments where the last has no thumbnail, two
                        // URLs are signed and three elements are built, the third as a
                        // Placeholder.
                        for (attachment in attachments) {
                            // signedUrlMap is keyed by the raw thumbnail URL, so a URL the
                            // repository has not returned also falls back to Placeholder.
                            val signedUrl = attachment.largeThumbUrl?.let { signedUrlMap[it] }
                            // A null or empty attachment id is replaced by AirtableModelId.create.
                            // commentCount is always 0 here.
                            val uiUploadedAttachmentPreview =
                                UiUploadedAttachmentPreview(
                                    label = attachment.filename.orEmpty(),
                                    mimeType = attachment.type,
                                    attachmentId = attachment.id.takeIf { it.isNullOrEmpty().not() }?.assertModelIdType<AttachmentId>() ?: AirtableModelId.create<AttachmentId>(),
                                    loadMethod = signedUrl
                                        ?.let { signedUrl -> UiAttachmentPreview.LoadMethod.SignedUrl(signedUrl) }
                                        ?: UiAttachmentPreview.LoadMethod.Placeholder,
                                    commentCount = 0,
                                )
                            // Each element carries the total attachment count, not the number of
                            // signed thumbnails.
                            add(element = MultipleAttachmentsCardElementState.Loaded(uiUploadedAttachmentPreview, attachments.size))
                        }

                    }
                }
            }
    }

    /**
     * Composable, so it runs on each recomposition and pushes the current arguments into both
     * subscribers. columnTypeOptions is stored in CellMetadata but is not read anywhere in this
     * class.
     */
    @Composable
    fun Subscribe(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        columnTypeOptions: ColumnTypeOptions?,
    ) {
        cellValueSubscriber.Subscribe(cellValueWithUpdateSource)
        cellMetadataSubscriber.Subscribe(
            CellMetadata(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                columnId = columnId,
                typeOptions = columnTypeOptions,
            )
        )
    }
}
