/*
 * Field-free serializable properties extending MobileOnlyBeaconEventProperties; as a data object
 * it has one instance.
 */
package com.telsavik.airtable.metrics.backends.beacon

import kotlinx.serialization.Serializable

@Serializable
data object TemplateOnboardingWebDialogClickBeaconEventProperties : MobileOnlyBeaconEventProperties()
