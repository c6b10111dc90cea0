/*
 * Models a serializable column lock for one user, with an optional description and optional lock
 * levels for cell updates, cells in new rows, column destruction and type edits, plus a list of
 * users who can update cells.
 */
package com.telsavik.http.models

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental; with Mode.NEVER, any annotated
 * property still equal to its ApiOptional.None default is left out when the object is encoded.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ApiColumnLock(
  val userId: String,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val description: ApiOptional<String> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val lockLevelToUpdateCells: ApiOptional<ApiModelLockLevel> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val lockLevelToSetCellsInNewRows: ApiOptional<ApiModelLockLevel> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val lockLevelToDestroyColumn: ApiOptional<ApiModelLockLevel> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val lockLevelToEditType: ApiOptional<ApiModelLockLevel> = ApiOptional.None,
  @EncodeDefault(EncodeDefault.Mode.NEVER)
  val lockLevelToEditTypeOptions: ApiOptional<ApiModelLockLevel> = ApiOptional.None,
  val usersWhoCanUpdateCells: List<ApiUserLockInfo> = emptyList(),
)
