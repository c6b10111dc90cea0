package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * **UIB Mode** fired when exit edit mode.
 */
public class UibEditExitBeaconEvent() : BeaconEventProperties {

    /**
     * This event is carried by its name alone, because the class declares no fields.
     */
    override val canonicalEventName: String = "uib.edit.exit"

}
