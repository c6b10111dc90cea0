package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a page view.
 * @property routePattern What route pattern the user is on.
 * @property route What route the user is on.
 * @property referrer What route the user is referred by.
 * @property location What location the user is on.
 * @property ref Ref the redirection went through.
 * @property pageLoadId Unique ID for page load.
 * @property isInitialPageLoad Whether this is the initial page load.
 * @property isEmbedded Whether this is an embedded screen.
 * @property shareModelId The sharedViewId, sharedInterfaceId, or sharedAppId associated with this view or Airtable App.
 * @property applicationId HomeApp id.
 * @property visitInitialReferrer Referrer on page load.
 * @property visitInitialLocation Location on page load.
 * @property visitInitialInternalTraceId Internal trace id on page load.
 * @property screenWidth Screen width.
 * @property screenHeight Screen height.
 * @property windowWidth Window width.
 * @property windowHeight Window height.
 * @property userLocale User locale.
 * @property companyName Company name.
 * @property industry Industry.
 * @property employeeCount Employee count.
 * @property annualRevenue Annual revenue.
 * @property companyMatch Company match level
 * @property platform Platform of page launch
 * @property origin Origin of page launch
 * @property utmSource UTM source.
 * @property utmMedium UTM medium.
 * @property utmTerm UTM term.
 * @property utmContent UTM content.
 * @property utmCampaign UTM campaign.
 * @property utmExtra1 Extra UTM 1
 * @property utmExtra2 Extra UTM 2
 * @property utmExtra3 Extra UTM 3
 * @property utmExtra4 Extra UTM 4
 * @property utmExtra5 Extra UTM 5
 * @property utmExtra6 Extra UTM 6
 * @property utmExtra7 Extra UTM 7
 * @property utmExtra8 Extra UTM 8
 * @property utmExtra9 Extra UTM 9
 * @property utmExtra10 Extra UTM 10
 * @property campaignId Campaign id from AdTracking
 * @property adGroupId AdGroup id from AdTracking
 * @property feedItemId Feed item id from AdTracking
 * @property targetId Target id from AdTracking
 * @property locPhysicalMs SKAG location physical target id
 * @property matchType SKAG keyword match type
 * @property device AdTracking device
 * @property deviceModel AdTracking device model
 * @property gclid Google click id from AdTracking
 * @property creative AdTracking creative
 * @property keyword AdTracking keyword
 * @property placement AdTracking placement
 * @property target AdTracking target
 * @property adPosition AdTracking ad position
 * @property network AdTracking network
 * @property adsetId AdTracking ad set id
 * @property siteSourceName AdTracking site source name
 * @property campaignName Ad creative campaign name
 * @property adsetName Ad creative ad set name
 * @property adName Ad creative ad name
 * @property audience Traffic source audience name
 * @property msclkid Microsoft Ads click id
 */
public data class PageViewBeaconEvent(
  val routePattern: String?,
  val route: String?,
  val referrer: String?,
  val location: String?,
  val ref: String?,
  val pageLoadId: String?,
  val isInitialPageLoad: Boolean?,
  val isEmbedded: Boolean?,
  val shareModelId: String?,
  val applicationId: String?,
  val visitInitialReferrer: String?,
  val visitInitialLocation: String?,
  val visitInitialInternalTraceId: String?,
  val screenWidth: Long?,
  val screenHeight: Long?,
  val windowWidth: Long?,
  val windowHeight: Long?,
  val userLocale: String?,
  val companyName: String?,
  val industry: String?,
  val employeeCount: Long?,
  val annualRevenue: Long?,
  val companyMatch: Boolean?,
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
  // Names of the properties that may be left out of the payload when null. Each string must match
  // a key written in toMap exactly. A key written in toMap but missing from this list would be
  // sent with an explicit null value instead of being dropped. A name listed here that toMap never
  // writes has no effect. The list currently covers all sixty-two properties, so none is sent as
  // an explicit null.
  override val optionalFields: List<String> = listOf("routePattern", "route", "referrer", "location", "ref", "pageLoadId", "isInitialPageLoad", "isEmbedded", "shareModelId", "applicationId", "visitInitialReferrer", "visitInitialLocation", "visitInitialInternalTraceId", "screenWidth", "screenHeight", "windowWidth", "windowHeight", "userLocale", "companyName", "industry", "employeeCount", "annualRevenue", "companyMatch", "platform", "origin", "utmSource", "utmMedium", "utmTerm", "utmContent", "utmCampaign", "utmExtra1", "utmExtra2", "utmExtra3", "utmExtra4", "utmExtra5", "utmExtra6", "utmExtra7", "utmExtra8", "utmExtra9", "utmExtra10", "campaignId", "adGroupId", "feedItemId", "targetId", "locPhysicalMs", "matchType", "device", "deviceModel", "gclid", "creative", "keyword", "placement", "target", "adPosition", "network", "adsetId", "siteSourceName", "campaignName", "adsetName", "adName", "audience", "msclkid")

  // Event name reported for this beacon, separate from the property map. Every instance uses the
  // same value, whatever its properties hold.
  override val canonicalEventName: String = "page.view"

  // Builds the event payload, keyed by the same names as the constructor properties. The trailing
  // filter drops an entry only when its value is null and its key is listed in optionalFields.
  // Because every key here is also in that list, every null property is omitted and only non-null
  // values are sent. For example, an event with only route = "/home" and isEmbedded = false set
  // yields a two-entry map, and false is kept because only null is filtered.
  override fun toMap(): Map<String, Any?> =
    mapOf(
    "routePattern" to routePattern,
    "route" to route,
    "referrer" to referrer,
    "location" to location,
    "ref" to ref,
    "pageLoadId" to pageLoadId,
    "isInitialPageLoad" to isInitialPageLoad,
    "isEmbedded" to isEmbedded,
    "shareModelId" to shareModelId,
    "applicationId" to applicationId,
    "visitInitialReferrer" to visitInitialReferrer,
    "visitInitialLocation" to visitInitialLocation,
    "visitInitialInternalTraceId" to visitInitialInternalTraceId,
    "screenWidth" to screenWidth,
    "screenHeight" to screenHeight,
    "windowWidth" to windowWidth,
    "windowHeight" to windowHeight,
    "userLocale" to userLocale,
    "companyName" to companyName,
    "industry" to industry,
    "employeeCount" to employeeCount,
    "annualRevenue" to annualRevenue,
    "companyMatch" to companyMatch,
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
  ).filter { (key, value) -> value != null || key !in (this.optionalFields) }
}
