/*
 * Runs as a WorkManager job that records an attachment in a cell. It reads ids and attachment
 * details from inputData and checks that the user session is ready. It then looks up the column
 * and asks that column's type provider for a cell-value-set callback. That callback is invoked
 * once with ADD metadata. Every exit returns the original inputData, whether the result is success
 * or failure.
 */
package com.telsavik.airtable.upload.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.usersession.OnCellValueSetCallback
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.models.interfaces.ApiPagesContext

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class UpdateCellValueWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted parameters: WorkerParameters,
    private val columnRepository: ColumnRepository,
    private val userSessionRepository: UserSessionRepository,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val json: Json,
    private val exceptionLogger: ExceptionLogger,
): Worker(context, parameters) {

    /**
     * Returns failure without retrying if any required id is missing, the session is uninitialized
     * or the column is not found. Otherwise it returns success once the callback returns.
     */
    override fun doWork(): Result {
        val applicationId = inputData.getString(DATA_KEY_APPLICATION_ID)
        val tableId = inputData.getString(DATA_KEY_TABLE_ID)
        val rowId = inputData.getString(DATA_KEY_ROW_ID)
        val columnId = inputData.getString(DATA_KEY_COLUMN_ID)
        val pageId = inputData.getString(DATA_KEY_PAGE_ID)
        val pageBundleId = inputData.getString(DATA_KEY_PAGE_BUNDLE_ID)
        // Defaults to false when the key is absent from inputData.
        val useNativeCellUpdater = inputData.getBoolean(DATA_KEY_USE_NATIVE_CELL_UPDATER, false)
        val pagesContext = ApiPagesContext.create(
            pageId = pageId,
            pageBundleId = pageBundleId,
        )
        // Only these four ids are required. Page and page-bundle ids may be null and only shape
        // the pages context.
        if (applicationId != null && tableId != null && rowId != null && columnId != null) {
            // Checked before any repository lookup. The job then fails outright instead of
            // returning Result.retry().
            if (!userSessionRepository.isSessionInitialized()) {
                return Result.failure(inputData)
            }

            val column = columnRepository.getColumn(applicationId = applicationId.assertModelIdType<ApplicationId>(), columnId = columnId.assertModelIdType<ColumnId>())
            // The provider is obtained even when the column is null, using a null type, but it is
            // used only in the non-null branch below.
            val columnTypeProvider = columnTypeProviderFactory.provideColumnType(column?.type)

            if (column != null) {
                val actionType = OnCellValueSetCallback.CellValueActionType.ADD
                // These four values may be null. They go into the metadata unchanged.
                val attachmentId = inputData.getString(DATA_KEY_ATTACHMENT_ID)
                val fileName = inputData.getString(DATA_KEY_FILE_NAME)
                val url = inputData.getString(DATA_KEY_ATTACHMENT_URL)
                val mimeType = inputData.getString(DATA_KEY_MIME_TYPE)
                // A missing or undecodable pass-through string yields null here, and the work
                // still proceeds.
                val passThroughProps = getPassthroughArgsFromInput()
                val metadata = OnCellValueSetCallback.Metadata(
                    attachmentId = attachmentId,
                    attachmentName = fileName,
                    attachmentUrl = url,
                    attachmentMimeType = mimeType,
                    attachmentPassthroughProps = passThroughProps,
                    actionType = actionType,
                )
                // The raw string ids are passed here, not the asserted typed ids used for the
                // lookup.
                val callback = columnTypeProvider.obtainOnCellValueSetCallback(
                        applicationId = applicationId,
                        tableId = tableId,
                        rowId = rowId,
                        columnId = columnId,
                        opts = column.typeOptions,
                        displayType = column.displayType,
                        useNativeUpdater = useNativeCellUpdater,
                        pagesContext = pagesContext,
                )
                // runBlocking holds this worker's background thread until onCellValueSet finishes
                // on the main dispatcher. Any exception it throws propagates out of doWork.
                runBlocking(Dispatchers.Main) {
                    callback.onCellValueSet(metadata)
                }
            } else {
                return Result.failure(inputData)
            }
            // Success means only that the callback returned. Nothing here inspects what it did.
            return Result.success(inputData)
        } else {
            return Result.failure(inputData)
        }
    }

    /**
     * Decodes the pass-through string as a JSON object. Any decode failure is reported and null is
     * returned. For example, "[1]" parses as an array rather than an object, so it fails.
     */
    private fun getPassthroughArgsFromInput(): JsonElement? {
        val encodedPassThroughProps = inputData.getString(DATA_KEY_PASS_THROUGH) ?: return null
        return try {
            json.decodeFromString<JsonObject>(encodedPassThroughProps)
        } catch (throwable: Throwable) {
            exceptionLogger.reportFatalException(
                throwable,
                description = "Failed to decode pass through props from string",
            )
            null
        }
    }
}
