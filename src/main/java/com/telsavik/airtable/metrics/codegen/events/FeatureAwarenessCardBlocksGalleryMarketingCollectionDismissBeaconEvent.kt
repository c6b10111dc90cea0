/*
 * Field-less beacon event for dismissing the blocks gallery marketing collection card, identified
 * by its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class FeatureAwarenessCardBlocksGalleryMarketingCollectionDismissBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "featureAwarenessCard.blocksGalleryMarketingCollection.dismiss"
}
