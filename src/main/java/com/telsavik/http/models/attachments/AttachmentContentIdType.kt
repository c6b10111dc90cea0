/*
 * Serializable enum of attachment content id kinds.
 */
package com.telsavik.http.models.attachments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentContentIdType {
  /**
   * Each constant is encoded as its SerialName string, not its Kotlin constant name.
   */
  @SerialName("externalTableSyncContentVersion")
  EXTERNAL_TABLE_SYNC_CONTENT_VERSION,

  @SerialName("ekmSourceId")
  EKM_SOURCE_ID,
}
