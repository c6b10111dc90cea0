/*
 * Event contract: a nullable event name, with optional fields and the property map defaulting to
 * empty.
 */
package com.telsavik.airtable.metrics.codegen

interface BeaconEventProperties {
  val canonicalEventName: String?

  val optionalFields: List<String>
    get() = emptyList()

  fun toMap(): Map<String, Any?> =
    emptyMap()
}
