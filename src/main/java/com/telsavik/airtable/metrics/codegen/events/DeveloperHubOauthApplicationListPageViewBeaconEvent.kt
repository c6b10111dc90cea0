/*
 * Marks a view of the OAuth application list page, and it holds no fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event: "developerHub.oauthApplication.list.pageView"
 */
class DeveloperHubOauthApplicationListPageViewBeaconEvent : BeaconEventProperties {
  /**
   * As a plain class, two instances are equal only if they are the same object.
   */
  override val canonicalEventName: String = "developerHub.oauthApplication.list.pageView"
}
