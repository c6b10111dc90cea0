/*
 * Typed inline wrapper for a workflow execution ID string, serialized through its own companion
 * object.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(WorkflowExecutionId.Companion::class)
@Parcelize
@JvmInline
value class WorkflowExecutionId(override val stringValue: String) : AirtableModelId {
    /**
     * Returns the bare string, so string templates and logs show the ID itself.
     */
    override fun toString() = stringValue
    companion object: AirtableModelIdSerializer<WorkflowExecutionId>(WorkflowExecutionId::class) {
        val Empty = WorkflowExecutionId("")
    }
}
