/*
 * Holds the fields of one tutorial-close event and, through toMap, copies each into a map keyed by
 * its property name, in constructor order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TutorialCloseBeaconEvent(
    val destination: String,
    val tutorialId: String,
    val tutorialNumSteps: Long,
    val tutorialKey: String,
    val tutorialVersion: Long,
    val educationTopics: List<String>,
) : BeaconEventProperties {
    /**
     * This is declared in the body, not the constructor, so it takes no part in the data class's
     * equals, hashCode, copy or toString.
     */
    override val canonicalEventName: String = "tutorial.close"

    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["destination"] = destination
        map["tutorialId"] = tutorialId
        map["tutorialNumSteps"] = tutorialNumSteps
        map["tutorialKey"] = tutorialKey
        map["tutorialVersion"] = tutorialVersion
        map["educationTopics"] = educationTopics
        return map
    }
}
