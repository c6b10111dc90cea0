package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when a user clicks close in the pre-share application description prompt unsaved changes modal.
 */
class PreshareApplicationDescriptionPromptUnsavedChangesModalCloseClickBeaconEvent : BeaconEventProperties {
    /**
     * The modal segment nests under the prompt name, so modal events share its prefix.
     */
    override val canonicalEventName: String = "preshareApplicationDescriptionPrompt.unsavedChangesModal.close.click"
}
