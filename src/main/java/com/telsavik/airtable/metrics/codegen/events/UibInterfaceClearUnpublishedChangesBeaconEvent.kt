package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when a user clicks "Clear unpublished changes" to revert and discard unpublished changes.
 * Only fired from the unpublished changes modal, not from the pageBundle card.
 * Fired upon successful clearing of unpublished changes for a pageBundle.
 */
public class UibInterfaceClearUnpublishedChangesBeaconEvent : BeaconEventProperties {
  /**
   * No properties are declared here, so which pageBundle was cleared is not recorded.
   */
  override val canonicalEventName: String = "uib.interface.clearUnpublishedChanges"
}
