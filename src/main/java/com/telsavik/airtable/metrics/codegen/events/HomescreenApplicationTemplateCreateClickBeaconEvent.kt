/*
 * Marks a homescreen template-create click; it carries no fields and overrides only the event
 * name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class HomescreenApplicationTemplateCreateClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "homescreen.application.template.create.click"
}
