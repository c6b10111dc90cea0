/*
 * Records the applied format type and returns it from toMap as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "richTextField.editor.format.apply" Beacon event.
 *
 * Format applied in rich text editor.
 */
data class RichTextFieldEditorFormatApplyBeaconEvent(
    val formatType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "richTextField.editor.format.apply"
    override fun toMap(): Map<String, Any> {
        // The key is a string literal, so renaming the property leaves the emitted key unchanged.
        return mapOf("formatType" to formatType)
    }
}
