/*
 * Parameterless beacon event whose getter always returns the fixed canonical name
 * kanban.stack.caret.click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public class KanbanStackCaretClickBeaconEvent(
) : BeaconEventProperties {
    override val canonicalEventName: String get() = "kanban.stack.caret.click"
}
