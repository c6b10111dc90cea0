package com.telsavik.airtable.lib.repositories

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.attachments.CellContext
import kotlinx.coroutines.flow.Flow

interface SignedAttachmentUrlRepository {
    /**
     * Gets the signed attachment URL for an unsigned URL.
     */
    fun getSignedUrl(url: String): String

    /**
     * Returns a flow that listens for a signed URL for the given [url] and returns the resolved URL.
     */
    fun streamSignedUrl(
        url: String,
        attachmentContext: CellContext,
    ): Flow<String>

    /**
     * Result maps each requested unsigned url to its signed url; the ids give the cell the
     * attachments belong to.
     */
    fun streamSignedUrl(
        urls: List<String>,
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<Map<String, String>>

    /**
     * Adds mappings from unsigned attachment url to signed url
     */
    fun addUrlMappings(urlMappings: Map<String, String>)
}
