/*
 * Declares a beacon event for login cover image URL updates that overrides only its canonical
 * name, inheriting everything else.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class ApplicationLoginCoverImageUrlUpdateBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "application.loginCoverImageUrl.update"
}
