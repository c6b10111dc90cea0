package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

/**
 * Properties for attachment download events sent to Beacon.
 */
@Serializable
data class AttachmentDownloadBeaconEventProperties(
  val mimeType: String,
) : MobileOnlyBeaconEventProperties()
