/*
 * Beacon event for inserting a mention, reporting one required string under the key userId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class MultiLineTextFieldEditorMentionInsertBeaconEvent(
    val userId: String
) : BeaconEventProperties {
    override val canonicalEventName = "multiLineTextField.editor.mention.insert"
    override fun toMap(): Map<String, Any?> {
        // userId is non-null, so this key is always present.
        return mapOf(
            "userId" to userId
        )
    }
}
