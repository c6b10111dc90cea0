/*
 * Builds the payload for creating an application, with two required properties and five nullable
 * ones. toMap writes the required keys directly, then loops over the nullable ones and leaves out
 * each that is null and named in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationCreateBeaconEvent(
  val applicationId: String,
  val origin: String,
  val originApplicationId: String?,
  val exploreApplicationId: String?,
  val guidedOnboardingTemplateId: String?,
  val shouldShowEnterpriseLogo: Boolean?,
  val enterpriseColorId: String?
) : BeaconEventProperties {
  override val optionalFields: List<String> =
      listOf("originApplicationId", "exploreApplicationId", "guidedOnboardingTemplateId", "shouldShowEnterpriseLogo", "enterpriseColorId")
  override val canonicalEventName: String = "application.create"

  override fun toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    // applicationId and origin are not in optionalFields and are written without a null check, so
    // they always appear.
    map["applicationId"] = applicationId
    map["origin"] = origin
    run {
      val values = mapOf(
        "originApplicationId" to originApplicationId,
        "exploreApplicationId" to exploreApplicationId,
        "guidedOnboardingTemplateId" to guidedOnboardingTemplateId,
        "shouldShowEnterpriseLogo" to shouldShowEnterpriseLogo,
        "enterpriseColorId" to enterpriseColorId
      )
      for ((key, value) in values) {
        // Only null is skipped: shouldShowEnterpriseLogo = false is still written, while a null
        // exploreApplicationId leaves that key out of the payload entirely.
        if (value == null && optionalFields.contains(key)) continue
        map[key] = value
      }
    }
    return map
  }
}
