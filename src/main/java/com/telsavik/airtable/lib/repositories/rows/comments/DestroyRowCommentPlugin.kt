/*
 * Deletes a row comment by first lowering the table's stored comment count for the row, then
 * sending the delete request to the server.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject

@Reusable
class DestroyRowCommentPlugin @Inject constructor(
    private val airtableHttpClient: AirtableHttpClient,
    private val tableRepository: TableRepository,
) : DestroyRowCommentDelegate {
    override suspend fun destroyRowComment(applicationId: String, tableId: String, rowId: String, rowCommentId: String, pagesContext: ApiPagesContext) {
        // Runs before the server call, and tableId is used only here, since the HTTP request needs
        // just application, row and comment ids.
        tableRepository.decrementRowCommentCount(
            ApplicationId(applicationId),
            TableId(tableId),
            rowId,
        )

        // The raw strings are wrapped in typed ids directly rather than through asModelId.
        airtableHttpClient.destroyRowComment(
            ApplicationId(applicationId),
            RowId(rowId),
            CommentId(rowCommentId),
            pagesContext,
        )
    }
}
