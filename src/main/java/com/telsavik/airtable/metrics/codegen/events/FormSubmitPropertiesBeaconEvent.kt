package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event with two required flags describing the submitted form; both are always present in
 * the map.
 */
data class FormSubmitPropertiesBeaconEvent(
    /**
     * Whether or not the form is an attributed form.
     */
    val isAttributedForm: Boolean,

    /**
     * Whether or not the form allows request copy of responses.
     */
    val allowsRequestCopyOfResponse: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.submit.properties"

    /**
     * Keys mirror the property names, so renaming a property changes the reported key.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "isAttributedForm" to isAttributedForm,
        "allowsRequestCopyOfResponse" to allowsRequestCopyOfResponse,
    )
}
