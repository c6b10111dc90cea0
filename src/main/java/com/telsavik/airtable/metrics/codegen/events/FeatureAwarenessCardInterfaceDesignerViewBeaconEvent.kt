package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event with no constructor arguments, overriding only canonicalEventName with the constant
 * featureAwarenessCard.interfaceDesigner.view.
 */
class FeatureAwarenessCardInterfaceDesignerViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.interfaceDesigner.view"
}
