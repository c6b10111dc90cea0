/*
 * Builds the state of the detail screen for a multiple-attachment cell from inputs the host pushes
 * in. setMetadata names the cell and setCellValue supplies its raw value. From these, flows stream
 * comment counts, signed thumbnail URLs and the upload manager's pending items. They are merged
 * with pre-upload and error state into the single uiState. Upload actions launch coroutines that
 * read the current metadata, hand the cell context to AttachmentUploadManager and then run the
 * pre-upload, so setMetadata should come first or they act on the default CellMetadata().
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.common.ui.lib.androidcore.utils.emitOnStart
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.upload.AttachmentUploadManager
import com.telsavik.airtable.upload.countUploadError
import com.telsavik.airtable.upload.getPendingAttachments
import com.telsavik.http.models.interfaces.ApiPagesContext
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import javax.inject.Inject

class MultipleAttachmentsDetailViewModel @Inject constructor(
    private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
    internal val tableRepository: TableRepository,
    internal val attachmentUploadManager: AttachmentUploadManager,
    private val exceptionLogger: ExceptionLogger,
    private val json: Json,
) : ViewModel(), MultipleAttachmentsDetailViewModelCallbacks {

    companion object {
        /**
         * Only onFilesSelected checks this limit: a selection of 12 URIs is accepted, while 13
         * sets TooManyUploadItems and launches nothing.
         */
        private const val MAX_UPLOAD_ITEM_COUNT = 12
    }

    /**
     * Starts from the no-argument CellMetadata(), so the derived streams first subscribe with
     * those defaults. As a StateFlow it ignores an equal value, so calling setMetadata again with
     * the same cell does not restart them.
     */
    private val cellMetadataState =
        MutableStateFlow<CellMetadata>(CellMetadata())
    /**
     * There is no initial value: until the first setCellValue the combine in
     * attachmentPreviewsState emits nothing and the preview part of uiState stays Loading. replay
     * = 1 keeps the latest value for collectors that subscribe later.
     */
    private val cellValueState = MutableSharedFlow<CellValueWithUpdateSource>(replay = 1)

    /**
     * flatMapLatest drops the previous cell's comment stream whenever the metadata changes. A null
     * result becomes an empty map, and emitOnStart seeds an empty map so the combine below is not
     * held back by this source.
     */
    private val commentCountsByAttachmentIdState = cellMetadataState.flatMapLatest { metadata ->
        tableRepository.streamCellCommentCounts(
            applicationId = metadata.applicationId,
            tableId = metadata.tableId,
            rowId = metadata.rowId,
            columnId = metadata.columnId,
        )
    }.map { it?.commentCountsByAttachmentId ?: emptyMap() }.emitOnStart(emptyMap())

    /**
     * Any change to the value, the metadata or the comment counts re-parses the attachments from
     * the raw cell value with json. flatMapLatest then discards the previous signed-URL stream for
     * the new one.
     */
    private val attachmentPreviewsState =
        combine(
            cellValueState,
            cellMetadataState,
            commentCountsByAttachmentIdState,
        ) { cellValueWithUpdateSource, metadata, commentCountsByAttachmentId ->
            Triple(metadata, MultiAttachmentColumnDataProvider.getAttachments(cellValueWithUpdateSource.value, json), commentCountsByAttachmentId)
        }.flatMapLatest { (cellMetadata, apiAttachments, commentCountsByAttachmentId) ->
            transformAttachments(
                apiAttachments = apiAttachments,
                cellMetadata = cellMetadata,
                commentCountsByAttachmentId = commentCountsByAttachmentId,
            )
        }.map { uiAttachmentPreviews ->
            IMultipleAttachmentsPreviewState.Loaded(
                availableAttachmentsPreviews = uiAttachmentPreviews,
            )
        }

    /**
     * Switched to Preparing by startPreparingForUpload and back to Default when an upload action's
     * coroutine finishes.
     */
    private val preUploadState =
        MutableStateFlow<MultipleAttachmentPreUploadState>(MultipleAttachmentPreUploadState.Default)

    /**
     * Follows the upload items of the current cell only. Pending items become UI previews, and
     * failed ones are counted into uploadErrorCount.
     */
    private val pendingUploadState =
        cellMetadataState.flatMapLatest { cellMetadata ->
            attachmentUploadManager.streamAttachmentUploadItems(
                applicationId = cellMetadata.applicationId,
                tableId = cellMetadata.tableId,
                rowId = cellMetadata.rowId,
                columnId = cellMetadata.columnId,
            )
        }.map { uploadItems ->
            val uiPendingUploadedAttachmentPreviews =
                uploadItems.getPendingAttachments().map { pendingAttachment ->
                    pendingAttachment.toUiUploadingAttachmentPreview()
                }
            MultipleAttachmentsPendingUploadState(
                pendingAttachments = uiPendingUploadedAttachmentPreviews,
                uploadErrorCount = uploadItems.countUploadError(),
            )
        }.emitOnStart(
            MultipleAttachmentsPendingUploadState()
        )

    private val mutableAttachmentsUploadState =
        combine(
            preUploadState,
            pendingUploadState,
        ) { preUploadState, pendingUploadState ->
            MultipleAttachmentsUploadState(
                preUploadState = preUploadState,
                pendingUploadState = pendingUploadState,
            )
        }.emitOnStart(
            MultipleAttachmentsUploadState()
        )

    private val errorState =
        MutableStateFlow<MultipleAttachmentsErrorState>(MultipleAttachmentsErrorState.NoError)

    /**
     * The starting value keeps the screen in Loading until every combined source has produced a
     * value. WhileSubscribed() with no timeout stops all upstream collection when the last
     * collector leaves and restarts it when a new one subscribes.
     */
    val uiState: StateFlow<MultipleAttachmentsDetailViewState> =
        combine(
            attachmentPreviewsState,
            mutableAttachmentsUploadState,
            errorState,
        ) { previewsState, attachmentUploadState, errorState ->
            MultipleAttachmentsDetailViewState(
                previewState = previewsState,
                uploadState = attachmentUploadState,
                errorState = errorState,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue =
                MultipleAttachmentsDetailViewState(
                    previewState = IMultipleAttachmentsPreviewState.Loading,
                    uploadState = MultipleAttachmentsUploadState(),
                    errorState = MultipleAttachmentsErrorState.NoError,
                )
        )

    override fun setMetadata(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
        columnTypeOptions: ColumnTypeOptions?,
        pagesContext: ApiPagesContext?,
    ) {
        val newMetadata = CellMetadata(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            typeOptions = columnTypeOptions,
            pagesContext = pagesContext,
        )
        // Release the upload items of the previously shown cell before switching cells
        if (newMetadata != cellMetadataState.value) {
            // On the first call this disposes the context of the default CellMetadata(), because
            // any real metadata differs from it.
            attachmentUploadManager.dispose(cellMetadataState.value.getCellContext())
        }
        // On a MutableStateFlow tryEmit just sets the value, which restarts every flatMapLatest
        // stream keyed on the metadata.
        cellMetadataState.tryEmit(newMetadata)
    }

    override fun setCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource) {
        // Feeds attachmentPreviewsState; each new value rebuilds the preview list.
        cellValueState.tryEmit(cellValueWithUpdateSource)
    }

    override fun onImageCaptured(file: File) {
        // The order matters: the manager must receive the cell context from
        // startPreparingForUpload before the camera file is pre-uploaded.
        viewModelScope.launch {
            startPreparingForUpload()
            try {
                attachmentUploadManager.suspendPreUploadFromCamera(file)
            } catch (e: Throwable) {
                // Any Throwable from the pre-upload is reported to the exception logger and shown
                // as UploadFailure until onUploadErrorShown clears it.
                errorState.update {
                    exceptionLogger.reportFatalException(e)
                    MultipleAttachmentsErrorState.UploadFailure
                }
            }

            // Runs after both success and a caught failure, so the Preparing indicator is removed
            // either way.
            preUploadState.update { MultipleAttachmentPreUploadState.Default }
        }
    }

    override fun onFilesSelected(fileUris: List<Uri>) {
        // The check runs on the calling thread before any coroutine starts, so an oversized
        // selection never reaches the upload manager.
        if (fileUris.size > MAX_UPLOAD_ITEM_COUNT) {
            errorState.update {
                MultipleAttachmentsErrorState.TooManyUploadItems(
                    maxUploadItemCount = MAX_UPLOAD_ITEM_COUNT,
                )
            }
            return
        }
        viewModelScope.launch {
            startPreparingForUpload()
            try {
                attachmentUploadManager.suspendPreUploadFromFilePicker(fileUris)
            } catch (e: Throwable) {
                errorState.update {
                    exceptionLogger.reportFatalException(e)
                    MultipleAttachmentsErrorState.UploadFailure
                }
            }
            // As with the camera path, Preparing is cleared whether the pre-upload succeeded or
            // failed.
            preUploadState.update { MultipleAttachmentPreUploadState.Default }
        }
    }

    override fun onUploadErrorShown() {
        // Called once the host has shown an error, so the same error is not shown again.
        errorState.update { MultipleAttachmentsErrorState.NoError }
    }

    override fun cancelAllUploads() {
        viewModelScope.launch {
            // first() on a StateFlow returns the current metadata at once, so this acts on the
            // cell shown when the coroutine runs.
            val cellMetadata = cellMetadataState.first()
            attachmentUploadManager.cancelPending(cellContext = cellMetadata.getCellContext())
        }
    }

    override fun clearUploadErrorCount() {
        viewModelScope.launch {
            val cellMetadata = cellMetadataState.first()
            // Clears only the manager's error count for this cell; uploadErrorCount in uiState
            // changes when the manager's item stream emits again.
            attachmentUploadManager.clearErrorCount(cellContext = cellMetadata.getCellContext())
        }
    }

    /**
     * Starts preparing for an attachment upload by optionally showing the preparing state and passing the cell metadata to the upload manager
     */
    private suspend fun startPreparingForUpload(showPreUploading: Boolean = true) {
        // Reads the current cell without waiting for a new emission.
        val cellMetadata = cellMetadataState.first()
        // Both callers use the default, so Preparing is always shown before the manager is
        // initialised.
        if (showPreUploading) {
            preUploadState.update { MultipleAttachmentPreUploadState.Preparing }
        }
        // The pages context and native-updater flag travel with the cell context, so later
        // pre-upload calls work against this cell.
        attachmentUploadManager.initializeData(
            cellContext = cellMetadata.getCellContext(),
            pagesContext = cellMetadata.pagesContext,
            useNativeCellUpdater = cellMetadata.useNativeCellUpdater
        )
    }

    /**
     * Produces a flow that emits a fresh preview list each time the signed-URL repository emits a
     * new URL map. Attachments keep the order given by the column's type options.
     */
    private fun transformAttachments(
        apiAttachments: List<Attachment>,
        cellMetadata: CellMetadata,
        commentCountsByAttachmentId: Map<String, CommentCounts>,
    ): Flow<List<UiUploadedAttachmentPreview>> {
        val shouldReverse = isReversedFromTypeOptions(cellMetadata.typeOptions)
        // Collect the non-null large thumbnail urls to request signed urls for
        val largeThumbUrls = apiAttachments.mapNotNull { attachment ->
            attachment.largeThumbUrl
        }.distinct()

        // distinct() above means each thumbnail URL is requested once, even when several
        // attachments share it.
        return signedAttachmentUrlRepository.streamSignedUrl(
            urls = largeThumbUrls,
            applicationId = cellMetadata.applicationId,
            tableId = cellMetadata.tableId,
            rowId = cellMetadata.rowId,
            columnId = cellMetadata.columnId,
        ).map { urlMap ->
            val transformed = apiAttachments.map { attachment ->
                val largeThumbAUrl = attachment.largeThumbUrl
                val rawAttachmentId = attachment.id
                // Attachments without an id get a newly created one
                val attachmentId: AttachmentId =
                    if (!rawAttachmentId.isNullOrEmpty()) {
                        // A non-empty raw id is checked to be an attachment id.
                        rawAttachmentId.assertModelIdType(AttachmentId::class.java)
                    } else {
                        // Attachments with a null or empty id get a created id in its place.
                        AirtableModelId.create(AttachmentId::class.java)
                    }

                // The counts map is keyed by the id string; a missing entry shows 0 comments.
                val commentCount = commentCountsByAttachmentId[attachmentId.value]?.total ?: 0
                UiUploadedAttachmentPreview(
                    label = attachment.filename ?: "",
                    mimeType = attachment.type,
                    attachmentId = attachmentId,
                    loadMethod = when {
                        // don't choose the largeThumbUrl unless there is a signed url for it
                        largeThumbAUrl != null && urlMap[largeThumbAUrl] != null -> {
                            // The non-null check in the branch condition is what makes the !!
                            // hold.
                            UiAttachmentPreview.LoadMethod.SignedUrl(url = urlMap[largeThumbAUrl]!!)
                        }
                        else -> UiAttachmentPreview.LoadMethod.Placeholder
                    },
                    commentCount = commentCount
                )
            }

            // asReversed returns a reversed view rather than a copy, so [A, B, C] is shown as [C,
            // B, A].
            if (shouldReverse) transformed.asReversed() else transformed
        }
    }
}
