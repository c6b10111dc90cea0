/*
 * Holds the cell context and the listener that concrete uploaders share, and builds the
 * WorkManager request that runs UpdateCellValueWorker. initializeData and setActionsListener store
 * the listener and dispose clears it. Subclasses reading actionsListener therefore get null before
 * initialization and after disposal, and must handle that case.
 */
package com.telsavik.airtable.upload.uploader

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.worker.DATA_KEY_PAGE_BUNDLE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_PAGE_ID
import com.telsavik.airtable.upload.worker.DATA_KEY_USE_NATIVE_CELL_UPDATER
import com.telsavik.airtable.upload.worker.UpdateCellValueWorker
import com.telsavik.http.models.interfaces.ApiPagesContext

abstract class BaseAttachmentUploader(
    protected val cellContext: CellContext,
) : AttachmentUploader {

    /**
     * Read-only to subclasses. They change it only through setActionsListener, which also accepts
     * null to detach.
     */
    protected val actionsListener: AttachmentUploader.ActionsListener?
        get() = _actionsListener
    private var _actionsListener: AttachmentUploader.ActionsListener? = null

    protected fun setActionsListener(actionsListener: AttachmentUploader.ActionsListener?) {
        this._actionsListener = actionsListener
    }

    override fun initializeData(
        actionsListener: AttachmentUploader.ActionsListener,
    ) {
        this._actionsListener = actionsListener
    }

    override fun dispose() {
        _actionsListener = null
    }

    /**
     * Builds a one-time request tagged with UPDATE_CELL_DATA_WORKER_TAG so it can be found by tag.
     * When pagesContext is null, both page keys are put with null values.
     */
    protected fun getUpdateCellRequest(
        useNativeCellUpdater: Boolean,
        pagesContext: ApiPagesContext?,
    ): OneTimeWorkRequest {
        val updateCellRequestBuilder = OneTimeWorkRequestBuilder<UpdateCellValueWorker>()
            .addTag(UPDATE_CELL_DATA_WORKER_TAG)

        val workerData = Data.Builder()
            .putAll(
                mapOf(
                    DATA_KEY_PAGE_ID to pagesContext?.pageId?.value,
                    DATA_KEY_PAGE_BUNDLE_ID to pagesContext?.pageBundleId?.value,
                    DATA_KEY_USE_NATIVE_CELL_UPDATER to useNativeCellUpdater,
                )
            )
            .build()

        updateCellRequestBuilder.setInputData(workerData)
        return updateCellRequestBuilder.build()
    }

    companion object {
        internal const val UPDATE_CELL_DATA_WORKER_TAG = "UPDATE_CELL_DATA_WORKER_TAG"
        internal const val UPLOAD_WORK_PREFIX = "UPLOAD_WORK_"
    }

}
