/*
 * Maps API workflow trigger connections to the app model. Only the page-button-element variant has
 * an app form. Unknown connections become null, so callers can filter them out.
 */
package com.telsavik.airtable.model.adapter.modeladapters.workflows

import com.telsavik.airtable.model.lib.workflows.PageButtonElementSourceIdentifier
import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection
import com.telsavik.http.models.workflows.ApiPageButtonElementSourceIdentifier
import com.telsavik.http.models.workflows.ApiPageButtonElementWorkflowTriggerConnection
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnection

fun ApiPageButtonElementWorkflowTriggerConnection.toAppModel(): WorkflowTriggerConnection {
    return WorkflowTriggerConnection(
        id = this.id,
        applicationId = this.applicationId,
        sourceIdentifier = this.sourceIdentifier.toAppModel(),
    )
}

/**
 * Returning null for Unknown lets a caller drop unsupported connections, for example with
 * mapNotNull, instead of failing.
 */
fun ApiWorkflowTriggerConnection.toAppModel(): WorkflowTriggerConnection? {
    return when (this) {
        is ApiPageButtonElementWorkflowTriggerConnection -> this.toAppModel()
        is ApiWorkflowTriggerConnection.Unknown -> null
    }
}

/**
 * The button element id and page id are copied by name without validation.
 */
fun ApiPageButtonElementSourceIdentifier.toAppModel(): PageButtonElementSourceIdentifier {
    return PageButtonElementSourceIdentifier(
        buttonElementId = this.buttonElementId,
        pageId = this.pageId
    )
}
