package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Property-less beacon event whose only override is the fixed canonical name
 * featureAwarenessCard.packagesLibrary.dismiss, nothing else.
 */
class FeatureAwarenessCardPackagesLibraryDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.packagesLibrary.dismiss"
}
