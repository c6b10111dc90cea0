/*
 * Serializable payload recording an attachment selection: how many attachments were chosen, their
 * source, and a cell context type that may be null.
 */
package com.telsavik.airtable.metrics.backends.beacon

import com.telsavik.airtable.metrics.loggers.CellContextType
import kotlinx.serialization.Serializable

@Serializable
internal data class AttachmentUploadSelectBeaconEventProperties(
  val numberOfAttachments: Int,
  val attachmentSource: AttachmentSource,
  val origin: CellContextType?,
): MobileOnlyBeaconEventProperties()
