/*
 * Declares the contract for reading one page of a row's comments, continuing from an optional
 * cursor, as display-ready data.
 */
package com.telsavik.airtable.lib.repositories.rows.comments

import com.telsavik.http.models.interfaces.ApiPagesContext

interface ReadRowCommentsDelegate {
    suspend fun readRowComments(
        applicationId: String,
        rowId: String,
        limit: Int,
        cursor: String?,
        pagesContext: ApiPagesContext,
        selfString: String,
    ): ReadRowCommentsResult
}
