/*
 * Beacon event without properties whose only difference from the matching start event is its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_page_designer_edit_layout_end */
class BlockInstallationPageDesignerEditLayoutEndBeaconEvent(): BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.pageDesigner.editLayout.end"

  }
