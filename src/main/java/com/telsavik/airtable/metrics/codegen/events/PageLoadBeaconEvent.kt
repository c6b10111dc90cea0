/*
 * Models the page.load beacon as an immutable record of 43 nullable string properties covering the
 * route, referrer, platform, UTM parameters and ad-click attributes. It implements
 * BeaconEventProperties by exposing a fixed event name, the list of field names that may be
 * omitted, and a map form of its values. toMap builds the full name-to-value map and then uses
 * optionalFields to drop entries whose value is null, so the key strings in both lists must stay
 * in step with the constructor. No state is shared and no call order is needed; each toMap call
 * builds a new map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: page.load
 *
 * Optional fields (omitted when null): routePattern, route, referrer, ref, platform, origin, utmSource, utmMedium, utmTerm, utmContent, utmCampaign, utmExtra1, utmExtra2, utmExtra3, utmExtra4, utmExtra5, utmExtra6, utmExtra7, utmExtra8, utmExtra9, utmExtra10, campaignId, adGroupId, feedItemId, targetId, locPhysicalMs, matchType, device, deviceModel, gclid, creative, keyword, placement, target, adPosition, network, adsetId, siteSourceName, campaignName, adsetName, adName, audience, msclkid
 */
public data class PageLoadBeaconEvent(
    val routePattern: String?,
    val route: String?,
    val referrer: String?,
    val ref: String?,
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
    val msclkid: String?
) : BeaconEventProperties {
    /**
     * Declared in the class body rather than the constructor, so it is left out of the data
     * class's equals, hashCode, copy and toString. It names every constructor property, so toMap
     * treats each of them as omittable; a name missing from this list would instead appear in the
     * map with a null value. Matching is by exact string, so these names must equal the toMap
     * keys.
     */
    public override val optionalFields: List<String> = listOf(
        "routePattern",
        "route",
        "referrer",
        "ref",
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
        "msclkid"
    )

    /**
     * A body property like optionalFields, so it is not part of equality or copy, and every
     * instance reports the same name.
     */
    public override val canonicalEventName: String = "page.load"

    /**
     * Returns only the non-null properties, keyed by the property names. For example, an event
     * with route "/home" and platform "web" and every other field null yields the two-entry map
     * {route=/home, platform=web}; an event with all fields null yields an empty map.
     */
    public override fun toMap(): Map<String, Any?> {
        // mapOf keeps insertion order and filterNot keeps the surviving entries in that order, so
        // the result lists keys in declaration order. Keys are hand-written strings; one that did
        // not match an optionalFields entry would keep its null value in the result.
        val base = mapOf<String, Any?>(
            "routePattern" to routePattern,
            "route" to route,
            "referrer" to referrer,
            "ref" to ref,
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
            "msclkid" to msclkid
        )

        // Filter out null values for optional fields
        return base.filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
