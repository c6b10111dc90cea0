/*
 * Holds a collaborator user as a kotlinx.serialization data class. Only id and permissionLevel
 * must be supplied. Every other property is an ApiOptional, is read and written through
 * OptionalSerializer, and defaults to ApiOptional.None when left out.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Where the ApiOptional type argument is nullable, None stays distinct from a present null.
 * isExternal and the page-bundle map have non-null arguments, so they are either absent or hold a
 * real value.
 */
@Serializable
public data class ApiCollaboratorUserRecord(
  val id: String,
  @Serializable(with = OptionalSerializer::class)
  val firstName: ApiOptional<String?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val lastName: ApiOptional<String?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val email: ApiOptional<String?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val profilePicUrl: ApiOptional<String?> = ApiOptional.None,
  val permissionLevel: ApiPermissionLevel,
  @Serializable(with = OptionalSerializer::class)
  val appBlanketUserState: ApiOptional<ApiAppBlanketUserState?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val pageBundlePermissionLevelByPageBundleId: ApiOptional<Map<PageBundleId, ApiPermissionLevel>> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val isExternal: ApiOptional<Boolean> = ApiOptional.None,
)
