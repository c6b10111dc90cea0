/*
 * Token-list page-view beacon event with no fields; it overrides only the event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// eventName: oauthAccessToken.list.pageView
class OauthAccessTokenListPageViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "oauthAccessToken.list.pageView"

}
