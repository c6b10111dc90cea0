/*
 * Holds one view of a table schema for kotlinx.serialization; only id and name have no default.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Each other field is an ApiOptional over a nullable type, read and written by OptionalSerializer,
 * and defaults to None when its key is absent.
 */
@Serializable
data class ApiAirtableViewForTableSchema(
  val id: ViewId,
  val name: String,
  @Serializable(with = OptionalSerializer::class)
  val type: ApiOptional<ApiViewType?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val personalForUserId: ApiOptional<String?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val lock: ApiOptional<ApiViewLock?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val description: ApiOptional<String?> = ApiOptional.None,
  @Serializable(with = OptionalSerializer::class)
  val createdByUserId: ApiOptional<String?> = ApiOptional.None,
)
