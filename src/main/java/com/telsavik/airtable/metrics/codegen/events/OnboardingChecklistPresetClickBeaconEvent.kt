/*
 * Describes a preset click on the onboarding checklist, covering section, preset details,
 * checklist state, application and version. toMap flattens these nine values into a map keyed by
 * the constructor parameter names, under the fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class OnboardingChecklistPresetClickBeaconEvent(
    val onboardingChecklistSection: String,
    val presetType: String,
    val presetName: String,
    val presetIndex: Long,
    val onboardingChecklistState: String,
    val applicationId: String,
    val isInstallable: Boolean,
    val isTutorial: Boolean,
    val onboardingChecklistVersion: String,
) : BeaconEventProperties {
    override val canonicalEventName = "onboardingChecklist.preset.click"

    /**
     * mapOf keeps insertion order, so the entries iterate in constructor order. Values keep their
     * types, so presetIndex stays a Long and both flags stay Booleans.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "onboardingChecklistSection" to onboardingChecklistSection,
        "presetType" to presetType,
        "presetName" to presetName,
        "presetIndex" to presetIndex,
        "onboardingChecklistState" to onboardingChecklistState,
        "applicationId" to applicationId,
        "isInstallable" to isInstallable,
        "isTutorial" to isTutorial,
        "onboardingChecklistVersion" to onboardingChecklistVersion,
    )
}
