/*
 * Carries the properties of a reembed attempt beacon event, whose fixed name repeats the reembed
 * segment. toMap returns both fields under their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiMilvusGruntReembedReembedAttemptBeaconEvent(
  val applicationId: String,
  val embeddingsCount: Long
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.milvus.grunt.reembed.reembed.attempt"
  override fun toMap(): Map<String, Any?> = mapOf(
    "applicationId" to applicationId,
    "embeddingsCount" to embeddingsCount,
  )
}
