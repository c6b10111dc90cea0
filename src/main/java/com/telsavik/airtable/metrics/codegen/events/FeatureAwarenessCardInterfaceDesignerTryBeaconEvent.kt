package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Stateless beacon event: all instances are interchangeable and carry only the name
 * featureAwarenessCard.interfaceDesigner.try.
 */
class FeatureAwarenessCardInterfaceDesignerTryBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.interfaceDesigner.try"
}
