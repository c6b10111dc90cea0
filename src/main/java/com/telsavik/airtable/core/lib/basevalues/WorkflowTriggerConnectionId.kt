/*
 * Wraps a workflow trigger connection ID string in an inline value class, so at runtime it is
 * usually held as a plain string.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(WorkflowTriggerConnectionId.Companion::class)
@Parcelize
@JvmInline
value class WorkflowTriggerConnectionId(override val stringValue: String) : AirtableModelId {
    override fun toString() = stringValue
    companion object: AirtableModelIdSerializer<WorkflowTriggerConnectionId>(WorkflowTriggerConnectionId::class) {
        val Empty = WorkflowTriggerConnectionId("")
    }
}
