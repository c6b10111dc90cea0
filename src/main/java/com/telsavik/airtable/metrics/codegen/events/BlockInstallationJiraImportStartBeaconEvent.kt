/*
 * Reports a Jira import start by event name alone, declaring no properties itself.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class BlockInstallationJiraImportStartBeaconEvent : BeaconEventProperties {
  public override val canonicalEventName: String = "blockInstallation.jira.import.start"
}
