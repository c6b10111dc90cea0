/*
 * Declares a fire-and-forget operation for posting a comment on a row. It returns Unit, so
 * success, failure and the final comment id are never reported back to the caller.
 */
package com.telsavik.airtable.lib.repositories.rowactivity

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext

interface CreateRowCommentDelegate {
    /**
     * The thread root, pages context and deeplink are all nullable, and callers pass null to leave
     * them out.
     */
    fun createRowComment(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        text: String,
        rootRowCommentId: CommentId?,
        pagesContext: ApiPagesContext?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?,
    )
}
