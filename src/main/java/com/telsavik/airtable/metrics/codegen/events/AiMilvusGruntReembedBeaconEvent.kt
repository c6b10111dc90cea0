/*
 * Carries the properties of one reembed beacon event. toMap turns its three fields into a map
 * keyed by their own property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMilvusGruntReembedBeaconEvent(
  val applicationId: String,
  val embeddingsCount: Long,
  val taskId: String
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.milvus.grunt.reembed"
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "embeddingsCount" to embeddingsCount,
    "taskId" to taskId,
  )
}
