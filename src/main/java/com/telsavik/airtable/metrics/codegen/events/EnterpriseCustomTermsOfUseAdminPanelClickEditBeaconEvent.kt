/*
 * Names the enterprise.customTermsOfUse.adminPanel.clickEdit beacon event; it takes no properties
 * and does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class EnterpriseCustomTermsOfUseAdminPanelClickEditBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.customTermsOfUse.adminPanel.clickEdit"
}
