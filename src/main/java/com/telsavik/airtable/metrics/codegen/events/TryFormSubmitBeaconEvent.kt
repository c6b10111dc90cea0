package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * NOTE: This is generated code. Do not edit directly!
 */
public data class TryFormSubmitBeaconEvent(
  val formName: String,
) : BeaconEventProperties {

  override val canonicalEventName: String = "try.form.submit"

  override fun toMap(): Map<String, Any?> = mapOf("formName" to this.formName)
}
