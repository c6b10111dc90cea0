/*
 * Request parameters, serialized with kotlinx.serialization, for sharing an application at a
 * single permission level with a list of emails and user groups, plus an optional message and
 * share entrypoint.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed for the experimental EncodeDefault annotation; with mode NEVER, a field
 * left at ApiOptional.None is left out of the encoded output instead of being written.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApplicationMultiShareAndInviteParams(
  val permissionLevel: ApiPermissionLevel,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val message: ApiOptional<String?> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val shareEntrypoint: ApiOptional<ApiInviteEntrypoint?> = ApiOptional.None,
  val emails: List<String>,
  val groupIds: List<UserGroupId>,
)
