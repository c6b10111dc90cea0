/*
 * Declares only the canonical name view.printModal.close and no constructor properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ViewPrintModalCloseBeaconEvent() : BeaconEventProperties
{
    override val canonicalEventName = "view.printModal.close"
}
