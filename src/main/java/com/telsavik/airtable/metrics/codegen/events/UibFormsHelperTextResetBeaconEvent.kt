/*
 * Models a helper-text reset as an event with a fixed name and no properties of its own.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Reset helper text of field
 */
class UibFormsHelperTextResetBeaconEvent : BeaconEventProperties {
    /**
     * toMap is not overridden here, and as a plain class its instances compare by identity.
     */
    override val canonicalEventName = "uib.forms.helperText.reset"
}
