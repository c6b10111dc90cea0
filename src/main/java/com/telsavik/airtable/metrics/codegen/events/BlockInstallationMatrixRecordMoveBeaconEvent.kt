/*
 * Declares a beacon event without properties that supplies only its canonical name and no toMap
 * override.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** block_installation_matrix_record_move */
class BlockInstallationMatrixRecordMoveBeaconEvent(): BeaconEventProperties {
  override val canonicalEventName = "blockInstallation.matrix.record.move"

  }
