/*
 * Describes a click on the contact-sales support button, with one nullable email field. Because
 * email is listed in optionalFields, toMap leaves it out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * When you click on the contact sales support button
*/
public data class GrowthExperimentHighTouchContactSalesSupportButtonClickBeaconEvent(
  
  val email: String?,
  
) : BeaconEventProperties {
  
  public override val optionalFields: List<String> = listOf(
    
    "email",
    
  )

  public override val canonicalEventName: String = "growth.experiment.highTouch.contactSales.supportButton.click"

  public override fun toMap(): Map<String, Any?> {
    val fields = mapOf(
      
      "email" to email,
      
    )
    // If email is null, the result is an empty map. If email is "x", the result is a single entry,
    // "email" to "x".
    return fields.filter { (key, value) -> value != null || !optionalFields.contains(key) }
  }
}
