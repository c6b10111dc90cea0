/*
 * Carries the values of one marketing campaign referral event and turns them into a name-to-value
 * map. The class holds one field for each property, a list of the property names that may be
 * missing, and a fixed event name. toMap puts every property into a map under its own name, then
 * drops the optional ones that have no value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * trySlug is the only non-nullable property, so a new property needs a constructor parameter, an
 * entry in toMap and, if it is nullable, its name in optionalFields.
 */
data class MarketingCampaignReferralBeaconEvent(
  val referrer: String?,
  val trySlug: String,
    val platform: String?,
  val origin: String?,
    val utmSource: String?,
    val utmMedium: String?,
    val utmTerm: String?,
    val utmContent: String?,
    val utmCampaign: String?,
    val utmExtra1: String?,
    val utmExtra2: String?,
    val utmExtra3: String?,
    val utmExtra4: String?,
    val utmExtra5: String?,
    val utmExtra6: String?,
    val utmExtra7: String?,
    val utmExtra8: String?,
    val utmExtra9: String?,
    val utmExtra10: String?,
  val campaignId: String?,
    val adGroupId: String?,
    val feedItemId: String?,
    val targetId: String?,
    val locPhysicalMs: String?,
    val matchType: String?,
    val device: String?,
    val deviceModel: String?,
  val gclid: String?,
    val creative: String?,
    val keyword: String?,
    val placement: String?,
    val target: String?,
    val adPosition: String?,
    val network: String?,
    val adsetId: String?,
    val siteSourceName: String?,
  val campaignName: String?,
    val adsetName: String?,
    val adName: String?,
  val audience: String?,
  val msclkid: String?,
) : BeaconEventProperties {
  /**
   * Names here must match the keys in toMap exactly, or the filter there will not drop them. Every
   * nullable property is listed; trySlug is not.
   */
  override val optionalFields = listOf("referrer", "platform", "origin", "utmSource", "utmMedium", "utmTerm", "utmContent", "utmCampaign", "utmExtra1", "utmExtra2", "utmExtra3", "utmExtra4", "utmExtra5", "utmExtra6", "utmExtra7", "utmExtra8", "utmExtra9", "utmExtra10", "campaignId", "adGroupId", "feedItemId", "targetId", "locPhysicalMs", "matchType", "device", "deviceModel", "gclid", "creative", "keyword", "placement", "target", "adPosition", "network", "adsetId", "siteSourceName", "campaignName", "adsetName", "adName", "audience", "msclkid")
  
  /**
   * Fixed for every instance, whatever field values it holds.
   */
  override val canonicalEventName: String = "marketing.campaign.referral"
  
  /**
   * For example, referrer = null and trySlug = "x" give a map with "trySlug" to "x" and no
   * "referrer" key. trySlug is never null, so it is always present.
   */
  override fun toMap(): Map<String, Any?> {
    // mapOf keeps this insertion order, and filter keeps it too, so the returned map lists keys in
    // this order.
    val fieldsMap = mapOf(
      "referrer" to referrer,
      "trySlug" to trySlug,
      "platform" to platform,
      "origin" to origin,
      "utmSource" to utmSource,
      "utmMedium" to utmMedium,
      "utmTerm" to utmTerm,
      "utmContent" to utmContent,
      "utmCampaign" to utmCampaign,
      "utmExtra1" to utmExtra1,
      "utmExtra2" to utmExtra2,
      "utmExtra3" to utmExtra3,
      "utmExtra4" to utmExtra4,
      "utmExtra5" to utmExtra5,
      "utmExtra6" to utmExtra6,
      "utmExtra7" to utmExtra7,
      "utmExtra8" to utmExtra8,
      "utmExtra9" to utmExtra9,
      "utmExtra10" to utmExtra10,
      "campaignId" to campaignId,
      "adGroupId" to adGroupId,
      "feedItemId" to feedItemId,
      "targetId" to targetId,
      "locPhysicalMs" to locPhysicalMs,
      "matchType" to matchType,
      "device" to device,
      "deviceModel" to deviceModel,
      "gclid" to gclid,
      "creative" to creative,
      "keyword" to keyword,
      "placement" to placement,
      "target" to target,
      "adPosition" to adPosition,
      "network" to network,
      "adsetId" to adsetId,
      "siteSourceName" to siteSourceName,
      "campaignName" to campaignName,
      "adsetName" to adsetName,
      "adName" to adName,
      "audience" to audience,
      "msclkid" to msclkid,
    )
    
    // Optional fields without a value are left out of the map
    return fieldsMap.filter { (key, value) -> !(value == null && optionalFields.contains(key)) }
  }
}
