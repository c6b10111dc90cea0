/*
 * Declares the contract for deleting one comment from a row, identified by application, table and
 * row ids.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.http.models.interfaces.ApiPagesContext

interface DestroyRowCommentDelegate {
    suspend fun destroyRowComment(applicationId: String, tableId: String, rowId: String, rowCommentId: String, pagesContext: ApiPagesContext)
}
