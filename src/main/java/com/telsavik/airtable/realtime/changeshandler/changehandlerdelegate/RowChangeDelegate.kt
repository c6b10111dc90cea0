/*
 * Declares the callbacks a realtime change handler uses to apply row changes. Updates suspend and
 * carry the row payload, the own-client flag and the originating request info. Deletions identify
 * only the application and the row.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiRowUpdates

interface RowChangeDelegate {
    suspend fun onRowUpdated(
        applicationId: String,
        rowId: String,
        tableId: String,
        rowPayload: ApiRowUpdates,
        isFromOwnClient: Boolean,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
    )

    fun onRowDestroyed(
        applicationId: String,
        rowId: String,
    )
}
