package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Payload of a skipped push.
 *
 * The optional fields are only written when they hold a value.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
public data class ApiSkippedPushPayload(
  val skipped: Boolean = true,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val applicationId: ApiOptional<ApplicationId?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val perApplicationTransactionNumber: ApiOptional<Long?> = ApiOptional.None,
)
