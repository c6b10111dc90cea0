package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when a user clicks save on the pre-share application description prompt.
 */
class PreshareApplicationDescriptionPromptSaveClickBeaconEvent : BeaconEventProperties {
    /**
     * The segments name the prompt, then the control, then the action.
     */
    override val canonicalEventName: String = "preshareApplicationDescriptionPrompt.save.click"
}
