package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * An interaction with any Airtable marketing content. Includes
 *    details from auxiliary tools (UTM codes, Google Ads) when available.
 */
data class MarketingTouchBeaconEvent(
  /** Platform type (web or mobile). */
  val platform: String?,
  /** Visual origin of the interaction.. */
  val origin: String?,
  /** Tracking code - parameter identifying the site. */
  val utmSource: String?,
  /** Tracking code - parameter identifying advertising format. */
  val utmMedium: String?,
  /** Tracking code - paid keyword. */
  val utmTerm: String?,
  /** Tracking code - used to A/B test ads. */
  val utmContent: String?,
  /** Tracking code - product, promo code, or slogan. */
  val utmCampaign: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra1: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra2: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra3: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra4: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra5: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra6: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra7: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra8: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra9: String?,
  /** Ad-hoc Tracking code value.. */
  val utmExtra10: String?,
  /** Advertising platform's unique identifier for the marketing touch. */
  val campaignId: String?,
  /** Ad group id. */
  val adGroupId: String?,
  /** Unique identifier of product of feed item.. */
  val feedItemId: String?,
  /** Supporting detail for match type. */
  val targetId: String?,
  val locPhysicalMs: String?,
  /** Supporting detail for ad words click. */
  val matchType: String?,
  /** Supporting detail for ad words click. */
  val device: String?,
  /** Supporting detail for ad words click. */
  val deviceModel: String?,
  /** reference to Google AdWords click id. */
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
   * This is the name the event is reported under. Changing it separates new events from ones
   * already recorded as "marketing.touch".
   */
  override val canonicalEventName = "marketing.touch"

  /**
   * The names here must match the keys used in toMap exactly, since the filter compares strings. A
   * property that is renamed in one place but not the other stops being filtered, and its nulls
   * are then sent through.
   */
  override val optionalFields: List<String> = listOf(
    "platform",
    "origin",
    "utmSource",
    "utmMedium",
    "utmTerm",
    "utmContent",
    "utmCampaign",
    "utmExtra1",
    "utmExtra2",
    "utmExtra3",
    "utmExtra4",
    "utmExtra5",
    "utmExtra6",
    "utmExtra7",
    "utmExtra8",
    "utmExtra9",
    "utmExtra10",
    "campaignId",
    "adGroupId",
    "feedItemId",
    "targetId",
    "locPhysicalMs",
    "matchType",
    "device",
    "deviceModel",
    "gclid",
    "creative",
    "keyword",
    "placement",
    "target",
    "adPosition",
    "network",
    "adsetId",
    "siteSourceName",
    "campaignName",
    "adsetName",
    "adName",
    "audience",
    "msclkid",
  )

  /**
   * Every property is nullable and every map key is listed in optionalFields, so a null value is
   * always dropped and an event with all fields null serializes to an empty map. A key missing
   * from optionalFields would be kept even when its value is null.
   */
  override fun toMap(): Map<String, Any?> {
    // Insertion order follows the constructor, and mapOf keeps that order, so the emitted map
    // lists fields in declaration order. For example, only utmSource = "x" and gclid = "y" being
    // set gives {utmSource=x, gclid=y}.
    val allFields = mapOf(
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
    // Drop optional fields that have no value.
    return allFields.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
