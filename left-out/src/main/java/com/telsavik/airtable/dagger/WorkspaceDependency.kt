package com.telsavik.airtable.dagger

import com.telsavik.airtable.model.api.Workspace
import com.telsavik.airtable.model.api.WorkspaceMutator

/** Anything externally injectable from the workspace */
interface WorkspaceDependency {
    /**
     * Within one component this is the same scoped mutator every time.
     */
    fun mutator(): WorkspaceMutator
    fun workspace(): Workspace
}
