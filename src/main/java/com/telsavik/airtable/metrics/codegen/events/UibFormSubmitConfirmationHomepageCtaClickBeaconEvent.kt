/*
 * Names the homepageCta click event on the form submit confirmation; it carries no properties of
 * its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UibFormSubmitConfirmationHomepageCtaClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "uib.form.submitConfirmation.homepageCta.click"
}
