/*
 * Reports a click on a row page's copy-URL button by canonical event name alone, without
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** No properties. */
class UibRowPageCopyUrlButtonClickedBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.copyUrlButtonClicked"
}
