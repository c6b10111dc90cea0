/*
 * Keeps a per-cell map of in-flight and failed attachment uploads in a StateFlow, and publishes
 * every upload event on an Rx relay. initializeData must run first: it records the current cell
 * and builds an uploader that gets this manager as its listener, so upload calls made earlier do
 * nothing. Upload events arrive either through the listener callbacks or through WorkManager work
 * infos observed after onCellUpdateWorkEnqueued. Each event rewrites the map and emits on the
 * relay. Readers take snapshots (getPending, getErrorCount) or flows keyed by cell that re-emit on
 * each state change.
 */
package com.telsavik.airtable.upload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.libcouroutine.IoDispatcher
import com.telsavik.airtable.libcouroutine.MainDispatcher
import com.telsavik.airtable.metrics.backends.beacon.AttachmentSource
import com.telsavik.airtable.metrics.backends.beacon.UploadResult
import com.telsavik.airtable.metrics.loggers.RecordEventLogger
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.uploader.AttachmentUploader
import com.telsavik.airtable.upload.uploader.AttachmentUploader.ActionsListener
import com.telsavik.airtable.upload.uploader.AttachmentUploader.AttachmentInfo
import com.telsavik.airtable.upload.uploader.NativeAttachmentUploader
import com.telsavik.airtable.upload.worker.DATA_KEY_UPLOAD_PROGRESS
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * This is client side helper for [AttachmentUploader]
 * The main purpose is managing [AttachmentUploader] and its lifecycle
 * Also receives the upload events of [AttachmentUploader] through [ActionsListener]
 *
 */
@Singleton
class AttachmentUploadManagerImpl @Inject constructor(
    private val recordLogger: RecordEventLogger,
    private val workManager: WorkManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
    private val applicationIoScope: CoroutineScope,
) : AttachmentUploadManager, ActionsListener {
    /**
     * Null until initializeData runs, so every upload call before that is skipped by the safe
     * call.
     */
    private var uploader: AttachmentUploader? = null
    /**
     * A PublishRelay delivers only to subscribers present at emission and never terminates, so a
     * late subscriber misses earlier events.
     */
    private val uploadStatusRelay = PublishRelay.create<UploadStatusEvent>()

    /**
     * Last cell given to initializeData; read only to fill the row and column ids of the selection
     * analytics events.
     */
    private var currentContext: CellContext? = null

    /**
     * The outer key is the cell and the inner key is the attachment id. Values are pending items
     * while uploading or failed markers after a failure. Every write replaces the whole map
     * through update, so collectors always receive a fresh snapshot.
     */
    private val attachmentUploadsState = MutableStateFlow<Map<CellContext, Map<AttachmentId, AttachmentUploadItem>>>(emptyMap())

    override fun initializeData(cellContext: CellContext, pagesContext: ApiPagesContext?, useNativeCellUpdater: Boolean) {
        // Set before the uploader is built so the logging helpers already see the new cell.
        currentContext = cellContext
        // ApplicationId and TableId is used directly in log for analytics
        recordLogger.initialize(
            cellContext.applicationId,
            cellContext.tableId,
        )

        uploader = NativeAttachmentUploader(
            cellContext,
            pagesContext,
            useNativeCellUpdater,
            workManager,
            ioDispatcher,
            mainDispatcher,
            applicationIoScope,
        )
        // Passing this registers the manager as the ActionsListener, so the uploader's callbacks
        // below feed the state map and relay.
        uploader?.initializeData(this)
    }

    override fun dispose(cellContext: CellContext?) {
        uploader?.dispose()
        // Only failed entries are dropped; pending entries stay, so uploads still running remain
        // visible. A null cell skips the clearing.
        cellContext?.let(::clearErrorCount)
    }

    override fun uploadFromCamera(file: File) {
        logAttachmentUploadFromCamera()
        uploader?.uploadFromCamera(AirtableElementUtils.generateAttachmentId(), file)
    }

    override suspend fun suspendPreUploadFromCamera(file: File) {
        logAttachmentUploadFromCamera()
        uploader?.suspendPreUploadFromCamera(AirtableElementUtils.generateTypedAttachmentId(), file)
    }

    private fun logAttachmentUploadFromCamera() {
        // With no current cell or an empty row id, a freshly created id is used, so the log call
        // always gets some value; the column id below follows the same rule.
        val rowId = currentContext?.rowId?.takeIf { !it.isEmpty() }?.assertModelIdType<RowId>()
            ?: AirtableModelId.create<RowId>()
        val columnId = currentContext?.columnId?.takeIf { !it.isEmpty() }?.assertModelIdType<ColumnId>()
            ?: AirtableModelId.create<ColumnId>()
        // The count is fixed at 1 because a camera capture supplies one file.
        recordLogger.logAttachmentUploadSelect(
            rowId.stringValue,
            columnId.stringValue,
            1,
            AttachmentSource.CAMERA,
        )
    }

    override fun uploadFromGallery(fileUris: List<Uri>, contentResolver: ContentResolver) {
        logAttachmentUploadFromFilePicker(fileUris)
        // Every Uri gets a newly generated attachment id, so picking the same Uri twice yields two
        // separate uploads.
        uploader?.uploadFromFilePicker(fileUris.toGalleryAttachments(), contentResolver)
    }

    override suspend fun suspendPreUploadFromFilePicker(fileUris: List<Uri>) {
        logAttachmentUploadFromFilePicker(fileUris)
        // Uses the application context's resolver, since the suspending variant takes none from
        // the caller.
        uploader?.suspendPreUploadFromFilePicker(fileUris.toGalleryAttachments(), context.contentResolver)
    }

    private fun List<Uri>.toGalleryAttachments(): List<AttachmentInfo> {
        return this.map { uri -> AttachmentInfo(attachmentId = AirtableElementUtils.generateTypedAttachmentId(), fileUri = uri) }
    }

    private fun logAttachmentUploadFromFilePicker(fileUris: List<Uri>) {
        val rowId = currentContext?.rowId?.takeIf { !it.isEmpty() }?.assertModelIdType<RowId>()
            ?: AirtableModelId.create<RowId>()
        val columnId = currentContext?.columnId?.takeIf { !it.isEmpty() }?.assertModelIdType<ColumnId>()
            ?: AirtableModelId.create<ColumnId>()
        // The count is the number of picked Uris, e.g. three files are logged as 3 with source
        // FILES.
        recordLogger.logAttachmentUploadSelect(
            rowId.stringValue,
            columnId.stringValue,
            fileUris.size,
            AttachmentSource.FILES,
        )
    }

    override val uploadStatusObservable: Observable<UploadStatusEvent> get() = uploadStatusRelay

    /**
     * Returns only pending entries, with failed markers filtered out; a cell with no entry gives
     * an empty list.
     */
    override fun getPending(cellContext: CellContext): List<PendingAttachment> {
        return attachmentUploadsState.value[cellContext]
            ?.values
            ?.getPendingAttachments()
            .orEmpty()
            .toList()
    }

    /**
     * Cancels unique work by a name built from every attachment id stored for the cell, failed
     * ones included. The map itself is not changed here; it changes only if a cancel result later
     * reaches onUploadEnd.
     */
    override fun cancelPending(cellContext: CellContext) {
        attachmentUploadsState.value[cellContext]?.keys?.forEach { attachmentId ->
            workManager.cancelUniqueWork("UPLOAD_WORK_$attachmentId")
        }
    }

    /**
     * Counts entries whose isFailure is true; a cell with no entry yields 0.
     */
    override fun getErrorCount(cellContext: CellContext): Int {
        return attachmentUploadsState.value[cellContext]?.values?.countUploadError() ?: 0
    }

    override fun clearErrorCount(cellContext: CellContext) {
        // Keeps only PendingAttachment values, e.g. {a: pending, b: failed} becomes {a: pending}.
        // A cell with no map is returned unchanged instead of gaining an empty entry.
        attachmentUploadsState.update { attachmentUploads ->
            attachmentUploads[cellContext]?.let { uploads ->
                attachmentUploads + (
                    cellContext to
                        uploads
                            .filterValues { it is PendingAttachment }
                    )
            } ?: attachmentUploads
        }
    }

    override fun streamAttachmentUploadItems(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId
    ): Flow<Collection<AttachmentUploadItem>> {
        // Each collection subscribes to the StateFlow anew and never completes, because a
        // StateFlow does not complete. It first emits the current value, then later changes, and
        // rapid updates may be conflated.
        return object : Flow<Collection<AttachmentUploadItem>> {
            override suspend fun collect(collector: FlowCollector<Collection<AttachmentUploadItem>>) {
                // Builds the lookup key from the four raw id values on each emission; a cell with
                // no entry emits an empty collection.
                attachmentUploadsState.collect { attachmentUploadsStateValue ->
                    val items = attachmentUploadsStateValue[CellContext(
                        applicationId = applicationId.value,
                        tableId = tableId.value,
                        rowId = rowId.value,
                        columnId = columnId.value,
                    )]?.values.orEmpty()
                    collector.emit(items)
                }
            }
        }
    }

    override fun streamPendingUploadAttachments(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<List<PendingAttachment>> {
        val attachmentUploadItems = streamAttachmentUploadItems(applicationId, tableId, rowId, columnId)

        return object : Flow<List<PendingAttachment>> {
            override suspend fun collect(collector: FlowCollector<List<PendingAttachment>>) {
                // Failed entries are dropped, so a cell holding only failures emits an empty list.
                attachmentUploadItems.collect { uploadItems ->
                    val pendingAttachments = uploadItems.getPendingAttachments()
                    if (pendingAttachments != null) {
                        collector.emit(pendingAttachments)
                    }
                }
            }
        }
    }

    override fun onPreUploadError(cellContext: CellContext, throwable: Throwable) {
        // Only the relay is notified; the map is untouched because no attachment was added for
        // this cell.
        uploadStatusRelay.accept(UploadStatusEvent.PreUploadError(cellContext, throwable))
    }

    override fun onUploadStart(cellContext: CellContext, pendingAttachments: List<PendingAttachment>) {
        // Earlier failures are cleared first, so the error count restarts with each new batch.
        clearErrorCount(cellContext)

        attachmentUploadsState.update { attachmentUploads ->
            val cellContextAttachmentUploads = attachmentUploads[cellContext] ?: emptyMap()
            // The new items are merged by attachment id, so a repeated id overwrites the earlier
            // entry.
            val pendingUploadsPair = pendingAttachments.map { it.attachmentId to it }
            attachmentUploads + (
                cellContext to (cellContextAttachmentUploads + pendingUploadsPair)
                )
        }
        // Emitted after the state update, so a subscriber reacting to Start already finds the
        // items through getPending.
        uploadStatusRelay.accept(UploadStatusEvent.Start(cellContext))
    }

    override fun updateUploadProgress(cellContext: CellContext, attachmentId: String, percentUploaded: Double) {
        val id = attachmentId.assertModelIdType<AttachmentId>()
        attachmentUploadsState.update { attachmentUploads ->
            val pendingUploadItem = attachmentUploads[cellContext]?.get(id) as? PendingAttachment ?: return@update attachmentUploads
            attachmentUploads + (
                cellContext to (
                    attachmentUploads[cellContext].orEmpty() +
                        (id to pendingUploadItem.copy(percentUploaded = percentUploaded))
                    )
                )
        }
        uploadStatusRelay.accept(UploadStatusEvent.Progress(cellContext, attachmentId, percentUploaded))
    }

    override fun onUploadEnd(cellContext: CellContext, attachmentId: String, result: UploadResult, throwable: Throwable?) {
        // The event is emitted before the state changes, so a subscriber handling Success or Error
        // still finds the entry in the map.
        val event = when (result) {
            UploadResult.SUCCESS -> UploadStatusEvent.Success(cellContext, attachmentId)
            UploadResult.FAILURE -> UploadStatusEvent.Error(cellContext, attachmentId, throwable)
            UploadResult.CANCEL -> UploadStatusEvent.Cancel(cellContext, attachmentId)
        }
        uploadStatusRelay.accept(event)

        val id = attachmentId.assertModelIdType<AttachmentId>()
        attachmentUploadsState.update { attachmentUploads ->
            val pendingAttachment = attachmentUploads[cellContext]?.get(id)?.pending ?: return@update attachmentUploads

            // The duration is the difference between System.currentTimeMillis() and the stored
            // start time, e.g. start 1000 and now 4500 log 3500.
            recordLogger.logAttachmentUploadEnd(
                cellContext.rowId,
                cellContext.columnId,
                result,
                System.currentTimeMillis() - pendingAttachment.startUploadTime,
                pendingAttachment.mimeType,
            )

            // A failure keeps the id but swaps in a FailedAttachment, so getErrorCount counts it;
            // success and cancel simply remove the entry.
            val newItem = if (result == UploadResult.FAILURE) {
                id to FailedAttachment(pendingAttachment.attachmentId)
            } else {
                null
            }

            val withoutCompletedItem = attachmentUploads[cellContext].orEmpty() - id
            val cellContextMap = newItem
                ?.let { withoutCompletedItem + it }
                ?: withoutCompletedItem
            attachmentUploads + (cellContext to cellContextMap)
        }
    }

    /**
     * Each attachment gets a forever observer on its unique work LiveData that removes itself
     * once the tracked work reaches a finished state.
     */
    override fun onCellUpdateWorkEnqueued(cellContext: CellContext, attachmentIds: List<AttachmentId>) {
        // LiveData.observeForever must be called on the main thread, so this method must be too.
        attachmentIds.forEach { attachmentId ->
            val id = attachmentId.value
            val liveData = workManager
                .getWorkInfosForUniqueWorkLiveData("UPLOAD_WORK_$attachmentId")
            liveData.observeForever(object : Observer<List<WorkInfo>> {
                override fun onChanged(value: List<WorkInfo>) {
                    onUpdateCellDataWorkInfoChanged(cellContext, id, value)
                    // Uses the same tag pair as the handler below. The final state is handled
                    // before the observer detaches. If no work info matches, the observer stays
                    // registered.
                    val info = value.find { it.tags.contains(UPLOAD_ATTACHMENT_WORK) && it.tags.contains(id) }
                    // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the observer
                    // removes itself after one terminal update.
                    if (info?.state?.isFinished == true) liveData.removeObserver(this)
                }
            })
        }
    }

    private fun onUpdateCellDataWorkInfoChanged(
        cellContext: CellContext,
        attachmentId: String,
        workInfoList: List<WorkInfo>
    ) {
        // Only work tagged with both the shared upload tag and this attachment's id is tracked;
        // other work under the same unique name is ignored.
        val updateCellWorkInfo = workInfoList.find {
            it.tags.contains(UPLOAD_ATTACHMENT_WORK) && it.tags.contains(attachmentId)
        }
        if (updateCellWorkInfo == null) {
            return
        }

        when (updateCellWorkInfo.state) {
            // Waiting states leave the map and relay untouched.
            WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED -> {
                Unit
            }

            WorkInfo.State.RUNNING -> {
                // A missing progress key reads as 0f, so the item shows 0 until the worker reports
                // progress.
                val progress = updateCellWorkInfo.progress.getFloat(DATA_KEY_UPLOAD_PROGRESS, 0f).toDouble()
                updateUploadProgress(
                    cellContext = cellContext,
                    attachmentId = attachmentId,
                    percentUploaded = progress,
                )
            }

            WorkInfo.State.SUCCEEDED -> {
                onUploadEnd(
                    cellContext = cellContext,
                    attachmentId = attachmentId,
                    result = workInfoStateToUploadResult(WorkInfo.State.SUCCEEDED),
                    throwable = null,
                )
            }

            WorkInfo.State.FAILED -> {
                onUploadEnd(
                    cellContext = cellContext,
                    attachmentId = attachmentId,
                    result = workInfoStateToUploadResult(WorkInfo.State.FAILED),
                    throwable = null,
                )
                // One failed attachment cancels the unique work of every attachment recorded for
                // the cell, the failed one included.
                cancelPending(cellContext)
            }

            WorkInfo.State.CANCELLED -> {
                onUploadEnd(
                    cellContext = cellContext,
                    attachmentId = attachmentId,
                    result = workInfoStateToUploadResult(WorkInfo.State.CANCELLED),
                    throwable = null,
                )
            }
        }
    }

    /**
     * Only SUCCEEDED and CANCELLED map to their own results; every other state, FAILED included,
     * gives FAILURE.
     */
    private fun workInfoStateToUploadResult(workInfoState: WorkInfo.State): UploadResult {
        return when (workInfoState) {
            WorkInfo.State.SUCCEEDED -> UploadResult.SUCCESS
            WorkInfo.State.CANCELLED -> UploadResult.CANCEL
            else -> UploadResult.FAILURE
        }
    }

    companion object {
        // total parallel uploads
        const val MAX_PARALLEL_UPLOADS = 4
        /**
         * Work infos must carry this tag to be matched by the observers above.
         */
        const val UPLOAD_ATTACHMENT_WORK = "UPLOAD_ATTACHMENT_WORK"
    }
}

/**
 * The max percent constant.
 */
private const val ONE_HUNDRED_PERCENT = 100

/**
 * mapNotNull drops items whose pending value is null, so failed markers never appear in the
 * result.
 */
fun Collection<AttachmentUploadItem>.getPendingAttachments(): List<PendingAttachment> = mapNotNull { it.pending }

fun Collection<AttachmentUploadItem>.countUploadError(): Int = count { it.isFailure }
