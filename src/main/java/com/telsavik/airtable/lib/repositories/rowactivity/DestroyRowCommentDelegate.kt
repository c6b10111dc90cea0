/*
 * Declares deletion of one comment from a row. Unlike creation, it suspends and returns a Boolean
 * result directly to the caller.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext

interface DestroyRowCommentDelegate {
    suspend fun destroyRowComment(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        rowCommentId: CommentId,
        pagesContext: ApiPagesContext?,
    ): Boolean
}
