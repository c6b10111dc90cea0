package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * NOTE: This is generated code. Do not edit directly!
 */
public class GrowthSolvvyLogOutBeaconEvent : BeaconEventProperties {

  override val canonicalEventName: String = "growth.solvvy.logOut"

}
