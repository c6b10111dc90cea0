/*
 * Holds optional parameters for reading a row's activities and comments, serialized with
 * kotlinx.serialization; every field is an ApiOptional that defaults to None and is written
 * through OptionalSerializer.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is experimental; with Mode.NEVER, a field left at
 * ApiOptional.None equals its default and is left out of the encoded output, so only the fields a
 * caller sets appear.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
public data class RowReadRowActivitiesAndCommentsParams(
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val offset: ApiOptional<String> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val limit: ApiOptional<Int> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val shouldIncludeRowActivityOrCommentUserObjById: ApiOptional<Boolean> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val shouldOmitComments: ApiOptional<Boolean> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  @Serializable(with = OptionalSerializer::class)
  val requestedColumnIds: ApiOptional<List<String>> = ApiOptional.None,
)
