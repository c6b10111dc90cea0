/*
 * Holds one undoable action, which the undo repository publishes and later passes to revertAction.
 */
package com.telsavik.airtable.lib.repositories.undo

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

data class SubstantialUndoableActionEvent(
    val actionSummary: String,
    val actionId: String,
    val applicationId: ApplicationId?,
)
