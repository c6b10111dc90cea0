/*
 * Implements RowDataRepository by registering each detail-view fetch with RequestStore, which
 * supplies a request id that is passed on to ModelSyncApiWrapper.getDetailViewData. Both entry
 * points issue the same call and differ only in how the ids arrive and how the result is
 * delivered.
 */
package com.telsavik.airtable.sync

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.RequestStore
import com.telsavik.airtable.model.lib.api.response.DetailViewResponse

import io.reactivex.Single

import javax.inject.Inject

class RowDataRepositoryImpl @Inject constructor(
    val modelSyncApi: ModelSyncApiWrapper,
    val requestStore: RequestStore,
) : RowDataRepository {

    @Deprecated(
        message = "Use suspendGetDetailViewData instead",
        replaceWith = ReplaceWith("suspendGetDetailViewData")
    )
    override fun getDetailViewData(applicationId: String, rowId: String, includeParentTableData: Boolean): Single<DetailViewResponse> {
        // The raw strings pass through assertModelIdType to become typed ids before the call is
        // made; the Single returned is the one RequestStore builds for this request.
        return requestStore.addRequest { requestId ->
            modelSyncApi.getDetailViewData(
                applicationId = applicationId.assertModelIdType<ApplicationId>(),
                rowId = rowId.assertModelIdType<RowId>(),
                includeParentTableData = includeParentTableData,
                requestId = requestId
            )
        }
    }

    override suspend fun suspendGetDetailViewData(
        applicationId: ApplicationId,
        rowId: RowId,
        includeParentTableData: Boolean
    ): DetailViewResponse {
        // Starts the call through the main-dispatcher variant of RequestStore and returns that
        // request's DetailViewResponse as this function's result.
        return requestStore.addRequestFromMainDispatcher { requestId ->
            modelSyncApi.getDetailViewData(
                applicationId = applicationId,
                rowId = rowId,
                includeParentTableData = includeParentTableData,
                requestId = requestId,
            )
        }
    }
}
