/*
 * Carries no data of its own and supplies only the event name uib.page.createPanel.close.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class UibPageCreatePanelCloseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "uib.page.createPanel.close"
}
