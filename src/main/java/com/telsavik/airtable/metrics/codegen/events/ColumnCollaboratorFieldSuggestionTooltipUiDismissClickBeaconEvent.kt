/*
 * Names the column.collaboratorFieldSuggestionTooltip.ui.dismiss.click event; it holds no fields
 * and overrides only canonicalEventName, not toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class ColumnCollaboratorFieldSuggestionTooltipUiDismissClickBeaconEvent : BeaconEventProperties {
  override val canonicalEventName = "column.collaboratorFieldSuggestionTooltip.ui.dismiss.click"
}
