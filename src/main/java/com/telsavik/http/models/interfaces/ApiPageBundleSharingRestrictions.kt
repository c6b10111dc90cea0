/*
 * Serializable model holding a page bundle's sharing limit on external collaborator visibility.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ApiPageBundleSharingRestrictions(
  @Serializable(with = OptionalSerializer::class)
  val externalCollaboratorVisibility: ApiOptional<ApiExternalCollaboratorVisibility> = ApiOptional.None,
)
