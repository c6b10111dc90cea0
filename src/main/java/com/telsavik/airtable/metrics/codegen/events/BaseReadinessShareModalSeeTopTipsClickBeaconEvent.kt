/*
 * Beacon event for the see top tips click in the share modal; it defines only its canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class BaseReadinessShareModalSeeTopTipsClickBeaconEvent : BeaconEventProperties {
    override val canonicalEventName = "baseReadiness.shareModal.seeTopTips.click"
}
