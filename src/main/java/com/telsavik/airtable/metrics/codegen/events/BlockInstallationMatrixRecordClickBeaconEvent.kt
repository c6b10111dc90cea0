/*
 * Declares a beacon event with no properties of its own that supplies only its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_matrix_record_click */
class BlockInstallationMatrixRecordClickBeaconEvent(): BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.matrix.record.click"

  }
