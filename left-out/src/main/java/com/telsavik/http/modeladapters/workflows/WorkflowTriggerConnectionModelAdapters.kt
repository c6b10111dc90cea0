/*
 * Maps workflow trigger connection models from the HTTP layer into app models. The general mapper
 * dispatches on the sealed subtype and sends page-button connections to their own mapper, which
 * also maps the nested source identifier. Unknown connections yield null.
 */
package com.telsavik.http.modeladapters.workflows

import com.telsavik.airtable.model.lib.workflows.PageButtonElementSourceIdentifier
import com.telsavik.airtable.model.lib.workflows.SourceIdentifier
import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection
import com.telsavik.http.models.workflows.ApiPageButtonElementSourceIdentifier
import com.telsavik.http.models.workflows.ApiPageButtonElementWorkflowTriggerConnection
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnection

/**
 * Converts an [ApiWorkflowTriggerConnection] to an [WorkflowTriggerConnection].
 * Unknown connection types map to null.
 */
fun ApiWorkflowTriggerConnection.toAppModel(): WorkflowTriggerConnection? {
    // The when has no else branch, so as an expression it compiles only while these two cases
    // cover every subtype; a new subtype needs its own branch here.
    return when (this) {
        is ApiPageButtonElementWorkflowTriggerConnection -> this.toAppModel()
        is ApiWorkflowTriggerConnection.Unknown -> null
    }
}

/**
 * Converts an [ApiPageButtonElementWorkflowTriggerConnection] to an [WorkflowTriggerConnection].
 */
fun ApiPageButtonElementWorkflowTriggerConnection.toAppModel(): WorkflowTriggerConnection {
    // The `as` cast throws at runtime if the mapped identifier is not a SourceIdentifier.
    return WorkflowTriggerConnection(
        id = id,
        applicationId = applicationId,
        sourceIdentifier = sourceIdentifier.toAppModel() as SourceIdentifier,
    )
}

/**
 * Converts an [ApiPageButtonElementSourceIdentifier] to an [PageButtonElementSourceIdentifier].
 */
fun ApiPageButtonElementSourceIdentifier.toAppModel(): PageButtonElementSourceIdentifier {
    return PageButtonElementSourceIdentifier(
        buttonElementId = buttonElementId,
        pageId = pageId,
    )
}
