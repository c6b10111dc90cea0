/*
 * Names the form clear beacon event and carries no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class UibFormClearFormBeaconEvent : BeaconEventProperties {
  override val canonicalEventName: String = "uib.form.clearForm"
}
