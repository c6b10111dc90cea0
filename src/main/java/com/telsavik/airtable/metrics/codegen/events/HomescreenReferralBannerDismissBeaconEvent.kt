/*
 * Declares the referral-banner dismissal beacon event, which carries no fields beyond its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fires when dismissing the referral banner
 */
public class HomescreenReferralBannerDismissBeaconEvent : BeaconEventProperties {
  /**
   * Segments are dot-separated, from screen to action.
   */
  override val canonicalEventName: String = "homescreen.referralBanner.dismiss"
}
