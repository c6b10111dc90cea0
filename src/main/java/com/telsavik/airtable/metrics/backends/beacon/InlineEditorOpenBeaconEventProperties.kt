/*
 * A single shared instance with no fields, serialized for an inline editor open event.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
object InlineEditorOpenBeaconEventProperties : MobileOnlyBeaconEventProperties()
