package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the AppSetup prompt component is about to render and is missing the previewDataPregeneratedStreamData property
 *
 * @constructor
 * Instantiates a new AiAppSetupCreationMissingLoggedOutPreviewDataBeaconEvent
 */
class AiAppSetupCreationMissingLoggedOutPreviewDataBeaconEvent : BeaconEventProperties {
    /**
     * This class has no fields and no toMap override, so only its name carries information.
     */
    override val canonicalEventName: String = "ai.appSetup.creation.missingLoggedOutPreviewData"
}
