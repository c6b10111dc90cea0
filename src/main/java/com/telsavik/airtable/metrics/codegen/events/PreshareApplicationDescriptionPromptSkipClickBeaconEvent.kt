package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event fired when a user clicks skip on the pre-share application description prompt.
 */
class PreshareApplicationDescriptionPromptSkipClickBeaconEvent : BeaconEventProperties {
    /**
     * Pairs with the save event on the same prompt, differing only in the action segment.
     */
    override val canonicalEventName: String = "preshareApplicationDescriptionPrompt.skip.click"
}
