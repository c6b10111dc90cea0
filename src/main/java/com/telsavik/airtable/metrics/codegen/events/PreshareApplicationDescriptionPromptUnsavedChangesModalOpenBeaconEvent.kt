package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when the pre-share application description prompt unsaved changes modal is opened.
 */
class PreshareApplicationDescriptionPromptUnsavedChangesModalOpenBeaconEvent : BeaconEventProperties {
    /**
     * Has no ".click" suffix, unlike the modal's save and close events, because opening is not a
     * click.
     */
    override val canonicalEventName: String = "preshareApplicationDescriptionPrompt.unsavedChangesModal.open"
}
