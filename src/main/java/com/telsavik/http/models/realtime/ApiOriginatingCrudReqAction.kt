/*
 * Serializable enum of action kinds whose companion object is its serializer, built from every
 * entry with UNKNOWN passed as the fallback.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiOriginatingCrudReqAction.Companion::class)
public enum class ApiOriginatingCrudReqAction {
  CREATE,
  DESTROY,
  UPDATE_CONFIG,
  DESTROY_MULTIPLE_ROWS,
  MOVE_APPLICATION,
  ADD_TABLE_AS_CLONE,
  TRIGGER_ASYNC_COLUMN_UPDATE_CELLS,
  UPDATE_ASYNC_TEXT_CELLS_IF_NEEDED,
  /**
   * The companion below references this constant, so renaming or removing it breaks serialization.
   */
  UNKNOWN;

  public companion object : EnumUnknownFallbackSerializer<ApiOriginatingCrudReqAction>(
    entries,
    UNKNOWN,
  )
}
