/*
 * Realtime push message from one user's write, pairing the change set with the originating request
 * info and optional per-application metadata. Fields typed ApiOptional go through
 * OptionalSerializer and fall back to ApiOptional.None when the key is missing, while the backfill
 * and query-update maps fall back to empty. The private own-client flag is read only through
 * isFromOwnClient.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.QueryId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.common.valueOrDefault
import kotlinx.serialization.Serializable

@Serializable
data class ApiPushPayload(
  val originatingUserId: UserId,
  val trimmedOriginatingParsedCrudReq: ApiOriginatingCrudReqInfoForPushPayload,
  @Serializable(with = OptionalSerializer::class)
  private val didOriginateFromOwnClient: ApiOptional<Boolean?> = ApiOptional.None,
  val changes: ApiChangesPayload,
  @Serializable(with = OptionalSerializer::class)
  val applicationId: ApiOptional<ApplicationId?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val perApplicationTransactionNumber: ApiOptional<Long?> = ApiOptional.None,
  val cellBackfillByTableId: Map<TableId, ApiSingleApplicationRealtimeTableBackfill> = emptyMap(),
  val queryUpdatesByQueryId: Map<QueryId, ApiSARQueryUpdate> = emptyMap(),
) {
  /**
   * The flag counts as true only when it holds true: a missing value takes the default false, and
   * the == true comparison turns a null into false.
   */
  val isFromOwnClient: Boolean
    get() = didOriginateFromOwnClient.valueOrDefault(false) == true
}
