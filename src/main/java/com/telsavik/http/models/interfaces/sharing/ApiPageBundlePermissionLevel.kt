/*
 * Enumerates page bundle permission levels, whose serialization is handled by the companion object
 * instead of the default enum serializer.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiPageBundlePermissionLevel.Companion::class)
enum class ApiPageBundlePermissionLevel {
  READ, COMMENT, EDIT, UNKNOWN;

  /**
   * The companion is given all entries and UNKNOWN as its fallback value.
   */
  companion object : EnumUnknownFallbackSerializer<ApiPageBundlePermissionLevel>(entries, UNKNOWN)
}
