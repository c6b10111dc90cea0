/*
 * Beacon event with no properties that only sets a fixed canonical name, and as a plain class its
 * instances compare by identity.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class FormSubmitConfirmationAutoRefreshRedirectBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "form.submitConfirmation.autoRefresh.redirect"
}
