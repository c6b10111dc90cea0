/*
 * Declares the contract for posting a new comment on a row as the signed-in user and getting back
 * its display data.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.http.models.comments.ApiRowCommentData
import com.telsavik.http.models.interfaces.ApiPagesContext

interface AddNewRowCommentDelegate {
    suspend fun addNewRowCommentFromUser(
        applicationId: String,
        tableId: String,
        rowId: String,
        selfUserString: String,
        text: String,
        pagesContext: ApiPagesContext,
    ): ApiRowCommentData
}
