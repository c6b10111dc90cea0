/*
 * Holds filter operator options with a single optional group-membership flag that defaults to
 * ApiOptional.None.
 */
package com.telsavik.http.models.query

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault NEVER leaves the flag out of the output while it still equals ApiOptional.None.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiGroupMembershipFilterOperatorOptions(
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val matchGroupsByMembership: ApiOptional<Boolean> = ApiOptional.None,
) : ApiFilterOperatorOptions
