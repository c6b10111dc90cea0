/*
 * Defines a beacon event with no constructor properties, which is identified only by its fixed
 * canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * uib.navigation.leftNavigation.collapse
 */
class UibNavigationLeftNavigationCollapseBeaconEvent : BeaconEventProperties {
    override val canonicalEventName: String = "uib.navigation.leftNavigation.collapse"
}
