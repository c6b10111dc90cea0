/*
 * Fetches the data for a row's detail view, either as an RxJava Single or through a suspending
 * call that returns the response directly.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.response.DetailViewResponse

import io.reactivex.Single

interface RowDataRepository {
    /**
     * Takes raw String ids, while the replacement takes typed ApplicationId and RowId values.
     */
    @Deprecated(
        message = "Use suspendGetDetailViewData instead",
        replaceWith = ReplaceWith("suspendGetDetailViewData")
    )
    fun getDetailViewData(
        applicationId: String,
        rowId: String,
        includeParentTableData: Boolean
    ): Single<DetailViewResponse>

    suspend fun suspendGetDetailViewData(
        applicationId: ApplicationId,
        rowId: RowId,
        includeParentTableData: Boolean
    ): DetailViewResponse
}
