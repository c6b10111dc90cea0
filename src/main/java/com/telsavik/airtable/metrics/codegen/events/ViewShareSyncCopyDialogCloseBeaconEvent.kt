/*
 * Describes the beacon event for closing the copy dialog; it takes no constructor values and
 * overrides no map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User closes the copy dialog
 */
public class ViewShareSyncCopyDialogCloseBeaconEvent : BeaconEventProperties {
  public override val canonicalEventName: String = "view.share.sync.copyDialog.close"
}
