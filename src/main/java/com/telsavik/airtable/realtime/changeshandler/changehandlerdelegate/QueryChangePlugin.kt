/*
 * Sends a server query update to the query repository according to its type. A valid update goes
 * to the valid-update method and an invalid one to the invalid-update method. Each is wrapped in a
 * one-entry map keyed by the query id and passed with the transaction number.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.lib.repositories.queries.QueryRepository
import com.telsavik.http.models.realtime.ApiInvalidSARQueryUpdate
import com.telsavik.http.models.realtime.ApiSARQueryUpdate
import com.telsavik.http.models.realtime.ApiValidSARQueryUpdate
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class QueryChangePlugin @Inject constructor(
    private val queryRepository: QueryRepository
): QueryChangeDelegate {
    override fun onQueryUpdated(
        applicationTransactionNumber: Long,
        queryId: QueryId,
        queryPayload: ApiSARQueryUpdate
    ) {
        // Because this when is a statement, it needs no else branch, and a payload of any other
        // type causes no call.
        when (queryPayload) {
            is ApiValidSARQueryUpdate -> {
                // The repository takes a map keyed by query id, so this single update becomes a
                // one-entry map.
                queryRepository.applyValidQueryUpdatesFromServer(
                    applicationTransactionNumber = applicationTransactionNumber,
                    queryUpdateById = mapOf(queryId to queryPayload),
                )
            }
            is ApiInvalidSARQueryUpdate -> {
                // An invalid update is also wrapped in a one-entry map and carries the same
                // transaction number.
                queryRepository.applyInvalidQueryUpdatesFromServer(
                    applicationTransactionNumber = applicationTransactionNumber,
                    invalidQueries = mapOf(queryId to queryPayload),
                )
            }
        }
    }
}
