package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.http.models.realtime.ApiSARQueryUpdate

/**
 * Receives query updates from the server, each tagged with its application transaction number.
 */
interface QueryChangeDelegate {

    /**
     * Applies a query update received from the server.
     *
     * @param applicationTransactionNumber Transaction number the update belongs to
     * @param queryId Id of the query which was updated
     * @param queryPayload ApiSARQueryUpdate, either valid or invalid, received from the server
     */
    fun onQueryUpdated(
        applicationTransactionNumber: Long,
        queryId: QueryId,
        queryPayload: ApiSARQueryUpdate,
    )
}
