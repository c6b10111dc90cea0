/*
 * Reports a cancelled detach warning dialog under a fixed event name, with origin and
 * modelClassName as its properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User canceled detach warning dialog
 */
public data class PackagesPlatformDetachWarningDialogCancelBeaconEvent(
  public val origin: String,
  public val modelClassName: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "packagesPlatform.detachWarningDialog.cancel"

  /**
   * The map is returned without any filtering. Both values have non-null types, so it always holds
   * exactly two entries.
   */
  override fun toMap(): Map<String, Any?> {
    return mapOf(
      "origin" to origin,
      "modelClassName" to modelClassName,
    )
  }
}
