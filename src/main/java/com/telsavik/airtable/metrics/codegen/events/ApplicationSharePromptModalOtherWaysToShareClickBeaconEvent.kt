/*
 * Describes a click on the share prompt modal's other-ways-to-share option. toMap always returns
 * the same three string keys, because no property is nullable.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSharePromptModalOtherWaysToShareClickBeaconEvent(
    val applicationId: String,
    val userId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "application.share.prompt.modal.otherWaysToShare.click"

    /**
     * No filtering is needed, since all three values have non-null types.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "applicationId" to applicationId,
            "userId" to userId,
            "origin" to origin,
        )
    }
}
