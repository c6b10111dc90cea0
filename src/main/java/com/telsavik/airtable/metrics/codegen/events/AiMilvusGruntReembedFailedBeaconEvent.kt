/*
 * Carries the properties of a failed reembed beacon event. toMap returns both fields under their
 * property names and never drops an entry.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMilvusGruntReembedFailedBeaconEvent(
  val applicationId: String,
  val embeddingsCount: Long
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.milvus.grunt.reembed.failed"
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "embeddingsCount" to embeddingsCount,
  )
}
