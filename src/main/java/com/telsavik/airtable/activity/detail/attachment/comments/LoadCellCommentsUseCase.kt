/*
 * Fetches the comments of one attachment in a cell over HTTP and converts each one to the app's
 * RowComment model. Each string id is asserted to its typed model id before the request, and the
 * converted comments keep the response's order without a column name.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.RowComment
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject

class LoadCellCommentsUseCase @Inject constructor(
    private val httpClient: AirtableHttpClient
) {
    suspend operator fun invoke(
        applicationId: String,
        rowId: String,
        columnId: String,
        attachmentId: String,
    ): List<RowComment> {
        val commentsResponse = httpClient.readCellComments(
            applicationId = applicationId.assertModelIdType(),
            rowId = rowId.assertModelIdType(),
            columnId = columnId.assertModelIdType(),
            attachmentId = attachmentId.assertModelIdType(),
        )
        return commentsResponse.comments.map { it.toAppModel(columnName = null) }
    }
}
