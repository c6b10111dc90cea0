/*
 * Field-less beacon event for viewing the blocks gallery marketing collection card, identified by
 * its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardBlocksGalleryMarketingCollectionViewBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.blocksGalleryMarketingCollection.view"
}
