package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * **UIB Mode** fired when enter edit mode.
 */
public class UibEditEnterBeaconEvent() : BeaconEventProperties {

    /**
     * This event has no properties, so it overrides no toMap and only the name identifies it.
     */
    override val canonicalEventName: String = "uib.edit.enter"

}
