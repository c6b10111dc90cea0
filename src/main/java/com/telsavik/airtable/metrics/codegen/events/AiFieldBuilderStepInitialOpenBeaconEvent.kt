/*
 * A beacon event with no payload fields, where only canonicalEventName is overridden.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class AiFieldBuilderStepInitialOpenBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.step.initialOpen"
}
