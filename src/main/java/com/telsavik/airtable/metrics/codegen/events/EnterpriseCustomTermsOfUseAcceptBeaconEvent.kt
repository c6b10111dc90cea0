/*
 * Names the enterprise.customTermsOfUse.accept beacon event; having no properties, it keeps the
 * toMap from BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class EnterpriseCustomTermsOfUseAcceptBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.customTermsOfUse.accept"
}
