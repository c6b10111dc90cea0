/*
 * Holds the fields of one tutorial-finish event. Unlike the close and start events, it has no
 * destination or origin, so toMap emits five entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TutorialFinishBeaconEvent(
    val tutorialId: String,
    val tutorialNumSteps: Long,
    val tutorialKey: String,
    val tutorialVersion: Long,
    val educationTopics: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String = "tutorial.finish"

    /**
     * Builds a fresh map on each call; educationTopics goes in as the same list reference, not a
     * copy.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["tutorialId"] = tutorialId
        map["tutorialNumSteps"] = tutorialNumSteps
        map["tutorialKey"] = tutorialKey
        map["tutorialVersion"] = tutorialVersion
        map["educationTopics"] = educationTopics
        return map
    }
}
