/*
 * Field-less beacon event for trying the blocks gallery marketing collection card, identified by
 * its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardBlocksGalleryMarketingCollectionTryBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.blocksGalleryMarketingCollection.try"
}
