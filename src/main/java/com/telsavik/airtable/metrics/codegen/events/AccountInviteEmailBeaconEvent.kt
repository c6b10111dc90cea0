/*
 * Event with no parameters and a fixed name; it inherits the empty optional fields and the empty
 * property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AccountInviteEmailBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "account.invite.email"
}
