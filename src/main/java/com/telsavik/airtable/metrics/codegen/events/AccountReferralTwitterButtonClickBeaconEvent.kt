/*
 * Event with no parameters and a fixed dotted name; it sends no properties because toMap keeps the
 * empty default.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AccountReferralTwitterButtonClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "account.referral.twitterButton.click"
}
