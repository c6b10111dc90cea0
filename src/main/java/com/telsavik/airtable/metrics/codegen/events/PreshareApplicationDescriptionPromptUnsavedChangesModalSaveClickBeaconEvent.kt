package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when a user clicks save in the pre-share application description prompt unsaved changes modal.
 */
class PreshareApplicationDescriptionPromptUnsavedChangesModalSaveClickBeaconEvent : BeaconEventProperties {
    /**
     * Must stay distinct from the prompt's own save event, which lacks the modal segment.
     */
    override val canonicalEventName: String = "preshareApplicationDescriptionPrompt.unsavedChangesModal.save.click"
}
