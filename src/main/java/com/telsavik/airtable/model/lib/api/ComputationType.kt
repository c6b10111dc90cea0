package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The type of computation.
 *
 * An enum value's `serializedName` is the string this value is serialized as.
 */
@Serializable
enum class ComputationType(val serializedName: String) {
  /**
   * Keep each SerialName equal to serializedName so serialization and get() agree.
   */
  @SerialName("createdBy")
  CREATED_BY("createdBy"),
  @SerialName("lastModifiedBy")
  LAST_MODIFIED_BY("lastModifiedBy"),
  @SerialName("externalSyncSource")
  EXTERNAL_SYNC_SOURCE("externalSyncSource");

  companion object {
    /**
     * Lookup by serialized string; throws NoSuchElementException when no entry matches, so unknown
     * server values must be handled by the caller.
     */
    fun get(withSerializedName: String): ComputationType {
      return ComputationType.entries.first { it.serializedName == withSerializedName }
    }
  }
}
