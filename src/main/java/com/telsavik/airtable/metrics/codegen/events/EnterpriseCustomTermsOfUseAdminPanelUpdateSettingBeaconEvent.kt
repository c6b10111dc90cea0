/*
 * Names the enterprise.customTermsOfUse.adminPanel.updateSetting beacon event; it takes no
 * properties and does not override toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class EnterpriseCustomTermsOfUseAdminPanelUpdateSettingBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "enterprise.customTermsOfUse.adminPanel.updateSetting"
}
