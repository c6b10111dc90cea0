/*
 * Finds the table, record and column that an attachment really belongs to, so that attachments
 * seen through a lookup column can be traced back to their source record. Each call fetches the
 * column from ColumnRepository. For a column that is not a lookup, the given source is returned
 * unchanged. For a lookup column, the HTTP client is called once per attachment ID and the answer
 * is kept in an in-memory map for the life of this instance. The suspend work is exposed to RxJava
 * callers as a Single.
 */
package com.telsavik.airtable.activity.detail.attachment.lookup

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Single

class AttachmentSourceManager @Inject constructor(
    private val columnRepository: ColumnRepository,
    private val airtableHttpClient: AirtableHttpClient,
) {
    /**
     * Keyed by attachment ID alone, and filled only with lookup results, so the map grows by one
     * entry for each distinct lookup attachment resolved.
     */
    private val resolvedSourceByAttachmentIds = mutableMapOf<String, AttachmentSource>()

    data class AttachmentSource(
        val tableId: String = "",
        val rowId: String = "",
        val columnId: String = "",
    )

    // Attachments shown through a lookup column live on another record; their real source is resolved once and cached.
    private suspend fun suspendGetAttachmentSource(
        applicationId: String,
        attachmentId: String,
        unresolvedSource: AttachmentSource,
    ): AttachmentSource {
        // A column that cannot be found counts as a non-lookup column, so the unresolved source is
        // passed through as it is.
        val column = columnRepository.getColumn(applicationId.assertModelIdType<ApplicationId>(), unresolvedSource.columnId.assertModelIdType<ColumnId>())
        return if (column?.type != ColumnType.LOOKUP) {
            unresolvedSource
        } else {
            // A cache hit skips the network call, although the column read above still runs on
            // every call.
            resolvedSourceByAttachmentIds[attachmentId] ?: run {
                val response = airtableHttpClient.resolveAttachmentSource(
                    applicationId = applicationId.assertModelIdType<ApplicationId>(),
                    columnId = unresolvedSource.columnId,
                    rowId = unresolvedSource.rowId.assertModelIdType<RowId>(),
                    attachmentId = attachmentId,
                )
                // Typed IDs from the response are unwrapped to plain strings, and the result is
                // stored before it is returned.
                AttachmentSource(
                    tableId = response.tableId.value,
                    columnId = response.columnId.value,
                    rowId = response.rowId.value,
                ).also {
                    resolvedSourceByAttachmentIds[attachmentId] = it
                }
            }
        }
    }

    /**
     * Wraps the suspend lookup in rxSingle. The work starts again on each subscription, so
     * subscribing twice repeats the column read but reuses any cached resolution.
     */
    fun getAttachmentSource(
        applicationId: String,
        attachmentId: String,
        unresolvedSource: AttachmentSource,
    ): Single<AttachmentSource> = rxSingle {
        suspendGetAttachmentSource(
            applicationId = applicationId,
            attachmentId = attachmentId,
            unresolvedSource = unresolvedSource,
        )
    }
}
