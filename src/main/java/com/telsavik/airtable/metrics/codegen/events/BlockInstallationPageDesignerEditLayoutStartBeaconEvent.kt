/*
 * Beacon event without properties whose only difference from the matching end event is its
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_page_designer_edit_layout_start */
class BlockInstallationPageDesignerEditLayoutStartBeaconEvent(): BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.pageDesigner.editLayout.start"

  }
