/*
 * Holds the fields of one tutorial-start event and, through toMap, emits them as six entries keyed
 * by property name, with origin first.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TutorialStartBeaconEvent(
    val origin: String,
    val tutorialId: String,
    val tutorialNumSteps: Long,
    val tutorialKey: String,
    val tutorialVersion: Long,
    val educationTopics: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String = "tutorial.start"

    /**
     * Values keep their Kotlin types, so tutorialNumSteps and tutorialVersion arrive as Long and
     * educationTopics as a List, not as strings.
     */
    override fun toMap(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["origin"] = origin
        map["tutorialId"] = tutorialId
        map["tutorialNumSteps"] = tutorialNumSteps
        map["tutorialKey"] = tutorialKey
        map["tutorialVersion"] = tutorialVersion
        map["educationTopics"] = educationTopics
        return map
    }
}
